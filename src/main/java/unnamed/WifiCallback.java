/*
 * Three public flags, all false at start, plus the shared event sender; this class never changes
 * them.
 */
package unnamed;

public final class WifiCallback {
    public boolean connected = false;
    public boolean cellularAllowed = false;
    public boolean uploadAllowed = false;
    public final CordovaEventSender listener;

    public WifiCallback(CordovaEventSender listener) {
        this.listener = listener;
    }
}
