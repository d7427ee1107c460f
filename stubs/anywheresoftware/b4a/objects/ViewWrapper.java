// Stand-in for the B4A runtime (stubs/): a view. Its place and size are read from and written to
// its layout parameters, as B4A does, so code can place views right after AddView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		raiseClicks(ba, getObject(), eventName);
	}

	protected View newView(Context context) {
		return new View(context);
	}

	// A click raises eventName_click when the module has that sub.
	public static void raiseClicks(final BA ba, View view, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		// This stub looks up only a click sub; B4A also wires eventName_longclick when the module
		// has that sub.
		if (eventName.length() > 0 && ba.subExists(event))
			view.setOnClickListener(v -> ba.raiseEvent(v, event));
	}

	private AbsoluteLayout.LayoutParams place() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	private void place(AbsoluteLayout.LayoutParams lp) {
		getObject().setLayoutParams(lp);
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : getObject().getTop();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setLeft(int left) {
		AbsoluteLayout.LayoutParams lp = place();
		lp.x = left;
		place(lp);
	}

	public void setTop(int top) {
		AbsoluteLayout.LayoutParams lp = place();
		lp.y = top;
		place(lp);
	}

	public void setWidth(int width) {
		AbsoluteLayout.LayoutParams lp = place();
		lp.width = width;
		place(lp);
	}

	public void setHeight(int height) {
		AbsoluteLayout.LayoutParams lp = place();
		lp.height = height;
		place(lp);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
