package unnamed;

/**
 * Pairs an easing curve with a duration.
 */
public final class AnimationSpec {
    EaseCurve animation;
    int duration;

    public AnimationSpec(EaseCurve animation_, int duration_) {
        animation = animation_;
        duration = duration_;
    }
}
