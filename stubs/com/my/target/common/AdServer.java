// myTarget SDK stand-in (an ad service): no network.
package com.my.target.common;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** The ad server: answers later on the main thread; a bid fills with its token, a slot id above 0 fills. */
public final class AdServer {

    public static void request(int slotId, String bidToken, Consumer<String> onAd, Consumer<String> onNoAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bidToken != null) {
                onAd.accept("bid ad " + bidToken);
            } else if (slotId > 0) {
                onAd.accept("ad of slot " + slotId);
            } else {
                onNoAd.accept("no ad for slot " + slotId);
            }
        });
    }
}
