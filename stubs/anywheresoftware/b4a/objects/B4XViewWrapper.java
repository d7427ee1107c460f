// Stand-in for the B4A runtime (stubs/): a cross-platform view handle.
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
}
