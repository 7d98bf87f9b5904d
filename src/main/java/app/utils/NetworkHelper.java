package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check that decides whether the ad is requested.
 */
public class NetworkHelper {

    /**
     * True while a network connection is up.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
