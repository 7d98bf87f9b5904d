/*
 * Reads the place's name and coordinates from the intent in onCreate, titles the toolbar with the
 * name and prints the coordinates as text. The back arrow and the directions button each get a
 * listener built on this activity. The coordinates are kept in public fields on that activity.
 */
package com.fenvador.bapsmandirinfo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.ActivityFinishClick;
import app.listeners.MapDirectionsClick;

import com.fenvador.bapsmandirinfo.R;

/**
 * Shows a place's name and coordinates, with a button that hands them to the Maps app for
 * directions. No map is drawn here.
 */
public class GoogleMapViewActivity extends AppCompatActivity {
    public double latitude;
    public double longitude;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_google_map_view);
        // An absent Lat or Lon extra reads as 0.0, so the text would then show "0.0, 0.0"; 21.17
        // and 72.83 show as "21.17, 72.83".
        this.latitude = getIntent().getDoubleExtra("Lat", 0.0d);
        this.longitude = getIntent().getDoubleExtra("Lon", 0.0d);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("Name"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new ActivityFinishClick(this));
        ((TextView) findViewById(R.id.txt_location)).setText(this.latitude + ", " + this.longitude);
        findViewById(R.id.btn_directions).setOnClickListener(new MapDirectionsClick(this));
    }
}
