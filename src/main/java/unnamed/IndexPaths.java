/*
 * Builds the path of index.html in folder d under the app's files directory.
 */
package unnamed;

import android.content.Context;

public final class IndexPaths {
    public static String getIndexPath(Context context) {
        return context.getFilesDir() + "/d/index.html";
    }
}
