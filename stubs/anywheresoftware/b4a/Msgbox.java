// Stand-in for the B4A runtime (stubs/): modal message boxes. The app opens none, so there is none to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotDismissing) {
	}
}
