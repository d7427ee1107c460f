// Stand-in for the B4A runtime (stubs/): starting the starter service before the first activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		// The starter's process globals run with the activity's own (initializeProcessGlobals), so there is
		// no service to wait for: true tells the activity to run its layout wait itself.
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean service) {
			return true;
		}
	}
}
