/*
 * Static helpers that style an AppCompat toolbar. _applytoolbarstyle gives every direct TextView
 * child the app typeface and then makes the toolbar right-to-left. _getapptypeface picks that
 * typeface from the Settings map in internal storage. _setnavigationicon installs a named drawable
 * as the navigation icon and starts the menu listener, and _truncatetext shortens text to a length
 * limit.
 */
package cab.snapp.passenger.ha;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class toolbarutils {
private static toolbarutils mostCurrent = new toolbarutils();
public Common __c = null;
public cab.snapp.passenger.ha.main _main = null;
public cab.snapp.passenger.ha.actch _actch = null;
public cab.snapp.passenger.ha.actfav _actfav = null;
public cab.snapp.passenger.ha.actfehrest _actfehrest = null;
public cab.snapp.passenger.ha.actmatn _actmatn = null;
public cab.snapp.passenger.ha.actsearch _actsearch = null;
public cab.snapp.passenger.ha.actsettings _actsettings = null;
public cab.snapp.passenger.ha.layoututils _layoututils = null;
public cab.snapp.passenger.ha.starter _starter = null;
public cab.snapp.passenger.ha.httputils2service _httputils2service = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _setnavigationicon(anywheresoftware.b4a.BA _ba,de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar,String _icon) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xlb = null;
_xlb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
// _icon is the name of a drawable resource, which XmlLayoutBuilder looks up at run time.
_toolbar.setNavigationIconDrawable((android.graphics.drawable.Drawable)(_xlb.GetDrawable(_icon)));
_toolbar.InitMenuListener();
return "";
}
public static String  _applytoolbarstyle(anywheresoftware.b4a.BA _ba,de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar) throws Exception{
// The toolbar is wrapped as a panel so its children can be walked by index. Only direct children
// are reached, so a TextView nested deeper keeps its own typeface.
_applytypefacetolabels(_ba,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_toolbar.getObject()))));
// Runs after the typeface pass, and applies to the toolbar view itself.
_setrighttoleft(_ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_toolbar.getObject()))));
return "";
}
public static String  _setrighttoleft(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _build = null;
anywheresoftware.b4j.object.JavaObject _viewj = null;
JavaObject _jo = null;
_build = new anywheresoftware.b4j.object.JavaObject();
_viewj = new anywheresoftware.b4j.object.JavaObject();
// The View class is wrapped statically so the RTL constant can be read by name. The SDK version is
// also read through reflection rather than referenced directly.
_viewj = _viewj.InitializeStatic("android.view.View");
// layout direction can only be set above API level 16
if (BA.ObjectToNumber(_build.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>android.os.Build.VERSION_CODES.JELLY_BEAN) { 
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
// setLayoutDirection is looked up by name at run time, on the wrapped view object.
_jo.RunMethod("setLayoutDirection",new Object[]{_viewj.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Reads the Settings map from internal storage on every call. Without that file, or with a "font"
 * entry other than "1", the typeface is loaded from samim.ttf.
 */
public static TypefaceWrapper  _getapptypeface(anywheresoftware.b4a.BA _ba) throws Exception{
String _font = "";
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tt = null;
_font = "samim";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings")) { 
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings");
// switchObjectToInt gives the position of the matching choice, so "0" lands on case 0, which has
// no branch, and only "1" reaches case 1.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_mm.Get("font"),"0","1")) {
case 1:
_font = "";
 break;
}
;
 };
_tt = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tt = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_tt, TypefaceWrapper.LoadFromAssets(_font+".ttf"));
if (true) return _tt;
return null;
}
/**
 * _getapptypeface runs inside the loop, so a toolbar with three TextView children reads the
 * Settings file and loads the font three times.
 */
public static String  _applytypefacetolabels(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _toolbar) throws Exception{
ConcreteViewWrapper _v = null;
int _i = 0;
{
// limit is computed once before the loop. An empty toolbar gives -1, so the loop body never runs.
final int limit = _toolbar.getSize()-1;
for (_i = 0 ; _i <= limit; _i++ ) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_toolbar.Get(_i)));
// instanceof TextView skips non-text children such as image buttons, while Button and other
// TextView subclasses also get the typeface.
if (_v.getObjectOrNull() instanceof TextView) { 
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v.getObject()));
_lbl.setTypeface(_getapptypeface(_ba).getObject());
 };
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Cuts at _max characters and appends a space and three dots, so the result can be up to four
 * characters longer than _max. For example, "abcdefgh" with 5 gives "abcde ...", while text of
 * exactly _max characters is returned as it is. A negative _max makes substring throw.
 */
public static String  _truncatetext(anywheresoftware.b4a.BA _ba,String _txt,int _max) throws Exception{
if (_txt.length()>_max) { 
if (true) return _txt.substring(0,_max)+" ...";
 }else {
if (true) return _txt;
 };
return "";
}
}
