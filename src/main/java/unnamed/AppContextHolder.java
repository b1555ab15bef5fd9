/*
 * Holds the Context whose default shared preferences PushManager uses to record shown ids.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    final Context context;

    public AppContextHolder(Context ctx) {
        super();
        this.context = ctx;
    }
}
