/*
 * Wraps one Adivery app-open ad for a calling module. _loadopenad stores the ad id, the target and
 * the event prefix and asks Adivery to prepare the ad, and the library's load and error callbacks
 * pass the result back to the module as delayed sub calls. The shared _loaded and _shows fields
 * decide whether _resumeads may show the ad. _initialize must run before any other call so that ba
 * exists.
 */
package cab.snapp.passenger.ha;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.adivery.b4a.Adivery;

public class adshelper extends B4AClass.ImplB4AClass{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // htSubs is static, so the first instance builds the sub lookup table and later
            // instances reuse it.
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "cab.snapp.passenger.ha.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Calls _class_globals, which resets every field to its default, on every _initialize,
        // including a repeated one.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public String _adid = "";
public Object _module = null;
public String _eventname = "";
public boolean _loaded = false;
public int _shows = 0;
public String  _class_globals() throws Exception{
_adid = "";
_module = null;
_eventname = "";
_loaded = false;
_shows = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// loads the open ad: the module hears <eventname>_ReceiveAd or <eventname>_FailedToReceiveAd(code)
public String  _loadopenad(String _id,Object _target,String _event) throws Exception{
_adid = _id;
_module = _target;
_eventname = _event;
_loaded = false;
Adivery.PrepareAppOpenAd(ba,_adid);
return "";
}
public String  _on_app_open_ad_loaded(String _ad_name) throws Exception{
_loaded = true;
// Resetting _shows here makes the _resumeads limit start over with each successful load.
_shows = 0;
Common.CallSubDelayed(ba,_module,_eventname+"_ReceiveAd");
return "";
}
/**
 * The error message becomes the only argument of the failure event, and _loaded keeps the value
 * that _loadopenad gave it.
 */
public String  _on_error(String _ad_name,String _error_msg) throws Exception{
Common.CallSubDelayed2(ba,_module,_eventname+"_FailedToReceiveAd",_error_msg);
return "";
}
// shows the loaded open ad when the module comes back to the front, at most _maxshows times a load
public String  _resumeads(int _maxshows) throws Exception{
// For example, with _maxshows 1 the first resume after a load shows the ad and sets _shows to 1.
// Later resumes show nothing until the next load callback resets _shows to 0.
if (_loaded && _shows < _maxshows && Adivery.IsLoaded(ba,_adid)) {
_shows = _shows + 1;
Adivery.Show(ba,_adid);
};
return "";
}
// the user closed the module: the open ad is dropped
public String  _closeads() throws Exception{
_loaded = false;
return "";
}
}
