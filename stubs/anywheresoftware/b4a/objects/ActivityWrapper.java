// Stand-in for the B4A runtime (stubs/): the activity's own panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/**
	 * Returns nothing, unlike B4A's LoadLayout, which returns LayoutValues.
	 */
	public void LoadLayout(String layoutName, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutName, ba, getObject());
	}

	public void Finish() {
		ba.activity.finish();
	}

	// Only B4A's debugger (shell mode) re-creates the wrapper; this runtime has no shell mode.
	public void reinitializeForShell(BA ba, String name) {
	}
}
