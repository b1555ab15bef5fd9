/*
 * Shows a one-button alert built from the given title and message string resources; the button's
 * FinishOnClickListener cancels the dialog and finishes the activity, so dismissing any alert
 * shown here also closes that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

import com.pishpash.recorder.production.R;

public final class AlertHelper {
	public static void showAlert(Activity activity, int titleId, int messageId) {
		// get strings
		Resources resources = activity.getResources();
		String title = resources.getString(titleId);
		String message = resources.getString(messageId);
		String buttonText = resources.getString(R.string.dismissButtonText);

		// display GUI
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		// The listener keeps this activity, which is the one it finishes when the button is
		// pressed.
		builder.setPositiveButton(buttonText, new FinishOnClickListener(activity));
		builder.show();
	}
}
