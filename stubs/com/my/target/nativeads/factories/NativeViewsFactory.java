// myTarget SDK stand-in (an ad service): no network.
package com.my.target.nativeads.factories;

import com.my.target.nativeads.views.MediaAdView;

import android.content.Context;

public class NativeViewsFactory {

    public static MediaAdView getMediaAdView(Context context) {
        return new MediaAdView(context);
    }
}
