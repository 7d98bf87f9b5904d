package app.listeners;

import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;
import com.google.android.gms.ads.AdListener;

/**
 * Hides the ad area of the detail screen when no ad could be loaded.
 */
public class Tab2AdListener extends AdListener {

    public final Tab2Activity activity;

    public Tab2AdListener(Tab2Activity activity) {
        this.activity = activity;
    }

    /**
     * Only a failure is handled; when an ad loads, the area stays as it is.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The empty ad area takes no space.
        activity.adLayout.setVisibility(View.GONE);
    }
}
