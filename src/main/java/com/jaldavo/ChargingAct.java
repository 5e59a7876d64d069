/*
 * Shows a charging screen whose state follows the ambient light sensor, not the real charger.
 * Readings of 200 lux and above switch to the charging look and play an animated GIF; lower
 * readings show the not-charging look. A battery broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, keeps the level text current. The light listener is added in onResume
 * and removed in onStop; with no light sensor, both steps show a toast instead. The back key and
 * the back button both return to Listofcat.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ChargingAct extends Activity {
	/**
	 * Null when the device has no light sensor; onResume and onStop both test it before touching
	 * the listener.
	 */
	Sensor lightSensor;
	SensorManager sensorManager;
	TextView lightText, statusText, levelText, batteryIcon;
	RelativeLayout rootLayout;
	private AlphaAnimation buttonClickeffect;
	private AnimatedGifImageView animatedGifImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charging);
		// Click feedback for the back button, which fades the view from full to 20% opacity.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
		// battery state soon after registering, not only on later changes.
		registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		animatedGifImageView = (AnimatedGifImageView) findViewById(R.id.animatedGifImageView);
		rootLayout = (RelativeLayout) findViewById(R.id.bg);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		lightText = (TextView) findViewById(R.id.textLight);
		statusText = (TextView) findViewById(R.id.batstatus);
		levelText = (TextView) findViewById(R.id.batterylevel);
		batteryIcon = (TextView) findViewById(R.id.battery);
		View okButton = findViewById(R.id.backpress);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				onBackPressed();
			}
		});
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The level extra is shown as it arrives, unscaled, with a percent sign; if the extra
			// is absent it falls back to 0, giving "0%".
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			levelText.setText(String.valueOf(level) + "%");
		}
	};

	public void onResume() {
		super.onResume();
		if (lightSensor != null) {
			sensorManager.registerListener(lightListener, lightSensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Toast.makeText(this, "TYPE_LIGHT NOT Available", Toast.LENGTH_SHORT)
					.show();
		}
	}

	public SensorEventListener lightListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			// For a light sensor, values[0] is the illuminance in lux.
			float lux = event.values[0];

			// The cast drops the fraction, so 150.7 lux is shown as "150.0".
			lightText.setText((int) lux + ".0");
			// These text and color values are defaults: the dark branch keeps this text but
			// recolors it red, and the bright branch replaces both.
			statusText.setText("Not charging\n" + "Need More light");
			statusText.setTextColor(getResources().getColor(
					R.color.colorPrimaryDark));
			// Below 200 lux the screen shows the "not charging" state
			if (lux < 200) {
				animatedGifImageView.setVisibility(View.INVISIBLE);
				rootLayout.setBackgroundResource(R.drawable.without);
				batteryIcon.setBackgroundResource(R.drawable.ic_battery);
				statusText.setTextColor(getResources().getColor(R.color.red));
				lightText.setTextColor(getResources().getColor(R.color.red));
			} else {
				// At 200 lux or more, for example 350, the charging look is applied, and
				// setAnimatedGif is called again on every reading in this range.
				statusText.setTextColor(getResources().getColor(R.color.green));
				rootLayout.setBackgroundResource(R.drawable.chargr);
				lightText.setTextColor(getResources().getColor(
						R.color.colorPrimaryDark));
				animatedGifImageView.setVisibility(View.VISIBLE);
				batteryIcon
						.setBackgroundResource(R.drawable.ic_battery_charging);
				animatedGifImageView
						.setAnimatedGif(R.drawable.animationbattery,
								AnimatedGifImageView.ScaleMode.FIT_CENTER);

				statusText.setText("Charging...");
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

	};

	@Override
	public void onStop() {
		super.onStop();
		// Only undoes what onResume registered; with no sensor nothing was registered, so only the
		// toast appears.
		if (lightSensor != null) {
			sensorManager.unregisterListener(lightListener);
		} else {
			Toast.makeText(this, "TYPE_LIGHT NOT Available", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(mBatInfoReceiver);
		super.onDestroy();
	}

	/**
	 * super.onBackPressed finishes this screen. The intent then brings Listofcat forward:
	 * CLEAR_TOP drops activities above an existing instance, and SINGLE_TOP reuses that instance
	 * instead of creating a new one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		{
			Intent intent = new Intent(getApplicationContext(), Listofcat.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}
}
