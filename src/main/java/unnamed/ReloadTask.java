/*
 * Runs on TaskLoop: pauses that loop, then hands the web view reload to the UI thread.
 */
package unnamed;

final class ReloadTask implements Runnable {
    final ReloadController controller;

    ReloadTask(ReloadController controller) {
        this.controller = controller;
    }

    public final void run() {
        TaskLoop.pause();
        controller.activity.runOnUiThread(new ReloadOnUiRunnable(this));
    }
}
