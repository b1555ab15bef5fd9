/*
 * Calls MainActivity.cameraStartRecording on the UI thread for the bridge's cameraStartRecording
 * action.
 */
package unnamed;

final class StartRecordingRunnable implements Runnable {
    final CordovaBridgePlugin plugin;
    final MainActivity activity;

    StartRecordingRunnable(CordovaBridgePlugin plugin, MainActivity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    public final void run() {
        activity.cameraStartRecording();
    }
}
