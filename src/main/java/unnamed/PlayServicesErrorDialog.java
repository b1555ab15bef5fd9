package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

// Shows the given Play Services error dialog and finishes the activity once stopped.
final public class PlayServicesErrorDialog extends DialogFragment {
	/**
	 * Set by the caller before show; onCreateDialog returns this prebuilt dialog.
	 */
	Activity activity;
	Dialog dialog = null;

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
