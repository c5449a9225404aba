// myTarget SDK stand-in (an ad service): no network.
package com.my.target.common;

import android.content.Context;

import java.util.UUID;

public final class MyTargetManager {

    public static String getBidderToken(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
    }
}
