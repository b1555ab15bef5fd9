/*
 * Draws the word image at Theme.wordMotion's placement, faded by the word easing curve. onTick
 * supplies the time and onSizeChanged the surface size, both read when onDraw places and fades the
 * image.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.pishpash.recorder.production.R;

public final class FadeRenderer implements FrameRenderer {
    private CircleAnimation animation;
    private Drawable icon;
    private int width;
    private int height;
    private long startTime;
    private long lastTime;

    public FadeRenderer(Context context) {
        this.animation = new CircleAnimation(Theme.wordAnimation);
        Resources resources = context.getResources();
        this.icon = resources.getDrawable(R.drawable.gen_capester_word_250dp);
        this.startTime = 0;
        this.lastTime = 0;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onTick(long currentTime) {
        // The first tick fixes the start time; 0 means no tick yet.
        if (0 == startTime)
            startTime = currentTime;
        lastTime = currentTime;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        PointF location = Theme.wordMotion.place(width, height);
        // The curve gets a start 1400 ms after the first tick and the latest tick time; its result
        // times 255, truncated, is the alpha, so 0.5 gives 127.
        int alpha = (int) (animation.tween.ease(startTime + 1400, lastTime) * 255.0F);
        DrawHelper.drawCentered(this.icon, canvas, location, alpha);
    }
}
