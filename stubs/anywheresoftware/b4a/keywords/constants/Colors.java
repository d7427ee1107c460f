// Stand-in for the B4A runtime (stubs/): colour values.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static int ARGB(int alpha, int red, int green, int blue) {
		return android.graphics.Color.argb(alpha, red, green, blue);
	}
}
