/*
 * Robolectric tests for push handling: a GCM message or a token refresh starts the handler service
 * Q, which keeps running until the recorder is in sync or TIMEOUT_MS runs out. A batch is JSON
 * with a notifications array; each entry has an id, an optional slot and per-locale singular and
 * plural strings. Entries are shown through NotificationSlots with ids from 1000, and their ids
 * are remembered in the notificationsPast preference. Batches arrive either through
 * Harness.serverBundle and the task loop, or by writing files/d/notifications.json and calling
 * PushManager.showPending directly, and Harness.tearDown runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.gcm.GcmListenerService;
import com.pub.Q;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @After
    public void tearDown() throws Exception {
        Harness.tearDown();
    }

    static NotificationManager notifications() {
        return (NotificationManager) Harness.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Plural strings may contain <COUNT>, which the updates test shows replaced by the number of
     * notifications in the slot.
     */
    static JSONObject strings(String title, String text, String action) throws Exception {
        return new JSONObject().put("title", title).put("text", text).put("action", action);
    }

    /**
     * A null slot leaves the slot key out; the dismissal test shows such a notification lands
     * under the update slot.
     */
    static JSONObject notification(String id, String slot, JSONObject locales) throws Exception {
        JSONObject n = new JSONObject().put("id", id).put("locales", locales);
        return slot == null ? n : n.put("slot", slot);
    }

    /**
     * Builds only an en locale: a singular set plus a plural set whose title and text carry
     * <COUNT>.
     */
    static JSONObject english(String action) throws Exception {
        return new JSONObject().put("en", new JSONObject()
                .put("singular", strings("One", "A new clip", action))
                .put("plural", strings("<COUNT> new", "<COUNT> new clips", action)));
    }

    static String batch(JSONObject... notifications) throws Exception {
        return new JSONObject().put("notifications", new JSONArray(java.util.Arrays.asList(notifications))).toString();
    }

    /** What the task loop's periodic task does once a bundle is unpacked. */
    static void showPending(String batch) throws Exception {
        PushManager.init(Harness.app());
        // This is the same path the task-loop test expects to be deleted once the batch is shown.
        File file = new File(Harness.app().getFilesDir(), "d/notifications.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), batch.getBytes());
        // Calling showPending directly bypasses the task loop, so the notifications exist as soon
        // as this returns.
        PushManager.showPending();
    }

    @Test
    public void aGcmMessageRunsThePushHandlerUntilTheRecorderIsInSync() throws Exception {
        RecorderBridge.debundle();
        RecorderBridge.requestStartRecording();
        // await polls until the recorder reports one video; stopping afterwards leaves that video
        // for the handler to wait on.
        Harness.await(() -> RecorderBridge.getState().getInt("videos") == 1);
        RecorderBridge.stopRecording();
        Harness.serverBundle(batch(notification("n1", "news", english("news.html"))));

        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender");
        // The test checks only that the message service hands off to Q; Robolectric records
        // started services without running them, so Q is built and started by hand.
        Robolectric.buildService(GcmMessageService.class, message).create().startCommand(0, 1);
        Intent started = shadowOf(Harness.app()).getNextStartedService();
        assertEquals(Q.class.getName(), started.getComponent().getClassName());
        ServiceController<Q> handler = Robolectric.buildService(Q.class, started).create().startCommand(0, 1);

        // After 1.5 s the handler must still be running because the recorded video keeps the state
        // out of sync.
        Thread.sleep(1500);
        Harness.idle();
        assertFalse(shadowOf(handler.get()).isStoppedBySelf());
        // Rejecting the video lets the handler stop itself; by then one notification is shown and
        // index.html holds the new bundle's page.
        RecorderBridge.rejectVideo(RecorderBridge.getVideoState(0).path);
        Harness.await(() -> shadowOf(handler.get()).isStoppedBySelf());
        assertEquals(1, shadowOf(notifications()).size());
        assertEquals("<html>new</html>", new String(Files.readAllBytes(new File(Harness.app().getFilesDir(), "d/index.html").toPath())));
    }

    @Test
    public void thePushHandlerStopsWaitingForSyncAtItsTimeout() throws Exception {
        RecorderBridge.requestStartRecording();
        Harness.await(() -> RecorderBridge.getState().getInt("videos") == 1);
        RecorderBridge.stopRecording();
        // TIMEOUT_MS is a private static field changed by reflection, so it must not be final for
        // setLong to succeed; it is cut to 3000 ms so the test does not wait the full time.
        java.lang.reflect.Field timeout = PushHandlerService.class.getDeclaredField("TIMEOUT_MS");
        timeout.setAccessible(true);
        long minute = timeout.getLong(null);
        timeout.setLong(null, 3000);
        try {
            ServiceController<Q> handler = Robolectric.buildService(Q.class, new Intent(Harness.app(), Q.class)).create().startCommand(0, 1);
            Harness.await(() -> shadowOf(handler.get()).isStoppedBySelf());
            // Stopping while allInSync is still false shows the handler gave up at the timeout
            // rather than after a sync.
            assertFalse(RecorderBridge.getState().getBoolean("allInSync"));
        } finally {
            // The finally restores the old value even when await fails, so the short timeout does
            // not reach other code.
            timeout.setLong(null, minute);
        }
    }

    @Test
    public void theTaskLoopShowsEachNotificationOnceAndDeletesTheFile() throws Exception {
        Context app = Harness.app();
        PushManager.init(app);
        Harness.serverBundle(batch(notification("a", "one", english("a.html")), notification("b", "two", english("b.html"))));
        TaskLoop.ensureStarted();
        TaskLoop.resume();
        // The resumed loop shows both notifications by itself; notificationsPast lists their ids
        // newest first, b before a, and the batch file is removed.
        Harness.await(() -> shadowOf(notifications()).size() == 2);
        assertEquals("b,a", PreferenceManager.getDefaultSharedPreferences(app).getString("notificationsPast", ""));
        assertFalse(new File(app.getFilesDir(), "d/notifications.json").exists());

        Thread.sleep(1100);
        // The second bundle repeats a and adds c, and restartBackoffCycle makes the loop check
        // again; a is remembered, so only c is shown, for three in all.
        Harness.serverBundle(batch(notification("a", "one", english("a.html")), notification("c", "three", english("c.html"))));
        RecorderBridge.restartBackoffCycle();
        Harness.await(() -> shadowOf(notifications()).size() == 3);
        assertEquals("c,b,a", PreferenceManager.getDefaultSharedPreferences(app).getString("notificationsPast", ""));

        // A file that is not valid JSON is still deleted.
        showPending("{ not json");
        assertFalse(new File(app.getFilesDir(), "d/notifications.json").exists());
    }

    @Test
    public void aNotificationIsBuiltFromItsStringsAndCountsItsUpdates() throws Exception {
        // The singular set fills every optional field, with each enum given by name as text.
        JSONObject singular = strings("Title", "Text", "page.html")
                .put("category", "CATEGORY_PROMO").put("priority", "LOW").put("visibility", "VISIBILITY_PUBLIC").put("defaults", "SOUND,LIGHTS")
                .put("lights_argb", 0xff00ff00).put("lights_onMs", 300).put("lights_offMs", 700)
                .put("number", 4).put("color", 0xff112233).put("ticker", "Tick")
                .put("subText", "Sub").put("contentInfo", "Info");
        JSONObject locales = new JSONObject().put("en", new JSONObject().put("singular", singular)
                .put("plural", strings("<COUNT> updates", "Text", "page.html")));
        showPending(batch(notification("1", "news", locales)));
        // The first slot gets notification id 1000.
        Notification n = shadowOf(notifications()).getNotification(1000);
        assertEquals("Title", shadowOf(n).getContentTitle());
        assertEquals("Text", shadowOf(n).getContentText());
        // The names map to platform constants: CATEGORY_PROMO becomes the string promo, LOW
        // becomes PRIORITY_LOW = −1, and SOUND,LIGHTS becomes DEFAULT_SOUND | DEFAULT_LIGHTS = 1 |
        // 4 = 5.
        assertEquals("promo", n.category);
        assertEquals(-1, n.priority);
        assertEquals(Notification.VISIBILITY_PUBLIC, n.visibility);
        assertEquals(5, n.defaults);
        // Setting lights_argb with on and off times must also raise FLAG_SHOW_LIGHTS.
        assertEquals(Notification.FLAG_SHOW_LIGHTS, n.flags & Notification.FLAG_SHOW_LIGHTS);
        assertEquals(0xff00ff00, n.ledARGB);
        assertEquals(300, n.ledOnMS);
        assertEquals(700, n.ledOffMS);
        assertEquals(4, n.number);
        assertEquals(0xff112233, n.color);
        assertEquals("Tick", n.tickerText.toString());
        assertEquals("Sub", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals("Info", n.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());

        // A second notification for the news slot reuses id 1000 and switches to the plural
        // strings, with <COUNT> filled as 2 to give "2 updates".
        showPending(batch(notification("2", "news", locales)));
        assertEquals("2 updates", shadowOf(shadowOf(notifications()).getNotification(1000)).getContentTitle());

        // The action is put in and then removed, so this singular set has no action key at all;
        // such a notification is not shown and the count stays at 1.
        JSONObject noAction = new JSONObject().put("en", new JSONObject().put("singular", strings("T", "X", "a").put("action", JSONObject.NULL)));
        noAction.getJSONObject("en").getJSONObject("singular").remove("action");
        showPending(batch(notification("3", "other", noAction)));
        assertEquals(1, shadowOf(notifications()).size());

        // With news still holding 1000, this slot gets 1001, and MAX maps to PRIORITY_MAX = 2.
        JSONObject secret = strings("S", "X", "a.html").put("priority", "MAX").put("visibility", "VISIBILITY_SECRET");
        showPending(batch(notification("4", "secret", new JSONObject().put("en", new JSONObject().put("singular", secret)))));
        Notification s = shadowOf(notifications()).getNotification(1001);
        assertEquals(2, s.priority);
        assertEquals(Notification.VISIBILITY_SECRET, s.visibility);
    }

    @Test
    @Config(qualifiers = "iw")
    public void theDeviceLanguageChoosesTheStringsHebrewAsHeAndAliasesFollowed() throws Exception {
        // A locale entry may be a string naming another entry: he points to heb, whose strings are
        // used on an iw device, so the device's iw is looked up as he.
        JSONObject locales = new JSONObject()
                .put("he", "heb")
                .put("heb", new JSONObject().put("singular", strings("כותרת", "טקסט", "a.html")))
                .put("en", new JSONObject().put("singular", strings("English", "Text", "a.html")));
        showPending(batch(notification("1", "one", locales)));
        assertEquals("כותרת", shadowOf(shadowOf(notifications()).getNotification(1000)).getContentTitle());

        // Without the he key nothing matches Hebrew, and the en strings are used.
        locales.remove("he");
        showPending(batch(notification("2", "two", locales)));
        assertEquals("English", shadowOf(shadowOf(notifications()).getNotification(1001)).getContentTitle());
    }

    @Test
    public void tappingOpensThePageDismissingFreesTheSlotAndClearUpdatesCancels() throws Exception {
        // The three notifications take ids 1000, 1001 and 1002 in order; the one whose action is
        // cancel gets no content intent.
        showPending(batch(notification("1", "news", english("page.html")), notification("2", "quiet", english("cancel")),
                notification("3", null, english("update.html"))));
        Notification news = shadowOf(notifications()).getNotification(1000);
        assertNull(shadowOf(notifications()).getNotification(1001).contentIntent);

        // The tap intent opens MainActivity on the page under files/d, and a path that climbs out
        // of d with .. loads index.html instead.
        Intent tap = shadowOf(news.contentIntent).getSavedIntent();
        MainActivity opened = Harness.launch(tap).get();
        assertEquals("file://" + opened.getFilesDir() + "/d/page.html", shadowOf((WebView) opened.getAppView()).getLastLoadedUrl());
        MainActivity outside = Harness.launch(MainActivity.buildIntent(opened, "../outside.html")).get();
        assertEquals("file://" + opened.getFilesDir() + "/d/index.html", shadowOf((WebView) outside.getAppView()).getLastLoadedUrl());

        // Each delete intent, sent as a broadcast, frees its slot once the main looper is idled.
        Harness.app().sendBroadcast(shadowOf(news.deleteIntent).getSavedIntent());
        Harness.idle();
        Harness.app().sendBroadcast(shadowOf(shadowOf(notifications()).getNotification(1001).deleteIntent).getSavedIntent());
        Harness.idle();
        assertFalse(PushManager.manager.slots.containsKey("news"));
        assertFalse(PushManager.manager.slots.containsKey("quiet"));

        // The notification without a slot sits under update; the notificationClearUpdates call run
        // through Harness.exec cancels id 1002 and frees that slot.
        assertTrue(PushManager.manager.slots.containsKey("update"));
        Harness.exec(opened, "notificationClearUpdates", "[]");
        assertNull(shadowOf(notifications()).getNotification(1002));
        assertFalse(PushManager.manager.slots.containsKey("update"));
        // With every slot free again the next notification takes 1000, and its delete intent
        // carries the slot name in the key extra.
        showPending(batch(notification("4", "chat", english("chat.html"))));
        Notification chat = shadowOf(notifications()).getNotification(1000);
        assertEquals("chat", shadowOf(chat.deleteIntent).getSavedIntent().getStringExtra("key"));
    }

    @Test
    public void afterADebundleTheReadyWebViewReloadsBypassingTheCache() throws Exception {
        MainActivity activity = Harness.start();
        // Once deviceReadyEvent has marked the page ready, a new bundle fetched through
        // cameraRequestRetry must cause exactly one reload with LOAD_NO_CACHE.
        Harness.exec(activity, "deviceReadyEvent", "[]");
        WebView webView = (WebView) activity.getAppView();
        Harness.serverBundle(null);
        Harness.exec(activity, "cameraRequestRetry", "[]");
        Harness.await(() -> shadowOf(webView).getReloadInvocations() == 1);
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        assertEquals("<html>new</html>", new String(Files.readAllBytes(new File(activity.getFilesDir(), "d/index.html").toPath())));
    }

    @Test
    public void aTokenRefreshAndTheAppsStartLaunchThePushHandling() throws Exception {
        Robolectric.buildService(PushIdRefreshService.class, new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1);
        assertEquals(Q.class.getName(), shadowOf(Harness.app()).getNextStartedService().getComponent().getClassName());

        Harness.start();
        boolean launched = false;
        // Starting the app may start several services, so the whole queue is drained and any Q
        // counts.
        for (Intent started; (started = shadowOf(Harness.app()).getNextStartedService()) != null; )
            launched |= started.getComponent().getClassName().equals(Q.class.getName());
        assertTrue(launched);
    }

    @Test
    public void slotIdsStartAt1000AndGoOnePastTheHighestInUse() throws Exception {
        NotificationSlots slots = new NotificationSlots(Harness.app());
        // a takes 1000 and b takes 1001; after a is removed, c takes 1002, one past the highest id
        // in use, not the freed 1000.
        slots.showNotification(notification("1", "a", english("a.html")));
        slots.showNotification(notification("2", "b", english("b.html")));
        slots.removeSlot("a");
        slots.showNotification(notification("3", "c", english("c.html")));
        assertEquals(1002, ((NotificationSlot) slots.slots.get("c")).notificationId);
        slots.removeSlot("b");
        slots.removeSlot("c");
        // With no slot in use, the next id falls back to 1000.
        slots.showNotification(notification("4", "d", english("d.html")));
        assertEquals(1000, ((NotificationSlot) slots.slots.get("d")).notificationId);
    }

    @Test
    public void theRememberedIdsKeepTheNewestFiftyOne() throws Exception {
        // Stores sixty remembered ids, old0 first and old59 last.
        StringBuilder past = new StringBuilder("old0");
        for (int i = 1; i < 60; ++i)
            past.append(",old").append(i);
        PreferenceManager.getDefaultSharedPreferences(Harness.app()).edit().putString("notificationsPast", past.toString()).commit();
        showPending(batch(notification("new", "s", english("a.html"))));
        String[] kept = PreferenceManager.getDefaultSharedPreferences(Harness.app()).getString("notificationsPast", "").split(",");
        // The new id goes to the front and the list is cut to 51, so old0 to old49 stay and old50
        // to old59 are dropped.
        assertEquals(51, kept.length);
        assertEquals("new", kept[0]);
        assertEquals("old49", kept[50]);
    }

    @Test
    public void theTaskLoopRunsPeriodicTasksOnlyWhenADebundleIsRequired() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        AtomicInteger passes = new AtomicInteger();
        TaskLoop.addPeriodicTask(runs::incrementAndGet);
        TaskLoop.ensureStarted();
        TaskLoop.resume();
        // Resuming runs the periodic task once; a plain posted task then runs without running the
        // periodic task again.
        Harness.await(() -> runs.get() == 1);
        TaskLoop.post(passes::incrementAndGet);
        Harness.await(() -> passes.get() == 1);
        assertEquals(1, runs.get());

        // Only a new server bundle together with a restarted backoff cycle brings the second
        // periodic run.
        Harness.serverBundle(null);
        RecorderBridge.restartBackoffCycle();
        Harness.await(() -> runs.get() == 2);
    }
}
