/*
 * Finishes the Tab2 activity on click, then sets the right_in and left_out animations, which must
 * directly follow finish() to apply.
 */
package app.listeners;

import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;
import com.fenvador.bapsmandirinfo.R;

public class FinishTab2Click implements View.OnClickListener {

    public final Tab2Activity activity;

    public FinishTab2Click(Tab2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
