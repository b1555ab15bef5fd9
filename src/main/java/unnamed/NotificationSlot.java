package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One live notification with a fixed id, shown again on each update.
 */
final class NotificationSlot {
    final NotificationSlots manager;
    int updateCount;
    private final String slotKey;
    final int notificationId;

    NotificationSlot(NotificationSlots parent, Context context, JSONObject data, String slotKey, int notificationId) throws JSONException {
        super();
        this.manager = parent;
        this.slotKey = slotKey;
        this.notificationId = notificationId;
        // The first display counts as 1, which makes PluralSelector use the singular strings.
        this.updateCount = 1;
        this.show(context, data, this.updateCount);
    }

    final void show(Context context, JSONObject data, int updateCount) throws JSONException {
        NotifBuilder builder = new NotifBuilder(context);
        JSONObject locales = data.getJSONObject("locales");
        LocaleResolver localeResolver = new LocaleResolver(builder, locales, context, updateCount);

        String actionName = localeResolver.text;
        if (actionName.length() > 0) {
            Intent launchIntent = MainActivity.buildIntent(context, actionName);
            // FLAG_UPDATE_CURRENT with request code 0 makes every slot share one PendingIntent, so
            // the latest extras win.
            builder.contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // create intent that's triggered when we get dismissed
        {
            final String key = this.slotKey;
            Intent intent = new Intent("NOTIFICATION_DELETED");
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            intent.putExtras(bundle);
            // The delete intent also uses request code 0 and no flags, so an existing
            // PendingIntent and its extras may be reused for another slot.
            builder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, intent, 0));
        }

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        manager.notify(this.notificationId, notification);
    }
}
