/*
 * On the UI thread, marks a reload pending and asks the controller to act; it reloads only while
 * active and unpaused.
 */
package unnamed;

final class ResumeOnUiRunnable implements Runnable {
    final ResumeTask resumeTask;

    ResumeOnUiRunnable(ResumeTask resumeTask) {
        this.resumeTask = resumeTask;
    }

    public final void run() {
        EventLog.logEvent10317();
        resumeTask.controller.pendingReload = true;
        resumeTask.controller.reloadIfNeeded();
    }
}
