package app.adapters;

import a.b.g.a.D;
import a.b.g.a.q;

public class ThemedDialog extends D {

    /**
     * Holds the theme resource ID passed in; it is stored, not sent to the superclass.
     */
    public int themeResId;

    public ThemedDialog(q context, int themeResId) {
        super(context);
        this.themeResId = themeResId;
    }
}
