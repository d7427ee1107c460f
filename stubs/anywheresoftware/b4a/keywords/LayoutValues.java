// Stand-in for the B4A runtime (stubs/): a screen's size in pixels and its scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	// The diagonal in inches: 160 dips make an inch.
	public double getApproximateScreenSize() {
		return Math.sqrt(Math.pow(Width, 2) + Math.pow(Height, 2)) / 160 / Scale;
	}
}
