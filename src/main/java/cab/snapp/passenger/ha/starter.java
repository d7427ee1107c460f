/*
 * Loads a regular and a bold typeface from the app's assets into two shared static fields; both
 * stay null until _process_globals runs, so it must run before any code uses them.
 */
package cab.snapp.passenger.ha;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class starter {
public static TypefaceWrapper _font_iran = null;
public static TypefaceWrapper _font_iranbold = null;
public static String  _process_globals() throws Exception{
_font_iran = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iranian sans.ttf"));
_font_iranbold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iranian sans bold.ttf"));
return "";
}
}
