/*
 * Forwards each edit of Tab2Fragment's search box to the Tab2Adapter filter; only onTextChanged
 * does any work.
 */
package app.tabs;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.Tab2Adapter;

public class Tab2SearchWatcher implements TextWatcher {
    public final Tab2Fragment fragment;

    public Tab2SearchWatcher(Tab2Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped when no rows were loaded. Otherwise the filter is made once and reused, and
        // filter() queues the query, so results arrive after this method returns.
        if (this.fragment.items.size() > 0) {
            Tab2Adapter adapter = Tab2Fragment.getAdapter(this.fragment);
            if (adapter.filter == null) {
                // The adapter.new form is needed because Tab2Filter is an inner class bound to
                // that adapter instance.
                adapter.filter = adapter.new Tab2Filter();
            }
            adapter.filter.filter(s.toString());
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
