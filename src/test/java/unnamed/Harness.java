package unnamed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does and talks to its plugin as Cordova does. */
final class Harness {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device has Play services, as most devices do. */
    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The manifest's launcher activity, built from the launcher's intent. */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> launch(Intent intent) throws Exception {
        // The class comes from the manifest's launcher intent, so the activity is the one Android
        // would start.
        Class<MainActivity> activity = (Class<MainActivity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the activity visible, as a launch does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(activity, intent).setup();
        // Kept so that tearDown can destroy it.
        launched.add(controller);
        return controller;
    }

    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /**
     * The tests of a class share one class loader, and so the app's statics: each test ends its
     * app as Android would, so the next one starts as a new process does.
     */
    static void tearDown() throws Exception {
        // Activities a test destroyed itself are skipped.
        for (ActivityController<MainActivity> controller : launched)
            if (!controller.get().isDestroyed())
                controller.destroy();
        launched.clear();
        // The singletons are cleared so the next test builds new ones, as a new process would.
        UploadManager.instance = null;
        PushManager.manager = null;
        // Any clip still recording is stopped before the upload thread stops.
        for (int i = 0; i < RecorderBridge.getState().getInt("videos"); ++i)
            if (RecorderBridge.getVideoState(i).state.equals("recording"))
                RecorderBridge.stopRecording();
        RecorderBridge.stopUploadThread();
        // Runs the work the destroys and stops posted to the main looper.
        idle();
    }

    static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    static MainActivity start() throws Exception {
        installPlayServices();
        return launch(launcherIntent()).get();
    }

    static File serverDir() {
        return new File(app().getDir("recorder", 0), "server");
    }

    /** The app after the splash has revealed the web view. */
    static MainActivity startRevealed() throws Exception {
        MainActivity activity = start();
        activity.revealCordova();
        return activity;
    }

    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Puts a new web bundle on the recorder's server, newer than any taken before. */
    static void serverBundle(String notifications) throws Exception {
        File bundle = new File(serverDir(), "d");
        bundle.mkdirs();
        java.nio.file.Files.write(new File(bundle, "index.html").toPath(), "<html>new</html>".getBytes());
        if (notifications != null)
            java.nio.file.Files.write(new File(bundle, "notifications.json").toPath(), notifications.getBytes());
        // A second in the future, so the bundle's files are newer than anything written before.
        long later = System.currentTimeMillis() + 1000;
        for (File f : bundle.listFiles())
            f.setLastModified(later);
    }

    static ViewGroup splashContainer(MainActivity activity) {
        // The first child of the content view is the splash container that holds the camera
        // preview.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static CordovaWebView webView(MainActivity activity) throws Exception {
        // appView is private to CordovaActivity, so it is looked up there; field() reads only the
        // owner's own class.
        java.lang.reflect.Field field = CordovaActivity.class.getDeclaredField("appView");
        field.setAccessible(true);
        return (CordovaWebView) field.get(activity);
    }

    static CordovaBridgePlugin plugin(MainActivity activity) throws Exception {
        return (CordovaBridgePlugin) webView(activity).getPluginManager().getPlugin("CordovaBridgePlugin");
    }

    /** Runs an action the way Cordova's plugin manager does, and answers its callback. */
    static Callback exec(MainActivity activity, String action, String args) throws Exception {
        Callback callback = new Callback();
        // handled keeps execute's answer to whether the action was known.
        callback.handled = plugin(activity).execute(action, args, callback);
        // Runs what the action posted to the main looper before the caller reads the callback.
        idle();
        return callback;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's own threads work, the main looper included, until the condition holds. */
    static void await(Condition condition) throws Exception {
        // Waits at most 15 s of real time, polling every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.holds())
                return;
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** A JavaScript callback: every result that the plugin sends it, in order. */
    static final class Callback extends CallbackContext {
        /**
         * Results can arrive from the app's threads while a test reads the list.
         */
        final List<PluginResult> results = new CopyOnWriteArrayList<>();
        boolean handled;

        Callback() {
            // The results never reach a web view, because sendPluginResult keeps them here.
            super("test", null);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            results.add(result);
        }

        String message(int index) {
            return results.get(index).getMessage();
        }

        /** The events heard so far as {event, payload} objects. */
        List<JSONObject> events() throws Exception {
            List<JSONObject> events = new ArrayList<>();
            for (PluginResult result : results)
                if (result.getMessageType() == PluginResult.MESSAGE_TYPE_JSON)
                    events.add(new JSONObject(result.getMessage()));
            return events;
        }

        List<String> names() throws Exception {
            List<String> names = new ArrayList<>();
            for (JSONObject event : events())
                names.add(event.getString("event"));
            return names;
        }

        JSONObject last(String name) throws Exception {
            JSONObject found = null;
            for (JSONObject event : events())
                if (event.getString("event").equals(name))
                    found = event;
            // The last event of that name, or null when none has been heard.
            return found;
        }
    }
}
