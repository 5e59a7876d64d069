/*
 * Displays the privacy policy from a fixed web address in a WebView. Back finishes the screen and
 * brings StartActivity forward, reusing an existing instance.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Privacy_Policy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);
		WebView webView = (WebView) findViewById(R.id.webview);
		// Loaded in onCreate, so each new instance of the screen fetches the page again.
		webView.loadUrl("https://sites.google.com/view/samplestudio");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		{
			Intent intent = new Intent(getApplicationContext(),
					StartActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}

	}
}
