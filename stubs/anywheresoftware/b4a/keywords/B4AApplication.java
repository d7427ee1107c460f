// Stand-in for the B4A runtime (stubs/): facts about the running app.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getPackageName() {
		return BA.packageName;
	}
}
