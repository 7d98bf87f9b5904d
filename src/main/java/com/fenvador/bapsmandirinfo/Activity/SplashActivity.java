package com.fenvador.bapsmandirinfo.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.OpenMainRunnable;

import com.fenvador.bapsmandirinfo.R;

/**
 * Launcher screen: shows the splash image, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The main screen opens after 2000 ms and the splash then finishes, so back does not
        // return here.
        new Handler().postDelayed(new OpenMainRunnable(this), 2000);
    }
}
