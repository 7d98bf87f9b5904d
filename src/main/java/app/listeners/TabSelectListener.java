/*
 * Keeps a ViewPager in step with a TabLayout by making the selected tab's position the pager's
 * current page.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final ViewPager pager;

    public TabSelectListener(MainActivity activity, ViewPager pager) {
        this.pager = pager;
    }

    /**
     * Unselecting or reselecting a tab needs no pager change, so both callbacks are empty.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both indexes start at zero, so the third tab (position 2) shows page 2.
        pager.setCurrentItem(tab.getPosition());
    }
}
