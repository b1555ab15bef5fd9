/*
 * Calls MainActivity.deviceReadyEvent when the bridge's deviceReadyEvent action posts it to the UI
 * thread.
 */
package unnamed;

final class DeviceReadyRunnable implements Runnable {
    final CordovaBridgePlugin plugin;
    final MainActivity activity;

    DeviceReadyRunnable(CordovaBridgePlugin plugin, MainActivity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    public final void run() {
        activity.deviceReadyEvent();
    }
}
