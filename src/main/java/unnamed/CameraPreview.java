package unnamed;

import android.app.Activity;
import android.hardware.Camera;

/**
 * The device camera, open from construction until release.
 */
@SuppressWarnings("deprecation")
public final class CameraPreview {
    final Camera camera;

    /**
     * Throws when the device has no camera or another app holds it.
     */
    public CameraPreview(Activity activity) {
        // Camera.open() opens the first back-facing camera and returns null when there is none.
        camera = Camera.open();
        if (camera == null)
            throw new RuntimeException("No camera to open");
    }

    /**
     * The camera must not be used after release.
     */
    public final void release() {
        camera.release();
    }
}
