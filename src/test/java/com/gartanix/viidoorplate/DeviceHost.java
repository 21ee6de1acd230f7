package com.gartanix.viidoorplate;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a device, under Robolectric: launches the launcher activity, answers runtime
 * permission requests as a user tapping Allow, lets time pass, follows the activities the app starts
 * and tells what the screen shows. Used by the start command (DoorPlateRun) and by the tests.
 */
public class DeviceHost {

    /** An activity of the app, or (controller null) a screen outside the app, such as system settings. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    /** The ANDROID_ID of the device the start command runs (the backend stand-in knows a device by it). */
    public static final String DEVICE_ID = "5d0a8e21c4f7b936";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Deque<Screen> stack = new ArrayDeque<>();
    private String lastToast;

    public DeviceHost() {
        // blankj's utilcode keeps the Application its content provider gives it at process start; here each
        // test has a new one (the library's provider is not in this build's manifest).
        com.blankj.utilcode.util.Utils.init(app);
        // A device has its shared storage (Robolectric's has none until told).
        ShadowEnvironment.addExternalDir("sdcard");
        // A device on a network has its DHCP lease (Robolectric's WifiManager has none until told).
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        // A device has its ANDROID_ID (Robolectric's has none until told): a new device unless one was set.
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        }
    }

    /** Opens one activity of the app directly, as another app or a test would. */
    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Starts the activity that the manifest names as launcher, as a tap on the app's icon does. */
    public void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle(Duration.ofMillis(500));
    }

    /** Starts an activity of the app by its explicit intent, as "am start -n" does; name: its class in .activity. */
    public void start(String name) {
        String cls = app.getPackageName() + ".activity." + name;
        try {
            Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity: " + name);
        }
        start(new Intent().setClassName(app.getPackageName(), cls));
        settle(Duration.ofMillis(500));
    }

    public Activity activity() {
        for (Screen s : stack) {
            if (s.controller != null) {
                return s.controller.get();
            }
        }
        return null;
    }

    /** The intent of a screen outside the app on top, or null. */
    public Intent outside() {
        Screen top = stack.peek();
        return top == null || top.controller != null ? null : top.intent;
    }

    /** The dialog on top: of those still showing over the activity on top, the one shown last; or null. */
    public Dialog dialog() {
        Activity top = outside() == null ? activity() : null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (c == top || !(c instanceof Activity))) {
                return d;
            }
        }
        return null;
    }

    /** Lets time pass: the main looper's clock moves on in small steps, background threads get real time. */
    public void settle(Duration time) {
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    public void tap(String target) {
        View v = find(target);
        if (v == null) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // A view that handles its own touches (such as a switch): a finger down and up on it.
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
                v.dispatchTouchEvent(e);
                e.recycle();
            }
        }
        settle(Duration.ofSeconds(1));
    }

    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + idName);
        }
        ((EditText) v).setText(text);
        settle(Duration.ofMillis(200));
    }

    public void back() {
        Dialog d = dialog();
        Screen top = stack.peek();
        if (d != null) {
            d.onBackPressed();
        } else if (top != null && top.controller == null) {
            stack.pop();
            Screen under = stack.peek();
            if (under != null && under.controller != null) {
                under.controller.restart().resume();
            }
        } else if (top != null) {
            ((ComponentActivity) top.controller.get()).getOnBackPressedDispatcher().onBackPressed();
        }
        settle(Duration.ofSeconds(1));
    }

    /** Finds a visible view by its id name or its shown text, in the dialog if one shows, else on the screen. */
    public View find(String target) {
        List<View> views = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), views);
        }
        Activity a = activity();
        if (a != null && outside() == null) {
            collect(a.getWindow().getDecorView(), views);
        }
        for (View v : views) {
            if (target.equals(idName(v))) {
                return v;
            }
        }
        for (View v : views) {
            if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    /** What the screen shows: the activity, the dialog if any, and the ids and texts of its visible views. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Intent out = outside();
        Activity a = activity();
        if (out != null) {
            sb.append("== outside the app: ").append(out.getAction()).append('\n');
        } else if (a != null) {
            sb.append("== ").append(a.getClass().getSimpleName()).append('\n');
            describe(a.getWindow().getDecorView(), sb);
        } else {
            sb.append("== (no activity)\n");
        }
        Dialog d = dialog();
        if (d != null) {
            sb.append("-- dialog ").append(d.getClass().getSimpleName()).append('\n');
            describe(d.getWindow().getDecorView(), sb);
        }
        String toast = toast();
        if (toast != null && !toast.equals(lastToast)) {
            sb.append("-- toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        return sb.toString();
    }

    /** The text of the latest toast: its text, or the text in its own view (as blankj's ToastUtils shows it). */
    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (t != null && text == null && t.getView() != null) {
            List<View> views = new ArrayList<>();
            collect(t.getView(), views);
            for (View v : views) {
                if (v instanceof TextView) {
                    return ((TextView) v).getText().toString();
                }
            }
        }
        return text;
    }

    private void describe(View root, StringBuilder sb) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            String id = idName(v);
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            if (id == null && (text == null || text.length() == 0)) {
                continue;
            }
            sb.append("   ").append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) {
                sb.append(" \"").append(text).append('"');
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " (on)" : " (off)");
            }
            if (!v.isEnabled()) {
                sb.append(" (disabled)");
            }
            sb.append('\n');
        }
    }

    private void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void start(Intent intent) {
        Screen top = stack.peek();
        if (top != null && top.controller != null && !top.controller.get().isFinishing()) {
            top.controller.pause().stop();
        }
        Class<? extends Activity> cls = null;
        if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            try {
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        stack.push(new Screen(cls == null ? null : Robolectric.buildActivity(cls, intent).setup(), intent));
    }

    /** Follows what the app did since the last step: permission requests, started and finished activities. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Screen s : stack) {
                if (s.controller == null) {
                    continue;
                }
                Activity a = s.controller.get();
                ShadowActivity sa = shadowOf(a);
                ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
                if (req != null && answered.add(req)) {
                    allow(a, req);
                    changed = true;
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                changed = true;
            }
            for (Screen s : new ArrayList<>(stack)) {
                if (s.controller != null && s.controller.get().isFinishing() && !s.controller.get().isDestroyed()) {
                    boolean wasTop = stack.peek() == s;
                    s.controller.pause().stop().destroy();
                    stack.remove(s);
                    Screen under = stack.peek();
                    if (wasTop && under != null && under.controller != null) {
                        under.controller.restart().resume();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user taps Allow for every permission asked. */
    private void allow(Activity a, ShadowActivity.PermissionsRequest req) {
        shadowOf(app).grantPermissions(req.requestedPermissions);
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, req.requestCode), ClassParameter.from(Intent.class, data));
    }
}
