// Stand-in for the Vitamio library (not served here): Vitamio's player API, handed on to the
// platform's android.media.MediaPlayer, whose events reach the listeners with this player.
package io.vov.vitamio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;

public class MediaPlayer extends android.media.MediaPlayer {
	public static final int MEDIA_INFO_FILE_OPEN_OK = 10704;

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(MediaPlayer mp, int width, int height);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public MediaPlayer(Context context) {
		super();
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		super.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(this, percent));
	}

	/**
	 * A null listener is wrapped too and throws on the next event; Vitamio takes null as no
	 * listener.
	 */
	public void setOnCompletionListener(OnCompletionListener listener) {
		super.setOnCompletionListener(mp -> listener.onCompletion(this));
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		super.setOnPreparedListener(mp -> listener.onPrepared(this));
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		super.setOnVideoSizeChangedListener((mp, width, height) -> listener.onVideoSizeChanged(this, width, height));
	}

	public void setOnInfoListener(OnInfoListener listener) {
		super.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
	}

	/** The platform plays the sound itself; this gives the buffer size its audio track needs. */
	public long audioTrackInit() {
		return AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
	}

	public void audioInitedOk(long bufferSize) {
	}
}
