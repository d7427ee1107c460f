import android.view.Menu;

import anywheresoftware.b4a.BA;

@BA.ShortName("AriaMenu")
public class MenuWrapper {
	private Menu menu;

	/**
	 * 初始化
	 * @param menu
	 */
	public void MenuWrapper(Menu menu) {
		this.menu = menu;
	}

	public void initialize(MenuWrapper instance) {
		menu = instance.getMenu();
	}

	public Menu getMenu() {
		return menu;
	}

	/**
	 * 将项添加到此菜单
	 * @param title
	 */
	public void AddItem(String title) {
		menu.add(title);
	}

	/**
	 * 添加子菜单到此主菜单里
	 * @param title
	 */
	public void AddSubMenuItem(String title) {
		// The new submenu is not returned; reach it through GetItem and GetSubMenu.
		menu.addSubMenu(title);
	}
	
	public void Clear() {
		menu.clear();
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

}
