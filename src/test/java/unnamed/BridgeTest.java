/*
 * Robolectric tests of the actions the web layer calls through Harness.exec on a started
 * MainActivity, plus tests of UploadPolicy and CordovaEventSender on their own. Each test reads
 * the returned Harness.Callback: whether the action was handled, its results and the events it
 * delivered. Harness.tearDown resets state after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    @After
    public void tearDown() throws Exception {
        Harness.tearDown();
    }

    /**
     * Fakes a Wi-Fi network of the given state in the shadow connectivity manager. It then
     * broadcasts a connectivity change and calls Harness.idle before returning, so callers assert
     * after the broadcast.
     */
    static void setWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) Harness.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        Harness.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Harness.idle();
    }

    @Test
    public void deviceReadyAnswersTheLocaleAndActivatesTheUrlController() throws Exception {
        MainActivity activity = Harness.start();
        assertFalse(reloadController(activity).active);
        Harness.Callback ready = Harness.exec(activity, "deviceReadyEvent", "[]");
        assertTrue(ready.handled);
        // The answer is the configured locale as a JSON-quoted string, such as en_US with its
        // quotes.
        assertEquals(JSONObject.quote(activity.getResources().getConfiguration().locale.toString()), ready.message(0));
        assertTrue(reloadController(activity).active);
    }

    static ReloadController reloadController(MainActivity activity) throws Exception {
        // The controller is read from the activity's field of that name through Harness.field.
        return (ReloadController) Harness.field(activity, "pashdovaURLConcern");
    }

    @Test
    public void versionsAnswerAndAnUnknownActionIsRefused() throws Exception {
        MainActivity activity = Harness.start();
        // apiVersion answers a bare number and applicationVersion a quoted string, so the messages
        // are compared in their JSON form.
        assertEquals("1", Harness.exec(activity, "apiVersion", "[]").message(0));
        assertEquals("\"2.0.0\"", Harness.exec(activity, "applicationVersion", "[]").message(0));
        Harness.Callback unknown = Harness.exec(activity, "noSuchAction", "[]");
        // An unknown action is reported as unhandled and sends no result.
        assertFalse(unknown.handled);
        assertTrue(unknown.results.isEmpty());
    }

    @Test
    public void registeringReplaysTheWholeStateAndASecondRegistrationReplacesTheFirst() throws Exception {
        MainActivity activity = Harness.start();
        Harness.Callback first = Harness.exec(activity, "callbackRegisterListener", "[]");
        // The keep-callback flag leaves the registration open for later events.
        assertTrue(first.results.get(0).getKeepCallback());
        // Registering replays six events in this order: application, camera recording, camera
        // readiness, GPS, Wi-Fi and upload state.
        assertEquals(Arrays.asList("APPLICATION_STATE", "CAMERA_RECORDING_STOPPED", "CAMERA_NOT_READY",
                "GPS_STATE_CHANGED", "WIFI_STATE_CHANGED", "UPLOAD_CURRENTLY_UPLOADING_CHANGED"), first.names());
        assertEquals("RUNNING", first.last("APPLICATION_STATE").getString("payload"));
        JSONObject gps = first.last("GPS_STATE_CHANGED").getJSONObject("payload");
        assertTrue(gps.getBoolean("enabled"));
        assertFalse(gps.getBoolean("hasGPSFix"));
        JSONObject wifi = first.last("WIFI_STATE_CHANGED").getJSONObject("payload");
        assertFalse(wifi.getBoolean("connected"));
        assertFalse(wifi.getBoolean("uploadOverCellular"));
        assertFalse(wifi.getBoolean("uploadOverCellularOnCurrentSession"));

        Harness.Callback second = Harness.exec(activity, "callbackRegisterListener", "[]");
        // The second registration ends the first with an error whose message is the quoted text
        // Another register, sent as the first callback's last result. The second registration gets
        // its own six-event replay.
        PluginResult refused = first.results.get(first.results.size() - 1);
        assertEquals(PluginResult.Status.ERROR.ordinal(), refused.getStatus());
        assertEquals("\"Another register\"", refused.getMessage());
        assertEquals(6, second.events().size());
    }

    @Test
    public void pauseAndResumeAreTheApplicationState() throws Exception {
        Harness.installPlayServices();
        // Launching through an activity controller lets the test drive pause and resume step by
        // step; Play services are installed first through Harness.
        ActivityController<MainActivity> controller = Harness.launch(Harness.launcherIntent());
        Harness.Callback listener = Harness.exec(controller.get(), "callbackRegisterListener", "[]");
        controller.pause();
        // Pausing is reported to the registered listener as PAUSED, and resuming as RUNNING.
        assertEquals("PAUSED", listener.last("APPLICATION_STATE").getString("payload"));
        controller.resume();
        assertEquals("RUNNING", listener.last("APPLICATION_STATE").getString("payload"));
    }

    @Test
    public void cellularUploadSettingAndConnectivityReachTheListener() throws Exception {
        MainActivity activity = Harness.start();
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");

        Harness.exec(activity, "wifiSetAllowCellularDataUploading", "[true]");
        // Setting the option stores it under upload_over_cellular in the default preferences and
        // reports it at once in a Wi-Fi event.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("upload_over_cellular", false));
        assertTrue(listener.last("WIFI_STATE_CHANGED").getJSONObject("payload").getBoolean("uploadOverCellular"));

        setWifi(true);
        assertTrue(listener.last("WIFI_STATE_CHANGED").getJSONObject("payload").getBoolean("connected"));

        // With no argument, the action fails with a JSONException thrown out of exec rather than
        // with an error result.
        try {
            Harness.exec(activity, "wifiSetAllowCellularDataUploading", "[]");
            fail("a missing argument is a JSON error");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void retryRestartsTheRecordersBackoffCycleAndSucceedsEvenWhenRefused() throws Exception {
        MainActivity activity = Harness.start();
        File version = new File(Harness.serverDir(), "version");
        // The version file in the server directory feeds the recorder's version check. After a
        // retry, its number appears as versionCheckResponse in the recorder state.
        Files.write(version.toPath(), "7".getBytes());
        Harness.Callback retry = Harness.exec(activity, "cameraRequestRetry", "[]");
        assertEquals(PluginResult.Status.OK.ordinal(), retry.results.get(0).getStatus());
        assertEquals(7, RecorderBridge.getState().getInt("versionCheckResponse"));

        Files.write(version.toPath(), "not a number".getBytes());
        // An unparseable version still yields an OK result for the retry.
        retry = Harness.exec(activity, "cameraRequestRetry", "[]");
        assertEquals(PluginResult.Status.OK.ordinal(), retry.results.get(0).getStatus());
    }

    @Test
    public void locationSettingsOpen() throws Exception {
        MainActivity activity = Harness.start();
        Harness.exec(activity, "gpsOpenLocationSettings", "[]");
        // The action starts the system location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void uploadPolicyPairsTheSettingWithWifiAndWakesItsWaiters() throws Exception {
        Context app = Harness.app();
        UploadPolicy policy = new UploadPolicy(app);
        assertFalse(policy.uploadAllowed || policy.connected);

        // The waiter blocks on the policy's condition, under its lock, until uploadAllowed turns
        // true. So the test only passes if a preference change signals the condition.
        Thread waiter = new Thread(() -> {
            policy.lock.lock();
            try {
                while (!policy.uploadAllowed)
                    policy.condition.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                policy.lock.unlock();
            }
        });
        waiter.start();
        // Committing the session-only cellular override is what allows upload and wakes the
        // waiter; join gives it up to five seconds.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("upload_over_cellular_on_current_session", true).commit();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertTrue(policy.uploadAllowed);

        // Clearing the override through UploadPolicy withdraws permission again.
        UploadPolicy.clearCellularSessionOverride(app);
        assertFalse(policy.uploadAllowed);

        setWifi(true);
        assertTrue(policy.connected);
        setWifi(false);
        assertFalse(policy.connected);
        policy.dispose();
    }

    @Test
    public void eventsBeforeAListenerAreDropped() throws Exception {
        CordovaEventSender sender = new CordovaEventSender();
        // An event sent while no callback is set is dropped, not queued: once a callback is set,
        // only the later event reaches it.
        sender.sendEventWithPayload("EARLY", "lost");
        Harness.Callback callback = new Harness.Callback();
        sender.callback = callback;
        sender.sendEventWithPayload("LATE", "kept");
        assertEquals(1, callback.events().size());
        assertEquals("kept", callback.last("LATE").getString("payload"));
    }
}
