/*
 * with and getInstance each build a fresh checker, and having no active network counts as offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the outside helper library's connectivity checker, which can't be had. It asks the
 * system's ConnectivityManager for the active network.
 */
public class NetworkChecker {
	private final ConnectivityManager manager;

	private NetworkChecker(Context context) {
		manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static NetworkChecker with(Context context) {
		return new NetworkChecker(context);
	}

	public static NetworkChecker getInstance(Context context) {
		return with(context);
	}

	public boolean isConnected() {
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
