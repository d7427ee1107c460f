/*
 * Runs the app's start screen and bridges the Android activity lifecycle into the BA event system,
 * whose events reach the static subs here by name. onCreate sets up the process-wide BA and
 * WaitForLayout polls until the layout has a size; afterFirstLayout then builds activityBA, runs
 * process and activity globals, and raises activity_create and activity_resume, which land in
 * _activity_create and _activity_resume. _activity_create counts starts in num.txt, shows the
 * privacy dialog when the stored count is zero, loads ads, and starts timers that poll an HTTP job
 * and repeat an ad animation. The rating overlay from _buildratepanel is shown on every third
 * start or on Back, and star and button clicks rebuild it. Static fields and the mostCurrent
 * instance carry all shared state, so the subs expect a current activity.
 */
package cab.snapp.passenger.ha;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. onCreate and onResume set it, onPause clears it unless
	 * dontPause is set, and the static subs reach every view through it.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width and reset in each onCreate, so the
	 * create and resume events run once per instance and only after the first measure.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed as
	 * _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of every listed module run once per
     * process, even when the activity is recreated.
     */
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and kept across activity instances; timers,
	 * the media player and StartActivity calls use it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout. It stays null until then, which onResume uses
	 * to skip posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; stays null
     * if no item is ever added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * two copies of this activity do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Key bytes for decodeString. Entries 0 to 2 are filled once per process; entry 3 is rewritten
     * on every call.
     */
    private static byte[][] keyParts;
    /**
     * Fires every 3000 ms under the event name Anim_Ads, which calls _anim_ads_tick to replay the
     * ad animation.
     */
    public static Timer _anim_ads;
    /**
     * Player with event name MpExit. It starts with ex1.ogg and is switched to a random clip each
     * time the overlay is closed while playing.
     */
    public static MediaPlayerWrapper _mpexit;
    /**
     * Fires every 1500 ms under the event name T, so each tick lands in _t_tick and starts another
     * download.
     */
    public static Timer _ticktimer;
    /**
     * Start count read from num.txt in _activity_create, then incremented and written back.
     */
    public static int _opencount;
    /**
     * Zero-based index of the last star clicked, 0 to 4. A value below 4 means fewer than five
     * stars, so only the fifth star reaches the store branch of _lbsetrate_click.
     */
    public static int _selectedrating;
    /**
     * Chooses where _gotorubik_click goes. It starts false in _globals and only _jobdone changes
     * it.
     */
    public static boolean _showrubik;
    public Common __c = null;
    public Adivery _adivery = null;
    public PanelWrapper _pnll_parent = null;
    public PanelWrapper _panel3 = null;
    public LabelWrapper _gotohome = null;
    /**
     * Full-screen dimmed overlay holding the rating card. _buildratepanel fills it, and
     * _lbsetrate_click replaces its contents.
     */
    public PanelWrapper _ratepanel = null;
    /**
     * Five star views created in _globals. _buildratepanel lays them out with tags 0 to 4, and
     * _rate_click reads those tags back.
     */
    public ImageViewWrapper[] _starimages = null;
    public adshelper _adshelper = null;
    public PanelWrapper _panel4 = null;
    public adiveryanimation _adanimation = null;
    public httpjob _httpjob = null;
    public actch _actch = null;
    public actfav _actfav = null;
    public actfehrest _actfehrest = null;
    public actmatn _actmatn = null;
    public actsearch _actsearch = null;
    public actsettings _actsettings = null;
    public layoututils _layoututils = null;
    public toolbarutils _toolbarutils = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

