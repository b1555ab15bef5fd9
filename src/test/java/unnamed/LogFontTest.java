/*
 * Robolectric tests for the app's event log, session log, log mailing, memory trimming, fonts and
 * splash motion, with Harness.tearDown run after each one. The event-log tests read the files
 * AppState names, check which codes are written at once and which wait for a flush, and check that
 * init rotates the current log into the previous one. One test sends presses to MainActivity and
 * unzips the archive it writes to Downloads. The remaining tests check trim levels, the typeface
 * picked for Hebrew or Latin text, and the numbers EaseCurve and Placement produce.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pub.F;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LogFontTest {
    @After
    public void tearDown() throws Exception {
        Harness.tearDown();
    }

    /**
     * A missing file reads as the empty string, so the rotation check can compare a current log
     * that does not exist yet with "" without catching an exception.
     */
    static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    /**
     * Sends only an ACTION_DOWN at (10, 10), with the same down and event time; the tests count
     * these single presses.
     */
    static void touch(MainActivity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void traceEventsStayPendingUntilAFlushAndErrorsFlushAtOnce() throws Exception {
        Application app = Harness.app();
        File log = AppState.currentLogFile();
        // Starting the application alone must already have put a line holding 10173 in the file,
        // with no flush.
        assertTrue(read(log).contains(" 10173"));

        // A trace event is held back: it is absent from the file until onLowMemory forces the
        // flush.
        EventLog.logEvent10157();
        assertFalse(read(log).contains(" 10157"));
        app.onLowMemory();
        assertTrue(read(log).contains(" 10157"));
        // An exception is written at once and must be the last line: digits, the code, null, then
        // a quoted text that starts with the exception's class name.
        EventLog.logException10191(new IllegalStateException());
        String[] lines = read(log).split("\n");
        assertTrue(lines[lines.length - 1].matches("\\d+ 10191 null \"java.lang.IllegalStateException.*"));
        // Level 20 is TRIM_MEMORY_UI_HIDDEN; the test checks only that 10176 and 10174 are both
        // present after these two calls, not which call wrote which.
        app.onTrimMemory(20);
        app.onTerminate();
        assertTrue(read(log).contains(" 10176") && read(log).contains(" 10174"));

        Robolectric.buildService(F.class).create().get().onLowMemory();
        assertTrue(read(log).contains(" 10177") && read(log).contains(" 10178"));

        // A second init rotates the logs: the whole current file becomes the previous log and the
        // new current log starts empty.
        String before = read(log);
        AppState.init(app);
        assertEquals(before, read(AppState.previousLogFile()));
        assertEquals("", read(AppState.currentLogFile()));
    }

    @Test
    public void theSessionLogHasALineAtPauseResumeAndDestroy() throws Exception {
        Harness.installPlayServices();
        ActivityController<MainActivity> controller = Harness.launch(Harness.launcherIntent());
        controller.pause().resume().pause().stop().destroy();
        // The file is read only after this flush, so every line written during the lifecycle calls
        // is counted.
        SessionState.flush();
        List<String> lines = Files.readAllLines(SessionState.currentLogFile().toPath());
        // Exactly five lines are expected, each a number followed by a JSON object containing a
        // versionCheckResponse key.
        assertEquals(5, lines.size());
        for (String line : lines)
            assertTrue(line.matches("\\d+ \\{.*\"versionCheckResponse\".*"));
    }

    @Test
    public void tenQuickTouchesMailTheLogsAndSlowerOnesDoNot() throws Exception {
        MainActivity activity = Harness.start();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The archive is named logs.bin but is read below as a zip.
        File archive = new File(downloads, "logs.bin");
        // Nine presses in a row must not produce the archive and the tenth must, so the threshold
        // is exactly ten.
        for (int i = 0; i < 9; ++i)
            touch(activity);
        assertFalse(archive.exists());
        touch(activity);
        assertTrue(archive.exists());

        Map<String, String> entries = new HashMap<>();
        ZipInputStream zip = new ZipInputStream(new FileInputStream(archive));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            zip.transferTo(text);
            entries.put(entry.getName(), text.toString("UTF-8"));
        }
        zip.close();
        // Each one-letter entry is checked only by what it contains: debundled, the 10173 line of
        // the event log, and the session log's versionCheckResponse.
        assertTrue(entries.get("n").contains("debundled"));
        assertTrue(entries.get("m").contains(" 10173"));
        assertTrue(entries.get("l").contains("versionCheckResponse"));

        // The activity starts a chooser, not the mail itself; the mail intent is its EXTRA_INTENT
        // and carries the archive's file Uri as EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(archive), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the archive first means its absence afterwards proves the slow presses made
        // none.
        assertTrue(archive.delete());
        // Idling the main looper 400 ms after each press spreads ten presses over about four
        // seconds, which must neither write an archive nor start an activity.
        for (int i = 0; i < 10; ++i) {
            touch(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertFalse(archive.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void trimMemoryAtModerateOrCompleteFinishesTheActivity() throws Exception {
        MainActivity activity = Harness.start();
        // These are ComponentCallbacks2 levels: 40 (BACKGROUND) leaves the activity running and 60
        // (MODERATE) finishes it.
        activity.onTrimMemory(40);
        assertFalse(activity.isFinishing());
        activity.onTrimMemory(60);
        assertTrue(activity.isFinishing());
        // A new activity is needed for 80 (COMPLETE) because the first one is already finishing.
        MainActivity second = Harness.start();
        second.onTrimMemory(80);
        assertTrue(second.isFinishing());
    }

    @Test
    public void aFontTextViewTakesTheHebrewFaceForHebrewText() throws Exception {
        MainActivity activity = Harness.start();
        // assertSame compares references, so the splash font must be the very instance FontLoader
        // returns.
        assertSame(FontLoader.getLatinTypeface(activity), DrawHelper.font);
        // Each view picks its face from its text attribute: Hebrew letters get the Hebrew typeface
        // and plain Latin letters get the Latin one.
        AttributeSet hebrew = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "שלום עולם").build();
        AttributeSet latin = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Hello").build();
        assertSame(FontLoader.getHebrewTypeface(activity), new FontTextView(activity, hebrew).getTypeface());
        assertSame(FontLoader.getLatinTypeface(activity), new FontTextView(activity, latin).getTypeface());
    }

    @Test
    @Config(qualifiers = "iw")
    public void theSplashDrawsWithTheHebrewFaceOnAHebrewDevice() throws Exception {
        // iw is Android's legacy code for Hebrew, and on such a device the splash font is the
        // Hebrew face.
        MainActivity activity = Harness.start();
        assertSame(FontLoader.getHebrewTypeface(activity), DrawHelper.font);
    }

    @Test
    public void easeCurvesAndPlacementsGiveTheSplashItsPositions() {
        // The expected values fit a power curve over a span of 1000: for IN, 500 with exponent 2
        // gives 0.5² = 0.25, and OUT mirrors this to 1 − 0.25 = 0.75.
        assertEquals(0.25f, new EaseCurve(EaseType.IN, 1000, 2f).ease(0, 500), 1e-6);
        assertEquals(0.75f, new EaseCurve(EaseType.OUT, 1000, 2f).ease(0, 500), 1e-6);
        // IN_OUT scales each half to 0.5: 250 gives 0.5 × 0.5² = 0.125 and 750 gives 1 − 0.125 =
        // 0.875; just past the middle the value stays near 0.5.
        EaseCurve inOut = new EaseCurve(EaseType.IN_OUT, 1000, 2f);
        assertEquals(0.125f, inOut.ease(0, 250), 1e-6);
        assertEquals(0.5f, inOut.ease(0, 500), 1e-6);
        assertEquals(0.5f, inOut.ease(0, 501), 1e-2);
        assertEquals(0.875f, inOut.ease(0, 750), 1e-6);
        // A time before the start clamps to 0, and the end of the span gives exactly 1.
        assertEquals(0f, inOut.ease(100, 0), 0);
        assertEquals(1f, inOut.ease(0, 1000), 0);
        // With exponent 1 the curve is linear, so a quarter of the way from 100 to 300 gives 100 +
        // 0.25 × 200 = 150.
        assertEquals(150f, new EaseCurve(EaseType.IN, 1000, 1f).interpolate(0, 250, 100, 300), 1e-4);

        // Offsets scale with the smaller screen side: on 1080 × 1920, 0.1 is 108 px on both axes,
        // added to the TOP_CENTER anchor (540, 0); a negative y lifts BOTTOM_CENTER up from 1920.
        assertEquals(new PointF(540 + 108, 108), new Placement(Alignment.TOP_CENTER, 0.1f, 0.1f).place(1080, 1920));
        assertEquals(new PointF(540, 1920 - 108), new Placement(Alignment.BOTTOM_CENTER, 0f, -0.1f).place(1080, 1920));
        assertEquals(new PointF(540, 960), new Placement(Alignment.CENTER, 0f, 0f).place(1080, 1920));
        // Alignment −1 anchors at the origin, and on a landscape 1920 × 1080 screen 0.1 is again
        // 108, this time a tenth of the height.
        assertEquals(new PointF(108, 108), new Placement(-1, 0.1f, 0.1f).place(1920, 1080));
    }
}
