/*
 * Robolectric tests that drive the myTarget banner, native, full-screen and init adapters. Every
 * listener callback is recorded as a string in the shared EVENTS list, and consent is read back
 * from logs under the MyTargetPrivacy tag. AdServer posts its answers to the main looper, so a
 * load finishes only when that looper is idled, and the helpers idle after each load. setUp clears
 * EVENTS and initializes PrineRel with a fresh Activity. The nested Example runs the same flow as
 * a printed walkthrough.
 */
package prinerel.sdk.networkadapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.my.target.common.MyTargetManager;
import com.my.target.nativeads.views.MediaAdView;

import game.revani.race.max.pro.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.stream.Collectors;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.*;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.BannerResponseItem;

@RunWith(RobolectricTestRunner.class)
public class MytargetAdaptersTest {

    /**
     * Static, so the nested Example also writes to it; only setUp and printEvents clear it.
     */
    private static final List<String> EVENTS = new ArrayList<>();
    /**
     * Each callback appends a fixed word, and the failure callbacks add the reason after a space.
     */
    private static final PrineRelAdListener LISTENER = new PrineRelAdListener() {
        public void onAdReady(BannerResponseItem item) { EVENTS.add("ready"); }
        public void onAdFail(BannerResponseItem item, String reason) { EVENTS.add("fail " + reason); }
        public void onAdImpression(BannerResponseItem item) { EVENTS.add("impression"); }
        public void onAdClick(BannerResponseItem item) { EVENTS.add("click"); }
        public void onAdDismiss(BannerResponseItem item) { EVENTS.add("dismiss"); }
        public void onAdComplete(BannerResponseItem item) { EVENTS.add("complete"); }
        public void onAdFailToShow(BannerResponseItem item, String reason) { EVENTS.add("failToShow " + reason); }
    };

    private static BannerResponseItem item(String slot, int zone, String type) {
        BannerResponseItem item = new BannerResponseItem();
        item.AdSpaceId = slot;
        item.ZoneSize = zone;
        item.AdType = type;
        return item;
    }

    /**
     * A null or empty token means a plain load: the slot 0 case below fails, although AdServer
     * fills any request that carries a token.
     */
    private static PrineRelMytargetBannerAdapter loadBanner(Activity activity, BannerResponseItem item, String bidToken) {
        PrineRelMytargetBannerAdapter adapter = new PrineRelMytargetBannerAdapter();
        adapter.mBannerResponseItem = item;
        adapter.setAdListener(LISTENER);
        adapter.setBiddingLoadToken(bidToken);
        // Without this idle, ready or fail would not yet have reached LISTENER.
        adapter.load(activity);
        idle();
        return adapter;
    }

    private static PrineRelViewBinder binder() {
        PrineRelViewBinder binder = new PrineRelViewBinder();
        binder.layoutId = R.layout.prinerel_native_ad;
        binder.titleId = R.id.native_title;
        binder.textId = R.id.native_text;
        binder.callToActionId = R.id.native_cta;
        binder.iconImageId = R.id.native_icon;
        binder.mainImageId = R.id.native_main_image;
        return binder;
    }

    /** Shows an interstitial before it is loaded, then loads, shows and closes it. */
    private static PrineRelMytargetFullScreenAdapter showBeforeAndAfterLoad(String slot) {
        PrineRelMytargetFullScreenAdapter adapter = new PrineRelMytargetFullScreenAdapter();
        adapter.mBannerResponseItem = item(slot, 0, "fullscreen_banner");
        adapter.setAdListener(LISTENER);
        // Showing before load checks that an unloaded ad reports failToShow rather than crashing.
        adapter.showInterstitial();
        adapter.load();
        idle();
        adapter.showInterstitial();
        // Closing the dialog fires video-completed and then dismiss, which are expected as
        // complete and dismiss.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        return adapter;
    }

