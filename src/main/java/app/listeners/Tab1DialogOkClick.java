/*
 * On click, dismisses the dialog first and then calls the activity's callPhone method, so the
 * dialog is already closed when callPhone runs.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;

public class Tab1DialogOkClick implements View.OnClickListener {

    public final Tab1Activity activity;
    public final Dialog dialog;

    public Tab1DialogOkClick(Tab1Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.callPhone();
    }
}
