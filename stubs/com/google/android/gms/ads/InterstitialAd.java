// Stand-in for the Google Mobile Ads SDK (not served here): a full-screen ad that loads at once, on
// a later turn of the main thread, shows nothing and is closed right after show(). A test may set
// loadErrorCode to have loads fail with that code instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	public static int loadErrorCode;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(() -> {
			if (loadErrorCode != 0) {
				listener.onAdFailedToLoad(loadErrorCode);
				return;
			}
			loaded = true;
			listener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * This closes even with nothing loaded, unlike the SDK, which then does nothing.
	 */
	public void show() {
		loaded = false;
		handler.post(() -> listener.onAdClosed());
	}
}
