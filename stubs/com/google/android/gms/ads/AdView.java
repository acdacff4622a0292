// Stand-in for the Google Mobile Ads SDK banner view, which can't be had here; ad services are not
// rebuilt. It shows one solid colour where the banner would be and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
    }

    /**
     * Stored only and never called, unlike the SDK, which reports load results.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks for an ad; the stand-in serves nothing more than the placeholder it shows. */
    public void loadAd() {
    }
}
