/*
 * Stores the running flag, logs it, and sends APPLICATION_STATE with RUNNING or PAUSED on every
 * call, even if the value is unchanged.
 */
package unnamed;

public final class AppStateCallback {
    private boolean running = true;
    private final CordovaEventSender listener;

    AppStateCallback(CordovaEventSender listener) {
        this.listener = listener;
    }

    public final void setAppRunning(boolean running_) {
        running = running_;
        EventLog.logEventBool10260(running);
        listener.sendEventWithPayload("APPLICATION_STATE", running ? "RUNNING" : "PAUSED");
    }
}
