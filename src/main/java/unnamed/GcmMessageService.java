/*
 * Reacts to every GCM message the same way, ignoring sender and data, by calling
 * PushHandlerService.tickle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class GcmMessageService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        EventLog.logEvent10156();
        PushHandlerService.tickle(this);
    }
}
