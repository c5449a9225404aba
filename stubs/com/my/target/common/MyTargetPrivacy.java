// myTarget SDK stand-in (an ad service): no network.
package com.my.target.common;

import android.util.Log;

/** Logs the consent it was given under the tag MyTargetPrivacy. */
public final class MyTargetPrivacy {

    public static void setUserConsent(boolean consent) {
        // Only logs here; myTarget stores the consent for its ad requests.
        Log.i("MyTargetPrivacy", "userConsent=" + consent);
    }

    public static void setCcpaUserConsent(boolean consent) {
        Log.i("MyTargetPrivacy", "ccpaUserConsent=" + consent);
    }
}
