/*
 * Sets up logging state when the process starts and flushes it whenever the system signals memory
 * pressure or termination. Each time it writes both AppState and the RecorderBridge log.
 */
package unnamed;

import android.app.Application;

public class PushApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // AppState.init runs first, before any event is logged or flushed.
        AppState.init(this);
        EventLog.logEvent10173();
        RecorderBridge.init2(this);
        AppState.flush();
        try {
            // A failing log flush is recorded as an event rather than crashing the process, and
            // the same holds in each callback below.
            RecorderBridge.flushLog();
        } catch (Exception e) {
            EventLog.logException10183(e);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        EventLog.logEvent10175();
        AppState.flush();
        try {
            RecorderBridge.flushLog();
        } catch (Exception e) {
            EventLog.logException10185(e);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventLog.logEvent10174();
        AppState.flush();
        try {
            RecorderBridge.flushLog();
        } catch (Exception e) {
            EventLog.logException10184(e);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        EventLog.logEvent10176();
        AppState.flush();
        try {
            RecorderBridge.flushLog();
        } catch (Exception e) {
            EventLog.logException10186(e);
        }
    }
}
