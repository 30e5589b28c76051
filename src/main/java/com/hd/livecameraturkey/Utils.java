package com.hd.livecameraturkey;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * File and log helpers.
 */
public class Utils {

	public static File getCacheDir(Context context) {
		return context.getCacheDir();
	}

	/** Returns the folder name under parent, made if missing. */
	public static File getDir(File parent, String name) {
		File klasor = new File(parent, name);
		// mkdirs also returns false for a folder that exists; the File is returned either way.
		klasor.mkdirs();
		return klasor;
	}

	public static void logError(String tag, Exception e, String mesaj) {
		// With no message given, the exception's own is used, written "null" if that is null too.
		Log.e(tag, mesaj != null ? mesaj : String.valueOf(e.getMessage()), e);
	}
}
