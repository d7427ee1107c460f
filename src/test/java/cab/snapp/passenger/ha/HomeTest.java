/*
 * Robolectric tests of main's start-up. They cover copying the data file, counting starts in
 * num.txt, the first-start privacy dialog with its spans, gravity and links, when the rating panel
 * shows, and the two navigation buttons. Each test starts from App.launch, and files written
 * before a launch shape what main does.
 */
package cab.snapp.passenger.ha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void dataFileIsCopiedOnceAndStartsAreCounted() throws Exception {
        App.launch();
        assertTrue(App.internal(layoututils._datafilename).exists());
        assertEquals("1", App.read("num.txt"));
        assertEquals("0", App.read("num2.txt"));
        assertEquals("0", App.read("Dial.txt"));
        // The copy is overwritten before the relaunch, so a "kept" result shows the asset was not
        // copied over it again, while the count rises to 2.
        App.write(layoututils._datafilename, "kept");
        App.relaunch();
        assertEquals("kept", App.read(layoututils._datafilename));
        assertEquals("2", App.read("num.txt"));
    }

    @Test
    public void privacyDialogOnFirstStartOpensTheTappedPolicy() throws Exception {
        main m = App.launch().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        TextView content = d.findViewById(android.R.id.message);
        Spanned text = (Spanned) content.getText();
        assertTrue(text.toString().contains("Link To privacy policy"));
        // headings are bold, coloured and in the starter's fonts; four links are underlined
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals("\u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a",
                text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString().trim());
        // Requires at least four coloured spans; their colours are not checked.
        assertTrue(text.getSpans(0, text.length(), ForegroundColorSpan.class).length >= 4);
        // The span at the first character must use the same typeface object that starter loaded,
        // not just an equal one.
        assertSame(starter._font_iran.getObject(), text.getSpans(0, 1, TypefaceSpan.class)[0].getTypeface());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each of the four clickable spans also carries its own underline.
        assertEquals(4, links.length);
        assertEquals(4, text.getSpans(0, text.length(), UnderlineSpan.class).length);
        // not a right-to-left locale: content goes to the end
        assertEquals(Gravity.END, content.getGravity() & Gravity.END);
        // Only the AdmobAds link is clicked, and the view intent it starts must carry the expected
        // policy address.
        for (ClickableSpan link : links) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals("AdmobAds"))
                link.onClick(content);
        }
        App.idle(0);
        Intent web = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://support.google.com/admob/answer/6128543?hl=en#", web.getDataString());
        // later starts show no dialog
        App.relaunch();
        // Only the dialog from the first launch was ever shown; the relaunch added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void privacyDialogKeepsItsGravityInARightToLeftLocale() throws Exception {
        // The default locale changes for one launch only and is restored in finally, so later
        // tests keep the original.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            App.launch();
            TextView content = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
            assertNotEquals(Gravity.END, content.getGravity() & Gravity.END);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void ratingPanelShowsEveryThirdStartUnlessDeclined() throws Exception {
        App.write("num.txt", "2");
        App.write("num2.txt", "0");
        assertTrue(App.launch().get()._ratepanel.getVisible());
        App.write("num.txt", "5");
        App.write("num2.txt", "1");
        assertFalse(App.relaunch().get()._ratepanel.getVisible());
        App.write("num.txt", "3");
        App.write("num2.txt", "0");
        assertFalse(App.relaunch().get()._ratepanel.getVisible());
    }

    @Test
    public void gotohomeOpensTheListAndClosesMain() throws Exception {
        main m = App.launch().get();
        App.click(m._gotohome.getObject());
        assertEquals(actfehrest.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }

    @Test
    public void gotorubikOpensActchOnlyWhileTheSwitchIsOn() throws Exception {
        main m = App.launch().get();
        App.click(m.findViewById(R.id.gotorubik));
        assertEquals(actfehrest.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        m = App.relaunch().get();
        // The flag is static and set after the relaunch, so the next click reads it without
        // another start.
        main._showrubik = true;
        App.click(m.findViewById(R.id.gotorubik));
        assertEquals(actch.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}
