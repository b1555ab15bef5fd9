// Stand-in for Crosswalk's web view: the system web view of Cordova, with Crosswalk's reload modes.
package org.crosswalk.engine;

import android.content.Context;
import android.webkit.WebSettings;

import org.apache.cordova.engine.SystemWebView;

public class XWalkCordovaView extends SystemWebView {
    /**
     * Crosswalk's mode that reloads without the cache.
     */
    public static final int RELOAD_IGNORE_CACHE = 1;

    public XWalkCordovaView(Context context) {
        super(context);
    }

    public void reload(int mode) {
        // Unlike Crosswalk, this cache mode outlasts the reload.
        getSettings().setCacheMode(mode == RELOAD_IGNORE_CACHE ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
        reload();
    }
}
