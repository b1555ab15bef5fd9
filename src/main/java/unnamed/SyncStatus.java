package unnamed;

import org.json.JSONObject;

/**
 * One reading of the recorder's state; a state that cannot be read counts as neither in sync nor
 * needing a debundle.
 */
public final class SyncStatus {
	private boolean allInSync = false;
	private boolean debundleRequired = false;

	public SyncStatus() {
		// A missing key or bridge failure leaves the values false; if only debundleRequired fails,
		// allInSync keeps its read value.
		try {
			JSONObject state = RecorderBridge.getState();
			allInSync = state.getBoolean("allInSync");
			debundleRequired = state.getBoolean("debundleRequired");
		} catch (Exception ex) {
			EventLog.logException10311(ex);
		}
	}

	public final boolean allInSync() { return allInSync; }
	public final boolean debundleRequired() { return debundleRequired; }
}
