/*
 * Receives location fixes from the Play services fused provider and forwards each one as a JSON
 * object to RecorderBridge. The constructor checks that Play services is available, showing an
 * error dialog and throwing LocationServicesException if it is not, and then connects a
 * GoogleApiClient. Once connected, onConnected requests high-accuracy updates and replays the last
 * known location through onLocationChanged. Until flushPendingLocations is called, fixes are held
 * in a queue that keeps the five newest; after that, ready is true and each fix is sent at once.
 * Connection failures and suspensions show an alert whose button finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.pishpash.recorder.production.R;

import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

final public class FusedLocationReporter
	implements GoogleApiClient.ConnectionCallbacks,
	GoogleApiClient.OnConnectionFailedListener,
	LocationListener {
	// public
	public boolean ready = false;
	/**
	 * Built in the constructor; GpsConcern uses it to remove updates and disconnect when listening
	 * stops.
	 */
	public GoogleApiClient apiClient;

	// private
	private final Activity activity;
	private ArrayDeque<JSONObject> pendingLocations;
	/**
	 * Cap on fixes queued before ready; the oldest are dropped first.
	 */
	private final int maxPending = 5;

	// construction
	public FusedLocationReporter(Activity activity) {
		this.activity = activity;
		pendingLocations = new ArrayDeque<JSONObject>();

		// verify that GooglePlayServices is available
		int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		EventLog.logEventInt10048(statusCode);
		if (statusCode != ConnectionResult.SUCCESS) {
			EventLog.logEventInt10049(statusCode);
			EventLog.logEventBool10094(PlayServicesErrorDialog.showFor(activity, statusCode, "Location Updates"));
			// Throwing aborts construction, so no API client is built or connected when the
			// availability status is anything but SUCCESS.
			throw new LocationServicesException(this, "Not connected to location services");
		}

		// create API client
		apiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
		// Connecting is asynchronous: onConnected or onConnectionFailed runs later, and no updates
		// are requested before that.
		apiClient.connect();
	}

	// flushing
	public final void flushPendingLocations() {
		// Set before draining, so fixes that arrive afterwards are sent directly instead of
		// queued; a failed send is logged and the remaining entries are still sent.
		ready = true;
		while (pendingLocations.size() > 0) {
			JSONObject location = pendingLocations.removeFirst();
			try {
				RecorderBridge.recordLocation(location);
			} catch (Exception ex) {
				EventLog.logException10051(ex);
			}
		}
	}

	// ConnectionCallbacks
	@Override
	public final void onConnected(Bundle connectionHint) {
		EventLog.logEvent10054();
		LocationRequest locationRequest = new LocationRequest();
		locationRequest.setInterval(1000);
		locationRequest.setFastestInterval(500);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // GPS
		// Updates can be requested only on a connected client, which is why this happens here;
		// each update arrives through onLocationChanged.
		LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this); // this notifies via onLocationChanged
		Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
		// The cached location may be null; when present it goes through the same send-or-queue
		// path as live updates, so a point is available without waiting for the first update.
		if (lastLocation != null)
			onLocationChanged(lastLocation);
	}

	@Override
	public final void onConnectionFailed(ConnectionResult result) {
		EventLog.logEventString10056(result.toString());
		if (result.hasResolution()) {
			try {
				// Starts the Play services resolution flow on the activity with request code 9000;
				// if the intent cannot be sent, the failure is only logged.
				result.startResolutionForResult(activity, 9000);
			} catch (IntentSender.SendIntentException ex) {
				EventLog.logException10057(ex);
			}
		} else {
			EventLog.logEventInt10058(result.getErrorCode());
			// With no resolution available, the user gets an alert whose dismiss button finishes
			// the activity.
			AlertHelper.showAlert(activity, R.string.unableToConnectToLocationServicesTitle, R.string.unableToConnectToLocationServicesMessage);
		}
	}

	@Override
	public final void onConnectionSuspended(int cause) {
		EventLog.logEvent10055();
		AlertHelper.showAlert(activity, R.string.locationServicesDisconnectedTitle, R.string.locationServicesDisconnectedMessage);
	}

	// LocationListener
	@Override
	public final void onLocationChanged(Location location) {
		// build JSONObject
		JSONObject locationObject = new JSONObject();
		try {
			locationObject.put("accuracy", location.getAccuracy()); // NOTE: Meters
			locationObject.put("altitude", location.getAltitude());
			locationObject.put("bearing", location.getBearing());
			locationObject.put("latitude", location.getLatitude());
			locationObject.put("longitude", location.getLongitude());
			locationObject.put("time", location.getTime());
			// The prefix tells these points apart from PlatformLocationReporter's, which use an
			// Android_ prefix.
			locationObject.put("provider", "GoogleLocationServices_" + location.getProvider());
		} catch (JSONException ex) {
			EventLog.logException10052(ex);
			// A fix that cannot be serialized is dropped, neither sent nor queued.
			return;
		}

		// send or queue location
		if (ready) {
			// send
			try {
				RecorderBridge.recordLocation(locationObject);
			} catch (Exception ex) {
				EventLog.logException10053(ex);
			}
		} else {
			// queue
			pendingLocations.addLast(locationObject);
			// Keeps only the newest maxPending entries: with five already queued, adding a sixth
			// removes the oldest.
			while (pendingLocations.size() > maxPending)
				pendingLocations.removeFirst();
		}
	}
}
