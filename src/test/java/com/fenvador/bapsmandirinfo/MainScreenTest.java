/*
 * Robolectric tests for the splash delay, the two-way link between tabs and pager, and the double
 * back press that exits the main screen.
 */
package com.fenvador.bapsmandirinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;
import com.fenvador.bapsmandirinfo.Activity.SplashActivity;

import app.tabs.Tab3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashOpensTheMainScreenAfterItsDelayAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started before the 2000 ms delay has passed on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.idle(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity main = Screens.main();
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Hari Mandirs", main.tabLayout.getTabAt(1).getText());
        // Selecting tab 2 moves the pager to page 2.
        Screens.tab(main, 2, Tab3Fragment.class);
        assertEquals(2, main.viewPager.getCurrentItem());
        // Moving the pager selects the matching tab in return.
        main.viewPager.setCurrentItem(1);
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTheDelay() {
        MainActivity main = Screens.main();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting out the delay clears the pending exit, so the next press only warns again and
        // the one after it exits.
        Screens.idle(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
