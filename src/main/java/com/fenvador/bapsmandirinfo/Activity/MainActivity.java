/*
 * Builds three tabs and a pager and links them both ways: page changes select the matching tab
 * through TabLayoutOnPageChangeListener, and tab selections go to TabSelectListener together with
 * the pager. Back presses use exitPending, so a single press only warns and a second press within
 * the delay finishes the activity.
 */
package com.fenvador.bapsmandirinfo.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapters.TabsPagerAdapter;
import app.listeners.ResetFlagRunnable;
import app.listeners.TabSelectListener;

import com.fenvador.bapsmandirinfo.R;

/**
 * Main screen: three tabs over a pager of the three list fragments.
 */
public class MainActivity extends AppCompatActivity {
    // Set by the first back press; a second press while it is set exits.
    public boolean exitPending;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        // Tab order must match the adapter's fragment order, since tabs and pages are linked only
        // by position.
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Shikharbaddh Mandirs"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hari Mandirs"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hospitals"));
        this.viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabSelectListener(this, this.viewPager));
    }

    @Override
    public void onBackPressed() {
        if (this.exitPending) {
            finish();
            return;
        }
        this.exitPending = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // After 2000 ms the posted ResetFlagRunnable runs; the main screen test shows that a press
        // after that delay only warns again.
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }
}
