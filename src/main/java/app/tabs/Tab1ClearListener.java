/*
 * Empties Tab1Fragment's search box when the clear icon is tapped, then hides the on-screen
 * keyboard for that box.
 */
package app.tabs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Tab1ClearListener implements View.OnClickListener {
    public final Tab1Fragment fragment;

    public Tab1ClearListener(Tab1Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void onClick(View v) {
        // Setting empty text fires Tab1SearchWatcher, which filters again with an empty query; the
        // keyboard is hidden afterwards using the box's window token.
        Tab1Fragment.getSearchBox(this.fragment).setText("");
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(Tab1Fragment.getSearchBox(this.fragment).getWindowToken(), 0);
    }
}
