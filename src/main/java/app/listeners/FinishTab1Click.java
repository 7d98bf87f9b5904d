/*
 * Finishes the Tab1 activity on click, then sets the right_in and left_out animations, which must
 * directly follow finish() to apply.
 */
package app.listeners;

import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;
import com.fenvador.bapsmandirinfo.R;

public class FinishTab1Click implements View.OnClickListener {

    public final Tab1Activity activity;

    public FinishTab1Click(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
