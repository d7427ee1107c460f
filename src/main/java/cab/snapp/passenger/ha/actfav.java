/*
 * Activity with no layout of its own: onResume stores the instance in the static mostCurrent, and
 * onPause sets it back to null whenever the screen leaves the foreground.
 */
package cab.snapp.passenger.ha;

import android.app.Activity;

public class actfav extends Activity{
	public static actfav mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
    public static Class<?> getObject() {
		return actfav.class;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
    @Override
	public void onPause() {
		super.onPause();
        mostCurrent = null;
	}
}
