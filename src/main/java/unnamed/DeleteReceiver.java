/*
 * Receives dismissal broadcasts for slot notifications and drops the matching slot from
 * NotificationSlots, so the next message with that key starts a new slot.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class DeleteReceiver extends BroadcastReceiver {
    final NotificationSlots slots;

    DeleteReceiver(NotificationSlots slots) {
        super();
        this.slots = slots;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            EventLog.logEvent10124();
        } else {
            // A missing "key" extra yields null, which is passed on to removeSlot.
            String key = extras.getString("key");
            EventLog.logEventString10129(key);
            this.slots.removeSlot(key);
        }
    }
}
