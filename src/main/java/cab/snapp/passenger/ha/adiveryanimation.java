/*
 * Plays a short attention animation on a view: the view grows, shakes side to side, then shrinks
 * back. _startanimation builds a resumable state machine whose steps call _animatewrapper, which
 * uses JavaObject to call scaleAnimation or shakeAnimation by name on this same instance, and
 * those start Android ObjectAnimators. Sleep pauses the state machine between steps and later
 * resumes it. The shared _isanimating flag makes a call that arrives mid-sequence return at once.
 * _initialize must run first, because it creates the ba that the state machine and the sleeps use.
 */
package cab.snapp.passenger.ha;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class adiveryanimation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance scans the class methods and later
     * instances reuse that map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The ba is built only once, so calling _initialize again reuses it and only resets the
        // globals.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "cab.snapp.passenger.ha.adiveryanimation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end up running _class_globals, which clears _isanimating.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cab.snapp.passenger.ha.adiveryanimation.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set when the sequence starts its first step and cleared only after its last wait ends.
 */
public boolean _isanimating = false;
public cab.snapp.passenger.ha.main _main = null;
public cab.snapp.passenger.ha.actch _actch = null;
public cab.snapp.passenger.ha.actfav _actfav = null;
public cab.snapp.passenger.ha.actfehrest _actfehrest = null;
public cab.snapp.passenger.ha.actmatn _actmatn = null;
public cab.snapp.passenger.ha.actsearch _actsearch = null;
public cab.snapp.passenger.ha.actsettings _actsettings = null;
public cab.snapp.passenger.ha.layoututils _layoututils = null;
public cab.snapp.passenger.ha.toolbarutils _toolbarutils = null;
public cab.snapp.passenger.ha.starter _starter = null;
public cab.snapp.passenger.ha.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_isanimating = false;
return "";
}
/**
 * The start and end values go to the animators as a two-element array, so each call animates from
 * _startscale to _endscale after _startdelay milliseconds.
 */
public String  _animatewrapper(boolean _enlarge,ConcreteViewWrapper _target,float _startscale,float _endscale,long _duration,long _startdelay) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
// scaleAnimation and shakeAnimation are invoked by name on this instance
if (_enlarge) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
_jo.RunMethodJO("scaleAnimation",new Object[]{_jo.RunMethod("getBA",(Object[]) Common.Null),(Object)(_target.getObject()),(Object)(_duration),(Object)(_startdelay),(Object)(new float[]{_startscale,_endscale})});
 }else {
_jo2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
_jo2.RunMethodJO("shakeAnimation",new Object[]{_jo2.RunMethod("getBA",(Object[]) Common.Null),(Object)(_target.getObject()),(Object)(_duration),(Object)(_startdelay),(Object)(new float[]{_startscale,_endscale})});
 };
return "";
}
public cab.snapp.passenger.ha.adiveryanimation  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_isanimating = anywheresoftware.b4a.keywords.Common.False;
return this;
}

/**
 * Each return after Sleep suspends the sequence, and the sleep later calls resume again with the
 * next saved state.
 */
public static class ResumableSub_StartAnimation extends BA.ResumableSub {
public ResumableSub_StartAnimation(cab.snapp.passenger.ha.adiveryanimation parent,ConcreteViewWrapper _target) {
this.parent = parent;
this._target = _target;
}
cab.snapp.passenger.ha.adiveryanimation parent;
ConcreteViewWrapper _target;
long _duration_scale = 0L;
long _duration = 0L;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A sequence already running leads to state 3, which ends this call. Otherwise state 6 starts a
// new sequence.
if (parent._isanimating) { 
this.state = 3;
 if (true) break;
}
if (true) break;

case 3:
// an animation is already running: leave without starting another
this.state = 6;
return;

case 6:
// scale up, shake, then scale back down
this.state = -1;
parent._isanimating = anywheresoftware.b4a.keywords.Common.True;
_duration_scale = (long) (500);
// Scales from 0.95 to 1.1 over 500 ms but waits only 400 ms, so the shake begins 100 ms before the
// scale-up ends.
parent._animatewrapper(anywheresoftware.b4a.keywords.Common.True,_target,(float) (0.95),(float) (1.1),_duration_scale,(long) (0));
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (_duration_scale-100));
this.state = 7;
return;
case 7:
this.state = -1;
_duration = (long) (135);
// Four 135 ms rotations, started after delays of 0, 135, 270 and 405 ms, turn the view 0 to -8 to
// 8 to -8 to 0 degrees over 540 ms.
parent._animatewrapper(anywheresoftware.b4a.keywords.Common.False,_target,(float) (0),(float) (-8),_duration,(long) (0));
parent._animatewrapper(anywheresoftware.b4a.keywords.Common.False,_target,(float) (-8),(float) (8),_duration,_duration);
parent._animatewrapper(anywheresoftware.b4a.keywords.Common.False,_target,(float) (8),(float) (-8),_duration,_duration*2);
parent._animatewrapper(anywheresoftware.b4a.keywords.Common.False,_target,(float) (-8),(float) (0),_duration,_duration*3);
// The 405 ms wait ends as the last rotation starts, so the scale-down overlaps that final swing.
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (_duration*3));
this.state = 8;
return;
case 8:
this.state = -1;
// The sequence waits the full 500 ms here before clearing the flag, so the waits add up to 400 +
// 405 + 500 = 1305 ms.
parent._animatewrapper(anywheresoftware.b4a.keywords.Common.True,_target,(float) (1.1),(float) (1),_duration_scale,(long) (0));
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (_duration_scale));
this.state = 9;
return;
case 9:
this.state = -1;
parent._isanimating = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

            }
        }
    }
}
public void  _startanimation(ConcreteViewWrapper _target) throws Exception{
ResumableSub_StartAnimation rsub = new ResumableSub_StartAnimation(this,_target);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Two separate animators with the same values and timing drive scaleX and scaleY, so both axes
 * change together. The anticipate-overshoot curve moves back a little first and passes the end
 * value before it settles.
 */
public void scaleAnimation(BA _ba,final View _view,long _duration,long _startdelay,float... _values) {
final ObjectAnimator _oa = ObjectAnimator.ofFloat(_view,"scaleX",_values);
_oa.setDuration(_duration);
_oa.setInterpolator(new AnticipateOvershootInterpolator());
_oa.setStartDelay(_startdelay);
_oa.start();
final ObjectAnimator _oa2 = ObjectAnimator.ofFloat(_view,"scaleY",_values);
_oa2.setDuration(_duration);
_oa2.setInterpolator(new AnticipateOvershootInterpolator());
_oa2.setStartDelay(_startdelay);
_oa2.start();
}
public void shakeAnimation(BA _ba,final View _view,long _duration,long _startdelay,float... _values) {
// Rotation values are in degrees, and the linear curve keeps the swing speed constant.
final ObjectAnimator _oa = ObjectAnimator.ofFloat(_view,"rotation",_values);
_oa.setDuration(_duration);
_oa.setInterpolator(new LinearInterpolator());
_oa.setStartDelay(_startdelay);
_oa.start();
}
}
