// Stand-in for the MaterialDialogs B4A library (stubs/): builds the dialog as an android.app.AlertDialog
// with a title, a content text whose links can be tapped, one positive button, colours, typefaces and
// gravities.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public static final int GRAVITY_END = Gravity.END;
	private AlertDialog.Builder builder;
	private TextView title;
	private CharSequence content;
	private int contentColor;
	private Typeface contentTypeface;
	private int contentGravity, buttonsGravity;

	public void Initialize(BA ba, String eventName) {
		builder = new AlertDialog.Builder(ba.context);
		title = new TextView(ba.context);
		title.setTextSize(20);
		builder.setCustomTitle(title);
	}

	public MaterialDialogBuilderWrapper Title(CharSequence text) {
		title.setText(text);
		return this;
	}

	public MaterialDialogBuilderWrapper TitleColor(int color) {
		title.setTextColor(color);
		return this;
	}

	public MaterialDialogBuilderWrapper TitleGravity(int gravity) {
		title.setGravity(gravity);
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence text) {
		content = text;
		return this;
	}

	public MaterialDialogBuilderWrapper ContentColor(int color) {
		contentColor = color;
		return this;
	}

	public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
		contentGravity = gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper Typeface(Typeface titleAndButtons, Typeface content) {
		title.setTypeface(titleAndButtons);
		contentTypeface = content;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
		// The null listener only closes the dialog and eventName is never kept, so no event is
		// raised, unlike MaterialDialogs, which raises eventName_ButtonPressed.
		builder.setPositiveButton(text, null);
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonsGravity(int gravity) {
		buttonsGravity = gravity;
		return this;
	}

	// This dialog has no list items, stacked buttons, icon or input field: these settings have nothing to act on.
	public MaterialDialogBuilderWrapper ItemsGravity(int gravity) {
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonStackedGravity(int gravity) {
		return this;
	}

	public MaterialDialogBuilderWrapper MaxIconSize(int size) {
		return this;
	}

	public MaterialDialogBuilderWrapper InputType(int type) {
		return this;
	}

	public void Show() {
		builder.setMessage(content);
		AlertDialog dialog = builder.show();
		TextView message = dialog.findViewById(android.R.id.message);
		message.setTextColor(contentColor);
		message.setTypeface(contentTypeface);
		message.setMovementMethod(LinkMovementMethod.getInstance());
		if (contentGravity != 0)
			message.setGravity(contentGravity);
		Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		if (buttonsGravity != 0)
			positive.setGravity(buttonsGravity);
	}
}
