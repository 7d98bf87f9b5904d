/*
 * Forwards each edit of Tab3Fragment's search box to HospitalAdapter's ItemFilter; only
 * onTextChanged does any work.
 */
package app.tabs;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.HospitalAdapter;

public class Tab3SearchWatcher implements TextWatcher {
    public final Tab3Fragment fragment;

    public Tab3SearchWatcher(Tab3Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped when no rows were loaded. Otherwise the filter is made once and reused, and
        // filter() queues the query, so results arrive after this method returns.
        if (this.fragment.items.size() > 0) {
            HospitalAdapter adapter = Tab3Fragment.getAdapter(this.fragment);
            if (adapter.filter == null) {
                // Same lazy creation as getFilter; adapter.new ties the inner ItemFilter to this
                // adapter so it reads its lists.
                adapter.filter = adapter.new ItemFilter();
            }
            adapter.filter.filter(s.toString());
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
