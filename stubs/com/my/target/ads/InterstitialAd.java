// myTarget SDK stand-in (an ad service): no network.
package com.my.target.ads;

import com.my.target.common.AdServer;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Shows the ad in a Dialog; on close, video completed and dismiss. */
public class InterstitialAd {

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);
        void onNoAd(String reason, InterstitialAd ad);
        void onClick(InterstitialAd ad);
        void onDisplay(InterstitialAd ad);
        void onDismiss(InterstitialAd ad);
        void onVideoCompleted(InterstitialAd ad);
    }

    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;
    private String ad;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        loadFromBid(null);
    }

    public void loadFromBid(String bidToken) {
        AdServer.request(slotId, bidToken, content -> {
            ad = content;
            if (listener != null) listener.onLoad(this);
        }, reason -> {
            if (listener != null) listener.onNoAd(reason, this);
        });
    }

    public void show() {
        TextView view = new TextView(context);
        view.setText(ad);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(this);
        });
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener == null) return;
            // Reports video completion on every close, even for a non-video ad, whereas myTarget
            // reports it only when a video ends.
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
        });
        dialog.show();
        if (listener != null) listener.onDisplay(this);
    }

    public void destroy() {
        listener = null;
    }
}
