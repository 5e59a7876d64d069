/*
 * Level selection screen. When the device is online and the stored "RATEME" preference is still
 * true, it opens a non-cancelable rate dialog on creation. Yes opens the rating action and stores
 * RATEME as false, so later creations skip the dialog. No only dismisses it, so the dialog returns
 * next time. Two banners are added and the fullscreen and interstitial ads are loaded. click opens
 * ChargingAct and shows the fullscreen ad, and back returns to HowItWorks.
 */
package com.jaldavo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdsHelper;
import unnamed.NetworkChecker;

public class SelectLevel extends Activity {
	AdsHelper adHelper = new AdsHelper();
	private AlphaAnimation buttonClickeffect;
	SharedPreferences prefs;
	Dialog rateDialog;
	boolean showRateMe = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_level);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing preference counts as true, so a first run qualifies for the dialog.
		showRateMe = prefs.getBoolean("RATEME", true);
		if (NetworkChecker.with(this).isConnected()) {
			if (showRateMe) {
				showRateDialog();
			}
		}
		((LinearLayout) findViewById(R.id.admobAD3)).addView(adHelper
				.createBannerView(this));
		adHelper.loadFullscreenAd(this);
		((LinearLayout) findViewById(R.id.admobAD4)).addView(adHelper
				.createBannerView(this));
		adHelper.loadInterstitialAd(this);
		View okButton = findViewById(R.id.backpress);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				onBackPressed();
			}
		});
	}

	/**
	 * Public with one View parameter, the form a layout's android:onClick attribute needs; nothing
	 * in this class calls it.
	 */
	public void click(View view) {
		view.startAnimation(buttonClickeffect);
		startActivity(new Intent(getApplicationContext(), ChargingAct.class));
		adHelper.showFullscreenAd(this);
	}

	public void showRateDialog() {
		rateDialog = new Dialog(this, R.style.CustomDialog);
		// requestWindowFeature has to come before setContentView, as it does here.
		rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window, so only the dialog layout's own background shows.
		rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		rateDialog.setContentView(R.layout.yes_no_dialogfragment);
		if (showRateMe) {
			TextView cancel = (TextView) rateDialog.findViewById(R.id.exit);
			TextView message = (TextView) rateDialog.findViewById(R.id.text);
			message.setTextColor(Color.BLACK);
			TextView yesButton = (TextView) rateDialog.findViewById(R.id.btnYes);
			TextView noButton = (TextView) rateDialog.findViewById(R.id.btnNo);

			noButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					rateDialog.dismiss();
				}
			});
			yesButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					adHelper.rateApp(SelectLevel.this);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("RATEME", false);
					// commit writes synchronously, so the false value is stored before the dialog
					// closes.
					editor.commit();
					rateDialog.dismiss();
				}
			});
			rateDialog.show();
			// Set after show, this stops the back key and outside touches from dismissing the
			// dialog, leaving only the yes and no buttons.
			rateDialog.setCancelable(false);
		}
	}

	/**
	 * Finishes this screen and brings HowItWorks forward, reusing an existing instance and
	 * clearing the screens above it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				HowItWorks.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
