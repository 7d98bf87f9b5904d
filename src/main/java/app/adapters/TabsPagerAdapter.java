/*
 * Maps pager positions to list fragments: position 0 gives Tab1Fragment, 1 gives Tab2Fragment, and
 * any other position gives Tab3Fragment. The count of 3 keeps the pager to positions 0 through 2.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tabs.Tab1Fragment;
import app.tabs.Tab2Fragment;
import app.tabs.Tab3Fragment;

/**
 * Hands the main screen's pager its three list fragments, in tab order.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Tab1Fragment();
        }
        return position == 1 ? new Tab2Fragment() : new Tab3Fragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
