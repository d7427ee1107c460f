/*
 * Test harness that drives main under Robolectric. launch resets main's static fields, including
 * the private processGlobalsRun flag through reflection, and then relaunch builds and sets up the
 * activity and runs the looper for 50 ms. Other helpers advance the main-looper clock in 10 ms
 * steps, click or tap views, read and write files in the app's files directory, search the B4A log
 * tag and print the view tree.
 */
package cab.snapp.passenger.ha;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Hosts the app as Android does: main is launched and the main looper runs. */
final class App {
    /** Launches main in a fresh process: main's static state, which outlives a test, is set back. */
    static ActivityController<main> launch() throws Exception {
        main.processBA = null;
        main.isFirst = true;
        main.mostCurrent = null;
        // processGlobalsRun is private, so it is cleared through reflection. If the field is
        // renamed, getDeclaredField throws NoSuchFieldException and every launch fails.
        Field f = main.class.getDeclaredField("processGlobalsRun");
        f.setAccessible(true);
        f.set(null, false);
        // Every MediaPlayer data source reports a duration of 10000 ms and no preparation delay,
        // so any media main plays can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        return relaunch();
    }

    /** Launches main again in the same process. */
    static ActivityController<main> relaunch() {
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        // The 50 ms idle lets work that main posts during creation, such as delayed layout steps,
        // finish before the controller is returned.
        idle(50);
        return c;
    }

    /** Runs the main looper for ms milliseconds, a frame's time at a step. */
    static void idle(long ms) {
        // For example, idle(25) advances 10, 10 and then 5 ms, while idle(0) skips the loop. The
        // final idle() runs the tasks that are due at the new time.
        for (long t = 0; t < ms; t += 10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times. Each pass advances the looper by 10 ms and sleeps 10 ms of real time
     * so background threads such as HTTP jobs can finish. The test fails if done is still false
     * after about 5 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View v) {
        // performClick calls the listener directly and skips touch hit-testing; idle(0) then runs
        // whatever the click posted.
        v.performClick();
        idle(0);
    }

    /** A finger's tap at (dx, dy) in the view, through the window's touch dispatch. */
    static void tap(View v, int dx, int dy) {
        // The leading idle(100) lets layout settle so getLocationInWindow returns final
        // coordinates. DOWN and UP share the down time t, and the UP's event time is 50 ms later.
        idle(100);
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + dx, y = xy[1] + dy;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    static File internal(String name) {
        // Paths are relative to the application's files directory, and read and write go through
        // here.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static String read(String name) throws Exception {
        // Files.readString decodes UTF-8 and throws if the file does not exist.
        return Files.readString(internal(name).toPath());
    }

    static void write(String name, String text) throws Exception {
        Files.writeString(internal(name).toPath(), text);
    }

    static boolean logged(String text) {
        // Substring match on the messages under the B4A tag, over everything logged so far in the
        // test.
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(text));
    }

    /** The card on the rating panel. */
    static ViewGroup card() {
        // Depends on main.mostCurrent being set, so it is only valid after a launch.
        return (ViewGroup) main.mostCurrent._ratepanel.getObject().getChildAt(0);
    }

    /** What the screen holds, a view a line. */
    static String dump(View v, String indent) {
        // Example line: TextView #title "Hi" [0,0 100x50], followed by its children indented two
        // more spaces.
        StringBuilder sb = new StringBuilder(indent + v.getClass().getSimpleName());
        // Views without an id have an id of at most 0 and are printed without a name.
        if (v.getId() > 0)
            sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        if (v instanceof TextView)
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE)
            sb.append(" hidden");
        sb.append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                sb.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
        return sb.toString();
    }
}
