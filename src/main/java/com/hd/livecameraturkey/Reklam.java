package com.hd.livecameraturkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that waits for an interstitial, then opens the player after the ad is closed or
 * fails to load.
 */
public class Reklam extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reklam);

		// GEÇİŞ REKLAMI KISMI-------------------------------------------------
		final InterstitialAd gecisReklam = new InterstitialAd(Reklam.this);
		gecisReklam.setAdUnitId(Sehirler.gecisReklamKod);
		gecisReklam.setAdListener(new AdListener() {

			public void onAdLoaded() {
				// The ad is shown as soon as it loads and counted in the shared static counter.
				if (gecisReklam.isLoaded()) {
					gecisReklam.show();
					Sehirler.reklamSahipSayacGecis++;
				}
			}

			// A failed load opens the player as a closed ad does.
			public void onAdFailedToLoad(int errorCode) {
				onAdClosed();
			}

			public void onAdClosed() {
				Intent oynaticiIntent = new Intent(Reklam.this, Oynatici.class);
				startActivity(oynaticiIntent);
				finish();
			}
		});
		AdRequest gecisRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("AB4A6EA50D2286F4409B463A5E7F2192")
				.addTestDevice("A57D5561B775303F4ADADB7000D35EBA") // Samsung S1
				.build();
		gecisReklam.loadAd(gecisRequest);

		// GEÇİŞ REKLAM KISMI BİTİŞİ

	}
}
