/*
 * Drives main's rating panel through key presses and taps on a Robolectric device. The back key
 * opens the panel over the screen and starts a sound; a star tap sets main._selectedrating and
 * recolours the stars; submit replaces the card's contents according to the rating. Star index 3
 * turns the card into a comment form, while index 4, the fifth star, thanks the user and offers
 * the store page and an exit. The tests reach the card's views by child index, so they depend on
 * the order in which main adds them.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    static boolean key(main m, int code) {
        // The key goes straight to main's onKeyDown, and the return value says whether main
        // consumed it; idling afterwards lets the panel and the sound settle before the caller
        // asserts.
        boolean handled = m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        App.idle(0);
        return handled;
    }

    /** Taps star i, then submit. */
    static main rate(int i) throws Exception {
        main m = App.launch().get();
        // Back opens the panel first, because the stars live on its card; child 7 of the card is
        // then clicked as submit.
        key(m, KeyEvent.KEYCODE_BACK);
        App.click(m._starimages[i].getObject());
        App.click(App.card().getChildAt(7));
        return m;
    }

    @Test
    public void backKeyShowsThePanelWithItsSoundAndHidesItAgain() throws Exception {
        main m = App.launch().get();
        // The first back is consumed to show the panel and start _mpexit, and the second is
        // consumed to hide it and stop the sound, so back never finishes main.
        assertTrue(key(m, KeyEvent.KEYCODE_BACK));
        assertTrue(m._ratepanel.getVisible());
        assertTrue(main._mpexit.IsPlaying());
        assertTrue(key(m, KeyEvent.KEYCODE_BACK));
        assertFalse(m._ratepanel.getVisible());
        assertFalse(main._mpexit.IsPlaying());
        assertFalse(m.isFinishing());
        // Other keys are not consumed and leave the panel hidden.
        assertFalse(key(m, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(m._ratepanel.getVisible());
    }

    @Test
    public void tapOutsideTheCardHidesThePanelAndTapOnItDoesNot() throws Exception {
        main m = App.launch().get();
        key(m, KeyEvent.KEYCODE_BACK);
        // A tap at 4,4 lands on the card, which must swallow it; only a click on the panel around
        // it hides the panel and stops the sound.
        App.tap(App.card(), 4, 4);
        assertTrue(m._ratepanel.getVisible());
        App.click(m._ratepanel.getObject());
        assertFalse(m._ratepanel.getVisible());
        assertFalse(main._mpexit.IsPlaying());
    }

    @Test
    public void tappedStarAndTheOnesBeforeItLightUp() throws Exception {
        main m = App.launch().get();
        App.click(m._starimages[2].getObject());
        // The stored rating is the star's 0-based index, so the third star gives 2.
        assertEquals(2, main._selectedrating);
        for (int i = 0; i <= 4; i++) {
            BitmapDrawable star = (BitmapDrawable) m._starimages[i].getObject().getBackground();
            // Stars up to and including the tapped one must show the lit colour, and the rest the
            // unlit one, sampled at pixel 24,24 of each background bitmap.
            assertEquals(i <= 2 ? 0xFFFFC107 : 0xFF9E9E9E, star.getBitmap().getPixel(24, 24));
        }
    }

    @Test
    public void lowRatingAsksForACommentAndSendsIt() throws Exception {
        main m = rate(3);
        // After submit, the card's first child is the comment form, whose first child is the
        // EditText; the card's second child sends the comment.
        ViewGroup form = (ViewGroup) App.card().getChildAt(0);
        EditText comment = (EditText) form.getChildAt(0);
        assertTrue(comment.getHint().length() > 0);
        App.click(App.card().getChildAt(1));
        // Sending shows the confirmation toast and hides the panel.
        assertEquals("\u062b\u0628\u062a \u0634\u062f \u2705", ShadowToast.getTextOfLatestToast());
        assertFalse(m._ratepanel.getVisible());
    }

    @Test
    public void fiveStarsThankAndOfferTheStoreAndExit() throws Exception {
        main m = rate(4);
        assertTrue(main._mpexit.IsPlaying());
        // Five stars restart _mpexit and leave three children on the card: child 1 opens the store
        // and child 2 exits.
        assertEquals(3, App.card().getChildCount());
        assertEquals("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647",
                ((TextView) App.card().getChildAt(2)).getText().toString());
        App.click(App.card().getChildAt(1));
        // With activity checks off, the first intent started is the market one, aimed at the Play
        // Store app's package.
        Intent store = shadowOf(m).getNextStartedActivity();
        assertEquals("market://details?id=cab.snapp.passenger.ha", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(m._ratepanel.getVisible());
    }

    @Test
    public void withoutTheStoreAppTheStorePageOpensInTheBrowser() throws Exception {
        main m = rate(4);
        // With checkActivities on, startActivity fails for any intent that nothing resolves. The
        // market intent therefore fails, and only the web address, given a resolver here, can
        // open, so main must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=cab.snapp.passenger.ha"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(m.getPackageManager()).addResolveInfoForIntent(web, browser);
        App.click(App.card().getChildAt(1));
        assertEquals(web.getDataString(), shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitClosesMainAndEndsTheApp() throws Exception {
        main m = rate(4);
        // The exit button must both finish main and kill the process, which ShadowProcess records.
        App.click(App.card().getChildAt(2));
        assertTrue(m.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
