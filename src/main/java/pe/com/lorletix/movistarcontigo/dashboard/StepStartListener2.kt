/*
 * Animator listener whose start callback passes star1, star3, star4 and star5 to
 * HomeV2RoleActivity.lottieEnable with false; the other callbacks do nothing. StepEndListener2
 * passes those views with true at the end.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class StepStartListener2(
        private val activity: HomeV2RoleActivity,
        private val star1: LottieAnimationView,
        private val star3: LottieAnimationView,
        private val star4: LottieAnimationView,
        private val star5: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        activity.lottieEnable(arrayOf(star1, star3, star4, star5), false)
    }
}
