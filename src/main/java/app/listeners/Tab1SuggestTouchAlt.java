/*
 * Copies the touched text view's content, trimmed of outer whitespace, into the Tab1 activity's
 * phoneNumber and then opens its call dialog.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;

public class Tab1SuggestTouchAlt implements View.OnTouchListener {

    public final TextView textView;
    public final Tab1Activity activity;

    public Tab1SuggestTouchAlt(Tab1Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: " 98765 " becomes "98765" before showCallDialog runs. This runs for each touch
        // event, and returning false does not consume it.
        activity.phoneNumber = textView.getText().toString().trim();
        activity.showCallDialog(activity.activity);
        return false;
    }
}
