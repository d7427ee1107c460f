// Stand-in for the B4A runtime (stubs/): a panel that holds views at given places.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected View newView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	public Object Get(int index) {
		return getObject().getChildAt(index);
	}
}
