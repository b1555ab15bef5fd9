package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** The host's part: a surface that can be drawn on, as a device's is (Robolectric's gives no canvas). */
@Implements(SurfaceView.class)
public class DrawingSurfaceView extends ShadowSurfaceView {
    /**
     * One holder per view, so getHolder and getFakeSurfaceHolder share its callbacks and its
     * bitmap.
     */
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    /** Fires surfaceCreated as the window would once the view is shown. */
    void create() {
        // Tests call this themselves, because Robolectric shows no window that would fire it.
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
    }

    public static class Holder extends FakeSurfaceHolder {
        /**
         * Every lockCanvas draws into this one 540 by 960 bitmap, so a test can read what was
         * drawn.
         */
        final Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return new Canvas(bitmap);
        }
    }
}