    private static void idle() {
        // Runs every task posted to the main looper so far, including ad server answers and the
        // image loader's posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity activity;

    @Before
    public void setUp() {
        EVENTS.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // GDPR applies with personalized ads allowed, which the consent checks expect as
        // userConsent=true.
        PrineRel.getInstance().init(activity, new PrineRelConfiguration(true, true, true, false));
    }

    private static List<String> consentLog() {
        // Only the messages, in log order; ShadowLog keeps them until it is cleared, which is why
        // the init test clears before its second case.
        return ShadowLog.getLogsForTag("MyTargetPrivacy").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void initSendsGdprElseCcpaConsentAndTellsListeners() {
        PrineRelMytargetInitAdapter adapter = new PrineRelMytargetInitAdapter();
        List<Object> told = new ArrayList<>();
        adapter.addInitListener(told::add);
        // With GDPR required, only the GDPR consent is expected, taken from personalizedAdForGDPR,
        // which is true.
        adapter.initialize(activity, new String[]{"app-1"});
        assertEquals(List.of("userConsent=true"), consentLog());
        assertEquals(List.of(adapter), told);
        assertTrue(adapter.isInitialized);
        assertEquals("app-1", adapter.getAppId());
        // MyTargetManager's bidder token is a UUID of the package name, so the buyer id must equal
        // that same value.
        assertEquals(MyTargetManager.getBidderToken(activity.getApplicationContext()), adapter.getBuyerId());

        ShadowLog.clear();
        // GDPR off and CCPA on with personalized ads false, so the CCPA consent false is expected
        // instead.
        PrineRel.getInstance().init(activity, new PrineRelConfiguration(false, true, true, false));
        new PrineRelMytargetInitAdapter().initialize(activity, new String[]{"app-2"});
        assertEquals(List.of("ccpaUserConsent=false"), consentLog());
    }

    @Test
    public void bannerLoadsPlainOrFromBidIntoSizedLayoutAndSendsConsentOnce() {
        PrineRelMytargetBannerAdapter plain = loadBanner(activity, item("7", 50, "banner_banner"), null);
        ViewGroup layout = (ViewGroup) plain.getAdView(activity, null, null);
        View banner = layout.getChildAt(0);
        // The height must follow ZoneSize in dp, here getDip(50), and getDip(250) below.
        assertEquals(PrineRelUtil.getDip(50), layout.getLayoutParams().height);
        assertEquals("ad of slot 7", text(banner));
        // Attaching to a window makes the banner view report its show, which is recorded as
        // "impression".
        activity.setContentView(layout);
        banner.performClick();
        plain.destroy();
        // This click after destroy must add nothing, so the expected list holds one click.
        banner.performClick();

        // The token-1 bid is filled with "bid ad token-1"; its layout is never attached, so it
        // gives ready but no impression.
        layout = (ViewGroup) loadBanner(activity, item("7", 250, "banner_banner"), "token-1").getAdView(activity, null, null);
        assertEquals(PrineRelUtil.getDip(250), layout.getLayoutParams().height);
        assertEquals("bid ad token-1", text(layout.getChildAt(0)));
        // Slot 0 without a usable token is the one request AdServer refuses.
        loadBanner(activity, item("0", 50, "banner_banner"), "");
        assertEquals(List.of("ready", "impression", "click", "ready", "fail onNoAd: no ad for slot 0"), EVENTS);
        // Reloading the same adapter logs no new consent: four loads across three adapters give
        // three consent lines.
        plain.load(activity);
        assertEquals(List.of("userConsent=true", "userConsent=true", "userConsent=true"), consentLog());
    }

    @Test
    public void nativeViewHoldsAdTextsIconAndMediaView() throws InterruptedException {
        PrineRelViewBinder binder = binder();
        binder.rounded = true;
        // Type "banner_native" routes both load and getAdView to the native path, and slot 9 is
        // filled with "ad of slot 9".
        View view = loadBanner(activity, item("9", 250, "banner_native"), null).getAdView(activity, binder, new FrameLayout(activity));
        assertEquals("Title: ad of slot 9", text(view.findViewById(R.id.native_title)));
        assertEquals("Description: ad of slot 9", text(view.findViewById(R.id.native_text)));
        assertEquals("Open", text(view.findViewById(R.id.native_cta)));
        assertTrue(view.findViewById(R.id.native_main_image) instanceof MediaAdView);
        ImageView icon = view.findViewById(R.id.native_icon);
        // The icon arrives through a background download and then a main-looper post, so the loop
        // sleeps 20 ms and idles up to 250 times, about 5 seconds, until a drawable appears.
        for (int i = 0; i < 250 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(icon.getDrawable());
        // Attaching and idling runs the view's posted show check, which is expected to add the
        // single impression.
        activity.setContentView(view);
        idle();
        view.performClick();
        assertEquals(List.of("ready", "impression", "click"), EVENTS);
    }

    @Test
    public void fullScreenShowsOnlyLoadedAdAndSendsConsentOnEveryLoad() {
        // This extra load is not idled, so it adds no event but logs a second consent line.
        showBeforeAndAfterLoad("5").load();
        // failToShow from the early show, ready after load, impression on display, and complete
        // then dismiss when the dialog closes.
        assertEquals(List.of("failToShow showInterstitial: mAd1 null", "ready", "impression", "complete", "dismiss"), EVENTS);
        assertEquals(List.of("userConsent=true", "userConsent=true"), consentLog());
    }

    /** The example: the mediation host's part. */
    @RunWith(RobolectricTestRunner.class)
    public static class Example {

        @Test
        public void run() {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // GDPR required with personalized ads off, so by the rule the first test checks, the
            // consent sent is false.
            PrineRel.getInstance().init(activity, new PrineRelConfiguration(true, false, false, false));

            PrineRelMytargetInitAdapter init = new PrineRelMytargetInitAdapter();
            init.addInitListener(adapter -> System.out.println("init succeeded for app " + adapter.getAppId()));
            init.initialize(activity, new String[]{"example-app"});
            System.out.println("buyer id " + init.getBuyerId());

            PrineRelMytargetBannerAdapter banner = loadBanner(activity, item("101", 50, "banner_banner"), null);
            activity.setContentView(banner.getAdView(activity, null, null));
            printEvents("banner");

            PrineRelMytargetBannerAdapter nativeAd = loadBanner(activity, item("202", 250, "banner_native"), null);
            activity.setContentView(nativeAd.getAdView(activity, binder(), null));
            printEvents("native");

            PrineRelMytargetFullScreenAdapter interstitial = showBeforeAndAfterLoad("303");
            printEvents("interstitial, shown before and after its load");
            interstitial.destroyInterstitial();
            banner.destroy();
        }

        private static void printEvents(String job) {
            // Idles first so pending posts, such as the banner's show report, are counted;
            // clearing afterwards keeps each job's list separate.
            idle();
            System.out.println(job + ": " + EVENTS);
            EVENTS.clear();
        }
    }
}
