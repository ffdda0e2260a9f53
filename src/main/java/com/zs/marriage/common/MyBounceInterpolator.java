/*
 * Damped cosine easing, 1 - e^(-t/amplitude)·cos(frequency·t), which starts at 0 and then swings
 * around 1 with shrinking overshoots.
 */
package com.zs.marriage.common;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {

    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }

}
