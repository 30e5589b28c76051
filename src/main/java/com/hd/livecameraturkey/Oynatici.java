/*
 * Plays a live camera stream, chosen elsewhere and read from static fields of Sehirler, on a
 * SurfaceView through Vitamio, with an animated GIF overlay and banner and interstitial ads.
 * onCreate reads the camera name and URL, copies the GIF resource into a cache file, registers the
 * surface callback and schedules a one-time point award. The stream is opened only once the
 * surface is created, and the player starts only after both onPrepared and onVideoSizeChanged have
 * fired, in either order. During playback the layout touch listener hands gestures to zoom, which
 * drags the surface with one finger and enlarges it with two, clamping its position at the screen
 * edges. When a stream completes, the next camera in Sehirler's list is chosen cyclically; leaving
 * with back may show the interstitial and spends one zoom credit if a pinch was made.
 */
package com.hd.livecameraturkey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class Oynatici extends Activity implements View.OnTouchListener, MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
		SurfaceHolder.Callback {
	/**
	 * Current on-screen size of the surface as tracked by zoom; zero until the first drag or
	 * pinch, which sets it to the screen size.
	 */
	private int videoGenislik;
	private int videoYukseklik;

	/**
	 * Screen size in pixels, read once in onCreate; it is the lower bound that the clamping in
	 * zoom enforces.
	 */
	private int ekranGenislik;
	private int ekranYukseklik;

	/**
	 * imageView2 plays the GIF cached in onCreate and is faded once playback starts.
	 */
	GifImageView imageView, imageView2;

	private static final String TAG = "MediaPlayerDemo";
	/**
	 * Size passed to holder.setFixedSize; onVideoSizeChanged fills it from the display, and
	 * doCleanUp zeroes it before each new player.
	 */
	private int mVideoWidth;
	private int mVideoHeight;
	private MediaPlayer mMediaPlayer;
	private SurfaceView mPreview;
	private SurfaceHolder holder;
	private String path;
	/**
	 * Both flags must be true before startVideoPlayback runs; onPrepared and onVideoSizeChanged
	 * each set one, and doCleanUp clears both.
	 */
	private boolean mIsVideoSizeKnown = false;
	private boolean mIsVideoReadyToBePlayed = false;
	/**
	 * Set when onCompletion finds no camera list; while true, back does not show the interstitial.
	 */
	private Boolean hata = false;
	public String aktifKameraAd;
	File file;

	/**
	 * True from the first two-finger move until ACTION_UP; it blocks one-finger dragging, so
	 * lifting one finger of a pinch does not move the view.
	 */
	private boolean zoomBasladimi = false;
	/**
	 * sonuzaklik is the finger distance at the previous pinch move; zero means no baseline yet, so
	 * the first pinch move changes nothing.
	 */
	private int sonuzaklik;
	private int ilkuzaklik;

	/**
	 * Position of pointer 0 at the last event, used for drag deltas; mPosX/mPosY hold the
	 * surface's top-left corner, and ekranOran is screen width over height.
	 */
	private float mLastTouchX;
	private float mLastTouchY;
	private float mPosX;
	private float mPosY;
	private double ekranOran;

	private static final int INVALID_POINTER_ID = -1;

	private int mActivePointerId = INVALID_POINTER_ID;

	Intent intent;
	/**
	 * Set by any pinch; onBackPressed then takes one credit from Sehirler.zoomHak, however many
	 * pinches were made.
	 */
	public boolean zoomYaptimi = false;
	private ProgressBar mProgressBar;
	public InterstitialAd gecisReklamK;
	/**
	 * True once playback starts and false after completion; touches are ignored while it is false.
	 */
	public boolean videoYuklendimi = false;
	/**
	 * Limits the "no zoom" toast to once per activity instance.
	 */
	public boolean zoomToast = false;

	public ImageView zoomBilgiResim;
	public TextView zoomBilgiYazi;

	// Puan kazandırıcı
	private Runnable puanKazanToast = new Runnable() {
		@Override
		public void run() {
			// Puan kazat
			int kazanilanPuan = puanKazan();
			// Adds to the shared score. The runnable is posted once, 3 s after onCreate, on the
			// main thread, where puanToast can inflate views.
			Sehirler.puan += kazanilanPuan;

			// Ekrana göster
			puanToast("You earned " + kazanilanPuan + " points");

		}
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Initializing
		Vitamio.isInitialized(this);

		// SET LAYOUT
		setContentView(R.layout.oynatici);

		// KEEP ACTIVE (NOT IMPORTANT)
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// GET AND SETTING VARIABLES
		aktifKameraAd = Sehirler.aktifKameraAd;
		path = Sehirler.aktifKameraUrl;
		Log.d("KAMERA ADRESİ :", path);
		// Must follow setContentView, because it looks up views in the layout.
		bilgileriPasifYap();
		sonuzaklik = 0;

		ekranGenislik = this.getWindowManager().getDefaultDisplay().getWidth();
		ekranYukseklik = this.getWindowManager().getDefaultDisplay().getHeight();
		// Ratio of the display's width to its height, e.g. 1080 / 1920 = 0.5625 in portrait; zoom
		// keeps the enlarged surface in this shape.
		ekranOran = (double) ekranGenislik / (double) ekranYukseklik;

		// INITIALIZING GIF ANIMATION

		File cacheDir = Utils.getDir(Utils.getCacheDir(Oynatici.this), "gif-cache");
		// The raw GIF is copied into the cache on every launch, overwriting any earlier copy; a
		// failure is only logged.
		file = new File(cacheDir, "logo_animasyon" + ".gif");

		try {
			InputStream in = getResources().openRawResource(R.raw.logo_animasyon);

			OutputStream out = new FileOutputStream(file);

			// Copies in 1 KB chunks until read returns -1 at end of stream.
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		} catch (Exception e) {
			Utils.logError("logo_animasyon", e, null);
		}

		imageView2 = (GifImageView) findViewById(R.id.GifImageView01);
		// openSample builds the same cache path again and starts the animation.
		openSample("logo_animasyon");

		// SET CAMERA INFO ACTIVE
		kameraBilgi(aktifKameraAd);

		// SET VIDEO SURFACE
		mPreview = (SurfaceView) findViewById(R.id.surface);
		holder = mPreview.getHolder();
		// surfaceCreated calls playVideo, so the stream is not opened before the surface exists.
		holder.addCallback(this);
		holder.setFormat(PixelFormat.RGBA_8888);

		// BANER AD
		// Create an ad.
		final View adContainer = findViewById(R.id.adView);
		// The banner is built in code and added to the placeholder view; the shared banner counter
		// is raised for each request, whatever the load outcome.
		final AdView adView = new AdView(getApplicationContext());
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(Sehirler.bannerReklamKod);
		adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		((ViewGroup) adContainer).addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("AB16A9E5984F93D242F427B62BDF3CD2")
				.addTestDevice("A5B6B69C7022C6B5E3D8CF07C5031E80") // Samsung
																	// S1
				.build();
		adView.loadAd(adRequest);
		Sehirler.reklamSahipSayacBanner++;
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
		Toast.makeText(this, "Connecting to camera of " + aktifKameraAd + "\nPlease wait while stream loading!",
				Toast.LENGTH_LONG).show();

		// GEÇİŞ REKLAMI KISMI-------------------------------------------------
		gecisReklamK = new InterstitialAd(Oynatici.this);
		// Loaded up front so onBackPressed can show it; the listener's callbacks do nothing.
		gecisReklamK.setAdUnitId(Sehirler.gecisReklamKod);
		gecisReklamK.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {
			}
		});
		AdRequest gecisRequestK = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("AB16A9E5984F93D242F427B62BDF3CD2")
				.addTestDevice("A5B6B69C7022C6B5E3D8CF07C5031E80") // Samsung S1
				.build();
		gecisReklamK.loadAd(gecisRequestK);

		// TOUCH LISTENER
		RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		// Returning true consumes the ACTION_DOWN, so the layout keeps receiving the rest of the
		// gesture.
		myLayout.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent m) {
				if (videoYuklendimi) {
					// Zoom works only while credits remain; without credits a two-finger touch
					// gives a single toast.
					if (Sehirler.zoomHak > 0) {
						zoom(m);
					} else {
						if (m.getPointerCount() == 2 && zoomToast == false) {
							Toast.makeText(getApplicationContext(), "You have no zoom!", Toast.LENGTH_SHORT).show();
							zoomToast = true;
						}
					}
				}

				return true;
			}
		});

		// Handler oluştur
		Handler myHandler = new Handler();
		// Handler on the main looper; runs puanKazanToast once after 3000 ms.
		myHandler.postDelayed(puanKazanToast, 3000);

	}

	public void kameraBilgi(String text) {
		TextView baslik = (TextView) findViewById(R.id.kameraBilgi);
		baslik.setText(text);
	}

	/**
	 * Dimmed white state of the zoom indicator, showing the current credit count; the views are
	 * looked up again on each call.
	 */
	public void bilgileriPasifYap() {
		zoomBilgiYazi = (TextView) findViewById(R.id.textView1);
		zoomBilgiYazi.setAlpha(0.3f);
		zoomBilgiYazi.setText("x " + Sehirler.zoomHak);
		zoomBilgiYazi.setTextColor(Color.WHITE);

		zoomBilgiResim = (ImageView) findViewById(R.id.imageView3);
		zoomBilgiResim.setAlpha(0.3f);
		zoomBilgiResim.setImageResource(R.drawable.zoom_icon);
	}

	/**
	 * Highlighted red state, shown while a pinch is in progress; the count shown changes only when
	 * onBackPressed spends a credit.
	 */
	public void bilgilerAktifYap() {
		zoomBilgiYazi = (TextView) findViewById(R.id.textView1);
		zoomBilgiYazi.setAlpha(1f);
		zoomBilgiYazi.setText("x " + Sehirler.zoomHak);
		zoomBilgiYazi.setTextColor(Color.RED);

		zoomBilgiResim = (ImageView) findViewById(R.id.imageView3);
		zoomBilgiResim.setAlpha(1f);
		zoomBilgiResim.setImageResource(R.drawable.zoom_icon_red);
	}

	/**
	 * Inflates a custom layout, shows it as a long toast at the top of the screen and plays the
	 * success sound through Sehirler.sesCal.
	 */
	public void puanToast(String mesaj) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast_puan_goster,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(mesaj);

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.TOP, 0, 0); // Üstte
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
		Sehirler.sesCal(R.raw.basarili, this);
	}

	/**
	 * Both bounds are inclusive, e.g. (5, 20) gives nextInt(16) + 5, which is 5..20; max must not
	 * be below min.
	 */
	public int rastgele(int min, int max) {
		// r random oluşturucunun yeni bir örneğin başlatır
		Random r = new Random();
		// Maksimum değerden min falan çıkarır sayı oluşturur
		int sayi = r.nextInt(max - min + 1) + min;
		return sayi;
	}

	/**
	 * r1 is 1..100. At 1, a second coin gives 5..20 or 300..400; at 100 it is 300..400; the other
	 * 98 values give 40..170. The result is ten times that, so 50..4000, e.g. 120 becomes 1200.
	 */
	public int puanKazan() {
		int r1 = rastgele(1, 100);
		int rPuan = 0;

		if (r1 == 1) {
			int r2 = rastgele(0, 1);

			if (r2 == 0) {
				rPuan = rastgele(5, 20);
			} else
				rPuan = rastgele(300, 400);
		} else if (r1 == 100) {
			rPuan = rastgele(300, 400);
		} else {
			rPuan = rastgele(40, 170);
		}
		// Puanı 10 kat artır ve ata
		return rPuan*10;
	}

	@SuppressLint("NewApi")
	private void zoom(MotionEvent m) {
		final int action = m.getAction();

		// Masking strips the pointer index, so a second finger's events match ACTION_POINTER_UP.
		switch (action & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN: {
			final float x = m.getX();
			final float y = m.getY();
			Log.d("kontrol", "Action Down");

			mLastTouchX = x;
			mLastTouchY = y;

			mActivePointerId = m.getPointerId(0);

			// getX/getY include the view's translation, so dragging continues from where the
			// surface currently sits.
			mPosX = mPreview.getX();
			mPosY = mPreview.getY();

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			final float x = m.getX(0);
			final float y = m.getY(0);

			// VIDEO MOVE PART (ONE FINGER)
			if (m.getPointerCount() == 1 && zoomBasladimi == false) {
				Log.d("kontrol", "BİR PARMAK");
				final float dx = x - mLastTouchX;
				final float dy = y - mLastTouchY;

				mPosX += dx;
				mPosY += dy;

				// With no pinch yet, the sizes equal the screen, so the clamps below pin the
				// position at 0.
				if (videoGenislik == 0)
					videoGenislik = ekranGenislik;

				if (videoYukseklik == 0)
					videoYukseklik = ekranYukseklik;

				// Right and bottom edges may not move inside the screen, e.g. screen 1080 and
				// video 1620 give mPosX >= -540. The later checks cap mPosX at 0, so if the video
				// is narrower than the screen, 0 wins.
				if (mPosX + videoGenislik <= ekranGenislik) {

					mPosX = ekranGenislik-videoGenislik;
				}
				
				//Device width 
				System.out.println(ekranGenislik + "--" + videoGenislik);
				
				if (mPosY + videoYukseklik <= ekranYukseklik) {
					mPosY = ekranYukseklik-videoYukseklik;
				}
				if (mPosX > 0) {
					mPosX = 0;
				}
				if (mPosY > 0) {
					mPosY = 0;
				}
				Log.d("kontrol", "mPosX:" + mPosX + "-mPosY:"+mPosY);
				mPreview.setX(mPosX);
				mPreview.setY(mPosY);

			}

			// VİDEO ZOOM PART (TWO FINGER)
			if (m.getPointerCount() == 2) {
				zoomBasladimi = true;
				zoomYaptimi = true;
				bilgilerAktifYap();
				Log.d("kontrol", "İKİ PARMAK");
				int x0 = (int) m.getX(0);
				int y0 = (int) m.getY(0);

				int x1 = (int) m.getX(1);
				int y1 = (int) m.getY(1);

				// Distance between the two fingers, rounded down to whole pixels.
				ilkuzaklik = (int) Math.ceil(Math
						.floor(Math.sqrt(Math.pow((x0 - x1), 2) + Math.pow((y0 - y1), 2))));
				ViewGroup.LayoutParams layout = mPreview.getLayoutParams();

				if (sonuzaklik == 0)
					sonuzaklik = ilkuzaklik;

				// Integer division makes growth stepwise, e.g. width 1080 gives factor 2, so a 30
				// px spread adds 60 and gives 1140; widths under 500 give factor 0. Pinching in
				// cannot go below the screen width.
				videoGenislik += (videoGenislik / 500) * (ilkuzaklik - sonuzaklik);
				if (videoGenislik < ekranGenislik)
					videoGenislik = ekranGenislik;

				// Height follows the screen ratio, e.g. 1140 / 0.5625 = 2026.
				videoYukseklik = (int) (videoGenislik / ekranOran);

				layout.width = videoGenislik;
				layout.height = videoYukseklik;

				// Re-reads the position and clamps it against the new size, so enlarging does not
				// open a gap at an edge.
				mPosX = mPreview.getX();
				mPosY = mPreview.getY();

				if (mPosX + videoGenislik <= ekranGenislik) {
					mPosX = ekranGenislik - videoGenislik;
				}
				if (mPosY + videoYukseklik <= ekranYukseklik) {
					mPosY = ekranYukseklik - videoYukseklik;
				}
				if (mPosX > 0) {
					mPosX = 0;
				}
				if (mPosY > 0) {
					mPosY = 0;
				}
				mPreview.setX(mPosX);
				mPreview.setY(mPosY);
				mPreview.setLayoutParams(layout);
				// Baseline for the next pinch move.
				sonuzaklik = ilkuzaklik;

			}
			// Updated after both branches, so a drag after a pinch measures from the finger's
			// current spot.
			mLastTouchX = m.getX(0);
			mLastTouchY = m.getY(0);

			break;
		}

		case MotionEvent.ACTION_UP: {
			mActivePointerId = INVALID_POINTER_ID;
			System.out.println("Actin up");
			Log.d("kontrol", "Actin up");
			Log.d("kontrol", "BIRAKAMDAN ÖNCE");
			Log.d("kontrol", "ekranGenislik:" + ekranGenislik + "--videoGenislik:" + videoGenislik);
			Log.d("kontrol", "mPosX:" + mPosX + "--mPosY:" + mPosY);
			// Re-clamps on release, then clears the pinch baseline and zoomBasladimi so the next
			// gesture may drag.
			if (mPosX + videoGenislik <= ekranGenislik) {
				mPosX = ekranGenislik - videoGenislik;
			}
			if (mPosY + videoYukseklik <= ekranYukseklik) {
				mPosY = ekranYukseklik - videoYukseklik;
			}
			if (mPosX > 0) {
				mPosX = 0;
			}
			if (mPosY > 0) {
				mPosY = 0;
			}
			mPreview.setX(mPosX);
			mPreview.setY(mPosY);

			ilkuzaklik = 0;
			sonuzaklik = 0;
			zoomBasladimi = false;
			Log.d("kontrol", "BIRAKAMDAN ÖNCE");
			Log.d("kontrol", "ekranGenislik:" + ekranGenislik + "--videoGenislik:" + videoGenislik);
			Log.d("kontrol", "mPosX:" + mPosX + "--mPosY:" + mPosY);
			break;
		}

		case MotionEvent.ACTION_CANCEL: {
			mActivePointerId = INVALID_POINTER_ID;
			Log.d("kontrol", "action cancel");
			break;
		}

		case MotionEvent.ACTION_POINTER_UP: {
			// Index of the lifted pointer from the action bits; newPointerIndex picks the other
			// one of the first two.
			final int pointerIndex = (m.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// Syncs the position with the view and resets the baseline; zoomBasladimi stays true,
			// so dragging stays blocked until every finger lifts.
			mPosX = mPreview.getX();
			mPosY = mPreview.getY();
			bilgileriPasifYap();

			Log.d("kontrol", "Action pointer up");
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			mLastTouchX = m.getX(0);
			mLastTouchY = m.getY(0);
			mActivePointerId = m.getPointerId(newPointerIndex);
			Log.d("kontrol", "Action pointer up true - X:" + mLastTouchX + " - Y:" + mLastTouchY);
			ilkuzaklik = 0;
			sonuzaklik = 0;
			Log.d("Bilgi", "mPosX:" + mPosX);
			break;
		}
		}

	}

	/**
	 * Uses the same cache directory as onCreate and reassigns file.
	 */
	private void openSample(String name) {
		// Get the sample.
		File cacheDir = Utils.getDir(Utils.getCacheDir(Oynatici.this), "gif-cache");
		file = new File(cacheDir, name + ".gif");
		imageView2.setFile(file);
		imageView2.play();
	}

	/**
	 * The Activity's own listener is not consumed here; touches go to the anonymous listener on
	 * the layout.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * The interstitial shows only if no camera error occurred and it has loaded; the credit is
	 * spent after super.onBackPressed.
	 */
	@Override
	public void onBackPressed() {
		// Geçiş reklamı configleri---------------------------------------

		if (hata == false) {

			Log.e("REKLAM LOG", "Deniz reklam : " + Sehirler.reklamSahipSayacGecis + "-" + Sehirler.reklamSahipOran);

			if (gecisReklamK.isLoaded()) {
				gecisReklamK.show();
				Sehirler.reklamSahipSayacGecis++;
			}

		}
		// GEÇİŞ REKLAM KISMI BİTİŞİ

		super.onBackPressed();
		if (zoomYaptimi == true)
			Sehirler.zoomHak--;
	}

	private void playVideo() {
		// Releases the previous player and clears the ready and size flags so playback waits again
		// for both onPrepared and onVideoSizeChanged.
		releaseMediaPlayer();
		doCleanUp();

		try {
			// Create a new media player and set the listeners
			if ("".equals(path)) {
				Toast.makeText(Oynatici.this, "Video adresi boş!", Toast.LENGTH_LONG).show();
			} else {
				mMediaPlayer = new MediaPlayer(this);
				mMediaPlayer.setDataSource(path);
				mMediaPlayer.setDisplay(holder);
				mMediaPlayer.prepareAsync();
				mMediaPlayer.setOnBufferingUpdateListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnPreparedListener(this);
				mMediaPlayer.setOnVideoSizeChangedListener(this);
				mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
					@Override
					public boolean onInfo(MediaPlayer mp, int what, int extra) {
						switch (what) {
						// When the file opens, the audio track is set up, and its buffer size is
						// passed back to the player.
						case MediaPlayer.MEDIA_INFO_FILE_OPEN_OK:
							Log.d("XXX", ">>>>>>>>>>>>>>>>>>>>>>>> onInfo: MEDIA_INFO_FILE_OPEN_OK");
							long buffersize = mMediaPlayer.audioTrackInit();
							mMediaPlayer.audioInitedOk(buffersize);
							break;
						}
						return true;
					}
				});
			}

		} catch (Exception e) {
			// If any step of the setup throws, the progress bar is hidden and the user is told to
			// pick another camera.
			Log.e(TAG, "bir hata oldu: " + e.getMessage(), e);
			mProgressBar.setVisibility(View.GONE);
			Toast.makeText(Oynatici.this, "This camera can't be opened! Please try another one!", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.e(TAG, "Bir hata oldu: ");
		videoYuklendimi = false;
		// IF VIDEO UNDER CONSTRUCTION
		if(Sehirler.aktifKameralarAdresler==null){
			hata = true;
			videoYuklendimi = false;
			mProgressBar.setVisibility(View.GONE);
			Toast.makeText(Oynatici.this, "This camera is under construction just now! Please try another one!", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			
		if (Sehirler.aktifKameraIndex < Sehirler.aktifKameralarAdresler.size()-1) {
			Sehirler.aktifKameraIndex++;
		} else {
			Sehirler.aktifKameraIndex = 0;
		}
		Toast.makeText(
				getApplicationContext(),
				"Camera is under construction. Passing to " + Sehirler.aktifKameralarAdlar.get(Sehirler.aktifKameraIndex) + " kamerasına geçiliyor",
				Toast.LENGTH_SHORT).show();
		// Title and path change before playVideo, which releases the old player.
		kameraBilgi(Sehirler.aktifKameralarAdlar.get(Sehirler.aktifKameraIndex));
		path = Sehirler.aktifKameralarAdresler.get(Sehirler.aktifKameraIndex);

		playVideo();
				
	}
}

	public void bitir() {
		finish();
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.v(TAG, "onVideoSizeChanged called");

		// Zero sizes are ignored and the flag stays false, so playback waits for a later valid
		// call.
		if (width == 0 || height == 0) {
			Log.e(TAG, "invalid video width(" + width + ") or height(" + height + ")");
			return;
		}
		mIsVideoSizeKnown = true;
		// The surface size is taken from the display, not from the width and height reported for
		// the video.
		int x = getWindowManager().getDefaultDisplay().getWidth();
		int y = getWindowManager().getDefaultDisplay().getHeight();
		mVideoWidth = x;
		mVideoHeight = y;
		Log.v(TAG, "Ekran boyutu ayarlandı" + mVideoWidth + "x" + mVideoHeight);
		if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
			startVideoPlayback();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		Log.d(TAG, "onPrepared called");
		// Playback starts here if the size callback came first.
		mIsVideoReadyToBePlayed = true;
		if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
			startVideoPlayback();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
		Log.d(TAG, "surfaceChanged called");

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		Log.d(TAG, "surfaceDestroyed called");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated called");
		// Each time the surface is created, e.g. after the activity returns to the foreground, the
		// stream is opened again from the current path.
		playVideo();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player and clears the ready flags when the activity goes away.
		releaseMediaPlayer();
		doCleanUp();
	}

	private void releaseMediaPlayer() {
		// Nulling after release lets playVideo and onDestroy both call this without harm.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	private void doCleanUp() {
		mVideoWidth = 0;
		mVideoHeight = 0;
		mIsVideoReadyToBePlayed = false;
		mIsVideoSizeKnown = false;
	}

	private void startVideoPlayback() {
		Log.v(TAG, "startVideoPlayback");
		mProgressBar.setVisibility(View.GONE);
		// Hides the progress bar, sizes the surface, starts playback, enables touch handling and
		// fades the GIF to 0.6.
		holder.setFixedSize(mVideoWidth, mVideoHeight);
		mMediaPlayer.start();
		imageView2.setAlpha(0.8f);
		videoYuklendimi = true;
		bilgileriPasifYap();
		imageView2.setAlpha(0.6f);

	}

}
