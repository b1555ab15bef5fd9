/*
 * Shows a must-upgrade dialog when the recorder state reports a versionCheckResponse of 1000 or
 * more. The check runs once on construction. It runs again each time the CameraListener onStart
 * callback fires, this time on the activity's UI thread through VersionCheckTask.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

import com.pishpash.recorder.production.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpgradeChecker implements CameraListener {
    private final Activity activity;

    public UpgradeChecker(Activity _activity) {
        super();
        this.activity = _activity;
        CameraStateRegistry.addListener(this);
        this.checkVersion();
    }

    @Override
    public final void onStart() {
        // Dialogs are shown from the UI thread, so the check is posted there rather than run on
        // the calling thread.
        activity.runOnUiThread(new VersionCheckTask(this));
    }

    final void checkVersion() {
        JSONObject state = null;
        // The value -2 marks that getState threw, and -1 that the state was read but had no usable
        // value; a null state also leaves -1. Neither reaches the 1000 threshold.
        int versionCheckResponse = -2;
        try {
            state = RecorderBridge.getState();
            versionCheckResponse = -1;
        } catch (Exception e) {
            EventLog.logException10276(e);
        }
        // state stays null when it could not be read
        if (state != null) {
            try {
                versionCheckResponse = state.getInt("versionCheckResponse");
            } catch (JSONException e) {
                EventLog.logException10277(e);
            }
        }
        EventLog.logEventInt10278(versionCheckResponse);
        if (versionCheckResponse >= 1000) {
            EventLog.logEvent10279();
            Resources resources = activity.getResources();
            String mustUpgradeTitle = resources.getString(R.string.mustUpgradeTitle);
            String mustUpgradeMessage = resources.getString(R.string.mustUpgradeMessage);
            String mustUpgradeOKButton = resources.getString(R.string.mustUpgradeOKButton);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(mustUpgradeTitle);
            builder.setMessage(mustUpgradeMessage);
            builder.setPositiveButton(mustUpgradeOKButton, new UpgradeOkListener(activity));
            // Each qualifying check shows a new dialog, and earlier ones are not dismissed here.
            builder.show();
        }
    }

    @Override
    public final void onStop() {

    }
}
