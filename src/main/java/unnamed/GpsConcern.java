/*
 * Starts and stops both location reporters together, listening only while preview is on, the web
 * view is revealed and the activity is not paused. MainActivity sets these three flags and calls
 * updateListening, which creates both reporters when listening begins and unregisters and drops
 * them when it ends. The class also receives GPS enabled and fix changes from
 * PlatformLocationReporter and publishes them as a GPS_STATE_CHANGED event once a callback is set.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.location.LocationServices;

import org.json.JSONException;
import org.json.JSONObject;

// NOTE: Child reporters report data directly to the recorder.
public class GpsConcern implements GpsStateCallback {
	// privates
	private final Activity _activity;
	FusedLocationReporter _fusedListener;
	PlatformLocationReporter _platformListener;

	private boolean _hasFix = false;
	private boolean _enabled = true;
	private boolean _listening = false;
	boolean _previewing = false;
	boolean _revealed = false;
	/**
	 * Starts true, so nothing listens until onResume clears it.
	 */
	boolean _paused = true;

	GpsCallback _callback;

	// constructor
	public GpsConcern(final Activity activity) {
		_activity = activity;
	}

	// implementation
	final void updateListening() {
		// Only a change in the combined condition does anything, so repeated calls with unchanged
		// flags neither recreate nor release the reporters a second time.
		boolean shouldListen = _previewing && _revealed && !_paused;
		if (_listening != shouldListen) {
			_listening = shouldListen;
			EventLog.logEventBool10212(shouldListen);
			if (shouldListen) {
				// The fused reporter's constructor can throw LocationServicesException, which
				// reaches the caller of updateListening.
				_fusedListener = new FusedLocationReporter(_activity);
				_platformListener = new PlatformLocationReporter(_activity, this);
			} else {
				// Updates are removed only once connected, since before that none were requested; the
				// disconnect also cancels a connection still under way.
				if (_fusedListener.apiClient.isConnected()) {
					LocationServices.FusedLocationApi.removeLocationUpdates(_fusedListener.apiClient, _fusedListener);
				}
				_fusedListener.apiClient.disconnect();
				_fusedListener = null;
				// The NMEA, GPS status and location listeners registered in the platform
				// reporter's constructor are all removed before it is dropped.
				_platformListener.locationManager.removeNmeaListener(_platformListener);
				_platformListener.locationManager.removeGpsStatusListener(_platformListener);
				_platformListener.locationManager.removeUpdates(_platformListener);
				_platformListener = null;
			}
		}
	}

	// implementation of GpsStateCallback
	@Override final public void setGpsEnabled(boolean enabled) { _enabled = enabled; publishState(); }
	final void publishState() {
		// Without a callback nothing is sent; setPashdovaGPSCallback publishes the current state
		// as soon as a callback is set.
		if (_callback != null) {
			EventLog.logEventBools10225(_enabled, _hasFix);
			JSONObject message = new JSONObject();
			try {
				message.put("enabled", _enabled);
				message.put("hasGPSFix", _hasFix);
			} catch (JSONException ex) {
				EventLog.logException10285(ex);
			}
			_callback.listener.sendEventWithJson("GPS_STATE_CHANGED", message);
		}
	}
	@Override final public void setGpsFix(boolean hasFix) { _hasFix = hasFix; publishState(); }
}
