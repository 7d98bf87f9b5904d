/*
 * Starts turn-by-turn navigation to the map screen's latitude and longitude by sending a
 * google.navigation URI to the Google Maps app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.GoogleMapViewActivity;

public class MapDirectionsClick implements View.OnClickListener {

    public final GoogleMapViewActivity activity;

    public MapDirectionsClick(GoogleMapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: latitude 23.5 and longitude 72.1 give the string google.navigation:q=23.5,72.1.
        String str = "google.navigation:q=" + activity.latitude + "," + activity.longitude;
        Uri gmmIntentUri = Uri.parse(str);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Setting the package limits the intent to that one app instead of letting other apps
        // handle it.
        mapIntent.setPackage("com.google.android.apps.maps");
        activity.startActivity(mapIntent);
    }
}
