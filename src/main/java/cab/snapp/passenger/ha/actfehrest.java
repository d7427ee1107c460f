/*
 * Activity with no layout of its own: the static mostCurrent holds the instance only between
 * onResume and onPause, so it is null while the screen is in the background.
 */
package cab.snapp.passenger.ha;

import android.app.Activity;

public class actfehrest extends Activity{
	public static actfehrest mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
    public static Class<?> getObject() {
		return actfehrest.class;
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
