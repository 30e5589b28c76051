/*
 * Shows an animated image from a file: setFile decodes it with ImageDecoder into the view's
 * drawable, and play starts it only when that drawable is Animatable, so play has effect only
 * after a successful setFile.
 */
package com.hd.livecameraturkey;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

/**
 * ImageView that shows an animated GIF file, decoded by the platform.
 */
public class GifImageView extends ImageView {

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFile(File file) {
		try {
			setImageDrawable(ImageDecoder.decodeDrawable(ImageDecoder.createSource(file)));
		} catch (Exception e) {
			// A file that cannot be read or decoded is only logged with its path, and the view
			// keeps whatever drawable it had before.
			Utils.logError("GifImageView", e, file.getPath());
		}
	}

	public void play() {
		if (getDrawable() instanceof Animatable) {
			((Animatable) getDrawable()).start();
		}
	}
}
