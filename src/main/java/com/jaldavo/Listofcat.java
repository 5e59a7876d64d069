/*
 * Main menu where each button fades and opens one screen: battery details, the charging guide,
 * previews or more apps. Back returns to StartActivity. Two of the buttons also show an ad right
 * after starting their screen. Ads are initialised before the layout is set, and the interstitial
 * and fullscreen ads are loaded at the end of onCreate, before any click can show them. Two banner
 * views fill admobAD and admobAD1.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import unnamed.AdsHelper;

public class Listofcat extends Activity {
	AdsHelper adHelper = new AdsHelper();
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initAds runs before setContentView and before every banner and load call below.
		adHelper.initAds(this);
		setContentView(R.layout.activity_listofcat);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		View okButton = findViewById(R.id.status);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						Showbatterydetails.class));
				// Called after startActivity, so the ad is requested while the details screen
				// opens; it depends on loadFullscreenAd at the end of onCreate.
				adHelper.showFullscreenAd(Listofcat.this);
			}
		});

		okButton = findViewById(R.id.charge);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						HowItWorks.class));
				// Pairs with loadInterstitialAd at the end of onCreate, which runs before this
				// click can happen.
				adHelper.showInterstitialAd(Listofcat.this);
			}
		});
		okButton = findViewById(R.id.previews);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						PreviewScreen.class));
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
		okButton = findViewById(R.id.moreapps);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						Moreapps.class));
			}
		});
		((LinearLayout) findViewById(R.id.admobAD)).addView(adHelper
				.createBannerView(this));
		adHelper.loadInterstitialAd(this);
		((LinearLayout) findViewById(R.id.admobAD1)).addView(adHelper
				.createBannerView(this));
		adHelper.loadFullscreenAd(this);
	}
	/**
	 * Back from here finishes the menu and returns to StartActivity, clearing anything above it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				StartActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
