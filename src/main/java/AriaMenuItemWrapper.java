/*
 * Wraps one Android MenuItem for B4A under the short name AriaMenuItem, and passes each getter and
 * setter straight to that item. The item is set through AriaMenuItemWrapperr, or copied from
 * another wrapper by initialize. Until one of these runs the field is null, so every other call
 * throws. MenuWrapper.GetItem creates and fills instances, and GetSubMenu leads on to
 * SubMenuItemWrapper.
 */
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
		// Shares the other wrapper's item reference, so changes made through either wrapper reach
		// the same MenuItem.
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
		// The wrapper is returned even when the item has no action view, in which case it holds
		// null.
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
	public void VetVisible(boolean visible) {
		menu.setVisible(visible);
	}

	/**
	 * 返回此菜单的标识符的ID。如果没有指定ID，返回值为NO_ID。
	 * @return
	 */
	public int GetItemID() {
		return menu.getItemId();
	}

	/**
	 * 设置此菜单项的图标
	 * @param icon
	 */
	public void SetIcon(Bitmap icon) {
		// Resources from the application context decide the drawable's density scaling.
		menu.setIcon(new BitmapDrawable(BA.applicationContext.getResources(),icon));
	}

	/**
	 * 返回菜单项是否可选中
	 * @return
	 */
	public boolean isChackable() {
		return menu.isCheckable();
	}

	/**
	 * 获取当前项的子菜单
	 * @return
	 */
	public SubMenuItemWrapper GetSubMenu() {
		return new SubMenuItemWrapper(menu.getSubMenu());
	}

}
