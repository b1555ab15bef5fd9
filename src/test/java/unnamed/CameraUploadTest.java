/*
 * Robolectric tests that drive MainActivity's camera preview, recording, upload list, upload
 * service and boot handling through the Cordova bridge plugin with Harness.exec. They then check
 * the resulting views, window flags, GPS listener counts, bridge events and RecorderBridge's video
 * state. Most tests start the app already revealed. The record and recordedClip helpers chain
 * preview, recording, a wait for the start event and, for recordedClip, a stop. tearDown resets
 * the app's statics after every test, so each test can expect the newly recorded clip at video
 * index 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pishpash.recorder.production.R;
import com.pub.F;

import java.io.File;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The class-wide shadow lets tests count the GPS status and NMEA listeners the app registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsStatusLocationManager.class)
public class CameraUploadTest {
    @After
    public void tearDown() throws Exception {
        // Destroys every launched activity, clears the upload and push singletons and stops
        // recording and upload threads, so the next test starts as a fresh process would.
        Harness.tearDown();
    }

    static GpsStatusLocationManager locationManager() {
        // Works only because GpsStatusLocationManager is installed as the LocationManager shadow;
        // otherwise the extracted shadow would not have the listener lists.
        return Shadow.extract(Harness.app().getSystemService(Context.LOCATION_SERVICE));
    }

    /** Previews and records through the bridge until the recorder has started the clip. */
    static Harness.Callback record(MainActivity activity) throws Exception {
        // The listener is registered first so it hears the events that preview and recording emit.
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        Harness.exec(activity, "cameraStartPreview", "[]");
        Harness.exec(activity, "cameraStartRecording", "[]");
        // Recording starts asynchronously, so this polls the main looper for up to 15 seconds
        // until the start event arrives.
        Harness.await(() -> listener.names().contains("CAMERA_RECORDING_STARTED"));
        return listener;
    }

    /** A clip recorded through the bridge and stopped, so that it waits for upload. */
    static String recordedClip(MainActivity activity) throws Exception {
        record(activity);
        Harness.exec(activity, "cameraStopRecording", "[]");
        // Index 0 is the clip just recorded, because each test begins with an empty recorder
        // state.
        return RecorderBridge.getVideoState(0).path;
    }

    @Test
    public void previewOpensTheCameraUnderTheWebViewAndGpsFollows() throws Exception {
        MainActivity activity = Harness.startRevealed();
        ViewGroup container = Harness.splashContainer(activity);
        Harness.exec(activity, "cameraStartPreview", "[]");
        // The preview view is inserted at index 0 of the splash container, that is, beneath the
        // web view.
        assertTrue(container.getChildAt(0) instanceof CameraPreviewView);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(1, locationManager().statusListeners.size());
        // Reads the private previewConcern field by reflection to keep the CameraPreview, whose
        // camera must be released after the preview stops.
        CameraPreview camera = ((CameraController) Harness.field(activity, "previewConcern")).camera;

        Harness.exec(activity, "cameraStopPreview", "[]");
        assertFalse(container.getChildAt(0) instanceof CameraPreviewView);
        assertTrue(shadowOf(camera.camera).isReleased());
        // Stopping the preview clears the keep-screen-on flag and removes both GPS listener kinds.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(locationManager().statusListeners.isEmpty());
        assertTrue(locationManager().nmeaListeners.isEmpty());
    }

    @Test
    public void aPreviewRestartedWithinASecondIsAddedOnce() throws Exception {
        MainActivity activity = Harness.startRevealed();
        ViewGroup container = Harness.splashContainer(activity);
        // Five alternating calls that end in Start; the preview should be added once, not once per
        // Start.
        for (String action : new String[] {"Start", "Stop", "Start", "Stop", "Start"})
            Harness.exec(activity, "camera" + action + "Preview", "[]");
        // Advancing the clock by 2 s runs any delayed work the restarts posted before the views
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int previews = 0;
        for (int i = 0; i < container.getChildCount(); ++i)
            if (container.getChildAt(i) instanceof CameraPreviewView)
                previews++;
        assertEquals(1, previews);
    }

    @Test
    @Config(shadows = {GpsStatusLocationManager.class, BusyCamera.class})
    public void aCameraThatCannotOpenShowsTheCameraAlert() throws Exception {
        // BusyCamera makes Camera.open throw, so starting the preview takes the open-failure path.
        MainActivity activity = Harness.startRevealed();
        Harness.exec(activity, "cameraStartPreview", "[]");
        assertEquals(activity.getString(R.string.cameraOpenTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void recordingWaitsForTheRecorderThenStarts() throws Exception {
        Harness.Callback listener = record(Harness.startRevealed());
        int waiting = listener.names().indexOf("CAMERA_RECORDING_WAITING_TO_START");
        // The waiting event must exist and come before the started event; indexOf returns -1 for a
        // missing name, which the first check rejects.
        assertTrue(waiting >= 0 && waiting < listener.names().indexOf("CAMERA_RECORDING_STARTED"));
        assertEquals("recording", RecorderBridge.getVideoState(0).state);
    }

    @Test
    public void recordingWithoutAStartedPreviewFails() throws Exception {
        MainActivity activity = Harness.startRevealed();
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        Harness.exec(activity, "cameraStartRecording", "[]");
        // No preview was started, so the request fails at once with this payload and no recorder
        // is involved.
        assertEquals("preview not started", listener.last("CAMERA_RECORDING_FAILED_TO_START").getString("payload"));
    }

    @Test
    public void aRequestTheRecorderNeverStartsFailsAfterTwentySeconds() throws Exception {
        MainActivity activity = Harness.startRevealed();
        File clips = new File(Harness.app().getDir("recorder", 0), "clips");
        // Replaces the recorder's clips path with an empty ordinary file, so the recording request
        // never starts; the assertion fails if either step fails.
        assertTrue(clips.delete() && clips.createNewFile());
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        Harness.exec(activity, "cameraStartPreview", "[]");
        Harness.exec(activity, "cameraStartRecording", "[]");
        // Real time for the app's background threads before the looper clock is advanced.
        Thread.sleep(300);
        // 19 s of looper time is not enough for the failure; one more second, 20 s in all,
        // produces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(listener.last("CAMERA_RECORDING_FAILED_TO_START"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(listener.last("CAMERA_RECORDING_FAILED_TO_START"));
        assertNull(listener.last("CAMERA_RECORDING_STARTED"));
    }

    @Test
    public void stoppingEndsTheClipAndLaunchesTheUpload() throws Exception {
        MainActivity activity = Harness.startRevealed();
        Harness.Callback listener = record(activity);
        // Drains the services started earlier, so the next getNextStartedService returns only the
        // one launched by stopping.
        while (shadowOf(Harness.app()).getNextStartedService() != null)
            ;
        Harness.exec(activity, "cameraStopRecording", "[]");
        assertEquals("user request", listener.last("CAMERA_RECORDING_STOPPED").getString("payload"));
        // After the stop, CAMERA_READY must come later than the last CAMERA_RECORDING_STOPPED.
        assertTrue(listener.names().lastIndexOf("CAMERA_READY") > listener.names().lastIndexOf("CAMERA_RECORDING_STOPPED"));
        assertEquals("waiting upload", RecorderBridge.getVideoState(0).state);
        assertEquals(F.class.getName(), shadowOf(Harness.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void pausingWhileRecordingStopsTheRecording() throws Exception {
        Harness.installPlayServices();
        // The controller is needed so the activity can be paused, which is why Play services are
        // installed by hand here.
        ActivityController<MainActivity> controller = Harness.launch(Harness.launcherIntent());
        controller.get().revealCordova();
        Harness.Callback listener = record(controller.get());
        controller.pause();
        assertEquals("activity paused", listener.last("CAMERA_RECORDING_STOPPED").getString("payload"));
        // The event just before the last one must be CAMERA_NOT_READY.
        assertEquals("CAMERA_NOT_READY", listener.names().get(listener.names().size() - 2));
        assertEquals("waiting upload", RecorderBridge.getVideoState(0).state);
    }

    @Test
    public void theUploadServiceWaitsUntilUploadIsAllowedThenUploadsAndStops() throws Exception {
        Context app = Harness.app();
        MainActivity activity = Harness.startRevealed();
        String clip = recordedClip(activity);
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Starts the upload service F directly, with flags 0 and start id 1.
        ServiceController<F> service = Robolectric.buildService(F.class, new Intent(app, F.class)).create().startCommand(0, 1);
        Harness.await(() -> shadowOf(notifications).getNotification(1) != null);
        assertEquals(app.getString(R.string.waitingForWiFiNotificationTitle),
                shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());
        // The retry alarm repeats every 30 × 60 × 1000 = 1,800,000 ms, that is, every 30 minutes.
        assertEquals(30 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        // The events heard so far; the check at 209 looks only at events that arrive later.
        int heard = listener.names().size();

        // commit writes synchronously, so the override is in place before the wait begins.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("upload_over_cellular_on_current_session", true).commit();
        // The service finishes by stopping itself once the upload is allowed and done.
        Harness.await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals("uploaded", RecorderBridge.getVideoState(0).state);
        // The uploaded copy keeps the clip's file name under the server's uploads folder.
        assertTrue(new File(Harness.serverDir(), "uploads/" + new File(clip).getName()).exists());
        assertTrue(listener.names().subList(heard, listener.names().size()).contains("UPLOAD_CURRENTLY_UPLOADING_CHANGED"));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(shadowOf(notifications).getNotification(1));
        // After a successful upload the alarm and notification are gone and the cellular override
        // is reset.
        assertFalse(UploadPolicy.isCellularSessionOverride(app));
    }

    @Test
    public void theUploadListHoldsEachWaitingClip() throws Exception {
        MainActivity activity = Harness.startRevealed();
        String clip = recordedClip(activity);
        // A 9000 ms clip with a frame at 3,000,000 µs, one third of its length, which is where the
        // thumbnail is taken.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        ShadowMediaMetadataRetriever.addFrame(clip, 3000000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Harness.Callback list = Harness.exec(activity, "uploadCurrentlyUploading", "[]");
        // The first result keeps the callback open, so later updates can reach the same JavaScript
        // callback.
        assertTrue(list.results.get(0).getKeepCallback());
        // The list itself is the second result sent to the callback.
        JSONObject item = new JSONArray(list.message(1)).getJSONObject(0);
        assertEquals(clip, item.getString("id"));
        assertEquals("file://" + clip + ".thumbnail.jpg", item.getString("thumbnail"));
        assertTrue(new File(clip + ".thumbnail.jpg").exists());
        assertEquals("waiting upload", item.getString("state"));
        assertEquals(0, item.getLong("sizeMB"));
        // The item's time is the clip file's last-modified time.
        assertEquals(new File(clip).lastModified(), item.getLong("when"));
        assertEquals(0, item.getInt("progress"));
    }

    @Test
    public void cancellingRejectsTheClipAndTellsTheListenerEvenForAnUnknownId() throws Exception {
        MainActivity activity = Harness.startRevealed();
        String clip = recordedClip(activity);
        Harness.Callback listener = Harness.exec(activity, "callbackRegisterListener", "[]");
        // Counts only the events that arrive after the cancels.
        int heard = listener.names().size();

        Harness.exec(activity, "uploadCancelUpload", new JSONArray().put(clip).toString());
        // Cancelling removes the only recorded video from the recorder's state.
        assertEquals(0, RecorderBridge.getState().getInt("videos"));
        Harness.exec(activity, "uploadCancelUpload", "[\"no such clip\"]");
        // Two cancels, two events: the unknown id is reported too.
        assertEquals(2, listener.names().subList(heard, listener.names().size()).size());
        try {
            // An empty argument array has no id, and the JSONException passes out through
            // Harness.exec.
            Harness.exec(activity, "uploadCancelUpload", "[]");
            fail("a missing id is a JSON error");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void bootReArmsTheAlarmAtFiveMinutesAndFlushesTheLogs() throws Exception {
        Context app = Harness.app();
        // The broadcast reaches the app's boot receiver when the looper is idled on the next line.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Harness.idle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The boot alarm repeats every 5 × 60 × 1000 = 300,000 ms.
        assertEquals(5 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        assertTrue(new File(app.getFilesDir(), "recorder.log").length() > 0);
        // The current log file must contain the text " 10182".
        assertTrue(new String(java.nio.file.Files.readAllBytes(AppState.currentLogFile().toPath())).contains(" 10182"));
    }

    @Test
    public void theCameraOpensOnlyWhileReadyVisibleAndNotPaused() throws Exception {
        // Not revealed, since each flag is set by hand below on a controller with its own
        // container.
        MainActivity activity = Harness.start();
        FrameLayout container = new FrameLayout(activity);
        CameraController controller = new CameraController(activity, container);
        // Bit 1 is ready, bit 2 is visible, bit 4 is paused; only state 3 (ready and visible, not
        // paused) opens the camera, while 7, for example, is paused and stays closed.
        for (int state = 0; state < 8; ++state) {
            controller.readyForVideo = (state & 1) != 0;
            controller.cordovaVisible = (state & 2) != 0;
            controller.activityPaused = (state & 4) != 0;
            controller.forceUpdateCameraState();
            boolean open = state == 3;
            assertEquals(open, controller.camera != null);
            // The container holds a preview view only while the camera is open.
            assertEquals(open, container.getChildCount() > 0);
        }
    }

    @Test
    public void aThumbnailIsTakenAThirdIntoTheClipAtMostFiveSecondsAndReused() throws Exception {
        File dir = Harness.app().getFilesDir();
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        File shortClip = new File(dir, "short.mp4");
        File longClip = new File(dir, "long.mp4");
        File seenClip = new File(dir, "seen.mp4");
        // The clips exist as empty files; the shadow retriever supplies their durations and
        // frames.
        for (File clip : new File[] {shortClip, longClip, seenClip})
            assertTrue(clip.createNewFile());
        ShadowMediaMetadataRetriever.addMetadata(shortClip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        ShadowMediaMetadataRetriever.addFrame(shortClip.getPath(), 3000000, frame);
        // 60000 ms / 3 = 20 s, more than the 5 s cap, so the frame is taken at 5,000,000 µs.
        ShadowMediaMetadataRetriever.addMetadata(longClip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addFrame(longClip.getPath(), 5000000, frame);
        // The thumbnail path is the clip path plus ".thumbnail.jpg".
        assertEquals(shortClip + ".thumbnail.jpg", ThumbnailGenerator.generateThumbnail(shortClip.getPath()));
        assertEquals(longClip + ".thumbnail.jpg", ThumbnailGenerator.generateThumbnail(longClip.getPath()));

        // An existing thumbnail is used as it is; the clip, which has no metadata, is not read.
        assertTrue(new File(seenClip + ".thumbnail.jpg").createNewFile());
        assertEquals(seenClip + ".thumbnail.jpg", ThumbnailGenerator.generateThumbnail(seenClip.getPath()));
    }
}
