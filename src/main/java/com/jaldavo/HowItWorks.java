/*
 * Explains the feature, with a banner ad, a button that opens SelectLevel and a back button. Back,
 * by key or by button, finishes this screen and brings Listofcat forward.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import unnamed.AdsHelper;

public class HowItWorks extends Activity {
	AdsHelper adHelper = new AdsHelper();
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_it_works);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		((LinearLayout) findViewById(R.id.admobAD)).addView(adHelper
				.createBannerView(this));
		// prepareAds runs after the banner view returned by createBannerView has been added to
		// admobAD.
		adHelper.prepareAds(this);
		View okButton = findViewById(R.id.charge);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						SelectLevel.class));
			}
		});
		okButton = findViewById(R.id.backpress);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				onBackPressed();
			}
		});
	}

	/**
	 * The back button calls this method too, so both paths finish the screen and then return to
	 * Listofcat via CLEAR_TOP and SINGLE_TOP.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				Listofcat.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
