// Stand-in for the B4A runtime (stubs/): an image view whose picture is its background.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected View newView(Context context) {
		return new ImageView(context);
	}

	public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable drawable = new BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(drawable);
		return drawable;
	}

	// The gravity of the background picture.
	public void setGravity(int gravity) {
		Drawable background = getObject().getBackground();
		if (background instanceof BitmapDrawable)
			((BitmapDrawable) background).setGravity(gravity);
	}
}
