/*
 * Resolves the manifest's launcher activity and builds it with the intent a launcher would send.
 * It prints the visible texts, then follows the next screen started, ending when a screen starts
 * nothing before it finishes or within three seconds. Each next screen is built from the very
 * intent that started it, so extras carry over between screens.
 */
package com.jaldavo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host: it launches the manifest's MAIN/LAUNCHER screen as
 * a launcher does, follows each screen that the app opens by itself and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// With several launcher activities the first one listed is used; with none, get(0) throws.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
		intent.setClassName(app, launcher.activityInfo.name);
		while (intent != null) {
			Activity screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
					intent).setup().get();
			StringBuilder texts = new StringBuilder();
			collectTexts(screen.getWindow().getDecorView(), texts);
			System.out.println(screen.getClass().getSimpleName() + ":" + texts);
			// The splash waits 2 s on its own thread before opening the next screen.
			long end = System.currentTimeMillis() + 3000;
			// Checked once before waiting, because a screen that starts another during setup has
			// already queued it.
			intent = shadowOf(app).getNextStartedActivity();
			// Idling the main looper each round runs whatever another thread posted to it, so a
			// start sent that way is seen.
			while (intent == null && !screen.isFinishing() && System.currentTimeMillis() < end) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(app).getNextStartedActivity();
			}
		}
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// isShown is false inside hidden or gone parents, so only text the user could see is
		// collected.
		if (view instanceof TextView && view.isShown()) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
