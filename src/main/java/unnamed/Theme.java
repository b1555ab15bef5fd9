/*
 * Shared constants for the splash renderers: the background fill color, white, and placements and
 * easing curves named for the logo, intro, outro and word layers; FadeRenderer reads the word
 * pair.
 */
package unnamed;

import android.graphics.Color;

public final class Theme {
    /**
     * Opaque color with red 36, green 191 and blue 214; RenderThread fills each frame with it
     * before renderers draw.
     */
    public static final int accentColor = Color.argb(255, 36,191,214);
    public static final int white = Color.WHITE;
    public static final Placement logoMotion = new Placement(Alignment.BOTTOM_CENTER, 0.0F, 0.30F);
    public static final EaseCurve logoAnimation = new EaseCurve(EaseType.IN_OUT, 600, 2.0F);
    public static final Placement introMotion = new Placement(Alignment.CENTER, 0.0F, 0.4F);
    public static final EaseCurve introAnimation = new EaseCurve(EaseType.IN_OUT, 800, 8.0F);
    public static final Placement outroMotion = new Placement(Alignment.CENTER, -0.1F, 1.2F);
    public static final Placement wordMotion = new Placement(Alignment.BOTTOM_CENTER, 0.0F, 0.04F);
    public static final EaseCurve wordAnimation = new EaseCurve(EaseType.IN_OUT, 400, 1.5F);
}
