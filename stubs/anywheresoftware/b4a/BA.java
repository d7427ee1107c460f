// Stand-in for the B4A runtime (stubs/): finds a module's subs by name ("_" + lower-case event) and
// raises events on them, static for activity and code modules, on the instance for class modules.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	private final Object eventsTarget;
	public HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused;
		Exception lastException;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	// An activity or code module: its subs are static.
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.eventsTarget = null;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? null : processBA.htSubs;
		BA.applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
	}

	// A class module: its subs run on the instance.
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.vg = ba.vg;
		this.eventsTarget = eventsTarget;
		this.sharedProcessBA = ba.sharedProcessBA;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	// Events that may not run while the activity is paused are dropped then, as B4A does.
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean allowDuringPause, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, allowDuringPause, event, false, params);
			}
		});
	}

	// A hook is a sub of the hook's name; the module has none unless it declares one.
	public boolean runHook(String hook, Object target, Object[] args) {
		return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	// The activity in front, which Android lets start others, else this module's context.
	public Context frontContext() {
		BA front = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return front != null && front.activity != null && !front.activity.isFinishing() ? front.activity : context;
	}

	// Results come back to the subs the module starts them from; the app starts none for a result.
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false in this stub; B4A's check is true only while the app runs in its debugger's
		// shell mode.
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(double n) {
		return n == Math.rint(n) && Math.abs(n) < 1e15 ? Long.toString((long) n) : Double.toString(n);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	// The index of the first value equal to o, or -1.
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o))
				return i;
		}
		return -1;
	}
}
