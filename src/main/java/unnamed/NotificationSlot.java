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
            // The slot's id as request code gives each slot its own PendingIntent; FLAG_UPDATE_CURRENT
            // lets an update of the slot carry its latest extras.
            builder.contentIntent = PendingIntent.getActivity(context, this.notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // create intent that's triggered when we get dismissed
        {
            Intent intent = new Intent("NOTIFICATION_DELETED");
            Bundle bundle = new Bundle();
            bundle.putString("key", this.slotKey);
            intent.putExtras(bundle);
            // The delete intent is keyed by the slot's id too; FLAG_UPDATE_CURRENT makes a reused id
            // carry this slot's key.
            builder.setDeleteIntent(PendingIntent.getBroadcast(context, this.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        manager.notify(this.notificationId, notification);
    }
}
