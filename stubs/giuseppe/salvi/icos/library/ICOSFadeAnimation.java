// Stand-in for the ICOS animation B4A library's fade (stubs/): an alpha animation from shown to hidden.
package giuseppe.salvi.icos.library;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import anywheresoftware.b4a.BA;

public class ICOSFadeAnimation {
	private AlphaAnimation animation;

	public void FadeInOut(BA ba, String eventName, int durationMsec) {
		animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(durationMsec);
	}

	public void AutoRepeat() {
		animation.setRepeatCount(Animation.INFINITE);
	}

	public void AutoReverse() {
		animation.setRepeatMode(Animation.REVERSE);
	}

	public void StartAnim(View view) {
		view.startAnimation(animation);
	}
}
