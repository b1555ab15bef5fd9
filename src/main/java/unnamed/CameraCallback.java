/*
 * Each method logs one camera or recording state and sends it as a named event through the shared
 * sender. The recording events follow a requested, started, then stopped or failed sequence. The
 * two failure or stop events carry the given error text as their payload. The other events carry
 * no payload.
 */
package unnamed;

public final class CameraCallback {
    private final CordovaEventSender listener;

    public CameraCallback(CordovaEventSender listener) {
        this.listener = listener;
    }

    public final void onCameraActive() {
        EventLog.logEvent10329();
        listener.sendSimpleEvent("CAMERA_READY");
    }

    public final void onRecordingFailedToStart(String error) {
        EventLog.logEvent10333();
        listener.sendEventWithPayload("CAMERA_RECORDING_FAILED_TO_START", error);
    }

    public final void onCameraInactive() {
        EventLog.logEvent10330();
        listener.sendSimpleEvent("CAMERA_NOT_READY");
    }

    public final void onRecordingStopped(String error) {
        EventLog.logEvent10334();
        listener.sendEventWithPayload("CAMERA_RECORDING_STOPPED", error);
    }

    public final void onRecordingRequested() {
        EventLog.logEvent10331();
        listener.sendSimpleEvent("CAMERA_RECORDING_WAITING_TO_START");
    }

    public final void onRecordingStarted() {
        EventLog.logEvent10332();
        listener.sendSimpleEvent("CAMERA_RECORDING_STARTED");
    }
}
