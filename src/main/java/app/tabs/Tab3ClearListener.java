/*
 * Empties Tab3Fragment's search box when the clear icon is tapped, then hides the on-screen
 * keyboard for that box.
 */
package app.tabs;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Tab3ClearListener implements View.OnClickListener {
    public final Tab3Fragment fragment;

    public Tab3ClearListener(Tab3Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void onClick(View v) {
        // Setting empty text fires Tab3SearchWatcher, so ItemFilter restores the full hospital
        // list; the keyboard is hidden afterwards using the box's window token.
        Tab3Fragment.getSearchBox(this.fragment).setText("");
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(Tab3Fragment.getSearchBox(this.fragment).getWindowToken(), 0);
    }
}
