/*
 * Launches the app the way a device would and prints its first screens. It resolves the launcher
 * activity from the manifest, runs it and advances the clock so that activity can start the next
 * one. It then builds the main screen from that intent and prints its tabs and the rows of its
 * first list.
 */
package com.fenvador.bapsmandirinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command of the README, not a test: starts the manifest's launcher activity in
 * Robolectric, lets the splash delay run and prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the launch intent.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Robolectric's main looper does not move on its own; advancing three seconds runs delayed
        // posts, and without it no next activity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work posted during setup, such as the ad view's failure callback.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launcher: " + splash.getClass().getSimpleName() + (splash.isFinishing() ? " (finished)" : ""));
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + main.tabLayout.getTabAt(i).getText() + (main.viewPager.getCurrentItem() == i ? " (shown)" : ""));
        }
        // Only rows the RecyclerView has laid out are its children.
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.rec_tab1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's second child is taken to hold its TextViews.
            ViewGroup texts = (ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(1);
            StringBuilder row = new StringBuilder("  ");
            for (int j = 0; j < texts.getChildCount(); j++) {
                // The separator goes only between texts, so two texts A and B print as "  A | B".
                row.append(j > 0 ? " | " : "").append(((TextView) texts.getChildAt(j)).getText());
            }
            System.out.println(row);
        }
    }
}
