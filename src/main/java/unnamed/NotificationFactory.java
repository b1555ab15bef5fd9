/*
 * Configures a NotifBuilder from one notification's JSON fields and picks the action name that the
 * caller attaches to the tap intent. The constructor does all the work in one pass. The required
 * fields "title", "text" and "action" are read with getString, which throws when they are missing.
 * Every other field is optional and, if absent or of the wrong type, leaves the builder as it was.
 * Names for category, priority and visibility map onto Notification constants; unknown names are
 * logged and skipped.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import com.pishpash.recorder.production.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationFactory {
    /**
     * This holds the "action" field, or "" when that field was "cancel". NotificationSlot only
     * attaches a content intent when this is non-empty.
     */
    public final String action;
    private final Context context;
    private final JSONObject data;
    private NotifBuilder builder;

    public NotificationFactory(NotifBuilder builder, JSONObject data, Context context) throws JSONException {
        super();
        this.builder = builder;
        this.data = data;
        this.context = context;
        // Auto-cancel and the small icon are set on every notification, whatever the data holds.
        this.builder.setAutoCancel();

        this.builder.setSmallIcon(R.drawable.gen_white_head_24dp);

        // texts
        this.builder.setContentTitle(this.getString("title"));
        this.builder.setContentText(this.getString("text"));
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
        // An absent or non-string "category" reads as "" and leaves the category unset. Matching
        // is exact and case-sensitive, so "category_call" is logged as unknown.
        if (category.length() != 0) {
            if (category.equals("CATEGORY_CALL")) {
                this.builder.category = Notification.CATEGORY_CALL;
            } else if (category.equals("CATEGORY_MESSAGE")) {
                this.builder.category = Notification.CATEGORY_MESSAGE;
            } else if (category.equals("CATEGORY_EMAIL")) {
                this.builder.category = Notification.CATEGORY_EMAIL;
            } else if (category.equals("CATEGORY_EVENT")) {
                this.builder.category = Notification.CATEGORY_EVENT;
            } else if (category.equals("CATEGORY_PROMO")) {
                this.builder.category = Notification.CATEGORY_PROMO;
            } else if (category.equals("CATEGORY_ALARM")) {
                this.builder.category = Notification.CATEGORY_ALARM;
            } else if (category.equals("CATEGORY_PROGRESS")) {
                this.builder.category = Notification.CATEGORY_PROGRESS;
            } else if (category.equals("CATEGORY_SOCIAL")) {
                this.builder.category = Notification.CATEGORY_SOCIAL;
            } else if (category.equals("CATEGORY_ERROR")) {
                this.builder.category = Notification.CATEGORY_ERROR;
            } else if (category.equals("CATEGORY_TRANSPORT")) {
                this.builder.category = Notification.CATEGORY_TRANSPORT;
            } else if (category.equals("CATEGORY_SYSTEM")) {
                this.builder.category = Notification.CATEGORY_SYSTEM;
            } else if (category.equals("CATEGORY_SERVICE")) {
                this.builder.category = Notification.CATEGORY_SERVICE;
            } else if (category.equals("CATEGORY_RECOMMENDATION")) {
                this.builder.category = Notification.CATEGORY_RECOMMENDATION;
            } else if (category.equals("CATEGORY_STATUS")) {
                this.builder.category = Notification.CATEGORY_STATUS;
            } else {
                EventLog.logEventString10122(category);
            }
        }
        // Only a value stored as Integer is applied. A string such as "#ff0000" fails the cast
        // inside the try, hasColor stays false and the builder keeps its color.
        int color = 0;
        boolean hasColor = false;
        try {
            color = (Integer) this.data.get("color");
            hasColor = true;
        } catch (Exception e) {
            // unset or malformed: ignore
        }
        if (hasColor) {
            this.builder.color = color;
        }
        // Names are found by substring, not split on commas, so order and separators do not
        // matter: "LIGHTS SOUND" gives the same bits as "SOUND,LIGHTS".
        String defaultsVal = this.optString("defaults");
        if (defaultsVal.length() != 0) {
            int defaults = 0;
            // Each named default adds its bit, e.g. "SOUND,LIGHTS"; "ALL" overrides them all.
            if (defaultsVal.contains("SOUND")) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            if (defaultsVal.contains("VIBRATE")) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (defaultsVal.contains("LIGHTS")) {
                defaults |= Notification.DEFAULT_LIGHTS;
            }
            if (defaultsVal.contains("ALL")) {
                defaults = Notification.DEFAULT_ALL;
            }
            this.builder.notification.defaults = defaults;
            // Any defaults with the lights bit set, DEFAULT_ALL included, also turn on the lights
            // flag.
            if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
                this.builder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            }
        }
        // All three lights fields must be Integers. If any one is missing or of another type, the
        // cast throws before hasLights is set, and no LED value is written.
        int lightsARGB = 0;
        int lightsOnMs = 0;
        int lightsOffMs = 0;
        boolean hasLights = false;
        try {
            lightsARGB = (Integer) this.data.get("lights_argb");
            lightsOnMs = (Integer) this.data.get("lights_onMs");
            lightsOffMs = (Integer) this.data.get("lights_offMs");
            hasLights = true;
        } catch (Exception ex) {
            // lights unset or malformed: ignore
        }
        // This block runs after the defaults block, so it decides the final lights flag. For
        // example, defaults "ALL" with lights_onMs 500 and lights_offMs 0 ends with
        // FLAG_SHOW_LIGHTS cleared.
        if (hasLights) {
            this.builder.notification.ledARGB = lightsARGB;
            this.builder.notification.ledOnMS = lightsOnMs;
            this.builder.notification.ledOffMS = lightsOffMs;
            // The lights flag is set only when both on and off times are non-zero and is cleared
            // otherwise; the other flags are kept.
            this.builder.notification.flags = (lightsOnMs != 0 && lightsOffMs != 0 ? Notification.FLAG_SHOW_LIGHTS : 0)
                    | (this.builder.notification.flags & ~Notification.FLAG_SHOW_LIGHTS);
        }
        // As with color, "number" is applied only when it is an Integer.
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
        // Priority names are matched exactly; anything else is logged, and the builder's priority
        // is left untouched.
        String priority = this.optString("priority");
        if (priority.length() != 0) {
            if (priority.equals("MAX")) {
                this.builder.priority = Notification.PRIORITY_MAX;
            } else if (priority.equals("HIGH")) {
                this.builder.priority = Notification.PRIORITY_HIGH;
            } else if (priority.equals("DEFAULT")) {
                this.builder.priority = Notification.PRIORITY_DEFAULT;
            } else if (priority.equals("LOW")) {
                this.builder.priority = Notification.PRIORITY_LOW;
            } else if (priority.equals("MIN")) {
                this.builder.priority = Notification.PRIORITY_MIN;
            } else {
                EventLog.logEventString10121(priority);
            }
        }
        // Visibility follows the same rule: exact names only, with unknown values logged and
        // ignored.
        String visibility = this.optString("visibility");
        if (visibility.length() != 0) {
            if (visibility.equals("VISIBILITY_PRIVATE")) {
                this.builder.visibility = Notification.VISIBILITY_PRIVATE;
            } else if (visibility.equals("VISIBILITY_PUBLIC")) {
                this.builder.visibility = Notification.VISIBILITY_PUBLIC;
            } else if (visibility.equals("VISIBILITY_SECRET")) {
                this.builder.visibility = Notification.VISIBILITY_SECRET;
            } else {
                EventLog.logEventString10119(visibility);
            }
        }
        // contentInfo and subText go through NotifBuilder.limitLength before being stored, while
        // the ticker is passed as given.
        if (this.optString("contentInfo").length() > 0) {
            this.builder.contentInfo = NotifBuilder.limitLength(this.optString("contentInfo"));
        }
        if (this.optString("subText").length() > 0) {
            this.builder.subText = NotifBuilder.limitLength(this.optString("subText"));
        }
        if (this.optString("ticker").length() > 0) {
            this.builder.setTicker(this.optString("ticker"));
        }
        // Every notification gets the system's default notification sound, whatever "defaults"
        // said.
        this.builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // A missing "action" throws JSONException here, after the builder was already configured;
        // a non-string one throws ClassCastException.
        String action = this.getString("action");
        // The value "cancel" becomes "", so the notification gets no tap intent.
        if (action.equals("cancel")) {
            action = "";
        }
        this.action = action;
    }

    /**
     * Returns the field only when it is a String. A missing key, or a value of any other type
     * including JSON null, yields "".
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
     * Reads a required field: it throws JSONException when the key is absent and
     * ClassCastException when the value is not a String.
     */
    private String getString(String s) throws JSONException {
        return (String) this.data.get(s);
    }
}
