/*
 * When run, opens MainActivity and then finishes the splash activity, so pressing back on the main
 * screen does not return to the splash.
 */
package app.listeners;

import android.content.Intent;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;
import com.fenvador.bapsmandirinfo.Activity.SplashActivity;

public class OpenMainRunnable implements Runnable {

    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
