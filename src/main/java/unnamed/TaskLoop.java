package unnamed;

import java.util.ArrayList;

/**
 * Single background thread that waits for signals, then runs the periodic tasks when a debundle is
 * required and drains posted tasks. Task lists are plain ArrayLists; posted tasks change hands under
 * the class's lock.
 */
public class TaskLoop implements CameraListener, Runnable {
	// statics
	private static Thread _thread;
	private static TaskLoop _instance = null;
	private static boolean _paused = false;
	/**
	 * Idempotent; the first call creates the instance, which registers with CameraStateRegistry
	 * and starts the thread.
	 */
	public static void ensureStarted() {
		if (_instance == null)
			_instance = new TaskLoop();
	}

	// constructor
	private TaskLoop() {
		CameraStateRegistry.addListener(this);
		_thread = new Thread(this);
		_thread.start();
	}

	// periodic tasks
	private static ArrayList<Runnable> _periodicTasks = new ArrayList<Runnable>();
	public static void addPeriodicTask(Runnable task) {
		_periodicTasks.add(task);
	}
	public static void removePeriodicTask(Runnable task) {
		_periodicTasks.remove(task);
	}

	// pending tasks
	private static ArrayList<Runnable> _pendingTasks = new ArrayList<Runnable>();
	public static synchronized void post(Runnable task) {
		_pendingTasks.add(task);
		signalWaiters();
	}
	public static synchronized void cancelPosted(Runnable task) {
		_pendingTasks.remove(task);
	}
	public static void pause() {
		// Only meaningful from a task running on the loop thread; resume may come from any thread.
		assert Thread.currentThread() == _thread;
		_paused = true;
	}
	public static void resume() {
		_paused = false;
		signalWaiters();
	}

	// signals
	private static ArrayList<Boolean> _signals = new ArrayList<Boolean>();
	private static void signalWaiters() {
		synchronized (_signals) {
			// Any entry marks a pending wakeup, so a signal sent before the loop waits is not
			// lost.
			_signals.add(Boolean.valueOf(true));
			_signals.notifyAll();
		}
	}

	// CameraListener implementation
	@Override
	final public void onStart() { signalWaiters(); }
	@Override
	final public void onStop() {}

	@Override
	public void run() {
		try {
			// The first pass skips waiting so pending work runs immediately after start.
			for (boolean skipSleep = true; true; skipSleep = false) {
				// wait for something to happen
				// NOTE: Intentionally not waiting until the first run to start running.
				if (!skipSleep) {
					synchronized (_signals) {
						// Waits only when no signal arrived since the last clear; several signals
						// collapse into one pass.
						if (_signals.size() == 0) {
							try {
								_signals.wait();
							} catch (InterruptedException ex) {
								EventLog.logException10299(ex);
							}
						}
						// Cleared while holding the lock so signals raised during this pass cause
						// another pass.
						_signals.clear();
					}
				}

				// skip if paused
				if (_paused)
					continue;

				// debundle and run periodic tasks only when a debundle is required
				if (new SyncStatus().debundleRequired()) {
					EventLog.logEvent10312();
					try {
						RecorderBridge.debundle();
					} catch (Exception ex) {
						EventLog.logException10298(ex);
					}
					EventLog.logEventInt10321(_periodicTasks.size());
					for (int i = 0; i < _periodicTasks.size(); i++)
						_periodicTasks.get(i).run();
				}

				// run pending tasks
				EventLog.logEventInt10315(_pendingTasks.size());
				// Swapping in a new list lets tasks posted while running go to the next pass
				// instead of this loop.
				ArrayList<Runnable> tasks;
				synchronized (TaskLoop.class) {
					tasks = _pendingTasks;
					_pendingTasks = new ArrayList<Runnable>();
				}
				for (int i = 0; i < tasks.size(); i++)
					tasks.get(i).run();
			}
		} catch (Exception ex) {
			// Any exception escaping a task ends the loop thread for good.
			EventLog.logException10322(ex);
		}
	}
}
