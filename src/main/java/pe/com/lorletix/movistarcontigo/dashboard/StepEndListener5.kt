/*
 * Animator listener whose end callback first passes star1 to star4 to
 * HomeV2RoleActivity.lottieEnable with true, then calls showStep2Dialog with 5 and the activity's
 * tviTitle. Start, cancel and repeat do nothing. StepStartListener5 passes the same views with
 * false.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class StepEndListener5(
        private val activity: HomeV2RoleActivity,
        private val star1: LottieAnimationView,
        private val star2: LottieAnimationView,
        private val star3: LottieAnimationView,
        private val star4: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        activity.lottieEnable(arrayOf(star1, star2, star3, star4), true)
        activity.showStep2Dialog(5, activity.tviTitle)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
