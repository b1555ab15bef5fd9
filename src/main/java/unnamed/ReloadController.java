/*
 * Loads the intent's page once at construction, then on the UI thread chooses between a full
 * reload and following a changed intent URL. TaskLoop runs resumeTask, which marks a reload as
 * pending. reloadIfNeeded acts only while the controller is active and not paused, and a pending
 * reload takes precedence over a URL change.
 */
package unnamed;

public final class ReloadController {
    final WebAppActivity activity;
    boolean paused = false;
    boolean active = false;
    boolean pendingReload = false;
    private String lastUrl = "";
    Runnable reloadTask = new ReloadTask(this);
    Runnable resumeTask = new ResumeTask(this);

    public ReloadController(WebAppActivity activity) {
        this.activity = activity;

        SyncStatus daemonState = new SyncStatus();
        // Unpacking failures are only logged, so the page load below still runs;
        // WebAppActivity.loadUrl then alerts if index.html is missing.
        if (daemonState.debundleRequired()) {
            try {
                RecorderBridge.debundle();
            } catch (Exception err) {
                EventLog.logException10319(err);
            }
        }

        lastUrl = activity.urlFromIntent();
        activity.loadUrl(lastUrl);

        TaskLoop.ensureStarted();
        TaskLoop.addPeriodicTask(resumeTask);
    }

    public final void resume() {
        paused = false;
        reloadIfNeeded();
    }

    final void reloadIfNeeded() {
        if (active && !paused) {
            if (pendingReload) {
                // Clearing active stops further reloads or URL changes until it is set again; the
                // reload itself runs on TaskLoop via reloadTask.
                pendingReload = false;
                active = false;
                TaskLoop.post(reloadTask);
            } else {
                String url = activity.urlFromIntent();
                // The default URL, which urlFromIntent gives when the intent names no page, is not
                // followed; nor is the page already loaded.
                if (!url.equals(activity.defaultURL()) && !url.equals(lastUrl)) {
                    EventLog.logEventString10308(url);
                    activity.loadUrl(url);
                    lastUrl = url;
                }
            }
        }
    }
}
