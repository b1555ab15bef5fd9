/*
 * Calls MainActivity.stopPreview on the UI thread for the bridge's cameraStopPreview action.
 */
package unnamed;

final class StopPreviewRunnable implements Runnable {
    final CordovaBridgePlugin plugin;
    final MainActivity activity;

    StopPreviewRunnable(CordovaBridgePlugin plugin, MainActivity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    public final void run() {
        activity.stopPreview();
    }
}