/**
 * Raised after the first layout. Order matters: _buildratepanel must run before the start-count
 * check, because that check reads and sets _ratepanel visibility.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
    // Copies the data file from assets only when no internal copy exists, so later writes to the
    // internal copy survive restarts.
    if (!File.Exists(File.getDirInternal(), layoututils._datafilename)) {
        File.Copy(File.getDirAssets(), layoututils._datafilename, File.getDirInternal(), layoututils._datafilename);
    }
    // Loads the designer layout into the activity, using activityBA as the event target for its
    // views.
    mostCurrent._activity.LoadLayout("lytone", mostCurrent.activityBA);
    mostCurrent._httpjob._initialize(processBA, "", getObject());
    // The timer is initialized with processBA and the name T, which routes its ticks to _t_tick.
    _ticktimer.Initialize(processBA, "T", 1500L);
    _ticktimer.setEnabled(true);
    _buildratepanel();
    // num.txt holds the number of app starts
    layoututils._copyassettointernal(mostCurrent.activityBA, "num.txt");
    // The stored text is parsed as a double and truncated, so both "3" and "3.0" give 3.
    // Non-numeric text throws here, outside any try, which aborts the rest of create.
    _opencount = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "num.txt"));
    // The check runs on the text as stored, before the increment, so the privacy dialog appears
    // only on a start where the file still reads 0.
    if (File.ReadString(File.getDirInternal(), "num.txt").equals(BA.NumberToString(0))) {
        _showalertprivacy();
    }
    // Ad setup is wrapped so a failure only logs the exception and the screen still loads.
    try {
        mostCurrent._adshelper._initialize(processBA);
        mostCurrent._adshelper._loadopenad(layoututils._openadid, getObject(), "OpenAd");
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    Common.LogImpl("", BA.NumberToString(_opencount), Color.RED);
    // Worked example: the file holds 2, so _opencount is read as 2, becomes 3 and is written back
    // as "3". Since 3 % 3 is 0, this start may show the rating overlay.
    _opencount++;
    File.WriteString(File.getDirInternal(), "num.txt", BA.NumberToString(_opencount));
    Common.LogImpl("", BA.NumberToString(_opencount), Color.GREEN);
    layoututils._copyassettointernal(mostCurrent.activityBA, "num2.txt");
    Common.LogImpl("", File.ReadString(File.getDirInternal(), "num2.txt"), Color.CYAN);
    // every third start the rating panel is offered, unless num2.txt says otherwise
    if (_opencount % 3 == 0) {
        // A num2.txt value of "0" shows the overlay and "1" hides it. Any other content leaves the
        // hidden state that _buildratepanel set.
        if (File.ReadString(File.getDirInternal(), "num2.txt").equals(BA.NumberToString(0))) {
            if (!mostCurrent._ratepanel.getVisible()) {
                mostCurrent._ratepanel.setVisible(true);
            }
        } else if (File.ReadString(File.getDirInternal(), "num2.txt").equals(BA.NumberToString(1))) {
            mostCurrent._ratepanel.setVisible(false);
        }
    }
    layoututils._copyassettointernal(mostCurrent.activityBA, "Dial.txt");
    // The exit sound is loaded here so the first Back press can play it at once.
    _mpexit.Initialize2(processBA, "MpExit");
    _mpexit.Load(File.getDirAssets(), "ex1.ogg");
    try {
        // The ad library is initialized and both ad types are prepared in advance.
        // _show_interstitial, _ad_click and _lbsuport_click show an ad only if it is already
        // loaded.
        Adivery.Initialize(mostCurrent.activityBA, layoututils._adiveryappid);
        Adivery.SetLoggingEnabled(mostCurrent.activityBA, true);
        Adivery.PrepareInterstitialAd(mostCurrent.activityBA, layoututils._t_adivery);
        Adivery.PrepareRewardedAd(mostCurrent.activityBA, layoututils._t_rewarded_adivery);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    // The animation runs once now, and the 3 s timer started below repeats it through
    // _anim_ads_tick.
    mostCurrent._adanimation._initialize(processBA);
    mostCurrent._adanimation._startanimation((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
            (View) mostCurrent._panel4.getObject()));
    _anim_ads.Initialize(processBA, "Anim_Ads", 3000L);
    _anim_ads.setEnabled(true);
    return "";
}
/**
 * Returning false lets the system handle volume keys, so the volume still changes. Back only
 * toggles the overlay, and every other key, Back included, returns true and is consumed, so Back
 * never finishes the activity from here.
 */
public static boolean _activity_keypress(int _keycode) throws Exception {
    if (_keycode == KeyEvent.KEYCODE_VOLUME_DOWN || _keycode == KeyEvent.KEYCODE_VOLUME_UP) {
        return false;
    }
    if (_keycode == KeyEvent.KEYCODE_BACK) {
        if (!mostCurrent._ratepanel.getVisible()) {
            // The first Back shows the overlay and plays whatever clip is loaded, which is ex1.ogg
            // the first time.
            mostCurrent._ratepanel.setVisible(true);
            _mpexit.Play();
        } else {
            _mpexit.Stop();
            // Rnd(1, 3) yields 1 or 2, so the next clip is 1.ogg or 2.ogg. It is loaded now so the
            // next show can play it straight away.
            _mpexit.Load(File.getDirAssets(), "" + BA.NumberToString(Common.Rnd(1, 3)) + ".ogg");
            mostCurrent._ratepanel.setVisible(false);
        }
    }
    return true;
}
/**
 * Ads are closed only when the activity is really finishing, not when it is just going to the
 * background.
 */
public static String _activity_pause(boolean _userclosed) throws Exception {
    if (_userclosed) {
        mostCurrent._adshelper._closeads();
    }
    return "";
}
public static String _activity_resume() throws Exception {
    mostCurrent._adshelper._resumeads(1);
    return "";
}
/**
 * Shows the rewarded ad only if it has finished loading; otherwise the click does nothing.
 */
public static String _ad_click() throws Exception {
    if (Adivery.IsLoaded(mostCurrent.activityBA, layoututils._t_rewarded_adivery)) {
        Adivery.Show(mostCurrent.activityBA, layoututils._t_rewarded_adivery);
    }
    return "";
}
/**
 * Each tick of the 3 s timer replays the animation on _panel4.
 */
public static String _anim_ads_tick() throws Exception {
    mostCurrent._adanimation._startanimation((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
            (View) mostCurrent._panel4.getObject()));
    return "";
}
/**
 * Builds the privacy dialog body as one styled text. Each style call applies to the following
 * Append until PopAll resets the style stack, so headings get the bold font and colour while body
 * paragraphs get the regular font. The final PopAll closes anything left open.
 */
