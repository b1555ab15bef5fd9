/*
 * Owns the process-wide NotificationSlots and turns a batch of pending notifications into shown
 * ones. Loading the class builds the single instance, whose constructor registers a
 * ManagerInitTask with TaskLoop, so the periodic check exists from the first static call on.
 * Nothing appears until init sets manager; before that, showPending and cancelUpdate do nothing.
 * Each pending entry is shown at most once, because its id is recorded in the default shared
 * preferences.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//
// - NotificationSlot manages lifecycle
// - NotificationSlots manages the collection of slots
// - PushManager provides an interface to the collection of slots
//

public final class PushManager {
    // reference to singleton notification system
    static NotificationSlots manager = null;

    // singleton: schedules display of any pending notifications
    private static PushManager _instance = new PushManager();

    /**
     * Only the static initializer calls this, so the periodic task is added once, when the class
     * is initialized.
     */
    private PushManager() {
        super();
        TaskLoop.addPeriodicTask(new ManagerInitTask(this));
    }

    /**
     * Reads and consumes the pending file through PendingNotificationReader, then passes each
     * entry with an unseen "id" to NotificationSlots.showNotification. A missing array or id stops
     * the rest of the batch with a logged JSONException.
     */
    public static void showPending() {
        if (PushManager.manager != null) {
            NotificationSlots slots = PushManager.manager;
            JSONObject notifications = PendingNotificationReader.readPending(slots.context);
            if (notifications == null) {
                EventLog.logEvent10130();
            } else {
                try {
                    JSONArray notificationsArray = notifications.getJSONArray("notifications");
                    for (int idx = 0; idx < notificationsArray.length(); idx++) {
                        String id = (String)notificationsArray.getJSONObject(idx).get("id");
                        AppContextHolder cfg = slots.config;
                        // The list is reread for every entry, so an id repeated within the same
                        // batch is caught by the write made for its first occurrence.
                        String notificationsPast = PreferenceManager.getDefaultSharedPreferences(cfg.context).getString("notificationsPast", "");
                        String[] past;
                        // Splitting an empty string would give one empty id, so an empty
                        // preference is treated as holding no ids.
                        if (notificationsPast.length() == 0) {
                            past = new String[0];
                        } else {
                            past = notificationsPast.split(",");
                        }
                        int found = 0;
                        for (int pastIdx = 0; pastIdx < past.length; ++pastIdx) {
                            String thatId = past[pastIdx];
                            if (id.equals(thatId)) {
                                found = 1;
                                break;
                            }
                        }
                        if (found == 0) {
                            EventLog.logEventString10123(id);
                            // add id to head of list
                            String updatedPast = id;
                            for (int i = 0; i < past.length; i++) {
                                if (i < 50) {
                                    updatedPast += "," + past[i];
                                }
                            }
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(cfg.context).edit();
                            editor.putString("notificationsPast", updatedPast);
                            // commit writes synchronously, so the id is recorded before the
                            // notification is shown.
                            editor.commit();
                        } else {
                            EventLog.logEventString10126(id);
                            continue;
                        }
                        // This is reached only for a newly recorded id. A JSONException inside
                        // showNotification is logged there, and the id stays recorded.
                        slots.showNotification(notificationsArray.getJSONObject(idx));
                    }
                } catch (JSONException e) {
                    EventLog.logException10127(e);
                }
            }
        }
    }

    public static void init(Context ctx) {
        if (PushManager.manager == null) {
            PushManager.manager = new NotificationSlots(ctx.getApplicationContext());
        }
    }

    /**
     * Cancels the "update" slot's notification and forgets the slot, so the next "update" message
     * opens a new slot with count 1.
     */
    public static void cancelUpdate() {
        if (PushManager.manager != null) {
            NotificationSlots s = PushManager.manager;
            if (s.slots.containsKey("update")) {
                NotificationSlot sl = s.slots.get("update");
                NotificationManager nm = (NotificationManager)s.context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(sl.notificationId);
                s.removeSlot("update");
            }
        }
    }
}
