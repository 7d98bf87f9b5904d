// Stand-in for the ad service's AdView: the ad service is not served here and is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
