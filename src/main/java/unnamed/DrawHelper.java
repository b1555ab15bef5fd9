/*
 * Holds the shared typeface and draws a drawable at its intrinsic size, centered on a point, with
 * a given alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class DrawHelper {
    public static Typeface font;

    public static void drawCentered(Drawable icon, Canvas canvas, PointF location, int alpha) {
        int centerX = Math.round(location.x);
        int centerY = Math.round(location.y);
        // Odd sizes put the extra pixel right or below: a 251-wide icon at x 100.4 spans -25 to
        // 226.
        int left = centerX - icon.getIntrinsicWidth() / 2;
        int top = centerY - icon.getIntrinsicHeight() / 2;
        icon.setBounds(left, top, left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
        icon.setAlpha(alpha);
        icon.draw(canvas);
    }
}