public static CSBuilder _privacytext() throws Exception {
    CSBuilder _csb = new CSBuilder();
    _csb.Initialize().Typeface(starter._font_iran.getObject())
            .Append(BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u0634\u062e\u0635\u06cc \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u0645\u0627 \u0628\u0633\u06cc\u0627\u0631 \u0627\u0631\u0632\u0634\u0645\u0646\u062f \u0628\u0648\u062f\u0647 \u0648 \u0628\u0631\u0627\u06cc \u0631\u0648\u0634\u0646 \u0634\u062f\u0646 \u0627\u06cc\u0646 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0628\u06cc\u0646 \u0645\u0627 \u0648 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0634\u0631\u0627\u06cc\u0637 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 ( \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u060c\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc\u060c\u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u200c\u0647\u0627 \u0648 ... \u0634\u0631\u062d \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f \ud83d\udc47"))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    _csb.Bold().Typeface(starter._font_iranbold.getObject()).Color(-15395563)
            .Append(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a"))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iran.getObject())
            .Append(BA.ObjectToCharSequence("\u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u0628\u0647 \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f\u060c\u06a9\u0647 \u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u062a\u0627\u0645\u06cc\u0646 \u0647\u0632\u06cc\u0646\u0647\u200c\u0647\u0627\u06cc \u062a\u0648\u0644\u06cc\u062f \u0648 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0632 \u0646\u0633\u062e\u0647\u200c\u0647\u0627\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062f\u06a9\u06cc \u0627\u0632 \u062d\u062c\u0645 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0631\u0627 \u0645\u0635\u0631\u0641 \u06a9\u0646\u062f."))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iranbold.getObject()).Bold().Color(-15395563)
            .Append(BA.ObjectToCharSequence("\u0627\u0631\u0627\u0626\u0647 \u062e\u062f\u0645\u0627\u062a \u0628\u0647\u062a\u0631"))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iran.getObject())
            .Append(BA.ObjectToCharSequence("\u0647\u062f\u0641 \u0627\u0632 \u062c\u0645\u0639 \u0622\u0648\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0627\u0626\u0647 \u062e\u062f\u0645\u0627\u062a \u0628\u0647\u062a\u0631 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0627\u0633\u062a. \u0637\u0628\u0642 \u0627\u06cc\u0646 \u062f\u0627\u062f\u0647\u200c\u0647\u0627 \u0627\u0645\u06a9\u0627\u0646 \u062a\u0637\u0628\u06cc\u0642 \u0634\u062e\u0635 \u06a9\u0627\u0631\u0628\u0631 \u0648 \u062f\u0627\u062f\u0647 \u0628\u062f\u0648\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0627\u0631\u0628\u0631 \u0648 \u0627\u0631\u0627\u0626\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634\u062a\u0631\u060c \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f. \u0648 \u062f\u0631 \u062d\u0642\u06cc\u0642\u062a \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647 \u0627\u0632 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0628\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u0648 \u0641\u0631\u062f\u06cc \u0634\u0645\u0627 \u0646\u062f\u0627\u0631\u062f \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0648\u06cc \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0647 \u0633\u0645\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062f\u0627\u062f\u0647 \u0648 \u0622\u0645\u0627\u0631\u06af\u06cc\u0631\u06cc \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f:\u0645\u0627\u0646\u0646\u062f \u0645\u062f\u0644\u060c \u0628\u0631\u0646\u062f\u060c \u0646\u0633\u062e\u0647 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\u060c \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0628\u0633\u062a\u0647 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648 \u0627\u0631\u062a\u0642\u0627\u0621 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0645\u0686\u0648\u0646 \u06a9\u0631\u0634 \u0648 \u0633\u0627\u06cc\u0631 \u067e\u0627\u0631\u0627\u0645\u062a\u0631\u0647\u0627\u06cc \u0645\u0648\u0631\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647."))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iranbold.getObject()).Bold().Color(-15395563)
            .Append(BA.ObjectToCharSequence("\u062d\u0642 \u0645\u0627\u0644\u06a9\u06cc\u062a \u00a9\ufe0f"))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iran.getObject())
            .Append(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0645\u06cc \u0645\u062a\u0648\u0646\u060c \u062a\u0635\u0627\u0648\u06cc\u0631 \u0648 \u0622\u062b\u0627\u0631 \u062f\u06cc\u06af\u0631 \u062f\u0631 \u0645\u062d\u062a\u0648\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u062f\u0627\u0631\u0627\u06cc \u062d\u0642\u0648\u0642 \u0645\u062d\u0641\u0648\u0638 \u0628\u0648\u062f\u0647 \u0648 \u06a9\u0627\u0631\u0628\u0631 \u0628\u062f\u0648\u0646 \u0631\u0636\u0627\u06cc\u062a \u062d\u0642 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0622\u0646\u200c\u0647\u0627 \u0631\u0627 \u0646\u062f\u0627\u0631\u062f."))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iranbold.getObject()).Bold().Color(-15395563)
            .Append(BA.ObjectToCharSequence("")).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    _csb.Typeface(starter._font_iran.getObject())
            .Append(BA.ObjectToCharSequence("\u062f\u0631 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0647\u06cc\u0686 \u062f\u0633\u062a\u0631\u0633\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    // A size-9 line introduces the links, and each link after it is set at size 13 on its own
    // line.
    _csb.Size(9)
            .Append(BA.ObjectToCharSequence("Link To privacy policy of third party service providers used by the app  \ud83d\udc47"))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    // The link text must match a case label in _word_click exactly, because the click hands back
    // this same text.
    _csb.Size(13).Append(BA.ObjectToCharSequence(createLink("Eu User Consent Policy").getObject()))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    _csb.Size(13).Append(BA.ObjectToCharSequence(createLink("GooglePlayServices").getObject())).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    _csb.Size(13).Append(BA.ObjectToCharSequence(createLink("FireBaseAnalytics").getObject())).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    _csb.Size(13).Append(BA.ObjectToCharSequence(createLink("AdmobAds").getObject())).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    _csb.PopAll();
    return _csb;
}
// Underlined clickable text; a click raises word_click with the text
public static CSBuilder createLink(String _text) throws Exception {
    // Clickable with the event prefix word routes taps to _word_click, passing _text as the value.
    // The link is underlined and coloured, and PopAll ends the styling after the text.
    return new CSBuilder().Initialize().Underline().Color(-16723713).Clickable(processBA, "word", _text)
            .Append(BA.ObjectToCharSequence(_text)).PopAll();
}
// Builds the hidden rating overlay with five stars and two buttons
public static String _buildratepanel() throws Exception {
    // The event name PanRate sends taps on the dimmed area to _panrate_click, which hides the
    // overlay.
    mostCurrent._ratepanel.Initialize(mostCurrent.activityBA, "PanRate");
    mostCurrent._activity.AddView(mostCurrent._ratepanel.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
    // An alpha of 145 out of 255 dims the screen behind the card while still showing it.
    mostCurrent._ratepanel.setColor(Colors.ARGB(145, 0, 0, 0));
    mostCurrent._ratepanel.setVisible(false);
    // The high elevation keeps the overlay drawn above the views loaded from the layout.
    mostCurrent._ratepanel.setElevation(Common.DipToCurrent(70));
    PanelWrapper _pn = new PanelWrapper();
    // Taps on the card raise the empty _panrate1_click instead of reaching the overlay and closing
    // it.
    _pn.Initialize(mostCurrent.activityBA, "PanRate1");
    // The card starts 100%x tall and vertically centred. Its real height and top are set at the
    // end, once the bottom of the buttons is known.
    mostCurrent._ratepanel.AddView(_pn.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
            (int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0),
            Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
    ColorDrawable _cd = new ColorDrawable();
    _cd.Initialize(Color.WHITE, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
    _pn.setBackground(_cd.getObject());
    LabelWrapper _lbt = new LabelWrapper();
    _lbt.Initialize(mostCurrent.activityBA, "LbTitr");
    _pn.AddView(_lbt.getObject(), 0, Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
            _pn.getWidth(), Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
    _lbt.setText(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0686\u06af\u0648\u0646\u0647 \u0627\u0631\u0632\u06cc\u0627\u0628\u06cc \u0645\u06cc \u06a9\u0646\u06cc\u062f\u061f \ud83d\ude4f"));
    layoututils._styleapptitlelabel(mostCurrent.activityBA, _lbt, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
            (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.BLACK);
    // Top of the star row: the title's bottom plus a 5%x gap.
    int _t = layoututils._getbottom(mostCurrent.activityBA,
            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbt.getObject()))
            + Common.PerXToCurrent(5.0F, mostCurrent.activityBA);
    int _w = Common.PerXToCurrent(10.0F, mostCurrent.activityBA);
    // Centres the row. Five stars of 10%x plus four gaps of 3%x take 62%x, and the card is 90%x
    // wide, so the first star sits at 45%x - 31%x = 14%x.
    int _l = (int) (_pn.getWidth() / 2.0
            - (_w * 5 + Common.PerXToCurrent(3.0F, mostCurrent.activityBA) * 4) / 2.0);
    for (int _i = 0; _i <= 4; _i++) {
        // Every star uses the event name Rate, and its tag (its index) tells _rate_click which one
        // was clicked.
        mostCurrent._starimages[_i].Initialize(mostCurrent.activityBA, "Rate");
        _pn.AddView(mostCurrent._starimages[_i].getObject(), _l, _t, _w, _w);
        mostCurrent._starimages[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "star0.png",
                mostCurrent._starimages[_i].getWidth(),
                mostCurrent._starimages[_i].getHeight()).getObject());
        mostCurrent._starimages[_i].setGravity(Gravity.FILL);
        mostCurrent._starimages[_i].setTag(_i);
        // Advances by one star width plus one gap, so the stars start at 14, 27, 40, 53 and 66%x
        // inside the card.
        _l = _l + _w + Common.PerXToCurrent(3.0F, mostCurrent.activityBA);
    }
    // Each new card starts with no star chosen, which _lbsetrate_click treats as a low rating.
    _selectedrating = 0;
    LabelWrapper _ls = new LabelWrapper();
    _ls.Initialize(mostCurrent.activityBA, "lbsuport");
    // The support button fills the left half, from 6%x to 45%x of the card, 10%x below the stars.
    // Its event name lbsuport leads to _lbsuport_click, which shows a rewarded ad.
    _pn.AddView(_ls.getObject(), Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
            layoututils._getbottom(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._starimages[0].getObject()))
                    + Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
            (int) (_pn.getWidth() / 2.0 - Common.PerXToCurrent(6.0F, mostCurrent.activityBA)),
            Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
    _ls.setText(BA.ObjectToCharSequence("\u062d\u0645\u0627\u06cc\u062a \u0645\u06cc\u06a9\u0646\u0645 \ud83d\udc9b"));
    layoututils._styleapptitlelabel(mostCurrent.activityBA, _ls, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
            (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.WHITE);
    ColorDrawable _colr = new ColorDrawable();
    _colr.Initialize(-2288096, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
    _ls.setBackground(_colr.getObject());
    LabelWrapper _rtm = new LabelWrapper();
    _rtm.Initialize(mostCurrent.activityBA, "LbSetRate");
    // The submit button starts 2%x right of the card's middle, at 47%x, and is 90%x - 50%x = 40%x
    // wide, so it ends 3%x short of the card's right edge.
    _pn.AddView(_rtm.getObject(), (int) (_pn.getWidth() / 2.0 + Common.PerXToCurrent(2.0F, mostCurrent.activityBA)),
            layoututils._getbottom(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._starimages[0].getObject()))
                    + Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
            _pn.getWidth() - Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
    _rtm.setText(BA.ObjectToCharSequence(""));
    layoututils._styleapptitlelabel(mostCurrent.activityBA, _rtm, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
            (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.WHITE);
    ColorDrawable _cd3 = new ColorDrawable();
    _cd3.Initialize(-12143818, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
    _rtm.setBackground(_cd3.getObject());
    // Fits the card to 5%x below the support button, then recentres it as (overlay height - card
    // height) / 2.
    _pn.setHeight(layoututils._getbottom(mostCurrent.activityBA,
            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _ls.getObject()))
            + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
    _pn.setTop((int) (mostCurrent._ratepanel.getHeight() / 2.0 - _pn.getHeight() / 2.0));
    return "";
}
/**
 * Checks text direction through isRTL on the context object. Right-to-left dialogs are shown with
 * their own layout; otherwise content, buttons, title and items are aligned to the end before the
 * dialog is shown.
 */
public static String _dialogs_rtl(MaterialDialogBuilderWrapper _dialog) throws Exception {
    JavaObject _jo = new JavaObject();
    _jo.InitializeContext(processBA);
    if (_jo.RunMethod("isRTL", (Object[]) Common.Null).equals(true)) {
        _dialog.Show();
    } else {
        _dialog.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                .TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                .ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                .ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_END).Show();
    }
    return "";
}
/**
 * Raised through initializeGlobals before each activity_create, so every new instance gets fresh
 * view wrappers and five new star views. It also resets _opencount and _showrubik, which
 * _activity_create and _jobdone set again.
 */
public static String _globals() throws Exception {
    mostCurrent._adivery = new Adivery();
    mostCurrent._pnll_parent = new PanelWrapper();
    mostCurrent._panel3 = new PanelWrapper();
    mostCurrent._gotohome = new LabelWrapper();
    mostCurrent._ratepanel = new PanelWrapper();
    mostCurrent._starimages = new ImageViewWrapper[5];
    for (int i0 = 0; i0 < mostCurrent._starimages.length; i0++) {
        mostCurrent._starimages[i0] = new ImageViewWrapper();
    }
    _selectedrating = 0;
    _opencount = 0;
    mostCurrent._adshelper = new adshelper();
    mostCurrent._panel4 = new PanelWrapper();
    mostCurrent._adanimation = new adiveryanimation();
    mostCurrent._httpjob = new httpjob();
    _showrubik = false;
    return "";
}
/**
 * Opens actfehrest and finishes this activity, so Back from there does not return here.
 */
public static String _gotohome_click() throws Exception {
    Common.StartActivity(processBA, actfehrest.getObject());
    mostCurrent._activity.Finish();
    return "";
}
/**
 * Opens actch only after a download has set _showrubik; otherwise it opens actfehrest, as
 * _gotohome_click does. Either way this activity is finished.
 */
public static String _gotorubik_click() throws Exception {
    if (!_showrubik) {
        Common.StartActivity(processBA, actfehrest.getObject());
        mostCurrent._activity.Finish();
    } else {
        Common.StartActivity(processBA, actch.getObject());
        mostCurrent._activity.Finish();
    }
    return "";
}
/**
 * Only a successful job is parsed. If the pattern finds a match, group 1 equal to "1" sets
 * _showrubik and any other group text clears it. No match leaves it unchanged, and an exception,
 * such as a missing group, is only logged.
 */
public static String _jobdone(httpjob _job) throws Exception {
    try {
        if (_job._success) {
            Regex.MatcherWrapper _matcher = Regex.Matcher("", _job._getstring());
            if (_matcher.Find()) {
                if (_matcher.Group(1).equals("1")) {
                    _showrubik = true;
                } else {
                    _showrubik = false;
                }
            }
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    return "";
}
/**
 * Replaces the overlay's contents according to _selectedrating. With no star clicked it is still
 * 0, so the comment form is shown.
 */
public static String _lbsetrate_click() throws Exception {
    Common.LogImpl("", BA.NumberToString(_selectedrating), 0);
    if (_selectedrating < 4) {
        // low rating: ask for a written comment
        mostCurrent._ratepanel.RemoveAllViews();
        PanelWrapper _pn = new PanelWrapper();
        _pn.Initialize(mostCurrent.activityBA, "PanRate1");
        mostCurrent._ratepanel.AddView(_pn.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                (int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize(Color.WHITE, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        _pn.setBackground(_cd.getObject());
        PanelWrapper _pnoment = new PanelWrapper();
        _pnoment.Initialize(mostCurrent.activityBA, "pncoment");
        // The comment box fills the card's top half with 3%x margins, measured on the temporary
        // 100%x card height.
        _pn.AddView(_pnoment.getObject(), Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                _pn.getWidth() - Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                (int) (_pn.getHeight() / 2.0));
        ColorDrawable _cd2 = new ColorDrawable();
        // Initialize2 adds a 1dip border to the rounded white background.
        _cd2.Initialize2(Color.WHITE, Common.PerXToCurrent(2.0F, mostCurrent.activityBA), Common.DipToCurrent(1),
                -16724225);
        _pnoment.setBackground(_cd2.getObject());
        _setelevationtopanel((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pnoment.getObject()), Common.DipToCurrent(4), -16718849);
        EditTextWrapper _ed = new EditTextWrapper();
        _ed.Initialize(mostCurrent.activityBA, "");
        // The text field sits inside the box with 2%x side insets and 4%x top and bottom insets.
        _pnoment.AddView(_ed.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                _pnoment.getWidth() - Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                _pnoment.getHeight() - Common.PerXToCurrent(8.0F, mostCurrent.activityBA));
        _ed.setGravity(Gravity.RIGHT);
        _ed.setTextColor(-15592942);
        _ed.setTextSize(14.0F);
        _ed.setTypeface(TypefaceWrapper.LoadFromAssets("iranian sans.ttf"));
        _ed.setHint("\u0644\u0637\u0641\u0627 \u0627\u0646\u062a\u0642\u0627\u062f \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
        _ed.setHintColor(-5000269);
        LabelWrapper _ls = new LabelWrapper();
        // The event name oks sends taps to _oks_click, which shows a toast and hides the overlay.
        _ls.Initialize(mostCurrent.activityBA, "oks");
        _pn.AddView(_ls.getObject(), Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                layoututils._getbottom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _pnoment.getObject())) + Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _pn.getWidth() - Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        _ls.setText(BA.ObjectToCharSequence(""));
        layoututils._styleapptitlelabel(mostCurrent.activityBA, _ls, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
                (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.WHITE);
        ColorDrawable _colr = new ColorDrawable();
        _colr.Initialize(-2278106, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        _ls.setBackground(_colr.getObject());
        _setelevationtopanel((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _ls.getObject()), Common.DipToCurrent(2), -16718849);
        // As in _buildratepanel, the card is resized to its last button plus 5%x and then
        // recentred.
        _pn.setHeight(layoututils._getbottom(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _ls.getObject())) + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        _pn.setTop((int) (mostCurrent._ratepanel.getHeight() / 2.0 - _pn.getHeight() / 2.0));
    } else {
        // high rating: offer the store page or exit
        _mpexit.Stop();
        _mpexit.Load(File.getDirAssets(), "str5.ogg");
        _mpexit.Play();
        mostCurrent._ratepanel.RemoveAllViews();
        PanelWrapper _pn = new PanelWrapper();
        _pn.Initialize(mostCurrent.activityBA, "PanRate1");
        mostCurrent._ratepanel.AddView(_pn.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                (int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize(Color.WHITE, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        _pn.setBackground(_cd.getObject());
        LabelWrapper _lbt = new LabelWrapper();
        _lbt.Initialize(mostCurrent.activityBA, "LbTitr");
        _pn.AddView(_lbt.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _pn.getWidth() - Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
        _lbt.setText(BA.ObjectToCharSequence("\u0627\u0632 \u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631 \u0628\u0633\u06cc\u0627\u0631 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645 \ud83d\ude0d"
                .replace("Market", "")));
        layoututils._styleapptitlelabel(mostCurrent.activityBA, _lbt, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
                (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.BLACK);
        LabelWrapper _rtm = new LabelWrapper();
        // The event name RateToMarket opens the store page through _ratetomarket_click.
        _rtm.Initialize(mostCurrent.activityBA, "RateToMarket");
        _pn.AddView(_rtm.getObject(), Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                layoututils._getbottom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lbt.getObject())) + Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _pn.getWidth() - Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        _rtm.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0638\u0631 \ud83d\ude0d"
                .replace("Market", "")));
        layoututils._styleapptitlelabel(mostCurrent.activityBA, _rtm, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
                (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.WHITE);
        ColorDrawable _cd3 = new ColorDrawable();
        _cd3.Initialize(-12143818, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        _rtm.setBackground(_cd3.getObject());
        LabelWrapper _slx = new LabelWrapper();
        // The event name SetExite leads to _setexite_click, which finishes the activity and exits
        // the app.
        _slx.Initialize(mostCurrent.activityBA, "SetExite");
        _pn.AddView(_slx.getObject(), Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                layoututils._getbottom(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _rtm.getObject())) + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                _pn.getWidth() - Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        _slx.setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647"));
        layoututils._styleapptitlelabel(mostCurrent.activityBA, _slx, Gravity.CENTER, layoututils._loadsamimfont(mostCurrent.activityBA),
                (float) (layoututils._getscaledfontsize(mostCurrent.activityBA) * 1.3), Color.WHITE);
        ColorDrawable _cd4 = new ColorDrawable();
        _cd4.Initialize(-2278106, Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        _slx.setBackground(_cd4.getObject());
        _pn.setHeight(layoututils._getbottom(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _slx.getObject())) + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        _pn.setTop((int) (mostCurrent._ratepanel.getHeight() / 2.0 - _pn.getHeight() / 2.0));
    }
    return "";
}
/**
 * Behaves like _ad_click: it shows the rewarded ad only if it has loaded.
 */
public static String _lbsuport_click() throws Exception {
    if (Adivery.IsLoaded(mostCurrent.activityBA, layoututils._t_rewarded_adivery)) {
        Adivery.Show(mostCurrent.activityBA, layoututils._t_rewarded_adivery);
    }
    return "";
}
/**
 * Builds a material dialog with the event name Privacy_Dialog. The body comes from _privacytext,
 * the title uses the bold font and the content the regular one, and _dialogs_rtl both aligns and
 * shows it. Any failure is logged by its message, and no dialog appears.
 */
public static String _showalertprivacy() throws Exception {
    try {
        MaterialDialogBuilderWrapper _tst_dlg = new MaterialDialogBuilderWrapper();
        _tst_dlg.Initialize(mostCurrent.activityBA, "Privacy_Dialog");
        _tst_dlg.Content(BA.ObjectToCharSequence(_privacytext().getObject()));
        _tst_dlg.ContentColor(-15395563);
        Typeface _boldfont = starter._font_iranbold.getObject();
        _tst_dlg.Typeface(_boldfont, starter._font_iran.getObject());
        _tst_dlg.TitleColor(-15395563);
        _tst_dlg.Title(BA.ObjectToCharSequence("\u0633\u06cc\u0627\u0633\u062a\u200c\u0647\u0627\u06cc \u062d\u0631\u06cc\u0645 \u0634\u062e\u0635\u06cc (Privacy Policy)"));
        _tst_dlg.PositiveText(BA.ObjectToCharSequence(""));
        _tst_dlg.MaxIconSize(100).InputType(InputType.TYPE_CLASS_TEXT);
        _dialogs_rtl(_tst_dlg);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}
public static String _oks_click() throws Exception {
    Common.ToastMessageShow(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0634\u062f \u2705"), false);
    mostCurrent._ratepanel.setVisible(false);
    return "";
}
/**
 * Ad error callback. It only logs the message in red and does not retry or reload.
 */
public static String _on_error(String _ad_name, String _error_msg) throws Exception {
    Common.LogImpl("", _error_msg, Color.RED);
    return "";
}
/**
 * The interstitial callbacks below only log and change no state.
 */
public static String _on_interstitial_ad_clicked(String _ad_name) throws Exception {
    Common.LogImpl("", "Interstitial clicked", 0);
    return "";
}
public static String _on_interstitial_ad_closed(String _ad_name) throws Exception {
    Common.LogImpl("", "Interstitial closed", 0);
    return "";
}
public static String _on_interstitial_ad_loaded(String _ad_name) throws Exception {
    Common.LogImpl("", "Interstitial loaded", 0);
    return "";
}
public static String _on_interstitial_ad_shown(String _ad_name) throws Exception {
    Common.LogImpl("", "Interstitial shown", 0);
    return "";
}
public static String _on_rewarded_ad_clicked(String _ad_name) throws Exception {
    Common.LogImpl("", "Rewarded clicked", 0);
    return "";
}
/**
 * The toast tells the user whether the rewarded video was watched to the end, as reported by
 * _watch_complete.
 */
public static String _on_rewarded_ad_closed(String _ad_name, boolean _watch_complete) throws Exception {
    if (_watch_complete) {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u067e\u0627\u0633 \u06af\u0630\u0627\u0631\u0645 \ud83c\udf39"),
                false);
    } else {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0648\u06cc\u062f\u06cc\u0648 \u0631\u0648 \u06a9\u0627\u0645\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u06a9\u0631\u062f\u06cc \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f \u2639\ufe0f"),
                false);
    }
    return "";
}
public static String _on_rewarded_ad_loaded(String _ad_name) throws Exception {
    Common.LogImpl("", "Rewarded loaded", 0);
    return "";
}
public static String _on_rewarded_ad_shown(String _ad_name) throws Exception {
    Common.LogImpl("", "Rewarded shown", 0);
    return "";
}
/**
 * Opens the URL through a browser intent started on processBA.
 */
public static String _open_web(String _url) throws Exception {
    Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_url));
    return "";
}
/**
 * Open-ad callbacks only log, in green.
 */
public static String _openad_failedtoreceivead(String _errorcode) throws Exception {
    Common.LogImpl("", "OpenAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", _errorcode), Color.GREEN);
    return "";
}
public static String _openad_receivead() throws Exception {
    Common.LogImpl("", "OpenAd_ReceiveAd", Color.GREEN);
    return "";
}
/**
 * Tapping the dimmed area hides the overlay. If the exit sound is still playing, it is stopped and
 * a random 1.ogg or 2.ogg is loaded for the next show, as the Back handler does.
 */
public static String _panrate_click() throws Exception {
    if (mostCurrent._ratepanel.getVisible()) {
        mostCurrent._ratepanel.setVisible(false);
        if (_mpexit.IsPlaying()) {
            _mpexit.Stop();
            _mpexit.Load(File.getDirAssets(), "" + BA.NumberToString(Common.Rnd(1, 3)) + ".ogg");
        }
    }
    return "";
}
/**
 * Empty handler. Its existence lets taps on the card end here instead of closing the overlay.
 */
public static String _panrate1_click() throws Exception {
    return "";
}
/**
 * The flag is set before any call, so if one module throws, the error is rethrown as a
 * RuntimeException and no module is retried later in the process. Modules run in the listed order,
 * this one first.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            actch._process_globals();
            actfav._process_globals();
            actfehrest._process_globals();
            actmatn._process_globals();
            actsearch._process_globals();
            actsettings._process_globals();
            layoututils._process_globals();
            toolbarutils._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// XORs the bytes with the package name, version name, version code and a value derived from the seed
public static String decodeString(byte[] _b, int i) throws Exception {
    // All the work happens in the anonymous Runnable's instance initializer, which runs as soon as
    // the object is built; run itself is empty. The caller's array is changed in place, and the
    // returned String is built from those changed bytes.
    new Runnable() {
        {
            // The per-call seed depends on i through integer division, so values of i that differ
            // only within a group of three give the same seed.
            int seed = i / 3 + 576559;
            // The package name, version name and version code are read once per process and cached
            // in keyParts.
            if (main.keyParts == null) {
                main.keyParts = new byte[4][];
                main.keyParts[0] = BA.packageName.getBytes("UTF8");
                main.keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                        .getBytes("UTF8");
                if (main.keyParts[1].length == 0) {
                    main.keyParts[1] = "".getBytes("UTF8");
                }
                // Only the low byte of the version code is kept, because of the cast to byte.
                main.keyParts[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                        .getPackageInfo(BA.packageName, 0).versionCode};
            }
            // Stores the seed as four big-endian bytes; for example 0x01020304 would give 1, 2, 3,
            // 4.
            main.keyParts[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            // The four parts are applied one after another, each as a repeating XOR key over the
            // whole array.
            for (int part = 0; part < 4; part++) {
                int pos = 0;
                try {
                    for (; pos < _b.length; pos++) {
                        // The key repeats through the modulo. With a 4-byte part, position 5 uses
                        // key byte 1.
                        _b[pos] ^= main.keyParts[part][pos % main.keyParts[part].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    return new String(_b, "UTF8");
}
/**
 * Creates the player and both timers once per process, before any activity_create initializes
 * them.
 */
public static String _process_globals() throws Exception {
    _mpexit = new MediaPlayerWrapper();
    _anim_ads = new Timer();
    _ticktimer = new Timer();
    return "";
}
/**
 * The clicked star's tag gives its index. Stars up to and including it get star1.png and the rest
 * star0.png; for example, tag 2 fills stars 0, 1 and 2 and empties 3 and 4. Each bitmap is sampled
 * to the star's current size.
 */
public static String _rate_click() throws Exception {
    _selectedrating = (int) BA.ObjectToNumber(((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
            (ImageView) Common.Sender(mostCurrent.activityBA))).getTag());
    for (int _i = 0; _i <= 4; _i++) {
        if (_i <= _selectedrating) {
            mostCurrent._starimages[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "star1.png",
                    mostCurrent._starimages[_i].getWidth(), mostCurrent._starimages[_i].getHeight())
                    .getObject());
        } else {
            mostCurrent._starimages[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "star0.png",
                    mostCurrent._starimages[_i].getWidth(), mostCurrent._starimages[_i].getHeight())
                    .getObject());
        }
    }
    return "";
}
/**
 * Opens the store listing as a market URI, pinned with setPackage to the store app. If starting it
 * throws, for example because that app is missing, the same listing opens in the browser. The
 * overlay is hidden either way.
 */
public static String _ratetomarket_click() throws Exception {
    try {
        Common.LogImpl("", "Goole", 0);
        String _uri = "market://details?id=" + B4AApplication.getPackageName();
        IntentWrapper _i = new IntentWrapper();
        _i.Initialize("android.intent.action.VIEW", _uri);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _i.getObject()))
                .RunMethod("setPackage", new Object[]{"com.android.vending"});
        Common.StartActivity(processBA, _i.getObject());
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.StartActivity(processBA,
                Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id="
                        + B4AApplication.getPackageName()));
    }
    mostCurrent._ratepanel.setVisible(false);
    mostCurrent._ratepanel.setVisible(false);
    return "";
}
/**
 * Finishes the activity before ExitApplication ends the process.
 */
public static String _setexite_click() throws Exception {
    mostCurrent._activity.Finish();
    Common.ExitApplication();
    return "";
}
/**
 * Sets the view's elevation through reflection to twice the value passed; for example,
 * DipToCurrent(4) becomes 8dip worth of pixels.
 */
public static String _setelevationtopanel(B4XViewWrapper _v, double _elevation, int _shadowcolor) throws Exception {
    ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject()))
            .RunMethod("setElevation", new Object[]{(float) (_elevation * 2.0)});
    return "";
}
/**
 * Shows the interstitial only if it has finished loading.
 */
public static String _show_interstitial() throws Exception {
    if (Adivery.IsLoaded(mostCurrent.activityBA, layoututils._t_adivery)) {
        Adivery.Show(mostCurrent.activityBA, layoututils._t_adivery);
    }
    return "";
}
/**
 * Runs on every 1.5 s tick. A failure to start the download is logged, and the timer keeps firing,
 * so the next tick tries again.
 */
public static String _t_tick() throws Exception {
    try {
        mostCurrent._httpjob._download("");
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    return "";
}
/**
 * Maps the clicked link text to a policy URL. Text matching no label gives an index outside the
 * cases, so nothing opens.
 */
public static String _word_click(Object _text) throws Exception {
switch (BA.switchObjectToInt(_text,"AdmobAds","FireBaseAnalytics","GooglePlayServices","Eu User Consent Policy")) {
case 0:
_open_web("https://support.google.com/admob/answer/6128543?hl=en#");
 break;
case 1:
_open_web("https://firebase.google.com/policies/analytics");
 break;
case 2:
_open_web("https://policies.google.com/privacy");
 break;
case 3:
_open_web("https://www.google.com/about/company/user-consent-policy.html");
 break;
}
return "";
}

/**
 * Uses the device's default locale.
 */
public static boolean isRTL() {
    return isRTL(Locale.getDefault());
}

/**
 * Judges direction by the first character of the locale's display name: right-to-left or Arabic
 * right-to-left counts as RTL.
 */
public static boolean isRTL(Locale locale) {
    final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cab.snapp.passenger.ha", "cab.snapp.passenger.ha.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The no-title request must come before setContentView, which Android enforces for
        	// window features.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the shared activity BA so nothing reaches the old instance's BA before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops early if that has already run or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs only for the current instance. It builds activityBA, resets view ids, runs process
	 * globals, then activity globals, then activity_create and activity_resume, in that order. The
	 * second mostCurrent check skips the resume if create started or finished another activity.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cab.snapp.passenger.ha", "cab.snapp.passenger.ha.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create is first announced to the shell runtime, and the activity
        // wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cab.snapp.passenger.ha.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and up, so menu items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items can be added before the menu exists; onCreateOptionsMenu reads the list when Android
	 * builds the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked addToBar are shown in the action bar when there is room.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased, so an item named Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick and counts as handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Prepares the menu through the hook only and always keeps it visible.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event from the UI thread, with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle used as the StartActivity target and as the event target for the HTTP job.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Caches whether the key handlers exist. Null means not checked yet, so the lookup runs once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the posted Back press.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. False for Back finishes the activity, and false
		 * for any other key passes it on. For example, a volume key makes _activity_keypress
		 * return false, so the system changes the volume.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}


    /**
     * Weak reference so a pending message does not keep a destroyed activity alive. Both checks
     * drop the resume if another instance became current meanwhile.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // Results go to the BA first, then to the hook with only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which calls _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, passing its name and whether it
     * was granted. grantResults is read at the same index as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Ors together the current-instance checks of all seven activities, so the result is true if any
 * of them is in front.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (actch.mostCurrent != null);
vis = vis | (actfav.mostCurrent != null);
vis = vis | (actfehrest.mostCurrent != null);
vis = vis | (actmatn.mostCurrent != null);
vis = vis | (actsearch.mostCurrent != null);
vis = vis | (actsettings.mostCurrent != null);
return vis;}
}
