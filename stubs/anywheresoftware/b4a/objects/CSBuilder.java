// Stand-in for the B4A runtime (stubs/): builds rich text. Each style opens a span that PopAll
// closes over all that was appended since.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> spans = new ArrayList<Object>();
	private final ArrayList<Integer> starts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		return this;
	}

	private CSBuilder open(Object span) {
		spans.add(span);
		starts.add(getObject().length());
		return this;
	}

	public CSBuilder Typeface(Typeface typeface) {
		// TypefaceSpan(Typeface) exists only from Android API 28, so this stub needs that level;
		// B4A's CSBuilder applies a typeface on older versions too.
		return open(new TypefaceSpan(typeface));
	}

	public CSBuilder Bold() {
		return open(new StyleSpan(Typeface.BOLD));
	}

	public CSBuilder Color(int color) {
		return open(new ForegroundColorSpan(color));
	}

	public CSBuilder Size(int size) {
		return open(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Underline() {
		return open(new UnderlineSpan());
	}

	// A tap on the text raises eventName_click with the tag.
	public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		return open(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ba.raiseEvent(widget, event, tag);
			}
		});
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder PopAll() {
		for (int i = 0; i < spans.size(); i++) {
			if (starts.get(i) < getObject().length())
				getObject().setSpan(spans.get(i), starts.get(i), getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		spans.clear();
		starts.clear();
		return this;
	}
}
