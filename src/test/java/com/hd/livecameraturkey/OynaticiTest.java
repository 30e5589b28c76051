/*
 * Tests the player screen, opened either through the list and splash ad with oynaticiAc or
 * straight with Robolectric, where only the statics a test sets are in place. Playback is driven
 * by hand: yuzeyOlustur fires surfaceCreated, idling the main looper lets the media prepare, and
 * videoBoyutu calls the size listener; oynat does all three. Touches go through dokun on a
 * 1080x1920 screen, so zoom and pan results are screen pixels.
 */
package com.hd.livecameraturkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The player: opening, playback, moving on to the next camera, zoom, points and leaving. */
public class OynaticiTest extends Cihaz {

	private static TextView yazi(Oynatici oynatici, int id) {
		return (TextView) oynatici.findViewById(id);
	}

	@Test
	public void acilistaKameraZoomLogoVeBannerGosterilir() throws Exception {
		Oynatici oynatici = oynaticiAc(listeAc(), 0);
		assertEquals("İstanbul Taksim", yazi(oynatici, R.id.kameraBilgi).getText().toString());
		assertEquals("x 3", yazi(oynatici, R.id.textView1).getText().toString());
		// The zoom count starts at 30% opacity in white and turns red only while two fingers are
		// down.
		assertEquals(0.3f, yazi(oynatici, R.id.textView1).getAlpha(), 0.001);
		assertEquals(Color.WHITE, yazi(oynatici, R.id.textView1).getCurrentTextColor());

		File gif = new File(oynatici.getCacheDir(), "gif-cache/logo_animasyon.gif");
		// Equal lengths show the raw logo was copied whole into gif-cache before being shown.
		assertEquals(oynatici.getResources().openRawResource(R.raw.logo_animasyon).available(), gif.length());
		AnimatedImageDrawable logo = (AnimatedImageDrawable) ((GifImageView) oynatici.findViewById(R.id.GifImageView01)).getDrawable();
		assertTrue(logo.isRunning());

		ViewGroup banner = (ViewGroup) oynatici.findViewById(R.id.adView);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(1, Sehirler.reklamSahipSayacBanner);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connecting to camera of İstanbul Taksim"));
	}

