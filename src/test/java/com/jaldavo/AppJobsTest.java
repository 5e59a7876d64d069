/*
 * Robolectric tests that drive each screen through its buttons and back key. Each test checks
 * which screen or outside intent a step starts, reading the intents from the application's shadow
 * in the order they were started. Connectivity, battery broadcasts, light-sensor readings and the
 * rating dialog are all faked through shadows. Each test therefore sets the device state before it
 * opens the screen that reads it. Two tests run native graphics so that animated drawables and
 * background bitmaps are real.
 */
package com.jaldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

/** One test a job of the app, through its screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
	/**
	 * The one application shared by all screens; every screen's started intents queue on its
	 * shadow.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private static <T extends Activity> T open(Class<T> screen) {
		// setup() runs create, start, postCreate, resume and visible, so layouts and click
		// listeners exist before a test clicks.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private Intent next() {
		// Pops the oldest started intent not yet read, or null when none is left. Every check
		// consumes one, so checks must come in the order the clicks started them.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private void assertOpens(Class<?> screen) {
		assertEquals(screen.getName(), next().getComponent().getClassName());
	}

	private void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private void goOffline() {
		// Makes a disconnected Wi-Fi network the active one, so a connectivity check finds
		// isConnected() false. This lasts for the rest of the test, so every screen opened
		// afterwards sees no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
	}

	private void assertOpensStorePage() {
		Intent rate = next();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Only the id suffix is checked, so the store link must keep naming this package.
		assertTrue(rate.getDataString().endsWith("?id=com.jaldavo"));
	}

	private String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void launchOpensExitPageThenHomeOnlyOnFirstCreation() throws Exception {
		open(Splash.class);
		Intent exit = null;
		// The splash starts its next screen from its own thread after a delay, so this polls every
		// 100 ms, for at most 50 × 100 ms = 5 s.
		for (int i = 0; i < 50 && exit == null; i++) {
			Thread.sleep(100);
			exit = next();
		}
		assertEquals(Exit_page.class.getName(), exit.getComponent().getClassName());
		// Built with the intent the splash sent, Exit_page forwards to home at once; opened
		// plainly just below, it starts nothing.
		Robolectric.buildActivity(Exit_page.class, exit).setup();
		assertOpens(StartActivity.class);
		open(Exit_page.class);
		assertNull(next());
	}

	@Test
	public void homeSwapsPanelsAndOpensAboutRateShareAndExit() {
		StartActivity home = open(StartActivity.class);
		assertEquals(View.VISIBLE, home.findViewById(R.id.linearlayout_display_image).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.offnet_buttons_layout).getVisibility());
		// Online, the ad slot on home receives exactly one child view.
		assertEquals(1, ((LinearLayout) home.findViewById(R.id.recyclerView_layout)).getChildCount());
		click(home, R.id.start);
		assertOpens(AboutAct.class);
		click(home, R.id.liket);
		assertOpensStorePage();
		click(home, R.id.share);
		// Share starts a chooser, and the real send intent rides in its EXTRA_INTENT extra, so the
		// text is read from there.
		Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("?id=com.jaldavo"));
		// Back on home leads to the exit page instead of simply closing.
		home.onBackPressed();
		assertOpens(Exit_page.class);

		// With no connection, a fresh home hides both the ad slot and the image panel and shows
		// the offline buttons instead. Their start button still leads to AboutAct.
		goOffline();
		home = open(StartActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.recyclerView_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.linearlayout_display_image).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.offnet_buttons_layout).getVisibility());
		click(home, R.id.start_button_offnet);
		assertOpens(AboutAct.class);
	}

	@Test
	public void aboutOpensMenuAndPrivacyPolicy() {
		AboutAct about = open(AboutAct.class);
		click(about, R.id.menu);
		assertOpens(Listofcat.class);
		click(about, R.id.privacy);
		assertOpens(Privacy_Policy.class);
		click(about, R.id.backpress);
		// The about screen's back button goes through its onBackPressed and so starts
		// StartActivity.
		assertOpens(StartActivity.class);
		WebView page = open(Privacy_Policy.class).findViewById(R.id.webview);
		assertEquals("https://sites.google.com/view/samplestudio", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void menuOpensEachScreen() {
		Listofcat menu = open(Listofcat.class);
		click(menu, R.id.status);
		assertOpens(Showbatterydetails.class);
		click(menu, R.id.charge);
		assertOpens(HowItWorks.class);
		click(menu, R.id.previews);
		assertOpens(PreviewScreen.class);
		click(menu, R.id.moreapps);
		assertOpens(Moreapps.class);
		click(menu, R.id.backpress);
		assertOpens(StartActivity.class);
	}

	private Intent battery(int health, int status, int plugged) {
		// Level 80, voltage 4123 and temperature 315 are fixed. Temperature comes in tenths of a
		// degree, so 315 shows as 31.5. Health, status and plugged vary per case.
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_HEALTH, health)
				.putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
	}

	@Test
	public void batteryDetailsShowTheBroadcast() {
		// Sent sticky before the screen opens, so the screen gets this intent as soon as it
		// registers during setup. A plain broadcast sent at this point would have no receiver.
		app.sendStickyBroadcast(battery(BatteryManager.BATTERY_HEALTH_GOOD,
				BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
		Showbatterydetails details = open(Showbatterydetails.class);
		assertEquals("Battery Level: 80%", text(details, R.id.battery_level));
		assertEquals("Battery Voltage: 4123", text(details, R.id.voltage_level));
		assertEquals("Battery Temperature: 31.5", text(details, R.id.temperature_level));
		assertEquals("Technology: Li-ion", text(details, R.id.tech));
		// Health, status and plugged texts end with a newline; the first four do not.
		assertEquals("Health: Good\n", text(details, R.id.health));
		assertEquals("Status: Charging\n", text(details, R.id.status));
		assertEquals("Plugged: USB\n", text(details, R.id.plugged));
		click(details, R.id.charge);
		assertOpens(SelectLevel.class);
		click(details, R.id.back);
		assertOpens(Listofcat.class);
	}

	@Test
	public void batteryDetailsMapEveryCode() {
		Showbatterydetails details = open(Showbatterydetails.class);
		// Each row holds the health, status and plugged codes. Codes without a label fall back: in
		// the last row COLD reads Unknown and status 0 reads Unknown. Plugged names only AC and
		// USB, so WIRELESS, DOCK, 0 and -1 all read NON.
		int[][] codes = {
				{ BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_AC },
				{ BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_WIRELESS },
				{ BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0 },
				{ BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryManager.BATTERY_STATUS_UNKNOWN, -1 },
				{ BatteryManager.BATTERY_HEALTH_COLD, 0, BatteryManager.BATTERY_PLUGGED_DOCK } };
		String[][] shown = { { "Dead", "Discharging", "AC" }, { "Over Heat", "Full", "NON" },
				{ "Over Voltage", "Not Charging", "NON" }, { "Failure", "Unknown", "NON" },
				{ "Unknown", "Unknown", "NON" } };
		for (int i = 0; i < codes.length; i++) {
			// A plain broadcast is enough here because the screen is already registered. Idling
			// the main looper delivers it before the texts are read.
			app.sendBroadcast(battery(codes[i][0], codes[i][1], codes[i][2]));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Health: " + shown[i][0] + "\n", text(details, R.id.health));
			assertEquals("Status: " + shown[i][1] + "\n", text(details, R.id.status));
			assertEquals("Plugged: " + shown[i][2] + "\n", text(details, R.id.plugged));
		}
	}

	@Test
	public void howItWorksOpensSelectLevel() {
		HowItWorks how = open(HowItWorks.class);
		click(how, R.id.charge);
		assertOpens(SelectLevel.class);
		how.onBackPressed();
		assertOpens(Listofcat.class);
	}

	@Test
	public void selectLevelAsksForRatingUntilYesAndOpensCharging() {
		SelectLevel select = open(SelectLevel.class);
		// Opening SelectLevel while online shows the rating dialog at once.
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		rate.findViewById(R.id.btnNo).performClick();
		assertFalse(rate.isShowing());
		// No only dismisses the dialog: nothing starts and RATEME stays unset, so the next opening
		// asks again.
		assertNull(next());

		open(SelectLevel.class);
		rate = ShadowDialog.getLatestDialog();
		rate.findViewById(R.id.btnYes).performClick();
		assertFalse(rate.isShowing());
		assertOpensStorePage();
		// Yes stores RATEME as false. The read uses true as its default, so a missing key fails
		// this check.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("RATEME", true));
		open(SelectLevel.class);
		// The latest dialog is still the earlier one, so with RATEME false a new opening creates
		// no dialog.
		assertEquals(rate, ShadowDialog.getLatestDialog());

		// Uses the first SelectLevel, whose buttons still work after its dialog was dismissed.
		click(select, R.id.solar);
		assertOpens(ChargingAct.class);
	}

	@Test
	public void selectLevelOfflineAsksNothing() {
		goOffline();
		open(SelectLevel.class);
		// Offline, no dialog is created at all, not even a hidden one.
		assertNull(ShadowDialog.getLatestDialog());
	}

	private int pixel(View view) {
		// Reads the top-left pixel of the background bitmap. This needs native graphics so that
		// the bitmap holds real colours.
		return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void chargingFollowsTheLightAndBattery() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Registered before setup so the screen finds a light sensor to listen to.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		ActivityController<ChargingAct> screen = Robolectric.buildActivity(ChargingAct.class).setup();
		ChargingAct charging = screen.get();
		View bg = charging.findViewById(R.id.bg);
		AnimatedGifImageView gif = charging.findViewById(R.id.animatedGifImageView);
		TextView status = charging.findViewById(R.id.batstatus);
		// The threshold is 200: 150.7 and 120 fall below it and 200 itself counts as charging, so
		// the screen is checked switching both ways.
		float[] readings = { 150.7f, 200f, 120f };
		for (float lux : readings) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_LIGHT)).setValues(new float[] { lux })
					.setTimestamp(1L).build());
			// The reading is shown as its whole part plus ".0", so 150.7 shows as 150.0.
			assertEquals((int) lux + ".0", text(charging, R.id.textLight));
			if (lux < 200) {
				assertEquals("Not charging\nNeed More light", status.getText().toString());
				assertEquals(charging.getColor(R.color.red), status.getCurrentTextColor());
				assertEquals(0xFFCFD8DC, pixel(bg));
				assertEquals(View.INVISIBLE, gif.getVisibility());
			} else {
				assertEquals("Charging...", status.getText().toString());
				assertEquals(charging.getColor(R.color.green), status.getCurrentTextColor());
				assertEquals(0xFFFFF176, pixel(bg));
				assertEquals(View.VISIBLE, gif.getVisibility());
				assertTrue(((AnimatedImageDrawable) gif.getDrawable()).isRunning());
			}
		}
		// Only the level extra is sent, and the screen shows it as a bare percentage.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 55));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("55%", text(charging, R.id.batterylevel));
		click(charging, R.id.backpress);
		assertOpens(Listofcat.class);
		screen.destroy();
		// After destroy no receiver may remain, so the screen has to unregister everything it
		// registered.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void chargingWithoutLightSensorSaysSo() {
		open(ChargingAct.class);
		// With no light sensor added, the screen only shows this toast.
		assertEquals("TYPE_LIGHT NOT Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitPageShowsGroupByConnectivityAndIgnoresBack() {
		Exit_page exit = open(Exit_page.class);
		// Online shows the with_internet group and keeps the offline group INVISIBLE, not GONE.
		assertEquals(View.VISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.INVISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
		click(exit, R.id.home);
		assertOpens(StartActivity.class);
		click(exit, R.id.rateus);
		assertOpensStorePage();
		exit.onBackPressed();
		// Back is ignored; only the exit buttons finish this page.
		assertFalse(exit.isFinishing());
		click(exit, R.id.exit);
		assertTrue(exit.isFinishing());

		goOffline();
		exit = open(Exit_page.class);
		assertEquals(View.INVISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.VISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
		// Offline, the exit button has its own id, exit1, inside the without_internet group.
		click(exit, R.id.exit1);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void moreAppsLoadsDeveloperPage() {
		WebView page = open(Moreapps.class).findViewById(R.id.webview);
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
				shadowOf(page).getLastLoadedUrl());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void previewPlaysTheChargingLook() {
		PreviewScreen preview = open(PreviewScreen.class);
		AnimatedGifImageView gif = preview.findViewById(R.id.animatedGifImageView);
		// The animation is already running after setup, with no click.
		assertTrue(((AnimatedImageDrawable) gif.getDrawable()).isRunning());
		click(preview, R.id.backpress);
		assertOpens(Listofcat.class);
	}
}
