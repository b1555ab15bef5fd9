/*
 * Holds the shared event sender; the class defines no behaviour of its own.
 */
package unnamed;

public final class GpsCallback {
    public final CordovaEventSender listener;

    public GpsCallback(CordovaEventSender listener) {
        this.listener = listener;
    }
}
