/*
 * Loads camera names and addresses from two string arrays and lists the names. A tap copies both
 * lists, the tapped index and that row's name and address into public statics, then starts Reklam.
 * Those statics outlive this activity, and other screens read and change them. sesCal plays a raw
 * sound without keeping the player.
 */
package com.hd.livecameraturkey;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's start: lists the cameras of res/values/kameralar.xml; a tap makes one the active camera
 * and opens the splash ad (Reklam). Also holds the state that the screens share.
 */
public class Sehirler extends ListActivity {

	// Reklam kodları (Google's sample ad units)
	public static String gecisReklamKod = "ca-app-pub-3940256099942544/1033173712";
	public static String bannerReklamKod = "ca-app-pub-3940256099942544/6300978111";
	/**
	 * GirisTest shows the interstitial counter rising only when an ad actually loads and is shown;
	 * OynaticiTest sees the banner counter at 1 after one player opens.
	 */
	public static int reklamSahipSayacGecis = 0;
	public static int reklamSahipSayacBanner = 0;
	public static int reklamSahipOran = 0;

	public static int puan = 0;
	/**
	 * OynaticiTest shows one allowance spent when the player is left after a pinch, and a warning
	 * instead of zoom at 0.
	 */
	public static int zoomHak = 3;

	// Aktif kamera
	public static String aktifKameraAd = "";
	public static String aktifKameraUrl = "";
	public static int aktifKameraIndex = 0;
	/**
	 * These point at the activity's own list objects, not copies, and stay null until the first
	 * tap.
	 */
	public static ArrayList<String> aktifKameralarAdlar;
	public static ArrayList<String> aktifKameralarAdresler;

	private ArrayList<String> kameraAdlar;
	private ArrayList<String> kameraAdresler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		kameraAdlar = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.kamera_adlar)));
		kameraAdresler = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.kamera_adresler)));
		// Names and addresses are paired by index, so both arrays need the same order and length;
		// a row whose index has no address makes the tap throw.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, kameraAdlar));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		aktifKameralarAdlar = kameraAdlar;
		aktifKameralarAdresler = kameraAdresler;
		aktifKameraIndex = position;
		aktifKameraAd = kameraAdlar.get(position);
		aktifKameraUrl = kameraAdresler.get(position);
		startActivity(new Intent(Sehirler.this, Reklam.class));
	}

	/**
	 * If create returns null the sound is skipped; otherwise the player releases itself on
	 * completion, so callers hold no reference to it.
	 */
	public static void sesCal(int rawId, Context context) {
		MediaPlayer ses = MediaPlayer.create(context, rawId);
		if (ses != null) {
			ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			ses.start();
		}
	}
}
