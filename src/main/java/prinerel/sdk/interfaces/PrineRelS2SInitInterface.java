/*
 * Base for ad-network init adapters: the constructor fixes the network's identity and
 * capabilities, and initialize is the subclass's entry point. Listeners registered with
 * addInitListener hear of success only when the subclass calls sendSuccessToInitListeners. Marking
 * the adapter initialized is a separate call the subclass must also make.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelInitListener;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public abstract class PrineRelS2SInitInterface {

    public final boolean isS2S;
    public final int networkId;
    public final int minAndroidSdk;
    public final boolean isBiddingSupported;
    /** The zone and ad types the network serves. */
    public final String[] adTypes;

    public boolean isInitAdNetworkCompletedSuccessfully;
    public boolean isInitialized;
    /**
     * Kept in registration order with duplicates allowed, so a listener added twice is told twice,
     * and a listener added after success is never told.
     */
    private final List<PrineRelInitListener> initListeners = new ArrayList<>();

    public PrineRelS2SInitInterface(boolean isS2S, int networkId, int minAndroidSdk, boolean isBiddingSupported, String... adTypes) {
        this.isS2S = isS2S;
        this.networkId = networkId;
        this.minAndroidSdk = minAndroidSdk;
        this.isBiddingSupported = isBiddingSupported;
        // The varargs array is stored as given, not copied; when no types are passed it is empty,
        // not null.
        this.adTypes = adTypes;
    }

    public abstract void initialize(Activity act, String[] params);

    public abstract String getBuyerId();

    public abstract String getAppId();

    public abstract String getAdapterVersion();

    public abstract String getMinSdkVersion();

    public void addInitListener(PrineRelInitListener listener) {
        initListeners.add(listener);
    }

    protected void setAsInitialized() {
        isInitialized = true;
    }

    protected void sendSuccessToInitListeners() {
        // Loops over the live list, so adding a listener from inside onInitSuccess would throw
        // ConcurrentModificationException.
        for (PrineRelInitListener listener : initListeners) {
            listener.onInitSuccess(this);
        }
    }
}
