/*
 * Every getAdLayout call returns a new, empty LinearLayout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the outside library's native-ad service: load fetches nothing and the layout stays
 * empty.
 */
public class NativeAdLoader {

	public void load(Context context, String key) {
	}

	public LinearLayout getAdLayout(Context context) {
		return new LinearLayout(context);
	}
}
