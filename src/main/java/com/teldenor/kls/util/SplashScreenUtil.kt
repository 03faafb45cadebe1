/*
 * Fades the splash screen view from fully opaque to transparent over 500 ms with deceleration.
 */
package com.teldenor.kls.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.splashscreen.SplashScreenViewProvider

fun animateFadeOut(splashScreen: SplashScreenViewProvider) {
    val fadeOut = ObjectAnimator.ofFloat(splashScreen.view, View.ALPHA, 1f, 0f).apply {
        interpolator = DecelerateInterpolator()
        duration = 500L
        addListener(object : AnimatorListenerAdapter() {
            // The view is removed only after the fade ends, so it stays in place until fully
            // transparent.
            override fun onAnimationEnd(animation: Animator) {
                splashScreen.remove()
            }
        })
    }
    fadeOut.start()
}
