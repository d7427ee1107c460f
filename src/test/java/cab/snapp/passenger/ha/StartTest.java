/*
 * Starts main, lets 3 s of time pass, and prints the window's view tree and any dialog still
 * showing, so a run of this test alone shows what the screen holds. It then checks that the
 * layout's views are bound to main's fields, that the rating panel is built hidden over the
 * activity with its stars on the card, and that the process globals of layoututils and starter
 * have run.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: main through its own lifecycle. Run alone, it prints what the screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsLytoneWithTheRatingPanelOverIt() throws Exception {
        main m = App.launch().get();
        // Idling first lets delayed work from the start run before the dump and the asserts.
        App.idle(3000);
        System.out.println(App.dump(m.getWindow().getDecorView(), ""));
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog can give null or a dialog already dismissed, so only one that is still
        // showing is printed.
        if (d != null && d.isShowing())
            System.out.println("Dialog:\n" + App.dump(d.getWindow().getDecorView(), "  "));
        assertSame(m, main.mostCurrent);
        assertTrue(App.logged("** Activity (main) Resume **"));
        // lytone's views are bound to main's fields
        assertEquals("Home", m._gotohome.getObject().getText().toString());
        assertTrue(m._pnll_parent.getObject().isShown());
        assertNotNull(m._panel3.getObject().getParent());
        assertNotNull(m._panel4.getObject().getParent());
        // the rating panel is built over it, hidden, with five stars
        assertSame(m._activity.getObject(), m._ratepanel.getObject().getParent());
        assertFalse(m._ratepanel.getVisible());
        // Index 4 is the fifth star, and its parent must be the card that App.card finds.
        assertSame(App.card(), m._starimages[4].getObject().getParent());
        // process globals ran: layoututils' hidden texts decode to empty ones
        assertEquals("-16261264", layoututils._color_apk);
        assertEquals("", layoututils._apptext1);
        assertNotNull(starter._font_iran.getObject());
    }
}
