/*
 * Cordova activity hosting a Crosswalk web view that stays invisible until revealCordova. It loads
 * pages only while the unpacked index.html exists, and shows an alert otherwise. The URL comes
 * from the launching intent: a non-empty url extra is accepted only if it resolves inside the
 * folder holding index.html. Every other case falls back to the file URL of index.html itself. The
 * cache is cleared on pause and again before each reload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pishpash.recorder.production.R;

import java.io.File;
import java.io.IOException;

import org.apache.cordova.CordovaActivity;
import org.crosswalk.engine.XWalkCordovaView;

public class WebAppActivity extends CordovaActivity {
    private String url;

    // get default url
    public String defaultURL() {
        return "file://" + IndexPaths.getIndexPath(this);
    }

    // get webview
    public View getAppView() {
        return appView.getView();
    }

    // load url
    @Override
    public void loadUrl(String url) {
        EventLog.logEventString10272(url);
        // Only the index file is checked, whatever url is asked for; without it nothing loads and
        // the unpack alert is shown.
        File index = new File(IndexPaths.getIndexPath(this));
        if (index.exists()) {
            super.loadUrl(url);
        } else {
            AlertHelper.showAlert(
                    this, R.string.unableToUnpackManifestTitle, R.string.unableToUnpackManifestMessage);
        }
    }

    // set up the webview, hidden until revealed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must follow super.onCreate, and appView exists only after init, which the next line
        // needs.
        super.init();

        XWalkCordovaView view = (XWalkCordovaView) appView.getView();
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();

        appView.clearCache();
    }

    // reload webview
    public void reload() {
        EventLog.logEvent10273();

        appView.clearCache();

        File index = new File(IndexPaths.getIndexPath(this));
        if (index.exists()) {
            // reload ignoring the cache
            ((XWalkCordovaView) this.appView.getView()).reload(XWalkCordovaView.RELOAD_IGNORE_CACHE);
        } else {
            AlertHelper.showAlert(this, R.string.unableToUnpackManifestTitle, R.string.unableToUnpackManifestMessage);
        }
    }

    // show webview
    public void revealCordova() {
        XWalkCordovaView view = (XWalkCordovaView) appView.getView();
        view.setVisibility(View.VISIBLE);
    }

    // where should we load from
    public String urlFromIntent() {
        String intentUrl;

        intentUrl = defaultURL();

        // a non-empty "url" extra inside the app's content folder overrides the default
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            String extraUrl = extras.getString("url", "");
            if (extraUrl.length() > 0 && isInsideContentFolder(extraUrl)) {
                intentUrl = extraUrl;
            }
        }

        return intentUrl;
    }

    private boolean isInsideContentFolder(String candidate) {
        Uri uri = Uri.parse(candidate);
        // Anything but a file URI with a path is refused, so other schemes never replace the
        // default.
        if (!"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            File base = new File(IndexPaths.getIndexPath(this)).getParentFile();
            // The trailing separator makes a sibling such as files/d2/page.html fail the prefix
            // test. Canonical paths also resolve .. segments, so d/../x is refused.
            String basePath = base.getCanonicalPath() + File.separator;
            String targetPath = new File(uri.getPath()).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be canonicalized counts as outside the folder.
            return false;
        }
    }

}
