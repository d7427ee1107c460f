/*
 * Static helpers for screen measurement, copying an asset, a looping fade, font loading and label
 * styling, plus the app-wide strings that _process_globals fills. Other modules read these
 * strings, such as ad ids, texts and the data file name, directly. Before _process_globals runs
 * they keep their empty defaults. Most helpers take a BA but do not use it.
 */
package cab.snapp.passenger.ha;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import giuseppe.salvi.icos.library.ICOSFadeAnimation;

public class layoututils {
private static layoututils mostCurrent = new layoututils();
public Common __c = null;
public static String _apptext1 = "";
public static String _apptext2 = "";
public static String _apptext3 = "";
public static String _t_adivery = "";
public static String _t_adivery2 = "";
public static String _b_adivery2 = "";
public static String _b_adivery = "";
public static String _apptext4 = "";
public static String _apptext5 = "";
public static String _apptext6 = "";
public static String _apptext7 = "";
public static String _apptext8 = "";
public static String _apptext9 = "";
public static String _color_apk = "";
public static String _datafilename = "";
public static String _openadid = "";
public static String _adiveryappid = "";
public static String _t_rewarded_adivery = "";
public cab.snapp.passenger.ha.main _main = null;
public cab.snapp.passenger.ha.actch _actch = null;
public cab.snapp.passenger.ha.actfav _actfav = null;
public cab.snapp.passenger.ha.actfehrest _actfehrest = null;
public cab.snapp.passenger.ha.actmatn _actmatn = null;
public cab.snapp.passenger.ha.actsearch _actsearch = null;
public cab.snapp.passenger.ha.actsettings _actsettings = null;
public cab.snapp.passenger.ha.toolbarutils _toolbarutils = null;
public cab.snapp.passenger.ha.starter _starter = null;
public cab.snapp.passenger.ha.httputils2service _httputils2service = null;
/**
 * Uses the activity's current width and height, not the device's full screen, and only takes the
 * scale from the device layout values. The activity must already be laid out, or the size it
 * reports does not reflect the screen.
 */
public static double  _getscreendiagonal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv.Height = _act.getHeight();
_lv.Width = _act.getWidth();
_lv.Scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
if (true) return _lv.getApproximateScreenSize();
return 0;
}
/**
 * Runs the same computation as _getscreendiagonal, so both return the same value for the same
 * activity.
 */
public static double  _getscreendiagonalinches(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv.Height = _act.getHeight();
_lv.Width = _act.getWidth();
_lv.Scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
if (true) return _lv.getApproximateScreenSize();
return 0;
}
public static String  _copyassettointernal(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
// Copies only when the file is missing, so an internal copy that already exists is never
// overwritten by the asset on later starts.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
 };
return "";
}
/**
 * The fade repeats and reverses itself, so once started it keeps pulsing the view in both
 * directions.
 */
public static String  _fadeanimation(anywheresoftware.b4a.BA _ba,int _durationmsec,ConcreteViewWrapper _target) throws Exception{
ICOSFadeAnimation _fadeanim = null;
_fadeanim = new ICOSFadeAnimation();
_fadeanim.FadeInOut(_ba,"",_durationmsec);
_fadeanim.AutoRepeat();
_fadeanim.AutoReverse();
_fadeanim.StartAnim(_target.getObject());
return "";
}
public static int  _getbottom(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _cv) throws Exception{
// This is the bottom edge in the parent's coordinates. For example, top 100 and height 50 give
// 150.
if (true) return _cv.getTop()+_cv.getHeight();
return 0;
}
/**
 * Base size 20 on tablets and 12 otherwise, divided by the user's font scale. When the result is
 * used as an sp size, this cancels the system's scaling: a scale of 1.5 gives 12/1.5 = 8 sp, which
 * is drawn at 12 sp's normal size.
 */
public static float  _getscaledfontsize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.Accessibility.Accessibility2 _acc = null;
float _base = 0f;
if (_istablet(_ba)) { 
_base = 20f;}
else {
_base = 12f;}
_acc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
if (true) return (float) (_base/(double)_acc.GetUserFontScale());
return 0f;
}
/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Floor and the int cast drop the fraction, so 6.9 becomes 6 and counts as a phone, and 7.4
 * becomes 7 and counts as a tablet. The value comes from the device layout values, not from any
 * activity's size.
 */
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
// screens of 7 inches or more count as tablets
if ((int) anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize())>=7) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}
else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
return false;
}
/**
 * Fills the shared strings. The ad ids and texts come from main.decodeString, while the colour and
 * the data file name are fixed here.
 */
public static String  _process_globals() throws Exception{
_apptext1 = main.decodeString(new byte[]{}, 475272);
_apptext2 = main.decodeString(new byte[]{}, 458646);
_apptext3 = main.decodeString(new byte[]{}, 841882);
_t_adivery = main.decodeString(new byte[]{}, 130622);
_t_adivery2 = main.decodeString(new byte[]{}, 213779);
_b_adivery = main.decodeString(new byte[]{}, 295163);
_b_adivery2 = main.decodeString(new byte[]{}, 224488);
_apptext4 = main.decodeString(new byte[]{}, 217372);
_apptext5 = main.decodeString(new byte[]{}, 276867);
_apptext6 = main.decodeString(new byte[]{}, 591626);
_apptext7 = main.decodeString(new byte[]{}, 815893);
_apptext8 = main.decodeString(new byte[]{}, 752784);
_apptext9 = main.decodeString(new byte[]{}, 864215);
// The colour is stored as decimal text, so any user must parse it back to an int.
_color_apk = BA.NumberToString(-16261264);
_datafilename = "data.db";
_openadid = main.decodeString(new byte[]{}, 384519);
_adiveryappid = main.decodeString(new byte[]{}, 627153);
_t_rewarded_adivery = main.decodeString(new byte[]{}, 149837);
return "";
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _loadsamimfont(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Loads samim.ttf from the assets; the BA argument is not used.
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_tf, TypefaceWrapper.LoadFromAssets("samim.ttf"));
if (true) return _tf;
return null;
}
/**
 * Sets gravity, typeface, size and colour on one label. _textsize goes straight to the label, so a
 * value from _getscaledfontsize fits here.
 */
public static String  _styleapptitlelabel(anywheresoftware.b4a.BA _ba,LabelWrapper _lbl,int _gravity,TypefaceWrapper _typeface,float _textsize,int _textcolor) throws Exception{
_lbl.setGravity(_gravity);
_lbl.setTypeface(_typeface.getObject());
_lbl.setTextSize(_textsize);
_lbl.setTextColor(_textcolor);
return "";
}
}
