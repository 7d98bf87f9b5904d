/*
 * On click, closes the dialog first and then calls the Tab2 activity's callPhone, so the dialog is
 * gone before callPhone runs.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;

public class Tab2DialogOkClick implements View.OnClickListener {

    public final Tab2Activity activity;
    public final Dialog dialog;

    public Tab2DialogOkClick(Tab2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.callPhone();
    }
}
