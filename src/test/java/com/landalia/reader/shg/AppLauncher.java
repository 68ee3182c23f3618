package com.landalia.reader.shg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.reader.shg.ui.activity.SplashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric as a phone would: App, then SplashActivity (with the VIEW link
 * of -Dapp.link, if given), and keeps it running. Not a *Test, so `mvn test` skips it; run-app.sh
 * starts it (main: JUnitCore drives this class in a plain JVM, where stdin works).
 * <p>
 * Each started activity is followed as a phone would: the one on top is "current", one declared
 * singleTask that runs already comes back to the top (those above it close) with the new intent, and
 * a finished one gives way to the one below, with its result if it was started for one. The phone's
 * battery reports 80%. target/screen.png shows the current screen with its dialogs drawn centred
 * over it, and typed commands act on it, on the views that show on the screen now:
 * <pre>
 *   click ID|TEXT        click the view with that id name (tv_update) or that text (确定)
 *   type ID|TEXT WORDS   put WORDS into that text field
 *   tap X Y              a finger's down and up at that point of target/screen.png
 *   swipe X1 Y1 X2 Y2    down at the first point, a few moves, up at the second
 *   press ID|TEXT        a long press on that view
 *   key NAME             a key press by its KeyEvent name (VOLUME_DOWN, MENU...)
 *   back                 the back key (closes a dialog first)
 *   allow                grant the permissions the app asks for (the system's dialog)
 *   deny [NAME...]       refuse them (or only those named, e.g. READ_PHONE_STATE)
 *   texts                print the visible texts, and the ids of views that take clicks
 *   wait SECONDS         let the app run that long before the next command
 *   quit
 * </pre>
 * -Dapp.permissions=allow or deny answers every permission request at once.
 * It stops on quit, at the end of input, after -Dapp.seconds (0 = never), or when the last
 * activity finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    /**
     * The exit code is 0 when the run succeeds and 1 otherwise. System.exit also ends the daemon
     * stdin thread.
     */
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Activities in start order. The last one is current(), and an empty stack means the app has
     * closed.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final File screen = new File("target/screen.png");
    /**
     * The toast already printed, so each toast is reported once.
     */
    Toast lastToast;
    /**
     * The request shown and not yet answered. answeredPermissions is the last one answered, so
     * neither is shown again.
     */
    ShadowActivity.PermissionsRequest askedPermissions;
    ShadowActivity.PermissionsRequest answeredPermissions;
    /** Who started each activity: the one that gets its result, under which "who" and request code (-1: none). */
    final Map<Activity, ResultTo> resultTo = new HashMap<>();

    record ResultTo(Activity caller, String who, int requestCode) {
    }

    @Test
    public void run() throws Exception {
        // 0 or unset runs until quit or until the app closes. For example, 30 gives end = now +
        // 30000 ms.
        long seconds = Long.getLong("app.seconds", 0);
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        // Commands are read only with -Dapp.stdin=true. Otherwise the queue stays empty and the
        // app just runs.
        if (Boolean.getBoolean("app.stdin")) {
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        commands.add(line.trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The end of input counts as quit.
                commands.add("quit");
            }, "stdin");
            // A daemon thread, so a blocked read does not keep the JVM alive.
            reader.setDaemon(true);
            reader.start();
        }

        Intent launch = new Intent(Intent.ACTION_MAIN);
        String link = System.getProperty("app.link", "");
        // An empty or unset link gives a plain MAIN start.
        if (!link.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        // The action and data are kept, but SplashActivity is the target whatever the link.
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Set before the first activity starts, so its first reading is already 80%.
        shadowOf((BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        start(launch);

        long wakeAt = 0;
        long last = System.currentTimeMillis();
        long lastShot = 0;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            long now = System.currentTimeMillis();
            // the app's clock follows the real one, so its delays and timeouts take their time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            // Math.max above makes each pass move the app's clock at least 1 ms.
            last = now;
            follow();
            reportToast();
            askPermissions();
            // While idle, the screen is saved at most once a second. After a command it is saved
            // at once.
            if (now - lastShot >= 1000) {
                shot();
                lastShot = now;
            }
            // During a wait no command is taken. The 100 ms poll keeps the looper advancing
            // between commands.
            String cmd = now >= wakeAt ? commands.poll(100, TimeUnit.MILLISECONDS) : null;
            if (cmd == null) {
                if (now < wakeAt) {
                    Thread.sleep(100);
                }
                continue;
            }
            if (cmd.isEmpty()) {
                continue;
            }
            if (cmd.equals("quit")) {
                break;
            }
            try {
                // wait returns a future time. The other commands return 0, so the next one may run
                // at once.
                wakeAt = run(cmd);
            } catch (Exception e) {
                System.out.println("failed: " + cmd + ": " + e);
            }
            // Lets the command's effects run before the activities are followed and the screen is
            // drawn.
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            reportToast();
            shot();
        }
        if (stack.isEmpty()) {
            System.out.println("the app has closed");
        }
        System.out.println("launcher stopped");
    }

    /**
     * Runs one command; returns when the next one may run.
     */
    long run(String cmd) {
        // At most three parts, so the WORDS of type keep their spaces.
        String[] words = cmd.split("\\s+", 3);
        switch (words[0]) {
            case "click": {
                // substring(6) drops "click ", so the id or text may contain spaces.
                View view = find(cmd.substring(6).trim());
                View target = view == null ? null : clickTarget(view);
                // A list row without its own click handler is clicked through its AdapterView, as
                // a tap on the row would be.
                if (target != null && target.getParent() instanceof AdapterView && !target.isClickable()) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                } else if (target != null) {
                    target.performClick();
                }
                System.out.println(view == null ? "no such view: " + cmd.substring(6).trim() : "clicked " + describe(view));
                return 0;
            }
            case "type": {
                View view = words.length > 1 ? find(words[1]) : null;
                if (view instanceof EditText) {
                    ((EditText) view).setText(words.length > 2 ? words[2] : "");
                    System.out.println("typed into " + describe(view));
                } else {
                    System.out.println("no text field: " + (words.length > 1 ? words[1] : ""));
                }
                return 0;
            }
            case "tap":
            case "swipe": {
                // tap takes X Y, and swipe takes X1 Y1 X2 Y2.
                float[] points = new float[words[0].equals("tap") ? 2 : 4];
                String[] numbers = cmd.substring(words[0].length()).trim().split("\\s+");
                for (int i = 0; i < points.length; i++) {
                    points[i] = Float.parseFloat(numbers[i]);
                }
                // the top window takes the finger, as on a phone; the picture draws it centred
                List<View> roots = windows();
                View decor = roots.get(0);
                View window = roots.get(roots.size() - 1);
                for (int i = 0; i < points.length; i++) {
                    // Turns picture coordinates into the top window's own coordinates. For
                    // example, a 900x600 dialog over 1080x1920 shifts by 90 and 660, so a tap at
                    // (540, 960) lands at (450, 300).
                    points[i] -= (i % 2 == 0 ? decor.getWidth() - window.getWidth() : decor.getHeight() - window.getHeight()) / 2f;
                }
                if (points.length == 2) {
                    // Held 50 ms, well under the long-press timeout.
                    touch(window, 50, points[0], points[1], points[0], points[1]);
                } else {
                    // Eleven points, at 0/10 to 10/10 of the way, make 22 floats.
                    float[] path = new float[22];
                    for (int i = 0; i <= 10; i++) {
                        path[2 * i] = points[0] + (points[2] - points[0]) * i / 10;
                        path[2 * i + 1] = points[1] + (points[3] - points[1]) * i / 10;
                    }
                    touch(window, 16, path);
                }
                System.out.println(words[0] + " " + cmd.substring(words[0].length()).trim());
                return 0;
            }
            case "press": {
                // substring(5) drops "press".
                View view = find(cmd.substring(5).trim());
                if (view == null) {
                    System.out.println("no such view: " + cmd.substring(5).trim());
                    return 0;
                }
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                // Held 100 ms past the long-press timeout, so the long press fires before the up.
                touch(view.getRootView(), ViewConfiguration.getLongPressTimeout() + 100, x, y, x, y);
                System.out.println("pressed " + describe(view));
                return 0;
            }
            case "key": {
                // Accepts VOLUME_DOWN as well as KEYCODE_VOLUME_DOWN. An empty name finds no field
                // and prints "no such key".
                String name = words.length > 1 ? words[1].replaceFirst("^KEYCODE_", "") : "";
                int code;
                try {
                    code = KeyEvent.class.getField("KEYCODE_" + name).getInt(null);
                } catch (ReflectiveOperationException e) {
                    System.out.println("no such key: " + name);
                    return 0;
                }
                List<View> roots = windows();
                View window = roots.get(roots.size() - 1);
                // Sent to the top window, so a shown dialog gets the key before the activity.
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                System.out.println("key " + name);
                return 0;
            }
            case "back": {
                Dialog dialog = topDialog();
                // A shown dialog takes back first, as on a phone.
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                System.out.println("back");
                return 0;
            }
            case "allow":
            case "deny": {
                if (askedPermissions == null) {
                    System.out.println("no permission request to answer");
                } else {
                    List<String> refused = new ArrayList<>();
                    if (words[0].equals("deny")) {
                        String names = cmd.substring(4).trim();
                        // deny with no names refuses everything ("*").
                        refused.addAll(names.isEmpty() ? Collections.singletonList("*")
                                : Arrays.asList(names.split("\\s+")));
                    }
                    answerPermissions(refused);
                }
                return 0;
            }
            case "texts": {
                for (View root : windows()) {
                    printTexts(root);
                }
                return 0;
            }
            case "wait": {
                // Fractions work: "wait 1.5" gives 1500 ms. With no number, it waits 1 second.
                long ms = (long) (Double.parseDouble(words.length > 1 ? words[1] : "1") * 1000);
                return System.currentTimeMillis() + ms;
            }
            default:
                System.out.println("commands: click ID|TEXT, type ID|TEXT WORDS, tap X Y, swipe X1 Y1 X2 Y2, press ID|TEXT,"
                        + " key NAME, back, allow, deny [NAME...], texts, wait SECONDS, quit");
                return 0;
        }
    }

    /**
     * A finger on a window, at points of its own: down at the first point, held there holdMillis,
     * then a move to each next point every 16 ms and up at the last.
     */
    void touch(View window, long holdMillis, float... points) {
        // Every event of one gesture carries the same down time.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length / 2; i++) {
            // The first point is down, the last is up, and those between are moves. A tap passes
            // the same point twice, giving down then up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length / 2 - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    points[2 * i], points[2 * i + 1], 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
            // Moves the app's clock between events, so timing-based handling such as long press
            // and fling speed sees real gaps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? holdMillis : 16));
        }
    }

    /**
     * Stands for the system's permission dialog: a new request of the current activity is shown,
     * and answered at once when -Dapp.permissions says how.
     */
    void askPermissions() {
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        // Each request object is handled once, whether it is waiting or already answered.
        if (request == null || request == askedPermissions || request == answeredPermissions) {
            return;
        }
        askedPermissions = request;
        String answer = System.getProperty("app.permissions", "");
        if (answer.equals("allow") || answer.equals("deny")) {
            // allow refuses nothing. deny refuses all.
            answerPermissions(answer.equals("allow") ? new ArrayList<>() : Collections.singletonList("*"));
        } else {
            System.out.println("the app asks for " + String.join(", ", request.requestedPermissions)
                    + ": answer allow, or deny [NAME...]");
        }
    }

    /**
     * Refuses the asked permissions whose names end with one of the given words (all of them for
     * "*"), grants the others, and hands the answer to the activity as the system does, as the
     * result of its request, so that it may ask again.
     */
    void answerPermissions(List<String> refused) {
        ShadowActivity.PermissionsRequest request = askedPermissions;
        // Set before dispatching, because the app may ask again while handling the answer.
        askedPermissions = null;
        answeredPermissions = request;
        Application app = RuntimeEnvironment.getApplication();
        String[] names = request.requestedPermissions;
        int[] results = new int[names.length];
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Names match by suffix: READ_PHONE_STATE matches android.permission.READ_PHONE_STATE.
            boolean refuse = refused.contains("*");
            for (String word : refused) {
                refuse |= names[i].endsWith(word);
            }
            if (refuse) {
                shadowOf(app).denyPermissions(names[i]);
                // a refusal the app may ask about again, not a "never ask again"
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(names[i], true);
                results[i] = PackageManager.PERMISSION_DENIED;
                denied.add(names[i]);
            } else {
                shadowOf(app).grantPermissions(names[i]);
                results[i] = PackageManager.PERMISSION_GRANTED;
                granted.add(names[i]);
            }
        }
        System.out.println("permissions granted: " + granted + ", refused: " + denied);
        // The action, extras and "who" of the system's own result, so Activity hands it to
        // onRequestPermissionsResult.
        Intent answer = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(current()).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
    }

    /**
     * Throws on an empty stack, so callers check stack.isEmpty() first.
     */
    Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    void start(Intent intent) {
        ComponentName component = intent.getComponent();
        // An implicit intent opens only if it resolves to an activity of this app's own package.
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        Class<? extends Activity> type = null;
        try {
            type = component == null ? null : Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // not one of the app's screens
        }
        if (type == null) {
            // For example, a browser, share or installer intent.
            System.out.println("outside the app, not opened: " + intent);
            return;
        }
        System.out.println("starting " + type.getSimpleName()
                + (intent.getExtras() != null ? " " + intent.getExtras() : "")
                + (intent.getData() != null ? " " + intent.getData() : ""));
        // in a phone's order: the one below pauses, the new one comes up, then the one below stops
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        int running = running(type);
        if (running >= 0) {
            // singleTask: the running one comes to the top with the new intent, those above it close
            List<ActivityController<? extends Activity>> above = new ArrayList<>(stack.subList(running + 1, stack.size()));
            stack.subList(running + 1, stack.size()).clear();
            ActivityController<? extends Activity> found = stack.get(running);
            // The old top was only paused, so only a stopped activity needs restart.
            if (below != found) {
                found.restart();
            }
            found.newIntent(intent).resume();
            for (int i = above.size() - 1; i >= 0; i--) {
                System.out.println("finished " + above.get(i).get().getClass().getSimpleName());
                // Only the old top is still unstopped, and it must stop before destroy. The ones
                // below it had already stopped.
                if (above.get(i) == below) {
                    below.stop();
                }
                // The activities closed here give no result to anyone.
                resultTo.remove(above.get(i).get());
                above.get(i).destroy();
            }
            System.out.println("back in " + type.getSimpleName() + " with the new intent");
            return;
        }
        // who started it, and for which result (-1: none)
        ResultTo result = null;
        if (below != null) {
            // Asks Robolectric's instrumentation which "who" and request code the last start used.
            // This depends on the name of that internal method.
            Object target = ReflectionHelpers.callInstanceMethod(Shadow.extract(
                            ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()),
                    "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            result = new ResultTo(below.get(), ReflectionHelpers.getField(target, "target"),
                    ReflectionHelpers.getField(target, "requestCode"));
        }
        // setup runs create, start, resume and makes the activity visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // The first activity maps to null, so it gives no result.
        resultTo.put(current(), result);
        if (below != null) {
            // The one below stops only after the new one has resumed.
            below.stop();
        }
    }

    /**
     * Where in the stack the running activity of this type is, if the manifest declares it
     * singleTask; -1 when a new one is to be made.
     */
    int running(Class<? extends Activity> type) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return -1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            // An instance already finishing is not reused.
            if (stack.get(i).get().getClass() == type && !stack.get(i).get().isFinishing()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hands a finished activity's result to the one that started it for one, as a phone does
     * before that one resumes.
     */
    void giveResult(Activity finished) {
        ResultTo to = resultTo.remove(finished);
        // Nothing is given when there is no caller, when the activity was not started for a result
        // (-1), or when the caller is gone.
        if (to == null || to.requestCode() < 0 || to.caller().isDestroyed()) {
            return;
        }
        ShadowActivity shadow = shadowOf(finished);
        System.out.println("result " + shadow.getResultCode() + " to " + to.caller().getClass().getSimpleName()
                + " (request " + to.requestCode() + ")");
        // Sent under the caller's "who", so a fragment that started it gets the result.
        shadowOf(to.caller()).internalCallDispatchActivityResult(to.who(), to.requestCode(),
                shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Opens the activities the app started and closes the ones that finished.
     */
    void follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        // Repeats until a pass changes nothing, since starting or finishing one activity can start
        // or finish another.
        while (changed) {
            changed = false;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(next);
                changed = true;
            }
            // Scans from the top down, so removing at i leaves the lower indices valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                    boolean top = i == stack.size() - 1;
                    System.out.println("finished " + controller.get().getClass().getSimpleName());
                    stack.remove(i);
                    if (top && !controller.get().isDestroyed()) {
                        controller.pause();
                    }
                    if (top && !stack.isEmpty()) {
                        // In the phone's order: restart, then the result, then resume.
                        stack.get(stack.size() - 1).restart();
                        giveResult(controller.get());
                        stack.get(stack.size() - 1).resume();
                        System.out.println("back in " + current().getClass().getSimpleName());
                    } else {
                        giveResult(controller.get());
                    }
                    if (!controller.get().isDestroyed()) {
                        // Only the old top still needs stop. The others stopped when they were
                        // covered.
                        if (top) {
                            controller.stop();
                        }
                        controller.destroy();
                    }
                    changed = true;
                }
            }
            // Runs pending callbacks, which may start or finish more activities on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void reportToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Compared by identity, so a second toast with the same text still prints.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The windows of the current activity, bottom first: its own, then its dialogs.
     */
    List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) {
            return roots;
        }
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        roots.add(decor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // Keeps only shown root views whose context unwraps to the current activity, such as
            // its dialogs.
            if (root != null && root != decor && root.isShown() && owner(root.getContext()) == activity) {
                roots.add(root);
            }
        }
        return roots;
    }

    static Activity owner(Context context) {
        // Unwraps wrappers such as a dialog's themed context. The application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog.getContext()) == current()) {
                // The last shown dialog in the list is taken as the top one.
                top = dialog;
            }
        }
        return top;
    }

    /**
     * The view named by its id or, failing that, by its text (whole text first, then part of
     * it), in the top window first; by text, one that takes a click (or sits in one) before one
     * that doesn't.
     */
    View find(String key) {
        List<View> roots = windows();
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(key, "id", context.getPackageName());
        // Falls back to the platform's own ids, such as "message" or "button1" of an AlertDialog.
        if (id == 0) {
            id = context.getResources().getIdentifier(key, "id", "android");
        }
        // Pass 0 matches the id, pass 1 the whole text or content description, and pass 2 part of
        // the text. Passes 1 and 2 first look only at views that take a click, then at any view.
        int[] passes = {0, 1, 2, 1, 2};
        for (int p = 0; p < passes.length; p++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = find(roots.get(i), key, id, passes[p], p == 1 || p == 2);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * The view that a click on this one reaches: itself or its first ancestor that is clickable or
     * an item of a list (the top one when none is).
     */
    static View clickTarget(View view) {
        View target = view;
        // Stops at a list row, which its AdapterView clicks.
        while (!target.isClickable() && target.getParent() instanceof View
                && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        return target;
    }

    static boolean takesClick(View view) {
        View target = clickTarget(view);
        return target.isClickable() || target.getParent() instanceof AdapterView;
    }

    /**
     * Whether some of the view shows on the screen now: not hidden, nor scrolled or paged off it.
     */
    static boolean onScreen(View view) {
        // getGlobalVisibleRect is false when the view is wholly clipped away.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    static View find(View view, String key, int id, int pass, boolean clickable) {
        // An off-screen view's children are skipped too.
        if (!onScreen(view)) {
            return null;
        }
        // When clickable is false, every view is a candidate.
        boolean candidate = !clickable || takesClick(view);
        if (candidate && pass == 0 && id != 0 && view.getId() == id) {
            return view;
        }
        if (candidate && view instanceof TextView && pass > 0) {
            String text = String.valueOf(((TextView) view).getText()).trim();
            // Pass 2 ignores empty texts.
            if (pass == 1 ? text.equals(key) : !text.isEmpty() && text.contains(key)) {
                return view;
            }
        }
        if (candidate && pass == 1 && view.getContentDescription() != null && key.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, id, pass, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made in code have no resource name and keep only the class name.
                name = view.getResources().getResourceEntryName(view.getId()) + " (" + name + ")";
            } catch (Exception e) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            name += " \"" + ((TextView) view).getText() + "\"";
        }
        return name;
    }

    static void printTexts(View view) {
        if (!onScreen(view)) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        // Besides texts, lists clickable leaves that have an id, such as icons.
        if (text || (view.isClickable() && view.getId() != View.NO_ID && !(view instanceof ViewGroup))) {
            System.out.println("  " + describe(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Draws the current activity and, centred over it, its dialogs into target/screen.png.
     */
    void shot() throws Exception {
        List<View> roots = windows();
        // Before the first layout the width is 0, and nothing is drawn.
        if (roots.isEmpty() || roots.get(0).getWidth() == 0) {
            return;
        }
        View decor = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        for (View window : roots.subList(1, roots.size())) {
            // Dims what is below each dialog: alpha 100 of 255 is about 39%.
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            // The same centring offsets that tap and swipe subtract.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        screen.getParentFile().mkdirs();
        // Written to a .tmp file and then renamed, so a viewer does not read a half-written png.
        File tmp = new File(screen.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tmp.renameTo(screen);
    }
}
