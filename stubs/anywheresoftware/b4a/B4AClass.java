// Stand-in for the B4A runtime (stubs/): base of class modules, which keep their own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}

		// The BA of the activity that is in front, or null.
		public BA getActivityBA() {
			return ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		}
	}
}
