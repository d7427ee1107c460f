package valvivik.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.SubMenu;

import anywheresoftware.b4a.BA;

@BA.ShortName("AriaSubMenuItem")
public class SubMenuItemWrapper {
private SubMenu menu;
	public SubMenuItemWrapper(SubMenu menu) {
		this.menu = menu;
	}
	
	/**
	 * Shares the other wrapper's submenu; both act on the same object.
	 */
	public void initialize(SubMenuItemWrapper instance) {
		menu = instance.getSUBMENU();
	}
	
	public SubMenu getSUBMENU() {
		return menu;
	}
	
	/**
	 * 将菜单项添加到此菜单
	 * @param title
	 */
	public void AddItem(String title) {
		menu.add(title);
	}
	
	/**
	 * 将菜单项添加到此菜单里面
	 * @param itemid
	 * @param order
	 * @param title
	 */
	public void AddItem2(int itemid, int order, String title) {
		menu.add(0, itemid, order, title);
	}
	
	/**
	 * 将菜单项添加到此菜单里面
	 * @param gropid
	 * @param itemid
	 * @param order
	 * @param title
	 */
	public void AddMenuItem3(int gropid, int itemid, int order, String title) {
		menu.add(gropid, itemid, order, title);
	}

	/**
	 * 添加子菜单到此主菜单里
	 * @param title
	 */
	public void AddSubMenuItem(String title) {
		menu.addSubMenu(title);
	}
	
	/**
	 * 添加子菜单到此主菜单里
	 * @param content
	 * @param position
	 */
	public void AddSubMenuItem2(int content, int position, String text) {
		menu.addSubMenu(0, content, position,  text);
	}
	
	/**
	 * 将子菜单添加到此主菜单上
	 * @param groupid
	 * @param itemid
	 * @param order
	 * @param title
	 */
	public void AddSubMenuItem3(int groupid, int itemid,int order, String title) {
		menu.addSubMenu(groupid, itemid, order, title);
	}
	
	
	public void Clear() {
		menu.clear();
	}
	
	/**
	 * 清除菜单头
	 */
	public void ClearHeader() {
		menu.clearHeader();
	}
	/**
	 * 返回指定的菜单项
	 * @param pos
	 * @return
	 */
	public AriaMenuItemWrapper GetItem(int pos) {
		AriaMenuItemWrapper amw = new AriaMenuItemWrapper();
		amw.AriaMenuItemWrapperr(menu.getItem(pos));
		return amw;
	}
	/**
	 * 从此菜单组中删除所有项
	 * @param groupid
	 */
	public void RemoveGroup(int groupid) {
		menu.removeGroup(groupid);
	}
	
	/**
	 * 从此菜单删除的项目
	 * @param id
	 */
	public void RemoveItem(int id) {
		menu.removeItem(id);
	}
	
	/**
	 * 为设置菜单头标题
	 * @param title
	 */
	public void SetHeaderTitle(String title) {
		menu.setHeaderTitle(title);
	}
	
	/**
	 * 设置菜单展开图标
	 * @param icon
	 */
	@SuppressWarnings("deprecation")
	public void SetIcon(Bitmap icon) {
		menu.setIcon(new BitmapDrawable(BA.applicationContext.getResources(),icon));
	}
	
	/**
	 * 为设置菜单头图标
	 * @param icon
	 */
	@SuppressWarnings("deprecation")
	public void SetHeaderTistle(Bitmap icon) {
		menu.setHeaderIcon(new BitmapDrawable(BA.applicationContext.getResources(),icon));
	}
}
