// Stand-in for the B4A runtime (stubs/): the B4A keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Common {
	public static float Density = 1f;
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	/**
	 * The log id and colour are ignored here, unlike B4A, which passes the colour on to the IDE's
	 * log.
	 */
	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	// A random whole number from min up to, not including, max.
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int dips) {
		return (int) (dips * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	// The format is B4A's smart one: an empty format writes numbers without a needless fraction.
	public static String SmartStringFormatter(String format, Object value) {
		// This stub ignores the format argument, so a non-empty format, such as one that fixes the
		// decimal places, is not applied, unlike in B4A.
		return BA.ObjectToString(value);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	// activity is a module's class or an Intent.
	public static void StartActivity(BA ba, Object activity) {
		Context context = ba.frontContext();
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// Decodes the image at the smallest power-of-two sample that still covers width by height.
	public static AbsObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int width, int height)
			throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = File.open(dir, fileName)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		o.inSampleSize = 1;
		while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
			o.inSampleSize *= 2;
		o.inJustDecodeBounds = false;
		try (InputStream in = File.open(dir, fileName)) {
			AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
			bitmap.setObject(BitmapFactory.decodeStream(in, null, o));
			return bitmap;
		}
	}

	// Resumes the sub after the delay, from the main looper.
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		CallSubDelayed2(ba, component, sub, new Object[0]);
	}

	// Calls the sub of an activity or code module (its class) from the main looper, even while it is paused.
	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object... args) {
		// Unlike B4A, which starts a service that is not running, this stub never starts or waits
		// for the target; it only raises the sub on the class's processBA.
		BA.handler.post(() -> {
			try {
				BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
				target.raiseEvent2(component, true, sub, false, args);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
