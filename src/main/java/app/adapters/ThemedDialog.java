/*
 * A Dialog that records a theme resource id in a public field; the superclass constructor receives
 * only the context.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {

    public int themeResId;

    public ThemedDialog(Context context, int themeResId) {
        super(context);
        this.themeResId = themeResId;
    }
}
