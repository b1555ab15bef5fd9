/*
 * Builds a JSON event object, with an "event" name and an optional "payload", and sends it as an
 * OK result on the stored Cordova callback.
 */
package unnamed;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

// Relays events, with their data, to a Cordova callback that is kept open.
public final class CordovaEventSender {
    /**
     * Until a callback is set, every event is dropped.
     */
    CallbackContext callback = null;

    private void sendEvent(String event, JSONObject data) {
        if (this.callback != null) {
            try {
                // A failed put is only logged, and the event is still sent.
                data.put("event", event);
            } catch (JSONException e) {
                EventLog.logException10297(e);
            }
            PluginResult result = new PluginResult(PluginResult.Status.OK, data);
            // Keeping the callback open lets the same JavaScript callback receive every later
            // event.
            result.setKeepCallback(true);
            this.callback.sendPluginResult(result);
        }
    }

    public final void sendSimpleEvent(String event) {
        sendEvent(event, new JSONObject());
    }

    /**
     * The payload is stored as a JSON string, while sendEventWithJson below nests an object
     * instead.
     */
    public final void sendEventWithPayload(String event, String payload) {
        JSONObject data = new JSONObject();
        try {
            data.put("payload", payload);
        } catch (JSONException e) {
            EventLog.logException10284(e);
        }
        sendEvent(event, data);
    }

    public final void sendEventWithJson(String event, JSONObject payload) {
        JSONObject data = new JSONObject();
        try {
            data.put("payload", payload);
        } catch (JSONException e) {
            EventLog.logException10283(e);
        }
        sendEvent(event, data);
    }
}
