/*
 * RenderThread calls these on size change, then tick before draw each frame.
 */
package unnamed;

import android.graphics.Canvas;

public interface FrameRenderer {
    void onSizeChanged(int width, int height);

    void onTick(long currentTime);

    void onDraw(Canvas canvas);
}
