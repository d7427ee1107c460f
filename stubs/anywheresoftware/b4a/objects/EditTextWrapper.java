// Stand-in for the B4A runtime (stubs/): a text box.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected View newView(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
