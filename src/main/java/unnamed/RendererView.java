/*
 * Surface view for the splash screen: it picks the shared font from the font string resource and
 * creates one RenderThread on its holder. That thread starts on the first surfaceCreated, receives
 * each size change, and is stopped and joined in surfaceDestroyed.
 */
package unnamed;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pishpash.recorder.production.R;

public class RendererView extends SurfaceView implements SurfaceHolder.Callback {
    public final Activity activity;
    private boolean started = false;
    public RenderThread renderThread;
    public TimedRenderer timedRenderer;

    public RendererView(Activity context) {
        super(context);
        timedRenderer = null;
        activity = context;

        // DrawHelper.font is static, so the most recently created view sets it for all renderers.
        if (getResources().getString(R.string.font).equals("hebrew"))
            DrawHelper.font = FontLoader.getHebrewTypeface(context);
        else
            DrawHelper.font = FontLoader.getLatinTypeface(context);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        this.renderThread = new RenderThread(holder, context);
    }

    public RenderThread getThread() {
        return renderThread;
    }

    public final void addRenderer(FrameRenderer renderer) {
        renderThread.addRenderer(renderer);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        renderThread.setSurfaceSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Thread may be started only once; the flag keeps a recreated surface from starting it
        // again.
        if (!started) {
            started = true;

            renderThread.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        renderThread.stopRendering();

        // Interrupts are ignored and the join retried, so this returns only after the loop has
        // exited and no longer uses the surface.
        while (retry)
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException ignored) {
            }

    }

}
