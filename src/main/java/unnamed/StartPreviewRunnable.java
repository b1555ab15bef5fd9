/*
 * Calls MainActivity.startPreview on the UI thread for the bridge's cameraStartPreview action.
 */
package unnamed;

final class StartPreviewRunnable implements Runnable {
    final CordovaBridgePlugin plugin;
    final MainActivity activity;

    StartPreviewRunnable(CordovaBridgePlugin plugin, MainActivity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    public final void run() {
        activity.startPreview();
    }
}
