// Stand-in for the Vitamio library (not served here): the platform's player needs no native
// libraries to be unpacked, so it is always ready.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

	public static boolean isInitialized(Context context) {
		return true;
	}
}
