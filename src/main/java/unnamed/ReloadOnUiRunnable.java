/*
 * On the UI thread, logs and reloads the controller's web view, clearing its cache.
 */
package unnamed;

final class ReloadOnUiRunnable implements Runnable {
    final ReloadTask reloadTask;

    ReloadOnUiRunnable(ReloadTask reloadTask) {
        this.reloadTask = reloadTask;
    }

    public final void run() {
        EventLog.logEvent10320();
        reloadTask.controller.activity.reload();
    }
}
