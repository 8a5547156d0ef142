// Stand-in for the Audience Network AdView (the real ad library is not available): an empty frame, never fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId) {
        super(context);
    }

    public void loadAd() {
        // No fill: the view stays empty.
    }
}
