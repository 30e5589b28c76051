/*
 * Drives the list screen and the Reklam screen through Robolectric, with Cihaz resetting the
 * shared statics and opening each started activity. One test checks that a tap copies the row's
 * name, address and both full lists into Sehirler's statics and starts Reklam. The others check
 * that Reklam counts a shown interstitial before starting Oynatici and finishing, and that a
 * failed ad load skips the count but still reaches Oynatici.
 */
package com.hd.livecameraturkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

import java.util.Arrays;

/** The camera list and the splash ad that lead into the player. */
public class GirisTest extends Cihaz {

	@Test
	public void listedenSecilenKameraAktifOlurVeReklamAcilir() throws Exception {
		Sehirler liste = listeAc();
		ListView kameralar = liste.getListView();
		assertEquals(3, kameralar.getCount());
		assertEquals("Ankara Kızılay", kameralar.getItemAtPosition(1));

		shadowOf(kameralar).performItemClick(1);
		assertEquals(1, Sehirler.aktifKameraIndex);
		assertEquals("Ankara Kızılay", Sehirler.aktifKameraAd);
		assertEquals("rtsp://127.0.0.1:8554/kizilay", Sehirler.aktifKameraUrl);
		// assertEquals compares list contents, so this holds for the same list object or an equal
		// copy.
		assertEquals(Arrays.asList(liste.getResources().getStringArray(R.array.kamera_adresler)), Sehirler.aktifKameralarAdresler);
		assertEquals(Arrays.asList(liste.getResources().getStringArray(R.array.kamera_adlar)), Sehirler.aktifKameralarAdlar);
		assertEquals(Reklam.class.getName(), shadowOf(liste).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reklamKapanincaOynaticiAcilir() throws Exception {
		// Reklam is opened from a plain intent rather than a tap, so the camera statics keep
		// Cihaz's reset values.
		Activity reklam = ac(new Intent(listeAc(), Reklam.class));
		assertEquals(1, Sehirler.reklamSahipSayacGecis);
		assertEquals(Oynatici.class.getName(), shadowOf(reklam).getNextStartedActivity().getComponent().getClassName());
		assertTrue(reklam.isFinishing());
	}

	@Test
	public void reklamYuklenemezseOynaticiYineAcilir() throws Exception {
		// Any nonzero code makes the queued load call onAdFailedToLoad instead of onAdLoaded.
		InterstitialAd.loadErrorCode = 3; // no ad to show
		Activity reklam = ac(new Intent(listeAc(), Reklam.class));
		assertEquals(0, Sehirler.reklamSahipSayacGecis);
		assertEquals(Oynatici.class.getName(), shadowOf(reklam).getNextStartedActivity().getComponent().getClassName());
		assertTrue(reklam.isFinishing());
	}
}
