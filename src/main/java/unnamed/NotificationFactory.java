package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import com.pishpash.recorder.production.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a notification from one JSON object; construction fails if "title", "text" or "action" is
 * missing.
 */
public final class NotificationFactory {
    public final String action;
    private final Context context;
    private final JSONObject data;
    private NotifBuilder builder;

    public NotificationFactory(NotifBuilder builder, JSONObject data, Context context) throws JSONException {
        super();
        this.builder = builder;
        this.data = data;
        this.context = context;
        // Auto cancel removes the notification when the user taps it.
        this.builder.setAutoCancel();

        this.builder.setSmallIcon(R.drawable.gen_white_head_24dp);

        // texts
        this.builder.setContentTitle(this.getString("title"));
        this.builder.setContentText(this.getString("text"));
        // The path is always empty, so the large icon block below never runs.
        String largeIconPath = "";
        if (largeIconPath.length() > 0) {
            String path = this.context.getFilesDir() + "/d/" + largeIconPath;
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                EventLog.logEventString10120(largeIconPath);
            } else {
                this.builder.largeIcon = bitmap;
            }
        }

        // hints
        String category = this.optString("category");
        if (category.length() != 0) {
            if (category.equals("CATEGORY_CALL")) {
                this.builder.category = "call";
            } else if (category.equals("CATEGORY_MESSAGE")) {
                this.builder.category = "msg";
            } else if (category.equals("CATEGORY_EMAIL")) {
                this.builder.category = "email";
            } else if (category.equals("CATEGORY_EVENT")) {
                this.builder.category = "event";
            } else if (category.equals("CATEGORY_PROMO")) {
                this.builder.category = "promo";
            } else if (category.equals("CATEGORY_ALARM")) {
                this.builder.category = "alarm";
            } else if (category.equals("CATEGORY_PROGRESS")) {
                this.builder.category = "progress";
            } else if (category.equals("CATEGORY_SOCIAL")) {
                this.builder.category = "social";
            } else if (category.equals("CATEGORY_ERROR")) {
                this.builder.category = "err";
            } else if (category.equals("CATEGORY_TRANSPORT")) {
                this.builder.category = "transport";
            } else if (category.equals("CATEGORY_SYSTEM")) {
                this.builder.category = "sys";
            } else if (category.equals("CATEGORY_SERVICE")) {
                this.builder.category = "service";
            } else if (category.equals("CATEGORY_RECOMMENDATION")) {
                this.builder.category = "recommendation";
            } else if (category.equals("CATEGORY_STATUS")) {
                this.builder.category = "status";
            } else {
                EventLog.logEventString10122(category);
            }
        }
        int color = 0;
        boolean hasColor = false;
        try {
            // The cast only succeeds for an Integer value; anything else leaves the color unset.
            color = (Integer) this.data.get("color");
            hasColor = true;
        } catch (Exception e) {
            // unset or malformed: ignore
        }
        if (hasColor) {
            this.builder.color = color;
        }
        String defaultsVal = this.optString("defaults");
        if (defaultsVal.length() != 0) {
            int defaults = 0;
            // Bits: SOUND 1, VIBRATE 2, LIGHTS 4, e.g. "SOUND,LIGHTS" gives 5. "ALL" overrides
            // them all with -1.
            if (defaultsVal.contains("SOUND")) {
                defaults |= 1;
            }
            if (defaultsVal.contains("VIBRATE")) {
                defaults |= 2;
            }
            if (defaultsVal.contains("LIGHTS")) {
                defaults |= 4;
            }
            if (defaultsVal.contains("ALL")) {
                defaults = -1;
            }
            NotifBuilder defaultsBuilder = this.builder;
            defaultsBuilder.notification.defaults = defaults;
            // Any defaults with bit 4 set, -1 included, also turn on flag bit 1.
            if ((defaults & 4) != 0) {
                defaultsBuilder.notification.flags |= 1;
            }
        }
        int lightsARGB = 0;
        int lightsOnMs = 0;
        int lightsOffMs = 0;
        boolean hasLights = false;
        try {
            lightsARGB = (Integer) this.data.get("lights_argb");
            lightsOnMs = (Integer) this.data.get("lights_onMs");
            lightsOffMs = (Integer) this.data.get("lights_offMs");
            // Lights apply only when all three values are integers; one bad value drops all of
            // them.
            hasLights = true;
        } catch (Exception ex) {
            // lights unset or malformed: ignore
        }
        if (hasLights) {
            NotifBuilder builder2 = this.builder;
            int used = 0;
            builder2.notification.ledARGB = lightsARGB;
            builder2.notification.ledOnMS = lightsOnMs;
            builder2.notification.ledOffMS = lightsOffMs;
            // Flag bit 1 is set only when both on and off times are non-zero and is cleared
            // otherwise; the other bits are kept.
            if (builder2.notification.ledOnMS != 0 && builder2.notification.ledOffMS != 0) used = 1;
            builder2.notification.flags = (used != 0 ? 1 : 0) | ((builder2.notification.flags & ~1));
        }
        int number = 0;
        boolean hasNumber = false;
        try {
            number = (Integer) this.data.get("number");
            hasNumber = true;
        } catch (Exception e) {
            // unset or malformed: ignore
        }
        if (hasNumber) {
            this.builder.number = number;
        }
        String priority = this.optString("priority");
        if (priority.length() != 0) {
            // Priority runs from 2 for MAX down to -2 for MIN.
            if (priority.equals("MAX")) {
                this.builder.priority = 2;
            } else if (priority.equals("HIGH")) {
                this.builder.priority = 1;
            } else if (priority.equals("DEFAULT")) {
                this.builder.priority = 0;
            } else if (priority.equals("LOW")) {
                this.builder.priority = -1;
            } else if (priority.equals("MIN")) {
                this.builder.priority = -2;
            } else {
                EventLog.logEventString10121(priority);
            }
        }
        String visibility = this.optString("visibility");
        if (visibility.length() != 0) {
            // Visibility is PRIVATE 0, PUBLIC 1, SECRET -1.
            if (visibility.equals("VISIBILITY_PRIVATE")) {
                this.builder.visibility = 0;
            } else if (visibility.equals("VISIBILITY_PUBLIC")) {
                this.builder.visibility = 1;
            } else if (visibility.equals("VISIBILITY_SECRET")) {
                this.builder.visibility = -1;
            } else {
                EventLog.logEventString10119(visibility);
            }
        }
        if (this.optString("contentInfo").length() > 0) {
            NotifBuilder notifBuilder = this.builder;
            String contentInfo = this.optString("contentInfo");
            // contentInfo and subText are passed through limitLength before use.
            notifBuilder.contentInfo = NotifBuilder.limitLength(contentInfo);
        }
        if (this.optString("subText").length() > 0) {
            NotifBuilder notifBuilder = this.builder;
            String subText = this.optString("subText");
            notifBuilder.subText = NotifBuilder.limitLength(subText);
        }
        if (this.optString("ticker").length() > 0) {
            NotifBuilder notifBuilder = this.builder;
            String ticker = this.optString("ticker");
            notifBuilder.setTicker(ticker);
        }
        this.builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        String action = this.getString("action");
        // An action of "cancel" becomes empty, so no launch intent is attached.
        if (action.equals("cancel")) {
            action = "";
        }
        this.action = action;
    }

    /**
     * Returns "" when the key is missing or its value is not a String.
     */
    private String optString(String s) {
        String value = "";
        try {
            value = (String) this.data.get(s);
        } catch (Exception ex) {
            // unset or bad type: ignore
        }
        return value;
    }

    /**
     * Throws JSONException when the key is missing; a non-String value fails the cast.
     */
    private String getString(String s) throws JSONException {
        return (String) this.data.get(s);
    }
}
