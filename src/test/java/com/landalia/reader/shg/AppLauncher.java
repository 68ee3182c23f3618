package com.landalia.reader.shg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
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
import java.util.List;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone would: App, then SplashActivity (with the VIEW link
 * of -Dapp.link, if given), and keeps it running. Not a *Test, so `mvn test` skips it; run-app.sh
 * starts it (main: JUnitCore drives this class in a plain JVM, where stdin works).
 * <p>
 * Each started activity is followed (the one on top is "current"; a finished one gives way to the
 * one below), target/screen.png shows the current screen with its dialogs, and typed commands act
 * on it:
 * <pre>
 *   click ID|TEXT        click the view with that id name (tv_update) or that text (确定)
 *   type ID|TEXT WORDS   put WORDS into that text field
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

    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final File screen = new File("target/screen.png");
    Toast lastToast;
    ShadowActivity.PermissionsRequest askedPermissions;
    ShadowActivity.PermissionsRequest answeredPermissions;

    @Test
    public void run() throws Exception {
        long seconds = Long.getLong("app.seconds", 0);
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        if (Boolean.getBoolean("app.stdin")) {
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        commands.add(line.trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commands.add("quit");
            }, "stdin");
            reader.setDaemon(true);
            reader.start();
        }

        Intent launch = new Intent(Intent.ACTION_MAIN);
        String link = System.getProperty("app.link", "");
        if (!link.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        start(launch);

        long wakeAt = 0;
        long last = System.currentTimeMillis();
        long lastShot = 0;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            long now = System.currentTimeMillis();
            // the app's clock follows the real one, so its delays and timeouts take their time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            follow();
            reportToast();
            askPermissions();
            if (now - lastShot >= 1000) {
                shot();
                lastShot = now;
            }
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
                wakeAt = run(cmd);
            } catch (Exception e) {
                System.out.println("failed: " + cmd + ": " + e);
            }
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
        String[] words = cmd.split("\\s+", 3);
        switch (words[0]) {
            case "click": {
                View view = find(cmd.substring(6).trim());
                View target = view;
                while (target != null && !target.isClickable() && target.getParent() instanceof View
                        && !(target.getParent() instanceof AdapterView)) {
                    target = (View) target.getParent();
                }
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
            case "back": {
                Dialog dialog = topDialog();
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
                long ms = (long) (Double.parseDouble(words.length > 1 ? words[1] : "1") * 1000);
                return System.currentTimeMillis() + ms;
            }
            default:
                System.out.println("commands: click ID|TEXT, type ID|TEXT WORDS, back, allow, deny [NAME...], texts, wait SECONDS, quit");
                return 0;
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
        if (request == null || request == askedPermissions || request == answeredPermissions) {
            return;
        }
        askedPermissions = request;
        String answer = System.getProperty("app.permissions", "");
        if (answer.equals("allow") || answer.equals("deny")) {
            answerPermissions(answer.equals("allow") ? new ArrayList<>() : Collections.singletonList("*"));
        } else {
            System.out.println("the app asks for " + String.join(", ", request.requestedPermissions)
                    + ": answer allow, or deny [NAME...]");
        }
    }

    /**
     * Refuses the asked permissions whose names end with one of the given words (all of them for
     * "*"), grants the others, and hands the answer to the activity.
     */
    void answerPermissions(List<String> refused) {
        ShadowActivity.PermissionsRequest request = askedPermissions;
        askedPermissions = null;
        answeredPermissions = request;
        Application app = RuntimeEnvironment.getApplication();
        String[] names = request.requestedPermissions;
        int[] results = new int[names.length];
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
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
        current().onRequestPermissionsResult(request.requestCode, names, results);
    }

    Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    void start(Intent intent) {
        ComponentName component = intent.getComponent();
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
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
    }

    /**
     * Opens the activities the app started and closes the ones that finished.
     */
    void follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(next);
                changed = true;
            }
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
                        stack.get(stack.size() - 1).restart().resume();
                        System.out.println("back in " + current().getClass().getSimpleName());
                    }
                    if (!controller.get().isDestroyed()) {
                        if (top) {
                            controller.stop();
                        }
                        controller.destroy();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void reportToast() {
        Toast toast = ShadowToast.getLatestToast();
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
            if (root != null && root != decor && root.isShown() && owner(root.getContext()) == activity) {
                roots.add(root);
            }
        }
        return roots;
    }

    static Activity owner(Context context) {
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
                top = dialog;
            }
        }
        return top;
    }

    /**
     * The view named by its id or, failing that, by its text (whole text first, then part of
     * it), in the top window first.
     */
    View find(String key) {
        List<View> roots = windows();
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(key, "id", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(key, "id", "android");
        }
        for (int exact = 0; exact < 3; exact++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = find(roots.get(i), key, id, exact);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    static View find(View view, String key, int id, int pass) {
        if (!view.isShown()) {
            return null;
        }
        if (pass == 0 && id != 0 && view.getId() == id) {
            return view;
        }
        if (view instanceof TextView && pass > 0) {
            String text = String.valueOf(((TextView) view).getText()).trim();
            if (pass == 1 ? text.equals(key) : !text.isEmpty() && text.contains(key)) {
                return view;
            }
        }
        if (pass == 1 && view.getContentDescription() != null && key.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, id, pass);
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
        if (!view.isShown()) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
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
        if (roots.isEmpty() || roots.get(0).getWidth() == 0) {
            return;
        }
        View decor = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        for (View window : roots.subList(1, roots.size())) {
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        screen.getParentFile().mkdirs();
        File tmp = new File(screen.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tmp.renameTo(screen);
    }
}
