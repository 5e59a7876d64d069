/*
 * Exit screen offering home, rate and exit actions, with a promo ad layout from PromoAdsLoader
 * added to the page. On creation while the "startOnce" flag is set, it launches StartActivity and
 * clears the flag. Each resume swaps the with-internet and without-internet views based on a
 * connectivity check. The two sets of home, rate and exit buttons behave the same. The back key is
 * disabled, so leaving needs a button.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AdsHelper;
import unnamed.NetworkChecker;
import unnamed.PromoAdsLoader;

public class Exit_page extends Activity {

	AdsHelper rateHelper = new AdsHelper();
	PromoAdsLoader adHelper = new PromoAdsLoader();
	SharedPreferences prefs;
	LinearLayout adContainer;
	LinearLayout adView;

	final Context activityContext = this;
	boolean showRateMe = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit_page);
		// Only a creation with the flag still true opens StartActivity; clearing the flag right
		// after keeps later creations on this page.
		if (rateHelper.getFlag(this, "startOnce")) {
			startActivity(new Intent(getApplicationContext(),
					StartActivity.class));
			rateHelper.setFlag(this, "startOnce", false);
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		showRateMe = prefs.getBoolean("RATEME", true);

		adHelper.load(this, "ADC");
		adContainer = (LinearLayout) findViewById(R.id.recyclerView_layout);
		adView = adHelper.getLayout(this);
		adContainer.addView(adView);

		View homeButton = findViewById(R.id.home);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CLEAR_TOP with SINGLE_TOP returns to an existing StartActivity and drops the
				// screens above it, instead of stacking a new copy.
				Intent intent = new Intent(getApplicationContext(),
						StartActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		View exitButton = findViewById(R.id.exit);
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish closes only this activity; others on the back stack stay.
				finish();
			}
		});
		View rateButton = findViewById(R.id.rateus);
		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rateHelper.rateApp(Exit_page.this);
			}
		});

		View homeButton1 = findViewById(R.id.home1);
		homeButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						StartActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		View rateButton1 = findViewById(R.id.rateus1);
		rateButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rateHelper.rateApp(Exit_page.this);
			}
		});
		View exitButton1 = findViewById(R.id.exit1);
		exitButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, not just on create, so the views follow connectivity changes
		// made while the page was in the background. INVISIBLE keeps the hidden group's space in
		// the layout.
		if (NetworkChecker.with(this).isConnected()) {

			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);

		} else {
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Overridden with no body and no super call, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
