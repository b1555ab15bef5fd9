/*
 * Calls MainActivity.forceSendEverythingToPashdova on the UI thread after a listener context is
 * registered.
 */
package unnamed;

final class ForceSendRunnable implements Runnable {
    final CordovaBridgePlugin plugin;
    final MainActivity activity;

    ForceSendRunnable(CordovaBridgePlugin plugin, MainActivity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    public final void run() {
        activity.forceSendEverythingToPashdova();
    }
}
