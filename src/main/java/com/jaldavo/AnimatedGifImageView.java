/*
 * Decodes a drawable resource with ImageDecoder and starts it only when the result is animated.
 * When decoding throws IOException, it falls back to showing the resource as a plain image.
 */
package com.jaldavo;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * ImageView that decodes a GIF resource and plays it.
 */
public class AnimatedGifImageView extends ImageView {

	public enum ScaleMode {
		FIT_CENTER
	}

	public AnimatedGifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAnimatedGif(int resId, ScaleMode mode) {
		// Maps the enum to ImageView.ScaleType by name, so any constant added to ScaleMode must
		// share a ScaleType name or valueOf throws.
		setScaleType(ScaleType.valueOf(mode.name()));
		try {
			Drawable gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
			setImageDrawable(gif);
			if (gif instanceof AnimatedImageDrawable) {
				((AnimatedImageDrawable) gif).start();
			}
		} catch (IOException e) {
			setImageResource(resId);
		}
	}
}
