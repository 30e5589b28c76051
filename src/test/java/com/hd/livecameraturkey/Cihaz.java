package com.hd.livecameraturkey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The device's part, which Robolectric leaves out: it serves every stream as a live media, keeps the
 * players that the app makes, creates the player's video surface and reports a video size. It also
 * opens the app from its launcher, as Android would, on a 1080x1920 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class Cihaz {
	/**
	 * JUnit makes a new instance for each test, so this list starts empty each time.
	 */
	final List<android.media.MediaPlayer> oynaticilar = new ArrayList<android.media.MediaPlayer>();

	@Before
	public void cihaziHazirla() {
		// The app's static state lives as long as the process, so each run starts it anew.
		Sehirler.reklamSahipSayacGecis = 0;
		Sehirler.reklamSahipSayacBanner = 0;
		Sehirler.puan = 0;
		Sehirler.zoomHak = 3;
		Sehirler.aktifKameraAd = "";
		Sehirler.aktifKameraUrl = "";
		Sehirler.aktifKameraIndex = 0;
		Sehirler.aktifKameralarAdlar = null;
		Sehirler.aktifKameralarAdresler = null;
		// The stub keeps this in a static, so a failing load set by one test would otherwise reach
		// the next.
		InterstitialAd.loadErrorCode = 0;
		// Every source lasts an hour (3,600,000 ms) and is prepared 100 ms after prepareAsync.
		// ShadowMediaPlayer rejects a source it has no media info for.
		ShadowMediaPlayer.setMediaInfoProvider(kaynak -> new ShadowMediaPlayer.MediaInfo(3600000, 100));
		ShadowMediaPlayer.setCreateListener((oynatici, golge) -> oynaticilar.add(oynatici));
	}

	static Activity ac(Intent intent) throws Exception {
		System.out.println("Ekran: " + intent.getComponent().getShortClassName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	static Sehirler listeAc() throws Exception {
		// This goes through the launcher entry, so the cast fails if Sehirler stops being the
		// launcher activity.
		return (Sehirler) ac(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.hd.livecameraturkey"));
	}

	/** Taps camera kamera in the list, waits for the splash ad and opens the player that it starts. */
	static Oynatici oynaticiAc(Sehirler liste, int kamera) throws Exception {
		shadowOf(liste.getListView()).performItemClick(kamera);
		Activity reklam = ac(shadowOf(liste).getNextStartedActivity());
		// Runs what the splash ad has posted on the main thread before its next started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (Oynatici) ac(shadowOf(reklam).getNextStartedActivity());
	}

	io.vov.vitamio.MediaPlayer sonOynatici() {
		// Valid only while the last player made is a Vitamio one. With no player it throws
		// IndexOutOfBoundsException.
		return (io.vov.vitamio.MediaPlayer) oynaticilar.get(oynaticilar.size() - 1);
	}

	static void yuzeyOlustur(Activity activity) {
		ShadowSurfaceView.FakeSurfaceHolder yuzey = shadowOf((SurfaceView) activity.findViewById(R.id.surface)).getFakeSurfaceHolder();
		// Loops over a copy, since a callback may add or remove callbacks while it runs.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(yuzey.getCallbacks()))
			callback.surfaceCreated(yuzey);
	}

	void videoBoyutu(int genislik, int yukseklik) {
		// This is a private field of the platform MediaPlayer, so it depends on the field's name
		// in the Android version run.
		android.media.MediaPlayer.OnVideoSizeChangedListener dinleyici = ReflectionHelpers.getField(sonOynatici(),
				"mOnVideoSizeChangedListener");
		dinleyici.onVideoSizeChanged(sonOynatici(), genislik, yukseklik);
	}

	/** Creates the surface, lets the stream prepare and reports a 1280x720 video. */
	void oynat(Activity activity) {
		yuzeyOlustur(activity);
		// One second covers the 100 ms preparation set in cihaziHazirla.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		videoBoyutu(1280, 720);
	}

	/** A touch on the player's screen with one finger per x, y pair. */
	static void dokun(Activity activity, int action, float... xy) {
		// An odd count leaves the last value unused.
		MotionEvent.PointerProperties[] parmaklar = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] yerler = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < parmaklar.length; i++) {
			parmaklar[i] = new MotionEvent.PointerProperties();
			parmaklar[i].id = i;
			yerler[i] = new MotionEvent.PointerCoords();
			yerler[i].x = xy[2 * i];
			yerler[i].y = xy[2 * i + 1];
		}
		// Coordinates are pixels of the 1080x1920 screen: 360x640 dp at xxhdpi, 3 px per dp.
		activity.findViewById(R.id.RelativeLayout1).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, parmaklar.length, parmaklar, yerler, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
