/*
 * Sends raw locations from every non-passive Android provider, along with NMEA sentences, to
 * RecorderBridge as JSON objects, and tracks whether GPS is enabled and has a fix. The constructor
 * registers the NMEA, GPS status and location listeners and reports the enabled state to the
 * GpsStateCallback. Until flushPending is called, records queue up to the fifty newest; after that
 * they are sent directly. onGpsStatusChanged derives the fix state from how recently a
 * GPS-provider location arrived.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

final public class PlatformLocationReporter
	implements GpsStatus.Listener,
		GpsStatus.NmeaListener,
		LocationListener {
	// public
	public final LocationManager locationManager;
	public boolean ready = false;

	// private
	private final GpsStateCallback callback;
	private boolean gpsFixed = false;
	private boolean gpsEnabled = false;
	private long lastGpsFixTime = 0;
	/**
	 * A GPS location at least this many milliseconds old at a satellite status event counts as a
	 * lost fix.
	 */
	private final long fixTimeoutMillis = 3000;
	private ArrayDeque<JSONObject> pending;
	/**
	 * Location and NMEA records share this queue, so a burst of NMEA sentences can push out queued
	 * locations.
	 */
	private final int maxPending = 50;
	private boolean hasGpsProvider = true;

	// construction
	public PlatformLocationReporter(Context context, GpsStateCallback callback) {
		this.callback = callback;
		pending = new ArrayDeque<JSONObject>();
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		locationManager.addNmeaListener(this);
		locationManager.addGpsStatusListener(this);
		// If the provider list has no GPS entry, this stays true, so the callback is never told
		// that GPS is disabled.
		boolean gpsEnabledDontSpamMessagesForNoGpsProvider = true; // stays true while no GPS provider has been seen
		// Every provider except passive gets updates with zero minimum time and distance.
		for (String provider : locationManager.getAllProviders())
			if (!provider.equals(LocationManager.PASSIVE_PROVIDER)) {
				locationManager.requestLocationUpdates(provider, 0, 0, this);
				EventLog.logEventStringBool10095(provider, locationManager.isProviderEnabled(provider));
				if (provider.equals(LocationManager.GPS_PROVIDER)) {
					hasGpsProvider = true;
					gpsEnabledDontSpamMessagesForNoGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				}
				// Runs once per non-passive provider, reporting the GPS provider's enabled state
				// once it has been seen and true before that; each call makes GpsConcern publish.
				callback.setGpsEnabled(gpsEnabledDontSpamMessagesForNoGpsProvider);
			}
	}

	final public static void openLocationSettings(Context context) {
		// Opens the system screen where location sources can be switched on.
		context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

	// implementation
	private void sendOrQueue(JSONObject object) {
		if (ready) {
			// send
			try {
				RecorderBridge.recordLocation(object);
			} catch (Exception ex) {
				EventLog.logException10062(ex);
			}
		} else {
			// queue
			pending.addLast(object);
			// Keeps the newest fifty: with 50 queued, a 51st removes the oldest.
			while (pending.size() > maxPending)
				pending.removeFirst();
		}
	}
	public final void flushPending() {
		// Set before draining so that later records skip the queue; each failed send is logged and
		// the rest still go out.
		ready = true;
		while (pending.size() > 0) {
			JSONObject location = pending.removeFirst();
			try {
				RecorderBridge.recordLocation(location);
			} catch (Exception ex) {
				EventLog.logException10060(ex);
			}
		}
	}

	// GpsStatus.Listener
	@Override
	public final void onGpsStatusChanged(int event) {
		// Starts from the current state, so events other than first fix and satellite status leave
		// it unchanged.
		boolean newFixed = gpsFixed;

		switch (event) {
			case GpsStatus.GPS_EVENT_FIRST_FIX:
				newFixed = true;
				break;
			case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
				// Fixed while the last GPS location is recent: at 10000 ms with the last at 8000,
				// 2000 < 3000 gives fixed; with the last at 6500, 3500 gives not fixed. While
				// lastGpsFixTime is 0, this holds only during the first three seconds of elapsed
				// realtime.
				newFixed = ((SystemClock.elapsedRealtime() - lastGpsFixTime) < fixTimeoutMillis);
				break;
		}

		// The callback fires only on a change.
		if (newFixed != gpsFixed) {
			EventLog.logEventBool10222(newFixed);
			callback.setGpsFix(newFixed);
		}
		gpsFixed = newFixed;
	}

	// LocationListener
	@Override
	final public void onLocationChanged(Location location) {
		// build JSONObject with location data
		JSONObject locationObject = new JSONObject();
		try {
			locationObject.put("accuracy", location.getAccuracy()); // NOTE: Meters
			locationObject.put("altitude", location.getAltitude());
			locationObject.put("bearing", location.getBearing());
			locationObject.put("latitude", location.getLatitude());
			locationObject.put("longitude", location.getLongitude());
			locationObject.put("time", location.getTime());
			// The Android_ prefix separates these points from the fused reporter's.
			locationObject.put("provider", "Android_" + location.getProvider());
		} catch (JSONException ex) {
			EventLog.logException10063(ex);
			// A location that cannot be serialized is dropped.
			return;
		}

		// send or enqueue
		sendOrQueue(locationObject);

		// Only GPS-provider locations refresh the fix time, read with elapsedRealtime, the same
		// clock onGpsStatusChanged compares against.
		if (location.getProvider().equals(LocationManager.GPS_PROVIDER))
			lastGpsFixTime = SystemClock.elapsedRealtime();
	}

	// NmeaListener
	@Override
	final public void onNmeaReceived(long timestamp, String nmea) {
		// build JSONObject with location data
		JSONObject messageObject = new JSONObject();
		try {
			messageObject.put("nmea", nmea);
			messageObject.put("time", timestamp);
			// NMEA records carry the sentence and its timestamp instead of coordinates.
			messageObject.put("provider", "AndroidLocationManagerNMEA");
		} catch (JSONException ex) {
			EventLog.logException10061(ex);
			return;
		}

		// send or enqueue
		sendOrQueue(messageObject);
	}


	// LocationListener
	@Override
	final public void onProviderDisabled(String provider) {
		EventLog.logEventString10066(provider);
		// Only the GPS provider changes the reported enabled state; other providers are just
		// logged.
		if (provider.equals(LocationManager.GPS_PROVIDER)) {
			gpsEnabled = false;
			callback.setGpsEnabled(gpsEnabled);
		}
	}

	// LocationListener
	@Override
	final public void onProviderEnabled(String provider) {
		EventLog.logEventString10065(provider);
		if (provider.equals(LocationManager.GPS_PROVIDER)) {
			gpsEnabled = true;
			callback.setGpsEnabled(gpsEnabled);
		}
	}

	// LocationListener
	@Override
	final public void onStatusChanged(String provider, int status, Bundle extras) {
		// Status changes are only logged.
		EventLog.logEventStringInt10064(provider, status);
	}
}
