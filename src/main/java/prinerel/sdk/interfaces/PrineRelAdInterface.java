/*
 * Base for ad adapters: it holds the served zone item and the host's listener, and relays ready,
 * fail, impression and click events. setAdListener must be called before any event fires, or the
 * relays throw a NullPointerException.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.BannerResponseItem;

/** The banner and full-screen bases' zone item and host listener. */
public abstract class PrineRelAdInterface {

    public BannerResponseItem mBannerResponseItem;
    protected PrineRelAdListener listener;

    public void setAdListener(PrineRelAdListener listener) {
        this.listener = listener;
    }

    protected void onAmrReady() {
        listener.onAdReady(mBannerResponseItem);
    }

    /**
     * Unlike the other relays, this one takes the item as an argument, so a failure can name an
     * item other than mBannerResponseItem.
     */
    protected void onAmrFail(BannerResponseItem item, String reason) {
        listener.onAdFail(item, reason);
    }

    protected void onAdNetworkImpression() {
        listener.onAdImpression(mBannerResponseItem);
    }

    protected void onAmrClick() {
        listener.onAdClick(mBannerResponseItem);
    }
}
