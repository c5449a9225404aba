/*
 * Base for banner adapters that routes load and view creation to a banner or a native
 * implementation according to the item's AdType. Subclasses implement the abstract hooks and keep
 * their ad object in mAd. mBannerResponseItem must be set before load or getAdView, because
 * isNative reads it.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.PrineRelViewBinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class PrineRelBannerInterface extends PrineRelAdInterface {

    public Object mAd;

    public abstract boolean loadBanner(WeakReference<Activity> act);

    protected abstract boolean loadNative(WeakReference<Activity> act);

    protected abstract void destroyBanner();

    protected abstract View getBannerAdView(WeakReference<Activity> act);

    protected abstract View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> act, ViewGroup adContainer);

    /** Loads a native ad for a "banner_native" item, else a banner. */
    public boolean load(Activity act) {
        // Each call wraps the Activity in a new WeakReference, so an implementation can avoid
        // keeping the Activity alive.
        return isNative() ? loadNative(new WeakReference<>(act)) : loadBanner(new WeakReference<>(act));
    }

    public View getAdView(Activity act, PrineRelViewBinder binder, ViewGroup adContainer) {
        // Takes the same branch as load; on the banner branch the binder and container are never
        // passed on, so they may be null.
        return isNative() ? getNativeAdView(LayoutInflater.from(act), binder, new WeakReference<>(act), adContainer)
                : getBannerAdView(new WeakReference<>(act));
    }

    public void destroy() {
        destroyBanner();
    }

    private boolean isNative() {
        // Comparing from the literal handles a null AdType, which means a banner, but a null
        // mBannerResponseItem still throws.
        return "banner_native".equals(mBannerResponseItem.AdType);
    }
}
