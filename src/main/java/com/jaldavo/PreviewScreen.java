/*
 * Starts the battery animation, scaled with FIT_CENTER, as soon as the screen is created, with no
 * user action. Its one button takes the same path as the system back key, ending at the existing
 * Listofcat.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Previews the charging screen's look: its bright background with the battery animation playing.
 */
public class PreviewScreen extends Activity {
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		// Built before the listener is set because the click handler reads it; one instance serves
		// every click.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		((AnimatedGifImageView) findViewById(R.id.animatedGifImageView))
				.setAnimatedGif(R.drawable.animationbattery,
						AnimatedGifImageView.ScaleMode.FIT_CENTER);
		View okButton = findViewById(R.id.backpress);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Finishes this screen, then brings back the existing Listofcat.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				Listofcat.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
