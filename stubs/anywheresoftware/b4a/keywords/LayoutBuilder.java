// Stand-in for the B4A runtime (stubs/): loads a layout (here an Android XML layout under the B4A
// name), binds its views to the module's fields, wires their clicks and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	// Scales each view's place and size by how far this screen is from the 320 x 480 dips layouts are drawn for.
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
		// Only each view's left, top, width and height are scaled here, while B4A's AutoScaleAll
		// also scales text sizes.
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", BA.packageName),
				parent, true);
		Map<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(ba, parent.getChildAt(i), views);
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
				int.class, float.class).invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba),
				new HashMap<String, Object>(), views, parent.getWidth(), parent.getHeight(), Common.Density);
	}

	// A view with an id is named by it: it fills the module's field _name and raises name_click.
	@SuppressWarnings("rawtypes")
	private static void bind(BA ba, View v, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			ConcreteViewWrapper cv = new ConcreteViewWrapper();
			cv.setObject(v);
			views.put(name, new ViewWrapperAndAnchor(cv));
			ViewWrapper.raiseClicks(ba, v, name);
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				f.set(ba.activity, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance(), v));
			} catch (NoSuchFieldException e) {
				// the module keeps no field for this view
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(ba, ((ViewGroup) v).getChildAt(i), views);
		}
	}
}
