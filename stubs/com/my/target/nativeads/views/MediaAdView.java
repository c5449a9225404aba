// myTarget SDK stand-in (an ad service): no network.
package com.my.target.nativeads.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {

    public MediaAdView(Context context) {
        super(context);
        // A blank dark fill; myTarget's view shows the ad's image or video.
        setBackgroundColor(Color.DKGRAY);
    }
}
