/*
 * Flags read false until they are set, and each set is written with commit. No ad call has to come
 * before the flag methods or rateApp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Stand-in for the outside helper library's app helper, which can't be had. Flags are kept for
 * real in one preferences store and rateApp opens this app's store page. The ad members are a
 * plain stand-in for the ad service: they show and load nothing.
 */
public class AdsHelper {
	private static final String STORE = "unnamed.flags";

	public boolean getFlag(Context context, String name) {
		return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getBoolean(name, false);
	}

	public void setFlag(Context context, String name, boolean value) {
		context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putBoolean(name, value).commit();
	}

	static String storePage(Context context) {
		return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
	}

	public void rateApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
	}

	public View createBannerView(Context context) {
		return new View(context);
	}

	public void initAds(Context context) {
	}

	public void prepareAds(Context context) {
	}

	public void loadInterstitialAd(Context context) {
	}

	public void loadFullscreenAd(Context context) {
	}

	public void showInterstitialAd(Activity activity) {
	}

	public void showFullscreenAd(Activity activity) {
	}
}
