/*
 * Base for full-screen adapters: load chooses video or interstitial loading from the item's
 * AdType, and the extra relays forward dismiss, complete and fail-to-show events. Showing and
 * destroying are left to subclasses, which keep their ad object in mAd1.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.model.BannerResponseItem;

public abstract class PrineRelFullScreenInterface extends PrineRelAdInterface {

    public boolean isSingleton = true;
    public boolean isSingletonForIntAndRewardedBoth = true;
    public Object mAd1;

    protected abstract void loadInterstitial();

    public abstract void showInterstitial();

    public abstract void destroyInterstitial();

    public abstract void loadVideo();

    public abstract void showVideo();

    public abstract void destroyVideo();

    /** Loads a video for a "fullscreen_video" item, else an interstitial. */
    public void load() {
        // A null AdType, or any type other than this literal, takes the interstitial path.
        if ("fullscreen_video".equals(mBannerResponseItem.AdType)) {
            loadVideo();
        } else {
            loadInterstitial();
        }
    }

    protected void onAmrDismiss() {
        listener.onAdDismiss(mBannerResponseItem);
    }

    protected void onAmrComplete() {
        listener.onAdComplete(mBannerResponseItem);
    }

    protected void onAmrFailToShow(BannerResponseItem item, String reason) {
        listener.onAdFailToShow(item, reason);
    }
}
