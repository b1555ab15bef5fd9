/*
 * Puts the camera's live preview on a surface view. The view registers itself for its own holder's
 * callbacks, so the preview starts when the surface appears, restarts when the surface changes and
 * stops when it goes away.
 */
package unnamed;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview while its surface exists.
 */
@SuppressWarnings("deprecation")
public final class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private final CameraPreview preview;

    public CameraPreviewView(Activity activity, CameraPreview preview) {
        super(activity);
        this.preview = preview;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display must be attached before startPreview. An IOException from attaching is
            // logged, and the preview then stays off.
            preview.camera.setPreviewDisplay(holder);
            preview.camera.startPreview();
        } catch (IOException e) {
            EventLog.logException10232(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview restarts on the changed surface.
        preview.camera.stopPreview();
        surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        preview.camera.stopPreview();
    }
}
