/*
 * shareApp wraps a plain-text send, ending with the store link, in a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for the outside helper library's second face of the same helper: it shares AdsHelper's
 * flag store, so a preference saved here is the flag read there. Its ad members show and load
 * nothing.
 */
public class AppHelper extends AdsHelper {

	public void savePreference(Context context, String name, boolean value) {
		setFlag(context, name, value);
	}

	public void shareApp(Activity activity) {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "Try this app: " + storePage(activity));
		activity.startActivity(Intent.createChooser(share, "Share"));
	}

	public View getBannerView(Context context) {
		return createBannerView(context);
	}

	public void loadAds(Context context) {
	}

	public void showInterstitial(Activity activity) {
	}
}
