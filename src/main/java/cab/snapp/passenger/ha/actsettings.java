/*
 * Settings screen that builds its B4A context only after its root layout has a measured size, and
 * then loads the lytsettings layout into it. mostCurrent is set on create and resume and cleared
 * on pause, and the static _activity_create reaches the instance only through it.
 */
package cab.snapp.passenger.ha;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class actsettings extends Activity{
	public static actsettings mostCurrent;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
/**
 * Reads mostCurrent's activityBA and _activity, so it must run after onCreate has set mostCurrent
 * and after the posted Runnable has created both fields.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lytsettings",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
    public static Class<?> getObject() {
		return actsettings.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// the layout is loaded once the activity has its size
		BA.handler.post(new Runnable() {
			public void run() {
				// A width of 0 means the first layout pass has not happened yet, so the Runnable
				// posts itself again with a 5 ms delay and retries until the layout has a size.
				if (layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				activityBA = new BA(actsettings.this, layout, null, "cab.snapp.passenger.ha", "cab.snapp.passenger.ha.actsettings");
				_activity = new ActivityWrapper(activityBA, "activity");
				try {
					_activity_create(true);
				} catch (Exception e) {
					// run() cannot throw checked exceptions, so a failure while loading the layout
					// is rethrown unchecked on the main thread.
					throw new RuntimeException(e);
				}
			}
		});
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
