/*
 * Stand-in for the ad service's banner AdView (com.google.android.gms.ads), which no registry here
 * serves: a view the layout can hold that shows a plain "Ad" placeholder once an ad is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Sets fixed text, where the library's loadAd requests an ad over the network.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
