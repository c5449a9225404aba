/*
 * Immutable set of four privacy flags: whether GDPR and CCPA apply and, for each, whether
 * personalized ads may be shown.
 */
package prinerel.sdk.base;

public class PrineRelConfiguration {

    private final boolean gdprRequired, personalizedAdForGDPR, ccpaRequired, personalizedAdForCCPA;

    /**
     * Argument order matters: (true, true, true, false) means GDPR applies with personalized ads
     * allowed, and CCPA applies without them.
     */
    public PrineRelConfiguration(boolean gdprRequired, boolean personalizedAdForGDPR, boolean ccpaRequired, boolean personalizedAdForCCPA) {
        this.gdprRequired = gdprRequired;
        this.personalizedAdForGDPR = personalizedAdForGDPR;
        this.ccpaRequired = ccpaRequired;
        this.personalizedAdForCCPA = personalizedAdForCCPA;
    }

    public boolean isGDPRRequired() {
        return gdprRequired;
    }

    public boolean showPersonalizedAdForGDPR() {
        return personalizedAdForGDPR;
    }

    public boolean isCCPARequired() {
        return ccpaRequired;
    }

    public boolean showPersonalizedAdForCCPA() {
        return personalizedAdForCCPA;
    }
}
