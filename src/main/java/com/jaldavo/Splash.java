/*
 * Shows a splash image stretched to fill the screen, then after two seconds records a startOnce
 * preference, opens Exit_page and finishes itself.
 */
package com.jaldavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AppHelper;

public class Splash extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.splash);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(view);
        // The wait runs off the UI thread so the image can draw; finish in the finally block
        // closes the splash even if the wait or launch throws.
        Thread timerThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    new AppHelper().savePreference(Splash.this, "startOnce", true);
                    startActivity(new Intent(Splash.this, Exit_page.class));
                    finish();
                } catch (Exception e) {
                } finally {
                    finish();
                }
            }
        };
        timerThread.start();


    }
}
