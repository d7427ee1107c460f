/*
 * Tests the code modules layoututils and toolbarutils and the popup menu wrappers on a Robolectric
 * device. Each module test starts main so the module subs get its activityBA, then drives one
 * helper and asserts on the Android views it changed. Screen size comes from the Config
 * qualifiers, so a phone-sized test and a tablet-sized test pin how the font size follows the
 * diagonal and the user's font scale. The two menu tests need no activity: they wrap a PopupMenu's
 * Menu and compare what the wrapper reports with the Menu itself.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import valvivik.popup.AriaMenuItemWrapper;
import valvivik.popup.MenuWrapper;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Every module test calls this first, because the module subs take main's activityBA and
     * _activity, and those exist only once main has been launched.
     */
    static main started() throws Exception {
        return App.launch().get();
    }

    @Test
    @Config(qualifiers = "w540dp-h850dp")
    public void sixInchPhoneGetsTheSmallFontOverTheUserScale() throws Exception {
        main m = started();
        // At w540dp-h850dp the diagonal is about 1007 dp, which at 160 dp per inch is about 6.29
        // inches, inside the 0.05 tolerance; the next line expects that size to count as a phone.
        assertEquals(6.3, layoututils._getscreendiagonal(m.activityBA, m._activity), 0.05);
        assertFalse(layoututils._istablet(m.activityBA));
        assertEquals(12f, layoututils._getscaledfontsize(m.activityBA), 0.001f);
        // Doubling the font scale halves the result, from 12 to 6, so the returned size is divided
        // by the user's font scale.
        RuntimeEnvironment.setFontScale(2f);
        assertEquals(6f, layoututils._getscaledfontsize(m.activityBA), 0.001f);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void tabletGetsTheLargeFont() throws Exception {
        main m = started();
        // At 800 by 1280 dp the diagonal is about 9.4 inches, which must count as a tablet and get
        // 20 instead of 12.
        assertTrue(layoututils._istablet(m.activityBA));
        assertEquals(20f, layoututils._getscaledfontsize(m.activityBA), 0.001f);
    }

    @Test
    public void viewHelpersStyleFadeAndMeasure() throws Exception {
        main m = started();
        LabelWrapper label = new LabelWrapper();
        label.Initialize(m.activityBA, "");
        // The label is placed at top 20 with height 30, so the bottom that _getbottom reports is
        // 50, top plus height.
        m._activity.AddView(label.getObject(), 10, 20, 100, 30);
        // _getbottom takes a plain view wrapper, so the label's TextView is wrapped again rather
        // than passed as a LabelWrapper.
        ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label.getObject());
        assertEquals(50, layoututils._getbottom(m.activityBA, view));
        Typeface before = label.getObject().getTypeface();
        // Gravity 17 (Gravity.CENTER) and colour -1 (opaque white) must reach the TextView
        // unchanged; the typeface is only checked to differ from the one the label had before.
        layoututils._styleapptitlelabel(m.activityBA, label, 17, layoututils._loadsamimfont(m.activityBA), 14f, -1);
        assertEquals(17, label.getObject().getGravity());
        assertEquals(-1, label.getObject().getCurrentTextColor());
        assertNotSame(before, label.getObject().getTypeface());
        layoututils._fadeanimation(m.activityBA, 400, view);
        Animation fade = label.getObject().getAnimation();
        // The animation must repeat forever and reverse each time, so the view keeps fading out
        // and back in rather than fading once.
        assertEquals(Animation.INFINITE, fade.getRepeatCount());
        assertEquals(Animation.REVERSE, fade.getRepeatMode());
        // Deleting the file first makes the assert see a fresh copy of the asset rather than a
        // file left by an earlier run.
        App.internal("num2.txt").delete();
        layoututils._copyassettointernal(m.activityBA, "num2.txt");
        assertEquals("0", App.read("num2.txt"));
    }

    @Test
    public void toolbarGetsItsIconAndTheAppTypefaceRightToLeft() throws Exception {
        main m = started();
        ACToolbarDarkWrapper toolbar = new ACToolbarDarkWrapper();
        toolbar.Initialize(m.activityBA, "toolbar");
        Toolbar tb = toolbar.getObject();
        m._activity.AddView(tb, 0, 0, 320, 56);
        tb.setTitle("title");
        // Once setTitle has run, the toolbar's first child is its title TextView, so its typeface
        // can be read before and after styling.
        TextView title = (TextView) tb.getChildAt(0);
        Typeface before = title.getTypeface();
        toolbarutils._setnavigationicon(m.activityBA, toolbar, "android:drawable/ic_menu_more");
        assertNotNull(tb.getNavigationIcon());
        toolbarutils._applytoolbarstyle(m.activityBA, toolbar);
        // The layout direction and typeface are asserted only after idling, so any work the style
        // sub posts to the looper has run by then.
        App.idle(20);
        assertEquals(View.LAYOUT_DIRECTION_RTL, tb.getLayoutDirection());
        assertNotSame(before, title.getTypeface());
    }

    @Test
    public void appTypefaceIsSamimWithOrWithoutSettings() throws Exception {
        main m = started();
        assertNotNull(toolbarutils._getapptypeface(m.activityBA).getObject());
        // A saved Settings file with font=0 covers the branch where a setting exists; both
        // branches must still yield a loaded typeface.
        App.write("Settings", "font=0\n");
        assertNotNull(toolbarutils._getapptypeface(m.activityBA).getObject());
    }

    @Test
    public void truncateShortensOnlyLongTexts() throws Exception {
        // _truncatetext needs no BA, so null is passed. Text no longer than the limit comes back
        // whole.
        assertEquals("short", toolbarutils._truncatetext(null, "short", 10));
        // Over the limit, the first 6 characters "a long" are kept and a space and three dots are
        // appended, giving "a long ...".
        assertEquals("a long ...", toolbarutils._truncatetext(null, "a long text", 6));
    }

    @Test
    public void ariaMenuWrapsARealMenu() {
        Menu menu = new PopupMenu(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication())).getMenu();
        MenuWrapper aria = new MenuWrapper();
        // The wrapper is bound through its MenuWrapper method, not a constructor; every later call
        // writes through to that same Menu, which the asserts read directly.
        aria.MenuWrapper(menu);
        aria.AddItem("Open");
        // AddItem2 gives the item id 7, which GetItemID reports and RemoveItem later uses to find
        // it, leaving two of the three top-level items.
        aria.AddItem2(7, 0, "Share");
        aria.AddSubMenuItem("More");
        // Index 2 is the item that AddSubMenuItem added, so its submenu is where About lands.
        aria.GetItem(2).GetSubMenu().AddItem("About");
        aria.GetItem(0).SetTitle("Open file");
        assertEquals("Open file", menu.getItem(0).getTitle());
        assertEquals(7, aria.GetItem(1).GetItemID());
        assertEquals("About", menu.getItem(2).getSubMenu().getItem(0).getTitle());
        aria.RemoveItem(7);
        assertEquals(2, menu.size());
    }

    @Test
    public void menuIconBecomesABitmapOfItsSize() {
        Menu menu = new PopupMenu(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication())).getMenu();
        AriaMenuItemWrapper item = new AriaMenuItemWrapper();
        // AriaMenuItemWrapperr binds the wrapper to an item that already exists in the menu.
        item.AriaMenuItemWrapperr(menu.add("icon"));
        // A fresh item has no icon, so GetIcon gives null rather than an empty bitmap.
        assertNull(item.GetIcon());
        Bitmap icon = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        item.SetIcon(icon);
        assertSame(icon, item.GetIcon());
        // A ColorDrawable has no intrinsic size, so the bitmap GetIcon draws it into must fall
        // back to a width of 1, and its pixel carries the drawable's colour.
        menu.getItem(0).setIcon(new ColorDrawable(0xFF00FF00));
        Bitmap drawn = item.GetIcon();
        assertEquals(1, drawn.getWidth());
        assertEquals(0xFF00FF00, drawn.getPixel(0, 0));
    }
}
