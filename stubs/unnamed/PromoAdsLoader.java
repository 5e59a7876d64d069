/*
 * Every getLayout call returns a new, empty LinearLayout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the outside library's promo-ad service: load fetches nothing and the layout stays
 * empty.
 */
public class PromoAdsLoader {

	public void load(Context context, String key) {
	}

	public LinearLayout getLayout(Context context) {
		return new LinearLayout(context);
	}
}
