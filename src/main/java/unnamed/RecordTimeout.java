package unnamed;

/**
 * Fails a recording request that the recorder has not started in time.
 */
final class RecordTimeout implements Runnable {
	final CameraConcern concern;

	RecordTimeout(CameraConcern concern) {
		this.concern = concern;
	}

	public final void run() {
		// A recorder start clears the request and removes this timeout, so a late run does
		// nothing.
		if (concern.recordRequested) {
			EventLog.logEvent10326();
			concern.recordRequested = false;
			concern.callback.onRecordingFailedToStart("recording did not start");
			concern.gpsConcern.updateListening();
		}
	}
}
