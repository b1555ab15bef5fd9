package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The must-upgrade button: opens this app's store page and finishes the activity.
 */
final class UpgradeOkListener implements DialogInterface.OnClickListener {
	final Activity activity;

	UpgradeOkListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Opening a market: URI needs a store app; without one startActivity throws
		// ActivityNotFoundException and finish is not reached.
		Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
		activity.finish();
	}
}
