/*
 * Forwards every click on its view to the Tab1 activity's showDetails method and holds no state of
 * its own.
 */
package app.listeners;

import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;

public class Tab1ActionClick implements View.OnClickListener {

    public final Tab1Activity activity;

    public Tab1ActionClick(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDetails();
    }
}
