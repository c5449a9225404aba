// myTarget SDK stand-in (an ad service): no network.
package com.my.target.ads;

import com.my.target.common.AdServer;

import android.content.Context;
import android.widget.TextView;

/** Impression when attached to a window, click on click. */
public class MyTargetView extends TextView {

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);
        void onNoAd(String reason, MyTargetView view);
        void onShow(MyTargetView view);
        void onClick(MyTargetView view);
    }

    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) listener.onClick(this);
        });
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        loadFromBid(null);
    }

    public void loadFromBid(String bidToken) {
        AdServer.request(slotId, bidToken, ad -> {
            if (listener == null) return;
            // The ad is shown as plain text, whereas myTarget's view renders the served banner.
            setText(ad);
            listener.onLoad(this);
        }, reason -> {
            if (listener != null) listener.onNoAd(reason, this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onShow(this);
    }

    public void destroy() {
        listener = null;
    }
}
