package unnamed;

/**
 * Pairs an easing curve with a color.
 */
public final class AnimationSpec {
    EaseCurve animation;
    int color;

    public AnimationSpec(EaseCurve animation_, int color_) {
        animation = animation_;
        color = color_;
    }
}
