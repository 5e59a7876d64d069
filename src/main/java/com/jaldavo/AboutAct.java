/*
 * Each of the three buttons first plays the same fade on itself and then acts. The back button
 * calls onBackPressed rather than finishing, so the button and the system back key take one path.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * About screen between home and the main menu. It leads to Listofcat and Privacy_Policy and
 * returns to StartActivity on back.
 */
public class AboutAct extends Activity {
	/**
	 * Built once in onCreate and shared by every click, so it is null until onCreate has run.
	 */
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// One variable is reused for all three buttons; each listener reads its view from v, so
		// reassigning it later does not change earlier listeners.
		View okButton = findViewById(R.id.menu);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						Listofcat.class));
			}
		});
		okButton = findViewById(R.id.privacy);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						Privacy_Policy.class));
			}
		});
		okButton = findViewById(R.id.backpress);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// Calls the override below, so the button also ends up at StartActivity instead of
				// only closing this screen.
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Finishes this screen, then brings back the existing StartActivity.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				StartActivity.class);
		// CLEAR_TOP with SINGLE_TOP drops any screens above an existing StartActivity and hands it
		// this intent instead of creating a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
