/*
 * Robolectric tests of how the app listens to location. They cover listener registration as the
 * preview, reveal and pause change, fixes and NMEA sentences queued before a recording and written
 * into its .locations file, and GPS state events. They also cover Play services errors and the
 * must-upgrade dialog. Helpers deliver fixes a second apart through the shadow LocationManager and
 * write the server's version answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.pishpash.recorder.production.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsStatusLocationManager.class)
public class GpsUpgradeTest {
    @After
    public void tearDown() throws Exception {
        Harness.tearDown();
    }

    static LocationManager locationManager() {
        return (LocationManager) Harness.app().getSystemService(Context.LOCATION_SERVICE);
    }

    static GpsStatusLocationManager gps() {
        // The GpsStatusLocationManager shadow installed by the class-level config.
        return Shadow.extract(locationManager());
    }

    /** A GPS fix a second after the last one, as the platform delivers them. */
    static void fix(long time) {
        // Advances the clock one second first, so consecutive fixes are a second apart and their
        // elapsed-realtime stamps follow the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(32.1);
        location.setLongitude(34.8);
        location.setTime(time);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to every platform listener registered for the GPS provider; idling then
        // runs what the app posted.
        shadowOf(locationManager()).simulateLocation(location);
        Harness.idle();
    }

    static void upgradeAnswer(String answer) throws Exception {
        // Overwrites the version file under the server dir before each retry that reads it.
        Files.write(new File(Harness.serverDir(), "version").toPath(), answer.getBytes());
    }

    @Test
    public void listeningFollowsPreviewRevealAndPauseOncePerChange() throws Exception {
        Harness.installPlayServices();
        ActivityController<MainActivity> controller = Harness.launch(Harness.launcherIntent());
        MainActivity activity = controller.get();
        Harness.exec(activity, "cameraStartPreview", "[]");
        // A preview alone, before reveal, registers no GPS listeners.
        assertTrue(gps().statusListeners.isEmpty());

        activity.revealCordova();
        Harness.idle();
        // A second reveal after the first must not add listeners again.
        activity.revealCordova();
        assertEquals(1, gps().statusListeners.size());
        assertEquals(1, gps().nmeaListeners.size());
        // The number of platform update listeners is kept so the count after resume can be
        // compared with it.
        int platform = shadowOf(locationManager()).getLocationUpdateListeners().size();
        assertTrue(platform > 0);

        controller.pause();
        assertTrue(gps().statusListeners.isEmpty());
        assertTrue(gps().nmeaListeners.isEmpty());
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        controller.resume();
        Harness.idle();
        assertEquals(1, gps().statusListeners.size());
        assertEquals(platform, shadowOf(locationManager()).getLocationUpdateListeners().size());

        // Paused again while the new client still connects: it never asks for updates.
        controller.pause();
        controller.resume();
        controller.pause();
        Harness.idle();
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void queuedFixesAndNmeaReachTheRecorderOnceARecordingStarts() throws Exception {
        MainActivity activity = Harness.startRevealed();
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        Harness.exec(activity, "cameraStartPreview", "[]");
        // Seven fixes at times 1 to 7 and 45 NMEA sentences at times 101 to 145, all before
        // recording.
        for (int i = 1; i <= 7; ++i)
            fix(i);
        for (int i = 1; i <= 45; ++i)
            gps().nmeaListeners.get(0).onNmeaReceived(100 + i, "$GPGGA," + i);

        Harness.exec(activity, "cameraStartRecording", "[]");
        Harness.await(() -> listener.names().contains("CAMERA_RECORDING_STARTED"));
        fix(8);
        File clip = new File(RecorderBridge.getVideoState(0).path);
        List<String> lines = Files.readAllLines(new File(clip + ".locations").toPath());
        int fused = 0, platform = 0, nmea = 0;
        for (String line : lines) {
            JSONObject entry = new JSONObject(line);
            String provider = entry.getString("provider");
            if (provider.equals("GoogleLocationServices_gps"))
                fused++;
            else if (provider.equals("Android_gps"))
                platform++;
            else if (provider.equals("AndroidLocationManagerNMEA"))
                nmea++;
            // Only fixes carry time, latitude and accuracy; a time of at least 3 means fixes 1 and
            // 2 were not kept.
            if (!provider.equals("AndroidLocationManagerNMEA"))
                assertTrue(entry.getLong("time") >= 3 && entry.has("latitude") && entry.has("accuracy"));
        }
        // Fixes 3 to 7 are the five kept from the queue, plus fix 8 after the start: 5 + 1 = 6 for
        // each provider.
        assertEquals(5 + 1, fused);
        assertEquals(5 + 1, platform);
        // All 45 NMEA sentences are written, unlike the fixes.
        assertEquals(45, nmea);
    }

    @Test
    public void theListenerHearsGpsEnabledAndFixesGainedAndLost() throws Exception {
        MainActivity activity = Harness.startRevealed();
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        Harness.exec(activity, "cameraStartPreview", "[]");
        // The status listener the preview registered; the test calls it directly.
        GpsStatus.Listener status = gps().statusListeners.get(0);

        // Disabling the provider sends a GPS_STATE_CHANGED event with enabled false.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Harness.idle();
        assertFalse(listener.last("GPS_STATE_CHANGED").getJSONObject("payload").getBoolean("enabled"));

        status.onGpsStatusChanged(GpsStatus.GPS_EVENT_FIRST_FIX);
        assertTrue(listener.last("GPS_STATE_CHANGED").getJSONObject("payload").getBoolean("hasGPSFix"));
        fix(1);
        status.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
        // A satellite status soon after a fix keeps hasGPSFix true.
        assertTrue(listener.last("GPS_STATE_CHANGED").getJSONObject("payload").getBoolean("hasGPSFix"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        status.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
        // After 3000 ms with no new fix, the next satellite status reports the fix lost.
        assertFalse(listener.last("GPS_STATE_CHANGED").getJSONObject("payload").getBoolean("hasGPSFix"));
    }

    @Test
    public void withoutPlayServicesTheErrorDialogFinishesTheActivity() throws Exception {
        // Play services were not installed, so launching shows Google's error dialog.
        MainActivity activity = Harness.launch(Harness.launcherIntent()).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Google Play services", shadowOf(dialog).getTitle());
        assertFalse(activity.isFinishing());
        dialog.dismiss();
        Harness.idle();
        // Dismissing the dialog and idling finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedOrSuspendedConnectionShowsItsAlert() throws Exception {
        MainActivity activity = Harness.startRevealed();
        activity.startPreview();
        // Removing the package makes the location client's connection fail, which shows the
        // unable-to-connect alert.
        shadowOf(Harness.app().getPackageManager()).removePackage("com.google.android.gms");
        Harness.idle();
        assertEquals(activity.getString(R.string.unableToConnectToLocationServicesTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        ((GpsConcern) Harness.field(activity, "gpsConcern"))._fusedListener.onConnectionSuspended(1);
        assertEquals(activity.getString(R.string.locationServicesDisconnectedTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void aVersionAnswerOf1000ShowsTheMustUpgradeDialogWhoseButtonOpensTheStore() throws Exception {
        MainActivity activity = Harness.start();
        upgradeAnswer("999");
        Harness.exec(activity, "cameraRequestRetry", "[]");
        // An answer of 999 shows no dialog; 1000 on the next retry does.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        upgradeAnswer("1000");
        Harness.exec(activity, "cameraRequestRetry", "[]");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.mustUpgradeTitle), shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent opens the app's own package page, and the activity finishes after the
        // click.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
