/*
 * Drives activities the way Android would under Robolectric. launcherIntent finds the manifest's
 * launcher activity, and start builds and sets up each activity and records its controller.
 * launchUntil follows started intents until the wanted activity shows, and destroy later ends one
 * through its recorded controller. idle and waitUntil advance the main looper in small steps so
 * that posted results and background work can land.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would: from the manifest's launcher intent, starting each activity the
 * app asks for, with the main looper turning until a condition holds.
 */
public final class AppRunner {
    /**
     * Keeps each started activity's controller so destroy can drive pause, stop and destroy;
     * entries stay until destroy removes them.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppRunner() {
    }

    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // Takes the first activity that answers MAIN and LAUNCHER in this package; if there is
        // none, get(0) throws IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        return intent.setClassName(pkg, info.activityInfo.name);
    }

    // Starts the launcher activity, then each activity it starts, until one of type target shows.
    public static <T extends Activity> T launchUntil(Class<T> target) throws Exception {
        Activity current = start(launcherIntent());
        // Runs at most 600 rounds of idle(100), about 60 seconds of looper time, before giving up
        // with an AssertionError naming the current activity.
        for (int i = 0; i < 600 && !target.isInstance(current); i++) {
            idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only intents that name a component in this app's package are started; others are
            // dropped.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                current = start(next);
            }
        }
        if (!target.isInstance(current)) {
            throw new AssertionError("still on " + current.getClass().getSimpleName());
        }
        return target.cast(current);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it is visible before
        // being returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    // Ends a finished activity as the system would.
    public static void destroy(Activity activity) {
        // An activity not started through start has no entry, so remove returns null and the call
        // throws NullPointerException.
        controllers.remove(activity).pause().stop().destroy();
    }

    // Turns the main looper for a while, letting background work and the server answer.
    public static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // idleFor only advances the looper's clock. The short real sleep, at most 20 ms, gives
        // background threads and the server time to answer.
        Thread.sleep(Math.min(millis, 20));
    }

    // The first view of the given type in a view tree, depth first.
    public static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 300 rounds of idle(50), 15 seconds of looper time, and checks the condition
        // once more before failing.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
