/*
 * Robolectric tests of the ad flow. Each test starts main through App and then checks the B4A log,
 * toasts, the adshelper fields or view properties. Ad ids in layoututils are overwritten only
 * after App.launch has run, and they are read by whatever main does next, such as a relaunch or a
 * click.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Expected text of the thank-you toast, compared exactly.
     */
    static final String THANKS = "\u0633\u067e\u0627\u0633 \u06af\u0630\u0627\u0631\u0645 \ud83c\udf39";

    @Test
    public void adsArePreparedAtStartAndTheirEventsReachMain() throws Exception {
        App.launch();
        assertTrue(App.logged("Interstitial loaded"));
        assertTrue(App.logged("Rewarded loaded"));
    }

    @Test
    public void supportAndAdButtonsShowTheRewardedAdAndThank() throws Exception {
        main m = App.launch().get();
        // Child 6 of the rating card is the support button. Its click shows the rewarded ad and
        // the thank-you toast, and the ad button then adds a second toast.
        App.click(App.card().getChildAt(6));
        App.idle(0);
        assertTrue(App.logged("Rewarded shown"));
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
        App.click(m.findViewById(R.id.ad));
        App.idle(0);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void nothingShowsWhileNoAdIsLoaded() throws Exception {
        main m = App.launch().get();
        // An id that was never prepared leaves no loaded ad, so the click shows neither the ad nor
        // a toast.
        layoututils._t_rewarded_adivery = "never prepared";
        App.click(m.findViewById(R.id.ad));
        App.idle(0);
        assertFalse(App.logged("Rewarded shown"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void interstitialShowsAsItsOwnKind() throws Exception {
        App.launch();
        layoututils._t_adivery = "interstitial";
        layoututils._t_rewarded_adivery = "rewarded";
        App.relaunch();
        main._show_interstitial();
        App.idle(0);
        assertTrue(App.logged("Interstitial shown"));
        assertTrue(App.logged("Interstitial closed"));
        assertFalse(App.logged("Rewarded shown"));
    }

    @Test
    public void openAdAnswersMainAndShowsOnResumeUntilClosed() throws Exception {
        App.launch();
        layoututils._openadid = "open";
        // the first start asks for the open ad before Adivery is initialised
        assertTrue(App.logged("OpenAd_FailedToReceiveAd ErrorCode=Adivery is not initialized"));
        // The second start asks again, now with Adivery initialised, and gets the ad, while _shows
        // stays 0 until a resume.
        ActivityController<main> c = App.relaunch();
        assertTrue(App.logged("OpenAd_ReceiveAd"));
        adshelper ads = c.get()._adshelper;
        assertEquals(0, ads._shows);
        // One pause and resume gives one show and raises _shows to 1.
        c.pause().resume();
        App.idle(0);
        assertEquals(1, ads._shows);
        // The library's own log tag confirms the show and names the ad id.
        assertTrue(ShadowLog.getLogsForTag("Adivery").stream().anyMatch(l -> l.msg.equals("on_app_open_ad_shown open")));
        // Finishing before the pause makes main drop the ad, which leaves _loaded false.
        c.get().finish();
        c.pause();
        assertFalse(ads._loaded);
    }

    @Test
    public void adButtonIsAnimatedEveryThreeSecondsOneRunAtATime() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock runs, not all at once
        main m = App.launch().get();
        View panel4 = m._panel4.getObject();
        assertTrue(m._adanimation._isanimating);
        assertNotEquals(1f, panel4.getScaleX(), 0.001f);
        // About half a second in, the run is still going and the view is rotated.
        App.idle(550);
        assertNotEquals(0f, panel4.getRotation(), 0.001f);
        // A tick while the run is still under way must not start a second run.
        main._anim_ads_tick(); // while a run is under way: starts nothing
        // By now the run has ended, and scale and rotation are back at rest.
        App.idle(900);
        assertFalse(m._adanimation._isanimating);
        assertEquals(1f, panel4.getScaleX(), 0.001f);
        assertEquals(0f, panel4.getRotation(), 0.001f);
        // After about three seconds from the start, the next tick has begun a new run.
        App.idle(1600);
        assertTrue(m._adanimation._isanimating);
    }
}
