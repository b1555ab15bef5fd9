package unnamed;

/**
 * The running or paused state that MainActivity reports to the web layer.
 */
final class AppConcern {
	AppStateCallback _callback;
	/**
	 * Starts false, so the app counts as paused until reported running.
	 */
	boolean _appRunning = false;
}
