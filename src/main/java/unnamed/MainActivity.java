/*
 * Hosts the web app and connects the camera, preview, GPS, connectivity, upload, upgrade and
 * app-state helpers, driving them from lifecycle events. onCreate builds the helpers in two
 * phases, before and after super.onCreate, and the web side installs its callbacks through the
 * setPashdova methods. Preview, resume and reveal each set one flag on both the preview controller
 * and the GPS helper and then have them re-evaluate, so camera and location run only while all of
 * their conditions hold. onPause stops recording, camera, GPS and uploads, and onResume brings
 * them back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;


public class MainActivity extends WebAppActivity implements Revealer {
	// statics
	public static Intent buildIntent(Context context, String filename) {
		// The intent targets this activity, which must extend WebAppActivity.
		assert MainActivity.class.getSuperclass() == WebAppActivity.class;
		Intent intent = new Intent(context, MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", "file://" + context.getFilesDir() + "/d/" + filename);
		intent.putExtras(bundle);
		// CLEAR_TOP together with SINGLE_TOP reuses a running instance, which then receives the
		// intent in onNewIntent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	// concerns
	private SplashController splashConcern;
	private ReloadController pashdovaURLConcern;
	private CameraController previewConcern;
	private CameraConcern cameraConcern;
	private UploadManager uploadConcern;
	private GpsConcern gpsConcern;
	private ConnectivityReporter wifiConcern;
	private UpgradeChecker mustUpgradeConcern;
	private AppConcern appConcern;
	/**
	 * Holds recent touch-down times and the task that the ten-touch gesture in dispatchTouchEvent
	 * runs.
	 */
	private PendingTask secretClick;

	// pashdova private callbacks
	private CameraCallback pashdovaCameraCallback = null;

	// forceSendEverythingToPashdova
	public void forceSendEverythingToPashdova() {
		EventLog.logEvent10328();
		// Replays the current native state to every web callback, so a page that has just loaded
		// matches it.
		appConcern._callback.setAppRunning(appConcern._appRunning);
		EventLog.logEventBools10323(cameraConcern.cameraActive, cameraConcern.recordRequested, cameraConcern.camera != null);
		// Recording state is reported as started if a camera is open, otherwise as requested if a
		// request is pending, otherwise as stopped.
		if (cameraConcern.camera != null)
			cameraConcern.callback.onRecordingStarted();
		else if (cameraConcern.recordRequested)
			cameraConcern.callback.onRecordingRequested();
		else
			cameraConcern.callback.onRecordingStopped("initial state");
		if (cameraConcern.cameraActive)
			cameraConcern.callback.onCameraActive();
		else
			cameraConcern.callback.onCameraInactive();
		// GPS and connectivity each publish their own current state.
		gpsConcern.publishState();
		wifiConcern.reportState();
	}

	// onCreate
	@Override
	public void onCreate(Bundle savedInstanceState) {
		SessionState.init(this);

		// setup push notifications ASAP
		PushManager.init(this);

		// create concerns
		gpsConcern = new GpsConcern(this);
		wifiConcern = new ConnectivityReporter(this);
		uploadConcern = new UploadManager(this);
		// These helpers exist before super.onCreate, so the setPashdova callback setters can reach
		// them if they are called during it.
		appConcern = new AppConcern();

		// SUPER onCreate
		super.onCreate(savedInstanceState);

		// create more concerns
		mustUpgradeConcern = new UpgradeChecker(this);
		pashdovaURLConcern = new ReloadController(this);
		splashConcern = new SplashController(this, getAppView(), this);
		// The preview controller needs the splash controller's container, and the camera helper
		// needs preview, GPS, reload and upload, so this order is required.
		previewConcern = new CameraController(this, splashConcern.container);
		cameraConcern = new CameraConcern(this, previewConcern, gpsConcern, pashdovaURLConcern, uploadConcern);
		// The camera callback has to be supplied during super.onCreate, because
		// setPashdovaCameraCallback accepts it only while cameraConcern is still null; it is
		// handed over here.
		assert pashdovaCameraCallback != null;
		cameraConcern.callback = pashdovaCameraCallback;

		// make sure device is ready
		PlayServicesLauncher.launchAfterCheckingGooglePlayServices(this);

		// create secret click handler
		secretClick = new PendingTask(new LogEmailer(this));
	}

	// onDestroy
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters this activity's helpers from the static registry and task loop so they stop
		// receiving events after destruction, then resumes the loop so it is not left paused.
		CameraStateRegistry.removeListener(cameraConcern);
		CameraStateRegistry.removeListener(mustUpgradeConcern);
		TaskLoop.removePeriodicTask(pashdovaURLConcern.resumeTask);
		TaskLoop.cancelPosted(pashdovaURLConcern.reloadTask);
		TaskLoop.resume();
		SessionState.sync();
	}

	// onNewIntent
	@Override
	protected void onNewIntent(Intent intent) {
		// Keeps getIntent current, since CLEAR_TOP with SINGLE_TOP delivers new launches here
		// rather than to a new instance.
		this.setIntent(intent);
	}

	// startPreview
	public void startPreview() {
		previewConcern.readyForVideo = true;
		previewConcern.forceUpdateCameraState();
		// Sets only the preview condition; updateListening starts location only if the page is
		// also revealed and the activity is not paused.
		gpsConcern._previewing = true;
		gpsConcern.updateListening();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	// stopPreview
	public void stopPreview() {
		previewConcern.readyForVideo = false;
		previewConcern.forceUpdateCameraState();
		gpsConcern._previewing = false;
		gpsConcern.updateListening();
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	// startRecording
	public void cameraStartRecording() {
		EventLog.logEvent10324();
		cameraConcern.recordRequested = true;
		cameraConcern.callback.onRecordingRequested();
		cameraConcern.gpsConcern._previewing = true;
		// Recording needs a running preview; without one the request is withdrawn at once, the web
		// side is told why, and GPS re-evaluates.
		if (!cameraConcern.previewConcern.previewStarted) {
			EventLog.logEvent10325();
			cameraConcern.recordRequested = false;
			cameraConcern.callback.onRecordingFailedToStart("preview not started");
			cameraConcern.gpsConcern.updateListening();
		} else {
			try {
				RecorderBridge.requestStartRecording();
			} catch (Exception ex) {
				EventLog.logException10288(ex);
				cameraConcern.recordRequested = false;
				cameraConcern.callback.onRecordingFailedToStart("Unable to request start record");
				cameraConcern.gpsConcern.updateListening();
				return;
			}
			// If recording has not started within 20000 ms, recordTimeout runs; onPause removes it
			// when it cancels a pending request.
			cameraConcern.handler.postDelayed(cameraConcern.recordTimeout, 20000L);
		}
	}

	// stopRecording
	public void cameraStopRecording() {
		cameraConcern.callback.onRecordingStopped("user request");
		cameraConcern.gpsConcern.updateListening();
		// After the stop is reported, the camera is set active again, and uploads are notified and
		// the upload service launched.
		cameraConcern.setCameraActive(true);
		UploadManager.notifyUploadingChanged();
		UploadService.launchViaIntent(uploadConcern.context);
	}

	// deviceReady
	public void deviceReadyEvent() {
		// Sets the splash's ready flag and lets checkReady re-evaluate, then resumes the task loop
		// and enables reloading before reloadIfNeeded runs.
		splashConcern.ready = true;
		splashConcern.checkReady();
		TaskLoop.resume();
		pashdovaURLConcern.active = true;
		pashdovaURLConcern.reloadIfNeeded();
	}

	// onTrimMemory
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the COMPLETE and MODERATE levels finish the activity; other levels are left to the
		// base class.
		if (level == TRIM_MEMORY_COMPLETE || level == TRIM_MEMORY_MODERATE) {
			// UI hidden and running in background low on memory
			finish();
		}
	}

	// onPause
	@Override
	public void onPause() {
		// log event
		EventLog.logEvent10208();

		// stop clip if recording
		if (cameraConcern.camera != null && cameraConcern.callback != null) {
			// An open camera is treated as recording, so the clip is reported stopped before the
			// camera is released below.
			cameraConcern.callback.onRecordingStopped("activity paused");
			cameraConcern.gpsConcern.updateListening();
		}

		// cancel video recording request
		if (cameraConcern.recordRequested) {
			// The callback may be null here, so the failure is reported only when it is set; the
			// request flag and timeout are cleared either way.
			if (cameraConcern.callback != null) {
				cameraConcern.callback.onRecordingFailedToStart("activity paused");
				cameraConcern.gpsConcern.updateListening();
			}
			cameraConcern.recordRequested = false;
			cameraConcern.handler.removeCallbacks(cameraConcern.recordTimeout);
		}

		// stop the camera
		cameraConcern.setCameraActive(false);

		// update concerns
		previewConcern.activityPaused = true;
		previewConcern.forceUpdateCameraState();
		gpsConcern._paused = true;
		gpsConcern.updateListening();

		// stop uploads
		assert uploadConcern == UploadManager.instance;
		// Clearing the static instance stops uploads while paused; onResume asserts it is null and
		// then restores it.
		UploadManager.instance = null;

		// update state just in case anyone listening
		appConcern._appRunning = false;
		appConcern._callback.setAppRunning(false);

		SessionState.sync();

		// super
		super.onPause();
	}

	// onResume
	@Override
	protected void onResume() {
		// log event
		EventLog.logEvent10209();

		// super
		super.onResume();

		// update concerns
		previewConcern.activityPaused = false;
		previewConcern.forceUpdateCameraState();
		gpsConcern._paused = false;
		gpsConcern.updateListening();

		// force upload
		assert UploadManager.instance == null;
		// Putting the instance back, notifying and launching the service restarts the uploads that
		// onPause stopped.
		UploadManager.instance = uploadConcern;
		UploadManager.notifyUploadingChanged();
		UploadService.launchViaIntent(this);
		try {
			// A failure here is logged and does not stop the rest of resume.
			RecorderBridge.restartBackoffCycle();
		} catch (Exception ex) {
			EventLog.logException10229(ex);
		}

		// update state just in case anyone listening
		appConcern._appRunning = true;
		appConcern._callback.setAppRunning(true);

		pashdovaURLConcern.reloadIfNeeded();

		SessionState.sync();
	}

	// revealCordova
	@Override
	public void revealCordova() {
		// Marks the page revealed for both preview and GPS after the base class reveals it.
		super.revealCordova();

		previewConcern.cordovaVisible = true;
		previewConcern.forceUpdateCameraState();
		gpsConcern._revealed = true;
		gpsConcern.updateListening();
	}

	// setPashdovaAppCallback
	public void setPashdovaAppCallback(AppStateCallback callback) {
		appConcern._callback = callback;
	}

	// setPashdovaCameraCallback
	public void setPashdovaCameraCallback(CameraCallback callback) {
		// The callback is accepted only before onCreate builds cameraConcern, and only once;
		// onCreate then passes it to the camera helper.
		assert cameraConcern == null;
		assert pashdovaCameraCallback == null;
		this.pashdovaCameraCallback = callback;
	}

	// setPashdovaGPSCallback
	public void setPashdovaGPSCallback(GpsCallback callback) {
		gpsConcern._callback = callback;
		// Publishes immediately so the new callback gets the current enabled and fix state.
		gpsConcern.publishState();
	}

	// setPashdovaWifiCallback
	public void setPashdovaWifiCallback(WifiCallback callback) {
		wifiConcern.state = callback;
		// Reports immediately so the new callback starts from the current connectivity state.
		wifiConcern.reportState();
	}

	// setPashdovaUploadingCallback
	public void setPashdovaUploadingCallback(UploadingCallback callback) {
		uploadConcern.uploader = callback;
	}

	// dispatchTouchEvent: ten touches within three seconds run the secret click task
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Only touch-downs are recorded, and only the latest ten are kept; taps at 0, 300, …,
			// 2700 ms span 2700 ms, which is within 3000, so the list is cleared and the task
			// runs.
			secretClick.touchTimes.add(SystemClock.uptimeMillis());
			while (secretClick.touchTimes.size() > 10)
				secretClick.touchTimes.remove(0);
			if (secretClick.touchTimes.size() >= 10) {
				if (secretClick.touchTimes.get(secretClick.touchTimes.size() - 1) - secretClick.touchTimes.get(0) <= 3000L) {
					secretClick.touchTimes.clear();
					secretClick.task.run();
				}
			}
		}
		// Every event is still passed to the base class, so the gesture never blocks normal touch
		// handling.
		return super.dispatchTouchEvent(ev);
	}
}
