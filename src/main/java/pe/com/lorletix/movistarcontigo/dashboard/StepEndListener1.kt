/*
 * Animator listener whose end callback first passes star2 to star5 to
 * HomeV2RoleActivity.lottieEnable with true, then calls the activity's showStep2Dialog with 1 and
 * the activity's tviTitle. Start, cancel and repeat do nothing. StepStartListener1 passes the same
 * views with false.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class StepEndListener1(
        private val activity: HomeV2RoleActivity,
        private val star2: LottieAnimationView,
        private val star3: LottieAnimationView,
        private val star4: LottieAnimationView,
        private val star5: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        activity.lottieEnable(arrayOf(star2, star3, star4, star5), true)
        activity.showStep2Dialog(1, activity.tviTitle)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
