// Stand-in for the B4A runtime (stubs/): reads the app's Android resources by name.
package anywheresoftware.b4a.object;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	// name is a drawable of the app, or a full name such as android:drawable/ic_menu_back.
	public Object GetDrawable(String name) {
		Context c = BA.applicationContext;
		return c.getDrawable(c.getResources().getIdentifier(name, "drawable", BA.packageName));
	}
}
