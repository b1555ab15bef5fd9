package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import com.pishpash.recorder.production.R;

/**
 * Keeps the camera open only while ready, visible and not suspended all hold; starts suspended.
 */
public final class CameraController {
    private final Activity activity;
    private final Handler handler = new Handler();
    CameraPreview camera;
    final FrameLayout container;
    boolean previewStarted = false;
    boolean readyForVideo = false;
    boolean cordovaVisible = false;
    boolean activityPaused = true;
    CameraPreviewView preview = null;
    private boolean firstAttach = true;

    public CameraController(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    final void forceUpdateCameraState() {
        boolean newState = readyForVideo && cordovaVisible && !activityPaused;
        // Acts only on a change, so repeated calls with the same state do nothing.
        if (previewStarted != newState) {
            EventLog.logEventBool10221(newState);
            previewStarted = newState;

            if (newState) {
                try {
                    camera = new CameraPreview(activity);
                } catch (Exception e) {
                    AlertHelper.showAlert(
                            activity, R.string.cameraOpenTitle, R.string.cameraOpenMessage);
                    // previewStarted is already true here, so with no camera a later call with unchanged
                    // state will not retry.
                    return;
                }

                preview = new CameraPreviewView(activity, camera);
                if (firstAttach) {
                    // Index 0 puts the preview beneath the other children.
                    container.addView(preview, 0);
                    firstAttach = false;
                } else {
                    // Re-adds after one second; AddPreviewRunnable skips it if the preview was
                    // cleared meanwhile.
                    handler.postDelayed(new AddPreviewRunnable(this), 1000);
                }
            } else {
                if (null != preview) {
                    // The view goes before the camera is released, and a re-add still waiting for
                    // its delay is dropped, so it cannot add a later preview a second time.
                    handler.removeCallbacksAndMessages(null);
                    container.removeView(preview);
                    preview = null;
                }
                if (null != camera) {
                    camera.release();
                    camera = null;
                }
            }
        }
    }
}
