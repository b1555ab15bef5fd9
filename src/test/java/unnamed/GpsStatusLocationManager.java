/*
 * Records the GpsStatus and NMEA listeners the app adds and removes in public lists, so tests can
 * count and call them. It replaces the platform's handling of these LocationManager methods.
 */
package unnamed;

import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/** The host's part: keeps GpsStatus and NMEA listeners, as a device does for an app targeting an old SDK. */
@Implements(LocationManager.class)
public class GpsStatusLocationManager extends ShadowLocationManager {
    /**
     * Listeners in the order they were added; tests call index 0 directly.
     */
    final List<GpsStatus.Listener> statusListeners = new ArrayList<>();
    final List<GpsStatus.NmeaListener> nmeaListeners = new ArrayList<>();

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        // ArrayList keeps duplicates, so adding the same listener twice counts twice; the result
        // is always true.
        return statusListeners.add(listener);
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        // Removes the first equal entry; an unknown listener changes nothing.
        statusListeners.remove(listener);
    }

    @Implementation
    protected boolean addNmeaListener(GpsStatus.NmeaListener listener) {
        return nmeaListeners.add(listener);
    }

    @Implementation
    protected void removeNmeaListener(GpsStatus.NmeaListener listener) {
        nmeaListeners.remove(listener);
    }
}
