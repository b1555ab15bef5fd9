/*
 * Gathers notification settings in fields, either through chained setters that return the builder
 * or by direct assignment to the public fields, and turns them into one Notification at build. The
 * platform builder receives every collected value in a single chain. Afterwards the defaults, flag
 * bits and light settings held in the public notification field are copied onto its result. The
 * title, text and ticker setters cut their input to MAX_LENGTH first.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Collects a notification's fields, then builds it through the platform's Notification.Builder;
 * the defaults, flags and lights set on notification are applied last.
 */
public final class NotifBuilder {
    /**
     * The platform cuts texts at 5 KB of characters; longer ones are cut here first.
     */
    private static final int MAX_LENGTH = 5 * 1024;

    private final Context context;
    public Bitmap largeIcon = null;
    public String category = null;
    public int color = 0;
    public int number = 0;
    public int priority = 0;
    public int visibility = 0;
    public String contentInfo = null;
    public String subText = null;
    public PendingIntent contentIntent = null;
    /**
     * Carries only defaults, flags and lights into build; none of its other fields are read by
     * this class.
     */
    public final Notification notification = new Notification();
    private boolean autoCancel = false;
    private int smallIcon = 0;
    private String contentTitle = null;
    private String contentText = null;
    private String ticker = null;
    private Uri sound = null;
    private PendingIntent deleteIntent = null;
    private int progressMax = 0;
    private int progress = 0;

    public NotifBuilder(Context context) {
        this.context = context;
    }

    public static String limitLength(String text) {
        // Example: a 6000-character text comes back as its first 5120 characters, while one of
        // 5120 or fewer is returned as is. A null text throws, since length is called on it.
        return text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
    }

    public NotifBuilder setAutoCancel() {
        autoCancel = true;
        return this;
    }

    public NotifBuilder setSmallIcon(int icon) {
        smallIcon = icon;
        return this;
    }

    public NotifBuilder setContentTitle(String title) {
        contentTitle = limitLength(title);
        return this;
    }

    public NotifBuilder setContentText(String text) {
        contentText = limitLength(text);
        return this;
    }

    public NotifBuilder setTicker(String text) {
        ticker = limitLength(text);
        return this;
    }

    public NotifBuilder setSound(Uri uri) {
        sound = uri;
        return this;
    }

    public NotifBuilder setDeleteIntent(PendingIntent intent) {
        deleteIntent = intent;
        return this;
    }

    /**
     * A maximum of 0 shows no progress bar.
     */
    public NotifBuilder setProgress(int max, int progress) {
        // Stored as given; the pair reaches the platform builder only in build, where the
        // indeterminate flag is always false.
        this.progressMax = max;
        this.progress = progress;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context)
                .setAutoCancel(autoCancel)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(ticker)
                .setSound(sound)
                .setDeleteIntent(deleteIntent)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setCategory(category)
                .setColor(color)
                .setNumber(number)
                .setPriority(priority)
                .setVisibility(visibility)
                .setContentInfo(contentInfo)
                .setSubText(subText)
                .setProgress(progressMax, progress, false);
        Notification result = builder.build();
        // Defaults and light values replace whatever the platform builder set. Flags are ORed in
        // instead, so bits the builder set, such as auto-cancel's, survive.
        result.defaults = notification.defaults;
        result.flags |= notification.flags;
        result.ledARGB = notification.ledARGB;
        result.ledOnMS = notification.ledOnMS;
        result.ledOffMS = notification.ledOffMS;
        return result;
    }
}
