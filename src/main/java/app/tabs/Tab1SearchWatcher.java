/*
 * Forwards each edit of Tab1Fragment's search box to the Tab1Adapter filter; only onTextChanged
 * does any work.
 */
package app.tabs;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.Tab1Adapter;

public class Tab1SearchWatcher implements TextWatcher {
    public final Tab1Fragment fragment;

    public Tab1SearchWatcher(Tab1Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped when no rows were loaded. Otherwise the filter is made once and reused, and
        // filter() queues the query, so results arrive after this method returns.
        if (this.fragment.items.size() > 0) {
            Tab1Adapter adapter = Tab1Fragment.getAdapter(this.fragment);
            if (adapter.filter == null) {
                // The adapter.new form is needed because Tab1Filter is an inner class bound to
                // that adapter instance.
                adapter.filter = adapter.new Tab1Filter();
            }
            adapter.filter.filter(s.toString());
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
