/*
 * Holds one HTTP request and its outcome. _initialize sets the BA, the name and the target module,
 * and _download stores the link and hands the job to httputils2service, which fills _success,
 * _response and _errormessage before JobDone reaches the target.
 */
package cab.snapp.passenger.ha;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass{
    /**
     * No sub table is loaded, because the job raises no events of its own.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, null, "cab.snapp.passenger.ha.httpjob");
        }
    }
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _response = "";
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
return "";
}
// the reply comes back as JobDone(job) on the target module
public String  _download(String _link) throws Exception{
this._link = _link;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
// Read this only after JobDone has arrived; before that, _response holds whatever the last submit
// reset it to.
if (true) return _response;
return "";
}
}
