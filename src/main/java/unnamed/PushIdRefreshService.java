/*
 * When the instance ID token is refreshed, this logs the event and calls
 * PlayServicesLauncher.launchViaIntentAssumePlayServices.
 */
package unnamed;

import com.google.android.gms.iid.InstanceIDListenerService;

public class PushIdRefreshService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        EventLog.logEvent10155();

        PlayServicesLauncher.launchViaIntentAssumePlayServices(this);
    }
}
