/*
 * Answers actions sent from the web page through Cordova's execute and relays native state back as
 * events. All five callback objects share one CordovaEventSender, whose callback is the context
 * held open by callbackRegisterListener, so every event reaches that single context.
 * pluginInitialize hands the callbacks to MainActivity. Actions that touch the camera, views or
 * activity run as small Runnables on its UI thread while execute returns at once. Unknown actions
 * are logged and return false, which Cordova reports as an invalid action.
 */
package unnamed;

import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class CordovaBridgePlugin extends CordovaPlugin {
    private final CordovaEventSender listener = new CordovaEventSender();
    private final GpsCallback gpsCallback = new GpsCallback(this.listener);
    private final WifiCallback wifiCallback = new WifiCallback(this.listener);
    private final CameraCallback cameraCallback = new CameraCallback(this.listener);
    private final UploadingCallback uploadingCallback = new UploadingCallback(this.listener);
    private final AppStateCallback appCallback = new AppStateCallback(this.listener);

    /**
     * The context argument is not kept; the activity is read later through Cordova's cordova
     * field.
     */
    public CordovaBridgePlugin(Context context) {
    }

    public CordovaBridgePlugin() {
    }

    @Override
    public void pluginInitialize() {
        EventLog.logEvent10072();

        // The cast requires the host activity to be a MainActivity; any other activity throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) cordova.getActivity();
        activity.setPashdovaGPSCallback(gpsCallback);
        activity.setPashdovaWifiCallback(wifiCallback);
        activity.setPashdovaCameraCallback(cameraCallback);
        activity.setPashdovaUploadingCallback(uploadingCallback);
        activity.setPashdovaAppCallback(appCallback);
    }

    @Override
    public boolean execute(String action, JSONArray data, final CallbackContext callbackContext) throws JSONException {
        boolean success;
        MainActivity activity = (MainActivity) cordova.getActivity();

        if ("deviceReadyEvent".equals(action)) {
            String localeStr = cordova.getActivity().getResources().getConfiguration().locale.toString();
            EventLog.logEventString10118(localeStr);
            // The locale string answers the call first; the device-ready work on the activity runs
            // afterwards on the UI thread.
            callbackContext.success(localeStr);
            activity.runOnUiThread(new DeviceReadyRunnable(this, activity));
            success = true;
        } else if ("callbackRegisterListener".equals(action)) {
            // Only one listener context is kept: an earlier one gets an error and is replaced. The
            // NO_RESULT result with keepCallback leaves the new context open for later events. The
            // forced send and the uploading event then give the new listener the current state.
            if (null != listener.callback) {
                listener.callback.error("Another register");
            }
            listener.callback = callbackContext;
            EventLog.logEvent10280();
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
            activity.runOnUiThread(new ForceSendRunnable(this, activity));
            EventLog.logEvent10248();
            uploadingCallback.notifyUploadingChanged();
            success = true;
        } else if ("apiVersion".equals(action)) {
            callbackContext.success(1);
            success = true;
        } else if ("applicationVersion".equals(action)) {
            EventLog.logEventString10215("2.0.0");
            callbackContext.success("2.0.0");
            success = true;
        } else if ("cameraStartPreview".equals(action)) {
            EventLog.logEvent10210();
            callbackContext.success();
            activity.runOnUiThread(new StartPreviewRunnable(this, activity));
            success = true;
        } else if ("cameraStopPreview".equals(action)) {
            EventLog.logEvent10211();
            callbackContext.success();
            activity.runOnUiThread(new StopPreviewRunnable(this, activity));
            success = true;
        } else if ("cameraRequestRetry".equals(action)) {
            // A failed restart is only logged; the caller still gets success.
            try {
                RecorderBridge.restartBackoffCycle();
            } catch (Exception err) {
                EventLog.logException10286(err);
            }
            callbackContext.success();
            success = true;
        } else if ("cameraStartRecording".equals(action)) {
            activity.runOnUiThread(new StartRecordingRunnable(this, activity));
            success = true;
        } else if ("cameraStopRecording".equals(action)) {
            activity.runOnUiThread(new StopRecordingRunnable(this, activity));
            // Success is sent once the stop is queued, before it has run on the UI thread.
            callbackContext.success();
            success = true;
        } else if ("uploadCurrentlyUploading".equals(action)) {
            // The call is kept open here and answered later by UploadStatusRunnable with the
            // upload list.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
            activity.runOnUiThread(new UploadStatusRunnable(uploadingCallback, callbackContext));
            success = true;
        } else if ("uploadCancelUpload".equals(action)) {
            // A missing first element throws JSONException, which leaves execute before success is
            // sent or the cancel is queued.
            String videoId = data.getString(0);
            callbackContext.success();
            activity.runOnUiThread(new CancelUploadRunnable(uploadingCallback, videoId));
            success = true;
        } else if ("gpsOpenLocationSettings".equals(action)) {
            PlatformLocationReporter.openLocationSettings(activity);
            callbackContext.success();
            success = true;
        } else if ("wifiSetAllowCellularDataUploading".equals(action)) {
            // An unusable first element throws JSONException before the upload policy is changed.
            boolean allow = data.getBoolean(0);
            UploadPolicy.setUploadOverCellular(activity, allow);
            callbackContext.success();
            success = true;
        } else if ("notificationClearUpdates".equals(action)) {
            EventLog.logEvent10133();
            PushManager.cancelUpdate();
            callbackContext.success();
            success = true;
        } else {
            EventLog.logEventString10220(action);
            success = false;
        }
        return success;
    }
}
