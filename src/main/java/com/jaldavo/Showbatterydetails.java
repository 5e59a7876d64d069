/*
 * Shows live battery details and routes navigation away from that screen. onCreate wires the
 * buttons, looks up seven text views, registers a receiver for battery-change broadcasts and adds
 * a banner view from AppHelper. The receiver reads each broadcast into locals, turns the codes
 * into labels with the three helpers and writes the text views. onDestroy unregisters that
 * receiver, and back actions end in onBackPressed, which reopens Listofcat.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppHelper;

public class Showbatterydetails extends Activity {
	TextView technologyText;
	TextView healthText;
	TextView pluggedText;
	TextView statusText;
	AppHelper adHelper = new AppHelper();
	private TextView batteryLevel;
	private AlphaAnimation buttonClickeffect;
	private TextView temperatureLevel;
	private TextView voltageLevel;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_status);

		// One fade from full to 20% opacity is shared as press feedback by all three buttons here.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// Both back controls take the same route as the system back key, through onBackPressed
		// below.
		findViewById(R.id.backpress).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				v.startAnimation(buttonClickeffect);
				onBackPressed();
			}
		});

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				v.startAnimation(buttonClickeffect);
				onBackPressed();
			}
		});
		findViewById(R.id.charge).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				v.startAnimation(buttonClickeffect);
				// SelectLevel opens on top without finishing this screen, so the receiver stays
				// registered meanwhile.
				Intent intent = new Intent(getApplicationContext(), SelectLevel.class);
				startActivity(intent);
			}
		});

		batteryLevel = (TextView) findViewById(R.id.battery_level);
		voltageLevel = (TextView) findViewById(R.id.voltage_level);
		temperatureLevel = (TextView) findViewById(R.id.temperature_level);
		healthText = (TextView) findViewById(R.id.health);
		statusText = (TextView) findViewById(R.id.status);
		technologyText = (TextView) findViewById(R.id.tech);
		pluggedText = (TextView) findViewById(R.id.plugged);



		// Registered only after all seven views are assigned, since onReceive writes to them; the
		// battery-changed broadcast is sticky, so current values arrive right away instead of at
		// the next change.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		LinearLayout adMob_Layout = (LinearLayout) findViewById(R.id.admobAD);
		adMob_Layout.addView(adHelper.getBannerView(this));
		adHelper.loadAds(this);
	}

	/**
	 * Created with the instance, so onCreate registers and onDestroy unregisters the same object.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The level is shown as-is with a percent sign.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
			// -1 matches no plug constant, so a missing extra shows as NON.
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

			technologyText.setText("Technology: " + technology);
			batteryLevel.setText("Battery Level: " + String.valueOf(level) + "%");
			voltageLevel.setText("Battery Voltage: " + String.valueOf(volt));
			healthText.setText("Health: " + getHealthString(health) + "\n");
			statusText.setText("Status: " + getStatusString(status) + "\n");
			pluggedText.setText("Plugged: " + getPlugTypeString(plugged) + "\n");
			// The extra is in tenths of a degree Celsius: 312 becomes 31.2.
			temperatureLevel.setText("Battery Temperature: " + String.valueOf(temperature / 10.0));
		}
	};

	/**
	 * Codes not listed, such as the cold state, keep the Unknown default.
	 */
	private String getHealthString(int code)
	{
		String returnVal = "Unknown";

		switch (code)
		{
		case BatteryManager.BATTERY_HEALTH_DEAD:
			returnVal = "Dead";
			break;
		case BatteryManager.BATTERY_HEALTH_GOOD:
			returnVal = "Good";
			break;
		case BatteryManager.BATTERY_HEALTH_OVERHEAT:
			returnVal = "Over Heat";
			break;
		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
			returnVal = "Over Voltage";
			break;
		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
			returnVal = "Failure";
			break;
		default:
			break;
		}

		return returnVal;
	}

	/**
	 * Any other code, including the 0 fallback from onReceive, yields Unknown.
	 */
	private String getStatusString(int code)
	{
		String returnVal = "Unknown";

		switch (code)
		{
		case BatteryManager.BATTERY_STATUS_CHARGING:
			returnVal = "Charging";
			break;
		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			returnVal = "Discharging";
			break;
		case BatteryManager.BATTERY_STATUS_FULL:
			returnVal = "Full";
			break;
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			returnVal = "Not Charging";
			break;
		default:
			break;
		}

		return returnVal;
	}

	/**
	 * Only AC and USB are named; wireless and the -1 fallback both give NON.
	 */
	private String getPlugTypeString(int code)
	{
		String returnVal = "NON";

		switch (code)
		{
		case BatteryManager.BATTERY_PLUGGED_AC:
			returnVal = "AC";
			break;
		case BatteryManager.BATTERY_PLUGGED_USB:
			returnVal = "USB";
			break;
		default:
			break;
		}

		return returnVal;
	}
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		this.unregisterReceiver(this.mBatInfoReceiver);
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this screen first; the flags bring an existing Listofcat to
		// the front and clear activities above it rather than stacking a new copy.
		Intent intent = new Intent(getApplicationContext(),Listofcat.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
