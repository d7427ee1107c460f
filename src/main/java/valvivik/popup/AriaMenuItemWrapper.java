/*
 * Wraps one Android MenuItem for B4A under the short name AriaMenuItem, and passes state, title
 * and icon calls straight to it. The item is set through AriaMenuItemWrapperr or shared from
 * another wrapper via initialize; the GetItem methods of MenuWrapper and SubMenuItemWrapper fill
 * it that way. GetSubMenu leads on to SubMenuItemWrapper. GetIcon and drawableToBitmap work as a
 * pair and turn whatever Drawable the item holds into a Bitmap.
 */
package valvivik.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@BA.ShortName("AriaMenuItem")
public class AriaMenuItemWrapper {
	private MenuItem menu;
	
	/**
	 * 初始化
	 * @param menu
	 */
	public void AriaMenuItemWrapperr(MenuItem menu) {
		this.menu = menu;
	}

	public void initialize(AriaMenuItemWrapper instance) {
		menu = instance.getMENU();
	}

	public MenuItem getMENU() {
		return menu;
	}
	
	/**
	 * 获取消息指定的的视图控件
	 * @return
	 */
	public ConcreteViewWrapper GetActionView() {
		ConcreteViewWrapper cvw = new ConcreteViewWrapper();
		cvw.setObject(menu.getActionView());
		return cvw;
	}

	/**
	 * 返回当前菜单项组
	 * @return
	 */
	public int GetGroupId() {
		return menu.getGroupId();
	}

	/**
	 * 返回此菜单项的标题
	 * @return
	 */
	public String GetTitle() {
		return menu.getTitle().toString();
	}

	/**
	 * 设置是否可选中
	 * @param checkable
	 */
	public void SetCheckable(boolean checkable) {
		menu.setCheckable(checkable);
	}

	/**
	 * 设置菜单项是否选中状态
	 * @param checked
	 */
	public void SetChecked(boolean checked) {
		menu.setChecked(checked);
	}

	/**
	 * 设置菜单项是否可见
	 * @param visible
	 */
	public void SetVisible(boolean visible) {
		menu.setVisible(visible);
	}
	
	/**
	 * 设置菜单标题
	 * @param title
	 */
	public void SetTitle(String title) {
		menu.setTitle(title);
	}

	/**
	 * 返回此菜单的标识符的ID。如果没有指定ID，返回值为NO_ID。
	 * @return
	 */
	public int GetItemID() {
		return menu.getItemId();
	}
	
	/**
	 * 设置菜单项是否可用
	 * @param enabled
	 */
	public void SetEnabled(boolean enabled) {
		menu.setEnabled(enabled);
	}

	/**
	 * 设置此菜单项的图标
	 * @param icon
	 */
	@SuppressWarnings("deprecation")
	public void SetIcon(Bitmap icon) {
		menu.setIcon(new BitmapDrawable(BA.applicationContext.getResources(),icon));
	}

	/**
	 * 返回菜单项是否可选中
	 * @return
	 */
	public boolean IsChackable() {
		return menu.isCheckable();
	}

	/**
	 * 返回此项的标记状态
	 * @return
	 */
	public boolean IsChecked() {
		return menu.isChecked();
	}

	/**
	 * 获取当前项的子菜单
	 * @return
	 */
	public SubMenuItemWrapper GetSubMenu() {
		return new SubMenuItemWrapper(menu.getSubMenu());
	}

	/**
	 * 返回图标
	 * @return
	 */
	public Bitmap GetIcon() {
		// getIcon is read twice. A missing icon returns null here, because drawableToBitmap would
		// throw when it asks a null drawable for its size.
		return menu.getIcon() == null ? null : drawableToBitmap(menu.getIcon());
	}
	
	/**
	 * 将Drawable转换为Bitmap
	 * @param drawable
	 * @return
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				// A BitmapDrawable that holds a bitmap hands back that bitmap directly, with
				// nothing drawn.
				return bitmapDrawable.getBitmap();
			}
		}
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			// Drawables with no intrinsic size, such as a colour fill reporting -1 by -1, get a
			// 1x1 bitmap. One reporting 48 by 32 gets a 48x32 ARGB_8888 bitmap instead.
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // 单个像素
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		// Bounds must match the canvas, or the drawable paints at its old bounds. This also
		// overwrites the bounds of the item's own icon drawable.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
