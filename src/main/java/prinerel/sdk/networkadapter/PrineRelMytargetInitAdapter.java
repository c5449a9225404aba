/*
 * Sets up the network for PrineRel and reports that it is ready. initialize marks the adapter
 * initialized and stores the app id from the first parameter. It then passes GDPR consent to the
 * SDK, or CCPA consent only when GDPR is not required, and notifies the init listeners. Success is
 * reported even when the consent step throws.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelS2SInitInterface;

import android.app.Activity;

import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;

public class PrineRelMytargetInitAdapter extends PrineRelS2SInitInterface {

    public String appId;

    public PrineRelMytargetInitAdapter() {
        super(true, 1, 16, true, "fullscreen_banner", "fullscreen_video", "fullscreen_native", "banner_banner", "banner_native");
    }

    @Override
    public void initialize(Activity act, String[] params) {
        setAsInitialized();
        // params must hold at least one element, or this throws ArrayIndexOutOfBoundsException
        // after the adapter is already marked initialized.
        appId = params[0];

        try {
            if (PrineRel.getInstance().getConfiguration().isGDPRRequired()) {
                MyTargetPrivacy.setUserConsent(PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR());
            } else if (PrineRel.getInstance().getConfiguration().isCCPARequired()) {
                MyTargetPrivacy.setCcpaUserConsent(PrineRel.getInstance().getConfiguration().showPersonalizedAdForCCPA());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before listeners are notified, so they see the completed state when called.
        isInitAdNetworkCompletedSuccessfully = true;
        sendSuccessToInitListeners();
    }


    @Override
    public String getBuyerId() {
        // The buyer id is the network's bidder token, computed for the context held by PrineRel.
        return MyTargetManager.getBidderToken(PrineRel.getInstance().getContext());
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAdapterVersion() {
        return ".a31";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.6.0";
    }
}
