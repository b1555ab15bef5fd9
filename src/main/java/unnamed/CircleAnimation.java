/*
 * Holds one easing curve; FadeRenderer reads its tween for alpha.
 */
package unnamed;

public final class CircleAnimation {
    EaseCurve tween;

    public CircleAnimation(EaseCurve curve) {
        tween = curve;
    }
}
