/*
 * Dialog button handler that first cancels the dialog and then finishes the activity it was built
 * with, so pressing the button closes that screen.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	final Activity activity;
	FinishOnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		this.activity.finish();
	}
}
