/*
 * Animator listener whose start callback passes star2 to star5 to HomeV2RoleActivity.lottieEnable
 * with false; end, cancel and repeat do nothing. StepEndListener1 passes these same views with
 * true when the animation ends.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class StepStartListener1(
        private val activity: HomeV2RoleActivity,
        private val star2: LottieAnimationView,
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
        activity.lottieEnable(arrayOf(star2, star3, star4, star5), false)
    }
}
