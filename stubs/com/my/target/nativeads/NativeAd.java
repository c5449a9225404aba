// myTarget SDK stand-in (an ad service): no network.
package com.my.target.nativeads;

import com.my.target.common.AdServer;
import com.my.target.nativeads.banners.NativePromoBanner;

import android.content.Context;
import android.view.View;

/** Impression once when a registered view is attached (its posts run then), click on click. */
public class NativeAd {

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);
        void onNoAd(String reason, NativeAd ad);
        void onClick(NativeAd ad);
        void onShow(NativeAd ad);
        void onVideoPlay(NativeAd ad);
        void onVideoPause(NativeAd ad);
        void onVideoComplete(NativeAd ad);
    }

    private final int slotId;
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private boolean shown;

    public NativeAd(int slotId, Context context) {
        // The context is dropped here; myTarget's NativeAd uses it to load.
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdServer.request(slotId, null, ad -> {
            banner = new NativePromoBanner(ad);
            listener.onLoad(banner, this);
        }, reason -> listener.onNoAd(reason, this));
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view) {
        view.setOnClickListener(v -> listener.onClick(this));
        view.post(() -> {
            if (shown) return;
            shown = true;
            listener.onShow(this);
        });
    }
}
