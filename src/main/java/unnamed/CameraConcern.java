package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Recording state shared by MainActivity and the recorder: a request waits for the recorder to
 * start recording, and a recording runs until it is stopped or the camera turns inactive.
 */
public final class CameraConcern implements CameraListener {
	// state
	boolean cameraActive = false;
	boolean recordRequested = false;
	CameraPreview camera = null;
	CameraCallback callback = null;

	// parts
	final GpsConcern gpsConcern;
	final CameraController previewConcern;
	final Handler handler = new Handler();
	/**
	 * One shared runnable instance, so removeCallbacks in recorderStarted cancels exactly the
	 * pending timeout.
	 */
	final Runnable recordTimeout = new RecordTimeout(this);

	// constructor
	public CameraConcern(Activity activity, CameraController previewConcern, GpsConcern gpsConcern, ReloadController reloadConcern, UploadManager uploadConcern) {
		this.previewConcern = previewConcern;
		this.gpsConcern = gpsConcern;
		CameraStateRegistry.addListener(this);
	}

	// CameraListener: the recorder may call from its own thread, so each change is handled on the
	// UI thread.
	@Override
	public final void onStart() { handler.post(new RecorderStateTask(this, true)); }
	@Override
	public final void onStop() { handler.post(new RecorderStateTask(this, false)); }

	// the recorder started recording: a pending request becomes a recording
	final void recorderStarted() {
		// A start with no pending request, such as one arriving after the timeout fired, changes
		// nothing.
		if (recordRequested) {
			recordRequested = false;
			handler.removeCallbacks(recordTimeout);
			camera = previewConcern.camera;
			callback.onRecordingStarted();
			// The recorder takes fixes from now on, so the reporters' queues go to it.
			if (gpsConcern._fusedListener != null) {
				gpsConcern._fusedListener.flushPendingLocations();
				// Flushed under the fused listener's null check, so it is skipped whenever the
				// fused listener is absent.
				gpsConcern._platformListener.flushPending();
			}
		}
	}

	// the recorder stopped by itself: a running recording ends
	final void recorderStopped() {
		// Only a recording known here ends; one already cleared by setCameraActive makes this a
		// no-op.
		if (camera != null) {
			EventLog.logEvent10327();
			camera = null;
			callback.onRecordingStopped("recorder stopped");
			gpsConcern.updateListening();
		}
	}

	// A running recording ends first; the recorder's stop then finds no recording left here.
	final void setCameraActive(boolean active) {
		if (camera != null) {
			camera = null;
			try {
				RecorderBridge.stopRecording();
			} catch (Exception ex) {
				// A failing stop is only logged; the new active state and its callback still
				// follow.
				EventLog.logException10234(ex);
			}
		}
		cameraActive = active;
		if (active)
			callback.onCameraActive();
		else
			callback.onCameraInactive();
	}
}
