/*
 * Calls MainActivity.cameraStopRecording on the UI thread for the bridge's cameraStopRecording
 * action.
 */
package unnamed;

final class StopRecordingRunnable implements Runnable {
    final CordovaBridgePlugin plugin;
    final MainActivity activity;

    StopRecordingRunnable(CordovaBridgePlugin plugin, MainActivity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    public final void run() {
        activity.cameraStopRecording();
    }
}
