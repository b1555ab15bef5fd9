package unnamed;

/**
 * Hands a recorder start or stop to the camera concern on the UI thread.
 */
final class RecorderStateTask implements Runnable {
	final CameraConcern concern;
	final boolean started;

	RecorderStateTask(CameraConcern concern, boolean started) {
		this.concern = concern;
		this.started = started;
	}

	/**
	 * started chooses recorderStarted, otherwise recorderStopped; both expect the UI thread.
	 */
	public final void run() {
		if (started)
			concern.recorderStarted();
		else
			concern.recorderStopped();
	}
}
