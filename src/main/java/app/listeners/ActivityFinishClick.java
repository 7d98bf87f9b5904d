/*
 * Closes the map screen on click, then applies the right_in and left_out animations, which must
 * follow finish() to affect that transition.
 */
package app.listeners;

import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.GoogleMapViewActivity;
import com.fenvador.bapsmandirinfo.R;

public class ActivityFinishClick implements View.OnClickListener {

    public final GoogleMapViewActivity activity;

    public ActivityFinishClick(GoogleMapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
