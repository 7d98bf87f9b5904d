/*
 * Robolectric test that goes from the mandir detail screen to the map screen and checks its title,
 * coordinates, directions intent and back arrow.
 */
package com.fenvador.bapsmandirinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.fenvador.bapsmandirinfo.Activity.GoogleMapViewActivity;
import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MapScreenTest {

    @Test
    public void detailButtonOpensThePlaceAndDirectionsGoToTheMapsApp() {
        Tab1Activity detail = DetailScreensTest.mandir();
        GoogleMapViewActivity map = Screens.open(detail, detail.findViewById(R.id.btn_map), GoogleMapViewActivity.class);
        assertEquals("Amrut Mandir", ((Toolbar) map.findViewById(R.id.toolbar)).getTitle());
        // A delta of 0 works because the doubles pass unchanged through the intent extras.
        assertEquals(21.17, map.latitude, 0);
        assertEquals(72.83, map.longitude, 0);
        assertEquals("21.17, 72.83", Screens.text(map, R.id.txt_location));
        map.findViewById(R.id.btn_directions).performClick();
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The navigation URI joins the coordinates with a bare comma, unlike the shown text, which
        // has a comma and a space.
        assertEquals("google.navigation:q=21.17,72.83", directions.getData().toString());
        // The package pins the intent to the Google Maps app.
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        Screens.clickBackArrow(map);
        assertTrue(map.isFinishing());
    }
}
