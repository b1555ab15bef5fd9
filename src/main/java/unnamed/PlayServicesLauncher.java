package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Launches the push handling, which syncs with the recorder; from an activity only once Play
 * services are known to be there.
 */
public final class PlayServicesLauncher {
	public static void launchAfterCheckingGooglePlayServices(Activity activity) {
		// Without Play services the user sees the error dialog, or an alert when there is none,
		// and either finishes the activity.
		int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		// Logged before the branch, so failed checks are recorded too.
		EventLog.logEventInt10013(statusCode);
		if (statusCode != ConnectionResult.SUCCESS) {
			PlayServicesErrorDialog.showFor(activity, statusCode, "Play Services");
			return;
		}
		// Reached only with a SUCCESS status.
		launchViaIntentAssumePlayServices(activity);
	}

	/**
	 * Makes no availability check; callers must already know Play services are present.
	 */
	public static void launchViaIntentAssumePlayServices(Context context) {
		EventLog.logEvent10011();
		PushHandlerService.tickle(context);
	}
}
