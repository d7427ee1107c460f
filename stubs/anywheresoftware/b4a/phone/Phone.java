// Stand-in for the B4A runtime (stubs/): intents of the phone library.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
