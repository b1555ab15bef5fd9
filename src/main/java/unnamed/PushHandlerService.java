/*
 * Handles a push wake-up on the IntentService worker thread. It makes sure notification slots
 * exist, calls RecorderBridge.restartBackoffCycle, and waits up to a minute for SyncStatus to
 * report everything in sync. It then blocks until TaskLoop has run a posted ReadyFlagSetter.
 * Because an IntentService stops after onHandleIntent returns, this keeps the service running
 * until that point.
 */
package unnamed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.pub.Q;

public class PushHandlerService extends IntentService {
    private static long TIMEOUT_MS = 60 * 1000;
    private static long SLEEP_INTERVAL = 1000;
    /**
     * ReadyFlagSetter writes this from the thread that runs TaskLoop tasks while this service
     * polls it; volatile makes that write visible to the polling loop.
     */
    volatile boolean ready = false;

    public PushHandlerService() {
        super("PushHandler");
        EventLog.logEvent10140();
    }

    public static void tickle(Context ctx) {
        assert (Q.class.getSuperclass() == PushHandlerService.class);
        Intent intent = new Intent(ctx, Q.class);
        ctx.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        EventLog.logEvent10134();

        // init notifications
        PushManager.init(this);

        try {
            // A failure here is logged, and the wait below still runs.
            RecorderBridge.restartBackoffCycle();
        } catch (Exception e) {
            EventLog.logException10135(e);
        }

        // wait for stuff to finish
        EventLog.logEvent10301();
        // Exits once SyncStatus reports everything in sync, or when TIMEOUT_MS has run out.
        for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < TIMEOUT_MS; ) {
            SyncStatus s = new SyncStatus();
            if (s.allInSync()) {
                break;
            }

            // sleep 2 seconds
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                EventLog.logException10302(ex);
            }
        }
        EventLog.logEvent10303();

        // wait for event loops to get through work above
        {
            // The flag is reset before posting, so a true value can only come from this setter.
            ready = false;
            TaskLoop.ensureStarted();
            TaskLoop.post(new ReadyFlagSetter(this));
            while (!ready) {
                // sleep 2 seconds
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    EventLog.logException10304(ex);
                }
            }
            EventLog.logEvent10305();
        }
    }
}
