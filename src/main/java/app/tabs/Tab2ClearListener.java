/*
 * Empties Tab2Fragment's search box when the clear icon is tapped, then hides the on-screen
 * keyboard for that box.
 */
package app.tabs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Tab2ClearListener implements View.OnClickListener {
    public final Tab2Fragment fragment;

    public Tab2ClearListener(Tab2Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void onClick(View v) {
        // Setting empty text fires Tab2SearchWatcher, which filters again with an empty query; the
        // keyboard is hidden afterwards using the box's window token.
        Tab2Fragment.getSearchBox(this.fragment).setText("");
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(Tab2Fragment.getSearchBox(this.fragment).getWindowToken(), 0);
    }
}
