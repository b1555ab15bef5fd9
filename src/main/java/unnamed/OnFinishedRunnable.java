/*
 * Runs the renderer's onFinished callback; TimedRenderer posts it to the UI thread.
 */
package unnamed;

final class OnFinishedRunnable implements Runnable {
    final TimedRenderer renderer;

    OnFinishedRunnable(TimedRenderer renderer) {
        this.renderer = renderer;
    }

    public final void run() {
        renderer.onFinished.run();
    }
}
