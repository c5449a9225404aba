/*
 * Process-wide singleton holding the host Activity and the privacy configuration. init must run
 * first: until then getActivity and getConfiguration give null and getContext throws a
 * NullPointerException. A later init replaces both values.
 */
package prinerel.sdk.base;

import android.app.Activity;
import android.content.Context;

public class PrineRel {

    private static final PrineRel instance = new PrineRel();

    private Activity activity;
    private PrineRelConfiguration configuration;

    public static PrineRel getInstance() {
        return instance;
    }

    public void init(Activity activity, PrineRelConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }

    public PrineRelConfiguration getConfiguration() {
        return configuration;
    }
}
