/*
 * A periodic TaskLoop task that shows pending notifications, logging first when PushManager.init
 * has not run yet.
 */
package unnamed;

final class ManagerInitTask implements Runnable {
    final PushManager manager;

    ManagerInitTask(PushManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (PushManager.manager == null) {
            EventLog.logEvent10300();
        }
        PushManager.showPending();
    }
}
