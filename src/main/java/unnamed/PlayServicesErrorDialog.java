package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.pishpash.recorder.production.R;

// Shows the given Play Services error dialog and finishes the activity once stopped.
final public class PlayServicesErrorDialog extends DialogFragment {
	/**
	 * Set by the caller before show; onCreateDialog returns this prebuilt dialog.
	 */
	Activity activity;
	Dialog dialog = null;

	/**
	 * Shows Play services' error dialog for statusCode, or an alert when there is none; either
	 * finishes the activity. Returns whether there was an error dialog.
	 */
	static boolean showFor(Activity activity, int statusCode, String tag) {
		Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(statusCode, activity, 9000);
		if (errorDialog != null) {
			PlayServicesErrorDialog playDialog = new PlayServicesErrorDialog();
			playDialog.activity = activity;
			playDialog.dialog = errorDialog;
			playDialog.show(activity.getFragmentManager(), tag);
		} else
			AlertHelper.showAlert(activity, R.string.locationServicesNotAvailableTitle, R.string.locationServicesNotAvailableMessage);
		return errorDialog != null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return dialog;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Finishing on stop makes any dismissal of the error dialog end the activity.
		if (activity != null)
			activity.finish();
	}
}
