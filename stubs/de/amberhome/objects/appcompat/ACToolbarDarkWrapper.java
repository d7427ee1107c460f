// Stand-in for the AppCompat B4A library's dark toolbar (stubs/), over android.widget.Toolbar.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACToolbarDarkWrapper extends AbsObjectWrapper<Toolbar> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new Toolbar(ba.context));
	}

	public void setNavigationIconDrawable(Drawable icon) {
		// A tap on this icon raises nothing here, unlike the library's NavigationItemClick.
		getObject().setNavigationIcon(icon);
	}

	// A tap on one of the toolbar's menu items raises eventName_menuitemclick with the item.
	public void InitMenuListener() {
		getObject().setOnMenuItemClickListener(item -> ba.raiseEvent(getObject(), eventName + "_menuitemclick", item) != null);
	}
}
