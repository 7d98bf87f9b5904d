// Stand-in for the ad service's BaseAdView: the ad service is not served here and is not rebuilt.
// With no ad server, every load fails; pause, resume and destroy have nothing to act on.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseAdView extends View {
    private AdListener adListener;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers later, as a real load would, that the load failed.
     */
    public void loadAd(AdRequest adRequest) {
        // adRequest is ignored; the real view sends it to the ad server.
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    // 2: no ad server could be reached
                    adListener.onAdFailedToLoad(2);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
