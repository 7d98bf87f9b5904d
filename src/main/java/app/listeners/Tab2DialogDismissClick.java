/*
 * Dismisses the dialog given at construction when its view is clicked; the Tab2 activity argument
 * is only part of the signature.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;

public class Tab2DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public Tab2DialogDismissClick(Tab2Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
