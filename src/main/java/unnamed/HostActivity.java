package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Fragment activity that HostCallbacksAdapter serves.
 */
class HostActivity extends FragmentActivity {
    /**
     * Set where the platform cannot invalidate the options menu itself.
     */
    boolean optionsMenuInvalidated = false;

    /**
     * The request is made by the host activity, so its permission result arrives at the activity.
     */
    static void requestPermissionsFromFragment(HostActivity host, Fragment fragment, String[] permissions, int requestCode) {
        host.requestPermissions(permissions, requestCode);
    }
}
