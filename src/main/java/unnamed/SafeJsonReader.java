/*
 * Typed getters over a JSONObject that log and return a default (0, false or a new empty
 * JSONObject) instead of throwing when the key is missing or holds another type.
 */
package unnamed;

import org.json.JSONObject;

public final class SafeJsonReader {
	// constructor
	public SafeJsonReader(JSONObject state) { _state = state; }

	// privates
	private JSONObject _state = null;

	// implementation
	public final int getInt(String key) {
		try {
			// The cast needs an Integer, so a Long or Double stored under the key yields 0.
			return (Integer) _state.get(key);
		} catch (Exception ex) {
			EventLog.logEventStringException10044(key, ex);
			return 0;
		}
	}
	public final boolean getBoolean(String key) {
		try {
			return (Boolean) _state.get(key);
		} catch (Exception ex) {
			EventLog.logEventStringException10045(key, ex);
			return false;
		}
	}
	public final JSONObject getJsonObject(String key) {
		try {
			return (JSONObject) _state.get(key);
		} catch (Exception ex) {
			EventLog.logEventStringException10047(key, ex);
			return new JSONObject();
		}
	}
}
