/*
 * Static sizing helper that needs no Context, because it reads Resources.getSystem() rather than
 * an Activity's resources.
 */
package prinerel.sdk.base;

import android.content.res.Resources;

public class PrineRelUtil {

    /** dp to pixels with the display's density. */
    public static int getDip(int dp) {
        // At density 1.5, 50 dp gives 75 px, and 3 dp gives 4.5, which rounds to 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
