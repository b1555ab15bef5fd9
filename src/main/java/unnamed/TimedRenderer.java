/*
 * Draws nothing. It counts 2800 ms from its first tick, then stops its thread and posts onFinished
 * to the UI thread. It registers itself with the thread on construction.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;

public final class TimedRenderer implements FrameRenderer {
    private final RenderThread thread;
    private final Activity activity;
    final Runnable onFinished;
    private final long durationMs;
    private long startTime;

    public TimedRenderer(RenderThread thread, Activity activity, Runnable onFinished) {
        this.thread = thread;
        this.activity = activity;
        this.durationMs = 2800;
        this.onFinished = onFinished;
        this.startTime = 0;

        thread.addRenderer(this);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public final void onTick(long currentTime) {
        if (startTime == 0) {
            startTime = currentTime;
        }

        // The check is strictly greater: with a first tick at 1000, the first tick after 3800 ends
        // it, and the thread's loop exits after this pass.
        if (currentTime - startTime > durationMs) {
            thread.stopRendering();

            activity.runOnUiThread(new OnFinishedRunnable(this));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
    }
}
