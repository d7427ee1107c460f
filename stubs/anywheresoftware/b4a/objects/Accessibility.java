// Stand-in for the B4A runtime (stubs/): the user's accessibility settings.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
	public static class Accessibility2 {
		public float GetUserFontScale() {
			return BA.applicationContext.getResources().getConfiguration().fontScale;
		}
	}
}
