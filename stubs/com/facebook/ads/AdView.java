// Stand-in for the ad SDK's AdView (no ad service here): a plain, light placeholder as tall as its
// AdSize, full width, that shows where the ad would be. It loads and shows nothing more.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFFFFF3C4);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.getHeightDp() * density)));
    }

    public void loadAd() {
    }

    /** Nothing is loaded or held, so there is nothing to release. */
    public void destroy() {
    }
}
