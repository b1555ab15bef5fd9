package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.pishpash.recorder.production.R;

/**
 * Launches the push handling, which syncs with the recorder; from an activity only once Play
 * services are known to be there.
 */
public final class PlayServicesLauncher {
	public static void lunchAfterCheckingGooglePlayServices(Activity activity) {
		// Without Play services the user sees the error dialog, or an alert when there is none,
		// and either finishes the activity.
		int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		EventLog.logEventInt10013(statusCode);
		if (statusCode != ConnectionResult.SUCCESS) {
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(statusCode, activity, 9000);
			if (errorDialog != null) {
				PlayServicesErrorDialog playDialog = new PlayServicesErrorDialog();
				playDialog.activity = activity;
				playDialog.dialog = errorDialog;
				playDialog.show(activity.getFragmentManager(), "Play Services");
			} else
				AlertHelper.showAlert(activity, R.string.locationServicesNotAvailableTitle, R.string.locationServicesNotAvailableMessage);
			return;
		}
		lunchViaIntentAssumePlayServices(activity);
	}

	public static void lunchViaIntentAssumePlayServices(Context context) {
		EventLog.logEvent10011();
		PushHandlerService.tickle(context);
	}
}
