/*
 * Callbacks through which a host follows one ad: ready or fail after loading, impression and click
 * while shown, and dismiss, complete or fail-to-show for full-screen ads.
 */
package prinerel.sdk.listener;

import prinerel.sdk.model.BannerResponseItem;

public interface PrineRelAdListener {
    void onAdReady(BannerResponseItem item);

    void onAdFail(BannerResponseItem item, String reason);

    void onAdImpression(BannerResponseItem item);

    void onAdClick(BannerResponseItem item);

    void onAdDismiss(BannerResponseItem item);

    void onAdComplete(BannerResponseItem item);

    void onAdFailToShow(BannerResponseItem item, String reason);
}
