/*
 * Tests the other activity modules and the settings layout on a Robolectric device. The first test
 * walks each activity class through setup and pause and reads its static mostCurrent by
 * reflection: it must point at the activity only while that activity is in front, and
 * main.isAnyActivityVisible must follow it. The second test lays out actsettings and compares view
 * edges with the offsets its designer script sets, scaled by Common.Density.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void eachScreenIsMostCurrentWhileInFront() throws Exception {
        // Cleared first so that a main left over from another test does not count as visible.
        main.mostCurrent = null;
        Class<?>[] screens = {actch.class, actfav.class, actfehrest.class, actmatn.class, actsearch.class, actsettings.class};
        for (Class<?> screen : screens) {
            assertFalse(main.isAnyActivityVisible());
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) screen).setup();
            // mostCurrent is read by reflection because the screens are iterated as Class objects.
            assertSame(c.get(), screen.getField("mostCurrent").get(null));
            assertTrue(main.isAnyActivityVisible());
            // Pausing must clear mostCurrent, which also makes isAnyActivityVisible false for the
            // next screen's first assert.
            c.pause();
            assertNull(screen.getField("mostCurrent").get(null));
        }
    }

    static View view(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void settingsLayoutIsPlacedByItsDesignerScript() throws Exception {
        actsettings a = Robolectric.buildActivity(actsettings.class).setup().get();
        App.idle(50);
        float scale = Common.Density;
        View panel3 = view(a, R.id.panel3), panel1 = view(a, R.id.panel1), panel2 = view(a, R.id.panel2);
        View label = view(a, R.id.lbltest), button1 = view(a, R.id.acbutton1), button2 = view(a, R.id.acbutton2);
        // stacked: panel3, panel1, panel2, lbltest
        assertEquals((int) (panel3.getBottom() + 32 * scale), panel1.getTop());
        assertEquals((int) (panel1.getBottom() + 16 * scale), panel2.getTop());
        assertEquals((int) (panel2.getBottom() + 16 * scale), label.getTop());
        // side by side below lbltest, 10% of the width apart
        int width = a.getWindow().getDecorView().findViewById(android.R.id.content).getWidth();
        assertEquals((int) (label.getBottom() + 16 * scale), button1.getTop());
        assertEquals(button1.getTop(), button2.getTop());
        // For a content view 320 px wide, button1 must start at 176 px, 55% across, and button2
        // must end at 144 px, 45% across, leaving a 32 px gap, which is the 10%.
        assertEquals((int) (width * 0.55), button1.getLeft());
        // button1 must end at lbltest's right and button2 must start at its left; the right edges
        // get one pixel of tolerance for rounding.
        assertEquals(label.getRight(), button1.getRight(), 1);
        assertEquals(label.getLeft(), button2.getLeft());
        assertEquals((int) (width * 0.45), button2.getRight(), 1);
    }
}
