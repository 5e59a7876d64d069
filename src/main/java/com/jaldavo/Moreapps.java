/*
 * Shows a fixed app store developer page in a full-width WebView.
 */
package com.jaldavo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Moreapps extends Activity{
	 WebView webView;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_moreapps);
	    webView = (WebView) findViewById(R.id.webview);
	    webView.setPadding(0, 0, 0, 0);
	    // Initial scale 1 with a wide viewport and overview mode makes the page open zoomed out to
	    // fit the screen width.
	    webView.setInitialScale(1);
	    webView.getSettings().setUseWideViewPort(true);
	    webView.getSettings().setLoadWithOverviewMode(true);
	    webView.loadUrl("https://play.google.com/store/apps/developer?id=Sample+Studio");
	 }
}
