package com.hd.livecameraturkey;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app with Robolectric as its Android host, from the launcher intent, taps the first
 * camera and prints what each screen shows. Run: see the README.
 */
public class Baslat extends Cihaz {

	/**
	 * This test prints instead of asserting, so it fails only when a step throws.
	 */
	@Test
	public void baslat() throws Exception {
		Sehirler liste = listeAc();
		ListView kameralar = liste.getListView();
		for (int i = 0; i < kameralar.getCount(); i++)
			System.out.println("Kamera listesi: " + kameralar.getItemAtPosition(i));

		Oynatici oynatici = oynaticiAc(liste, 0);
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Kamera: " + ((TextView) oynatici.findViewById(R.id.kameraBilgi)).getText());
		System.out.println("Zoom hakkı: " + ((TextView) oynatici.findViewById(R.id.textView1)).getText());

		oynat(oynatici);
		System.out.println("Oynuyor: " + sonOynatici().isPlaying() + " (" + Sehirler.aktifKameraUrl + ")");
		// With the second idled in oynat, the player has now been open four seconds, past the
		// three that earn points. The points toast has its own view, so its text is read from
		// R.id.text.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("Toast: " + ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText());
	}
}
