/*
 * Runs the drawing loop for a SurfaceHolder. Each pass locks a canvas and ticks every renderer
 * with one timestamp. It then fills the accent color and draws the renderers in the order they
 * were added. The holder's monitor guards the renderer list and size against setSurfaceSize and
 * addRenderer calls from other threads. The lock guards running, so stopRendering cannot land in
 * the middle of a frame's drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public final class RenderThread extends Thread {
    private SurfaceHolder holder;
    private Context context;
    private ArrayList<FrameRenderer> renderers;
    private int width;
    private int height;
    private boolean running;
    private final Object lock;

    public RenderThread(SurfaceHolder holder_, Context context_) {
        running = true;
        lock = new Object();

        holder = holder_;
        context = context_;
        renderers = new ArrayList<FrameRenderer>();
    }

    public final void stopRendering() {
        synchronized (lock) {
            running = false;
        }
    }

    public final void setSurfaceSize(int width_, int height_) {
        synchronized (holder) {
            width = width_;
            height = height_;

            for (int i = 0; i < renderers.size(); ++i)
                renderers.get(i).onSizeChanged(width_, height_);
        }
    }

    public final void addRenderer(FrameRenderer renderer) {
        synchronized (holder) {
            renderers.add(renderer);

            // A renderer added before any size is known gets 0 by 0 and is updated once a size
            // arrives.
            renderer.onSizeChanged(width, height);
        }
    }

    @Override
    public final void run() {
        while (running) {
            Canvas canvas = null;

            try {
                canvas = holder.lockCanvas(null);

                synchronized (holder) {
                    // Until surfaceChanged reports a size, the canvas size is used; setSurfaceSize
                    // re-enters the holder monitor this thread already owns.
                    if (0 == width)
                        setSurfaceSize(canvas.getWidth(), canvas.getHeight());

                    long currentTime = System.currentTimeMillis();
                    for (int i = 0; i < renderers.size(); ++i)
                        renderers.get(i).onTick(currentTime);

                    synchronized (lock) {
                        // Rechecked because a tick, such as TimedRenderer's, may have stopped the
                        // thread; that frame is then posted without drawing.
                        if (running) {
                            canvas.drawColor(Theme.accentColor);
                            for (int i = 0; i < renderers.size(); ++i)
                                renderers.get(i).onDraw(canvas);
                        }
                    }
                }
            } finally {
                // The canvas is returned even if a renderer throws.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
