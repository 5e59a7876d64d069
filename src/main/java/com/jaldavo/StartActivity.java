/*
 * Main screen that adapts to network connectivity and launches the app's other actions. onCreate
 * adds a native ad to the recycler view layout only when connected, otherwise hides it, and wires
 * rate, share and two start buttons. onResume rechecks connectivity on every return and shows
 * either the image layout or the offline buttons. Back leaves through Exit_page.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.AppHelper;
import unnamed.NativeAdLoader;
import unnamed.NetworkChecker;

public class StartActivity extends Activity {


    NativeAdLoader nativeAds = new NativeAdLoader();
    AppHelper appActions = new AppHelper();
    LinearLayout adLayout;
    LinearLayout recyclerViewLayout, displayImageLayout;
    RelativeLayout offnetButtonsLayout;
	private AlphaAnimation buttonClickeffect;


	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);


		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// Checked only at creation, so a connection gained later adds no ad until the activity is
		// recreated.
		if (NetworkChecker.getInstance(this).isConnected()) {
            nativeAds.load(this, "F2D");
            recyclerViewLayout = (LinearLayout) findViewById(R.id.recyclerView_layout);
            adLayout = nativeAds.getAdLayout(this);
            recyclerViewLayout.addView(adLayout);

        } else {
            findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);
        }

        // Looked up here because onResume, which runs after onCreate, toggles these two layouts.
        displayImageLayout=(LinearLayout)findViewById(R.id.linearlayout_display_image);
        offnetButtonsLayout=(RelativeLayout)findViewById(R.id.offnet_buttons_layout);

		findViewById(R.id.liket).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				v.startAnimation(buttonClickeffect);
				appActions.rateApp(StartActivity.this);
			}
		});
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				v.startAnimation(buttonClickeffect);
				appActions.shareApp(StartActivity.this);
			}
		});
		findViewById(R.id.start_button_offnet).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(getApplicationContext(), AboutAct.class);
				startActivity(intent);

			}
		});
		// Unlike the offline start button, this one also shows an interstitial after launching
		// AboutAct.
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(getApplicationContext(), AboutAct.class);
				startActivity(intent);
				appActions.showInterstitial(StartActivity.this);

			}
		});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exactly one layout shows: online gives the image, offline gives the buttons so AboutAct
        // stays reachable.
        if (NetworkChecker.getInstance(StartActivity.this).isConnected()){
            offnetButtonsLayout.setVisibility(View.GONE);
            displayImageLayout.setVisibility(View.VISIBLE);
        }else{
            offnetButtonsLayout.setVisibility(View.VISIBLE);
            displayImageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this screen, then reuses an existing Exit_page through CLEAR_TOP and
        // SINGLE_TOP.
        Intent intent = new Intent(getApplicationContext(),
                Exit_page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