	@Test
	public void hazirVeGecerliBoyutGelinceHangiSiraylaOlursaOlsunOynar() throws Exception {
		Oynatici oynatici = oynaticiAc(listeAc(), 0);
		yuzeyOlustur(oynatici);
		assertEquals(DataSource.toDataSource("rtsp://127.0.0.1:8554/taksim"), shadowOf(sonOynatici()).getDataSource());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// A zero width is not a valid size, so the prepared stream still waits and the spinner
		// stays.
		videoBoyutu(0, 720);
		assertFalse(sonOynatici().isPlaying());
		assertEquals(View.VISIBLE, oynatici.findViewById(R.id.progressBar1).getVisibility());

		videoBoyutu(1280, 720);
		assertTrue(sonOynatici().isPlaying());
		assertEquals(View.GONE, oynatici.findViewById(R.id.progressBar1).getVisibility());
		assertTrue(oynatici.videoYuklendimi);

		// A new surface opens the stream anew in a new player; this time the size comes before the
		// prepared call.
		io.vov.vitamio.MediaPlayer onceki = sonOynatici();
		// Each surfaceCreated releases the current player, leaving it in END, and opens the stream
		// in a new one.
		yuzeyOlustur(oynatici);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(onceki).getState());
		videoBoyutu(1280, 720);
		assertFalse(sonOynatici().isPlaying());
		// Size first, then prepare: playback starts once both have come, whichever order they
		// arrive in.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(sonOynatici().isPlaying());
	}

	@Test
	public void bosAdresteOynaticiYapilmaz() {
		// Opened without the list, so aktifKameraUrl keeps its empty reset value and no player is
		// made.
		Oynatici oynatici = Robolectric.setupActivity(Oynatici.class);
		yuzeyOlustur(oynatici);
		assertEquals("Video adresi boş!", ShadowToast.getTextOfLatestToast());
		assertTrue(oynaticilar.isEmpty());
	}

	@Test
	public void akisBitinceSonrakiKameraya_SondanBasaGecer() throws Exception {
		Oynatici oynatici = oynaticiAc(listeAc(), 1);
		oynat(oynatici);
		// An error on camera 1 of 3 moves to index 2 and opens its address in a new player.
		shadowOf(sonOynatici()).invokeErrorListener(1, 0);
		assertEquals(2, Sehirler.aktifKameraIndex);
		assertEquals("İzmir Kordon", yazi(oynatici, R.id.kameraBilgi).getText().toString());
		assertEquals("Camera is under construction. Passing to İzmir Kordon kamerasına geçiliyor", ShadowToast.getTextOfLatestToast());
		assertEquals(DataSource.toDataSource("rtsp://127.0.0.1:8554/kordon"), shadowOf(sonOynatici()).getDataSource());

		io.vov.vitamio.MediaPlayer onceki = sonOynatici();
		// Completion on the last camera, index 2, wraps to index 0 and releases the finished
		// player.
		shadowOf(onceki).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(onceki).getState());
		assertEquals(0, Sehirler.aktifKameraIndex);
		assertEquals("İstanbul Taksim", yazi(oynatici, R.id.kameraBilgi).getText().toString());
		assertEquals(DataSource.toDataSource("rtsp://127.0.0.1:8554/taksim"), shadowOf(sonOynatici()).getDataSource());
	}

	@Test
	public void kameraListesiYoksaAkisBitinceKapanir() {
		// Only the URL is set and the camera lists stay null, so there is no next camera and the
		// stream's end closes the screen.
		Sehirler.aktifKameraUrl = "rtsp://127.0.0.1:8554/tek";
		Oynatici oynatici = Robolectric.setupActivity(Oynatici.class);
		oynat(oynatici);
		shadowOf(sonOynatici()).invokeCompletionListener();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This camera is under construction just now!"));
		assertTrue(oynatici.isFinishing());
	}

	@Test
	public void ikiParmakBuyutur_TekParmakEkranIcindeKaydirir() throws Exception {
		Oynatici oynatici = oynaticiAc(listeAc(), 0);
		View yuzey = oynatici.findViewById(R.id.surface);
		oynat(oynatici);
		dokun(oynatici, MotionEvent.ACTION_DOWN, 500, 900);
		// The first two-finger move, 200 apart, only sets the starting spread; the next, 300
		// apart, adds 100 of spread.
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1100);
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1200);
		// 1080 / 500 = 2 pixels per pixel of spread; the height keeps the screen's 1080:1920.
		assertEquals(1080 + 2 * 100, yuzey.getLayoutParams().width);
		// The height keeps the screen's shape: 1280 * 1920 / 1080 = 2275.5, cut to 2275.
		assertEquals(2275, yuzey.getLayoutParams().height);
		assertEquals(Color.RED, yazi(oynatici, R.id.textView1).getCurrentTextColor());
		// Lifting pointer index 1 ends the pinch and turns the count white again.
		dokun(oynatici, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500, 900, 500, 1200);
		assertEquals(Color.WHITE, yazi(oynatici, R.id.textView1).getCurrentTextColor());
		dokun(oynatici, MotionEvent.ACTION_UP, 500, 900);

		dokun(oynatici, MotionEvent.ACTION_DOWN, 500, 900);
		// A one-finger drag of -100, -200 from the down point moves the surface by the same
		// amount.
		dokun(oynatici, MotionEvent.ACTION_MOVE, 400, 700);
		assertEquals(-100, yuzey.getX(), 0);
		assertEquals(-200, yuzey.getY(), 0);
		// Dragging far up-left stops where the 1280x2275 video's right and bottom edges meet the
		// screen's: 1080 - 1280 = -200 and 1920 - 2275 = -355.
		dokun(oynatici, MotionEvent.ACTION_MOVE, 0, 0);
		assertEquals(1080 - 1280, yuzey.getX(), 0);
		assertEquals(1920 - 2275, yuzey.getY(), 0);
		// Dragging far down-right stops at 0, 0, so the video's corner stays at the screen's.
		dokun(oynatici, MotionEvent.ACTION_MOVE, 1000, 1900);
		assertEquals(0, yuzey.getX(), 0);
		assertEquals(0, yuzey.getY(), 0);
		dokun(oynatici, MotionEvent.ACTION_UP, 1000, 1900);

		// Pinching in never makes the video smaller than the screen.
		dokun(oynatici, MotionEvent.ACTION_DOWN, 500, 900);
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1300);
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1000);
		// The spread falls from 400 to 100, which would shrink the video, yet the size stays at
		// the screen's.
		assertEquals(1080, yuzey.getLayoutParams().width);
		assertEquals(1920, yuzey.getLayoutParams().height);
	}

	@Test
	public void oynamadanDokunusYokSayilir_ZoomHakkiYoksaBirKezUyarir() throws Exception {
		Oynatici oynatici = oynaticiAc(listeAc(), 0);
		View yuzey = oynatici.findViewById(R.id.surface);
		// Before playback starts, a pinch leaves the surface at MATCH_PARENT.
		dokun(oynatici, MotionEvent.ACTION_DOWN, 500, 900);
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1100);
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1200);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, yuzey.getLayoutParams().width);

		Sehirler.zoomHak = 0;
		oynat(oynatici);
		int toastSayisi = ShadowToast.shownToastCount();
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1100);
		dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1200);
		// With no zoom left, two pinch moves give one warning toast, not one per move.
		assertEquals(toastSayisi + 1, ShadowToast.shownToastCount());
		assertEquals("You have no zoom!", ShadowToast.getTextOfLatestToast());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, yuzey.getLayoutParams().width);
	}

	@Test
	public void ucSaniyeSonraPuanKazanilir() throws Exception {
		oynaticiAc(listeAc(), 0);
		// No points at 2.9 s, points at 3.0 s, shown in a custom toast at the top while the player
		// keeps playing.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertEquals(0, Sehirler.puan);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(Sehirler.puan > 0);
		assertEquals("You earned " + Sehirler.puan + " points", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		assertEquals(android.view.Gravity.TOP, ShadowToast.getLatestToast().getGravity());
		assertTrue(oynaticilar.get(oynaticilar.size() - 1).isPlaying());
	}

	@Test
	public void puanlarKurallaraUyar() {
		// Built but not created, so the point methods run without a layout or player.
		Oynatici oynatici = Robolectric.buildActivity(Oynatici.class).get();
		boolean[] gorulen = new boolean[2];
		for (int i = 0; i < 5000; i++) {
			int puan = oynatici.puanKazan();
			int zar = puan / 10;
			// Each result is a multiple of 10 whose tenth lies in 5–20, 40–170 or 300–400; for
			// example 1250 gives zar 125, in the middle band.
			assertTrue(puan % 10 == 0 && (zar >= 5 && zar <= 20 || zar >= 40 && zar <= 170 || zar >= 300 && zar <= 400));
			gorulen[oynatici.rastgele(0, 1)] = true;
		}
		// Over 5000 draws rastgele(0, 1) returns both ends, so its upper bound is included.
		assertTrue(gorulen[0] && gorulen[1]);
	}

	@Test
	public void geriTusuReklamGosterirVeZoomHakkiHarcar() throws Exception {
		Oynatici oynatici = oynaticiAc(listeAc(), 0);
		oynat(oynatici);
		for (int kez = 0; kez < 2; kez++) {
			dokun(oynatici, MotionEvent.ACTION_DOWN, 500, 900);
			dokun(oynatici, MotionEvent.ACTION_MOVE, 500, 900, 500, 1100);
			dokun(oynatici, MotionEvent.ACTION_UP, 500, 900);
		}
		oynatici.onBackPressed();
		assertEquals(2, Sehirler.reklamSahipSayacGecis);
		// The splash ad gave 1 and back shows another, 2; one allowance is spent, 3 to 2, though
		// two pinches were made.
		assertEquals(2, Sehirler.zoomHak);
		assertTrue(oynatici.isFinishing());

		io.vov.vitamio.MediaPlayer oynaticiPlayer = sonOynatici();
		oynatici.onDestroy();
		// onDestroy releases the current player, leaving it in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(oynaticiPlayer).getState());
	}

	@Test
	public void pinchYapilmadanGeriTusuZoomHakkiHarcamaz() {
		Sehirler.aktifKameraUrl = "rtsp://127.0.0.1:8554/tek";
		Oynatici oynatici = Robolectric.setupActivity(Oynatici.class);
		oynatici.onBackPressed();
		// Without a pinch, leaving the player spends no zoom allowance.
		assertEquals(3, Sehirler.zoomHak);
		assertTrue(oynatici.isFinishing());
	}
}
