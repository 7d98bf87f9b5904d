/*
 * Copies the touched text view's content, trimmed of outer whitespace, into the Tab2 activity's
 * phoneNumber and then opens its call dialog.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;

public class Tab2SuggestTouch implements View.OnTouchListener {

    public final TextView textView;
    public final Tab2Activity activity;

    public Tab2SuggestTouch(Tab2Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: " 12345 " is stored as "12345" before showCallDialog runs. This is called for
        // each touch event, and returning false leaves the event unconsumed.
        activity.phoneNumber = textView.getText().toString().trim();
        activity.showCallDialog(activity.activity);
        return false;
    }
}
