package anim;

import android.animation.TimeInterpolator;

/**
 * Scroll-like easing: fast at the start, slowing down to the end (quintic ease-out).
 */
public class ScrollInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float t = input - 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
