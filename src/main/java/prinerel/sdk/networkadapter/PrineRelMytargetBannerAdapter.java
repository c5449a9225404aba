/*
 * Adapts the network SDK's banner and native ads to PrineRel's banner lifecycle. loadBanner or
 * loadNative sends consent, builds the SDK ad for the slot parsed from
 * mBannerResponseItem.AdSpaceId, and loads it either from bid markup held in adm or by slot alone.
 * SDK callbacks are forwarded to onAmrReady, onAmrFail, onAmrClick and onAdNetworkImpression. The
 * loaded object is kept in the inherited mAd field, which getBannerAdView and getNativeAdView cast
 * back, so each is valid only after its matching load has reported ready.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelBiddingInterface;
import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetPrivacy;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;

import java.lang.ref.WeakReference;

public class PrineRelMytargetBannerAdapter extends PrineRelBannerInterface implements PrineRelBiddingInterface {

    /**
     * Bid markup set through setBiddingLoadToken; when it is non-null and non-empty, both load
     * paths use loadFromBid instead of a plain slot load.
     */
    public String adm;
    /**
     * Stored by setBiddingPrice and returned by getBiddingPrice; nothing else here reads it.
     */
    public double bidPrice;
    /**
     * Per-adapter flag, so consent is pushed to the SDK at most once per instance; it is set only
     * after the call returns, so a throwing call is tried again on the next load.
     */
    boolean isConsentSent;

    @Override
    public boolean loadBanner(final WeakReference<Activity> act) {

        try {
            if (!isConsentSent) {
                // If the configuration lookup throws, the stack trace is printed and loading
                // continues without consent being sent.
                MyTargetPrivacy.setUserConsent(PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR());
                isConsentSent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final MyTargetView banner = new MyTargetView(act.get());
        // Integer.parseInt throws NumberFormatException on a non-numeric AdSpaceId, and that
        // exception leaves loadBanner uncaught.
        banner.setSlotId(Integer.parseInt(this.mBannerResponseItem.AdSpaceId));

        // Zone size 250 is a 300x250 rectangle, everything else a 320x50 banner
        final RelativeLayout layout = new RelativeLayout(act.get());
        // Sizes go through PrineRelUtil.getDip, so ZoneSize 250 yields getDip(300) by getDip(250),
        // while 50 or 90 yields getDip(320) by getDip(50).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                PrineRelUtil.getDip(mBannerResponseItem.ZoneSize == 250 ? 300 : 320),
                PrineRelUtil.getDip(mBannerResponseItem.ZoneSize == 250 ? 250 : 50));

        layout.setLayoutParams(params);

        banner.setListener(new MyTargetView.MyTargetViewListener() {
            @Override
            public void onLoad(MyTargetView myTargetView) {
                // Stored and placed in the layout before onAmrReady so getBannerAdView can return
                // the layout from inside the ready callback.
                mAd = myTargetView;
                layout.addView(myTargetView);
                onAmrReady();
            }

            @Override
            public void onNoAd(String s, MyTargetView myTargetView) {
                // The failure reason is the SDK's message with "onNoAd: " in front.
                onAmrFail(PrineRelMytargetBannerAdapter.this.mBannerResponseItem, "onNoAd: " + s);
            }

            @Override
            public void onShow(MyTargetView myTargetView) {
                onAdNetworkImpression();
            }

            @Override
            public void onClick(MyTargetView myTargetView) {
                onAmrClick();
            }

        });

        // A null or empty adm falls back to an ordinary slot load.
        if (adm != null && !adm.equals("")) {
            banner.loadFromBid(adm);
        } else {
            banner.load();
        }

        // Returns true as soon as loading starts; the real outcome arrives later through the
        // listener.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> act) {
        try {
            if (!isConsentSent) {
                MyTargetPrivacy.setUserConsent(PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR());
                isConsentSent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same slot parsing as the banner path, so a non-numeric AdSpaceId throws here too.
        NativeAd nativeAd = new NativeAd(Integer.parseInt(this.mBannerResponseItem.AdSpaceId), act.get());

        nativeAd.setListener(new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(NativePromoBanner nativePromoBanner, NativeAd nativeAd) {
                // Only the NativeAd is stored; getNativeAdView fetches its promo banner again when
                // building the view.
                mAd = nativeAd;
                onAmrReady();
            }

            @Override
            public void onNoAd(String s, NativeAd nativeAd) {
                onAmrFail(PrineRelMytargetBannerAdapter.this.mBannerResponseItem, "onNoAd: " + s);

            }

            @Override
            public void onClick(NativeAd nativeAd) {
                onAmrClick();
            }

            @Override
            public void onShow(NativeAd nativeAd) {
                onAdNetworkImpression();
            }

            @Override
            public void onVideoPlay(NativeAd nativeAd) {

            }

            @Override
            public void onVideoPause(NativeAd nativeAd) {

            }

            @Override
            public void onVideoComplete(NativeAd nativeAd) {

            }
        });
        nativeAd.load();

        return true;
    }

    @Override
    protected void destroyBanner() {
        ((MyTargetView) mAd).destroy();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> act) {
        // The parent of mAd is the RelativeLayout that onLoad added it to, so this returns the
        // sized container, not the bare banner.
        return (View) ((View) mAd).getParent();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> act, ViewGroup adContainer) {

        // Requires a completed loadNative, since mAd must hold a NativeAd whose banner is already
        // loaded.
        NativePromoBanner promoBanner = ((NativeAd) mAd).getBanner();

        // Inflated with attachToRoot false, so the caller decides when the view joins adContainer.
        View adView = inflater.inflate(binder.layoutId, adContainer, false);

        if (promoBanner.getIcon() != null) {
            PrinerelImageLoader.getInstance().loadAdIcon(promoBanner.getIcon().getUrl(), binder.rounded, adView.findViewById(binder.iconImageId));
        }

        MediaAdView mediaAdView = NativeViewsFactory.getMediaAdView(act.get());

        // Larger zones replace the main image view with the network's media view
        if (mBannerResponseItem.ZoneSize == 250 || mBannerResponseItem.ZoneSize == 90) {
            // The media view is inserted at the main image's index with that image's layout
            // params, then the image view is removed and its id is given to the media view, so
            // later lookups by mainImageId find the media view; other zone sizes keep the plain
            // image view.
            if (mediaAdView != null) {
                ((ViewGroup) adView.findViewById(binder.mainImageId).getParent())
                        .addView(mediaAdView, ((ViewGroup) adView.findViewById(binder.mainImageId).getParent())
                                .indexOfChild(adView.findViewById(binder.mainImageId)), adView.findViewById(binder.mainImageId).getLayoutParams());
                ((ViewGroup) adView.findViewById(binder.mainImageId).getParent()).removeView(adView.findViewById(binder.mainImageId));
                mediaAdView.setId(binder.mainImageId);
            }
        }

        TextView text = adView.findViewById(binder.textId);
        String title = promoBanner.getTitle();
        String body = promoBanner.getDescription();
        String cta = promoBanner.getCtaText();

        // Each text is set only when the SDK supplied a value; otherwise the layout's own text
        // stays.
        if (body != null && text != null)
            text.setText(body);

        text = adView.findViewById(binder.titleId);
        if (title != null)
            text.setText(title);

        text = adView.findViewById(binder.callToActionId);
        if (cta != null)
            text.setText(cta);

        ((NativeAd) mAd).registerView(mediaAdView);
        ((NativeAd) mAd).registerView(adView);

        return adView;
    }

    @Override
    public String getBiddingLoadToken() {
        // Returns the markup last given to setBiddingLoadToken, or null if none was set.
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
