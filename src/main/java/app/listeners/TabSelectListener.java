package app.listeners;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;

/**
 * Moves the pager to match the tab the user selects.
 */
public class TabSelectListener implements TabLayout.c_2 {

    public final ViewPager pager;

    public TabSelectListener(MainActivity activity, ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void b(TabLayout.f tab) {

    }

    @Override
    public void c(TabLayout.f tab) {
        // Only this callback switches pages; the other two callbacks do nothing.
        pager.setCurrentItem(tab.d);
    }
}
