/*
 * Dismisses the dialog passed at construction whenever the clicked view is tapped, and does
 * nothing else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;

public class DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClick(Tab1Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
