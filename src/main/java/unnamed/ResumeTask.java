/*
 * Hops from TaskLoop to the UI thread, where ResumeOnUiRunnable changes the controller's flags.
 */
package unnamed;

final class ResumeTask implements Runnable {
    final ReloadController controller;

    ResumeTask(ReloadController controller) {
        this.controller = controller;
    }

    public final void run() {
        controller.activity.runOnUiThread(new ResumeOnUiRunnable(this));
    }
}
