/*
 * Wraps the network SDK's interstitial for PrineRel's full-screen lifecycle, serving interstitial
 * and video requests through one path. loadInterstitial sends consent, builds the ad for the slot,
 * and loads it from bid markup in adm or by slot. The SDK's load, failure, click, display, dismiss
 * and video-complete callbacks are mapped onto the base class notifications. The loaded ad is kept
 * in the inherited mAd1 field, which showInterstitial and destroyInterstitial then use.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.MyTargetPrivacy;

public class PrineRelMytargetFullScreenAdapter extends PrineRelFullScreenInterface implements PrineRelBiddingInterface {

    public String adm;
    public double bidPrice;

    /**
     * Turns off both of the base class's singleton flags for this adapter.
     */
    public PrineRelMytargetFullScreenAdapter() {
        this.isSingleton = false;
        this.isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {

        try {
            // Consent is sent on every load here, with no once-only flag; a failure is printed and
            // loading goes on.
            MyTargetPrivacy.setUserConsent(PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the activity held by PrineRel, not one passed in; a non-numeric AdSpaceId throws
        // here.
        InterstitialAd interstitialAd = new InterstitialAd(Integer.parseInt(this.mBannerResponseItem.AdSpaceId), PrineRel.getInstance().getActivity());

        interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onLoad(InterstitialAd interstitialAd) {
                // mAd1 is set only on a successful load, so a failed load leaves any earlier value
                // in place.
                mAd1 = interstitialAd;
                onAmrReady();
            }

            @Override
            public void onNoAd(String s, InterstitialAd interstitialAd) {
                onAmrFail(PrineRelMytargetFullScreenAdapter.this.mBannerResponseItem, "onNoAd: " + s);
            }

            @Override
            public void onClick(InterstitialAd interstitialAd) {
                onAmrClick();
            }

            @Override
            public void onDisplay(InterstitialAd interstitialAd) {
                onAdNetworkImpression();
            }

            @Override
            public void onDismiss(InterstitialAd interstitialAd) {
                onAmrDismiss();
            }

            @Override
            public void onVideoCompleted(InterstitialAd interstitialAd) {
                onAmrComplete();
            }
        });

        // A null or empty adm falls back to an ordinary slot load.
        if (adm != null && !adm.equals(""))
            interstitialAd.loadFromBid(adm);
        else {
            interstitialAd.load();
        }
    }

    @Override
    public void showInterstitial() {
        // If no ad has loaded yet, the problem is reported through onAmrFailToShow instead of
        // calling show.
        if (mAd1 != null) {
            ((InterstitialAd) mAd1).show();
        } else {
            onAmrFailToShow(this.mBannerResponseItem, "showInterstitial: mAd1 null");
        }
    }

    @Override
    public void destroyInterstitial() {
        ((InterstitialAd) mAd1).destroy();
    }

    @Override
    public void loadVideo() {
        // Video requests reuse the interstitial path, so both kinds share mAd1 and the same
        // listener mapping.
        loadInterstitial();
    }

    @Override
    public void showVideo() {
        showInterstitial();
    }

    @Override
    public void destroyVideo() {
        destroyInterstitial();
    }


    @Override
    public String getBiddingLoadToken() {
        return adm;
    }

    @Override
    public void setBiddingLoadToken(String loadToken) {
        adm = loadToken;
    }

    @Override
    public void setBiddingPrice(double price) {
        bidPrice = price;
    }

    @Override
    public double getBiddingPrice() {
        return bidPrice;
    }

    @Override
    public void bid(PrineRelBiddingListener biddingListener) {

    }

    @Override
    public S2SBidItem getS2SNetworkData() {
        return null;
    }

    @Override
    public void setS2SNetworksData(S2SBidItem bidItem) {

    }

    @Override
    public void sendWinNotice(double price) {

    }

    @Override
    public void sendLossNotice(double price, int reason) {

    }
}
