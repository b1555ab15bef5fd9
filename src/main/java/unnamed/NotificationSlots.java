/*
 * Keeps one NotificationSlot per slot key and decides, for each incoming notification, whether to
 * update an existing slot or open a new one with a fresh notification id. The constructor
 * registers a DeleteReceiver for "NOTIFICATION_DELETED" broadcasts. A dismissal then removes that
 * key, so its next message starts over with count 1.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationSlots {
    final AppContextHolder config;
    final Context context;

    Map<String, NotificationSlot> slots = new HashMap<String, NotificationSlot>();

    public NotificationSlots(Context ctx) {
        super();
        this.context = ctx;
        this.config = new AppContextHolder(ctx);
        IntentFilter f = new IntentFilter("NOTIFICATION_DELETED");
        this.context.registerReceiver(new DeleteReceiver(this), f);
    }

    final void removeSlot(String slot) {
        this.slots.remove(slot);
    }

    public final void showNotification(JSONObject data) {
        try {
            String slot;
            try {
                // A missing "slot" key falls back to "update", which is the key that
                // PushManager.cancelUpdate clears.
                slot = (String)data.get("slot");
            } catch (JSONException e) {
                slot = "update";
            }
            if (this.slots.containsKey(slot)) {
                NotificationSlot s = this.slots.get(slot);
                s.show(this.context, data, s.updateCount + 1);
                // The count grows only after show returns, so a JSONException from show leaves it
                // unchanged.
                s.updateCount += 1;
            } else {
                // A new id is one above the highest id in use, and never below 1000. An empty map
                // gives 1000; ids 1000 and 1003 give 1004. Ids freed by removed slots can come
                // back.
                int id = 1000;
                Iterator<NotificationSlot> it = this.slots.values().iterator();
                while (it.hasNext()) {
                    NotificationSlot existing = it.next();
                    if (existing.notificationId >= id) {
                        id = existing.notificationId + 1;
                    }
                }
                this.slots.put(slot, new NotificationSlot(this, this.context, data, slot, id));
            }
        } catch (JSONException e) {
            EventLog.logException10125(e);
        }
    }
}
