/*
 * Draws one numbered step as a centred white number in a filled oval whose colour follows the
 * step's state. A new view starts pending. Callers set its number with initializeUI and move it
 * between states with behaviorStep, which also records the state so it can be read back through
 * state.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** One numbered step of a multi-step form: a circle whose colour tells its state. */
class StepView constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    enum class STATES { STEP_PENDING, STEP_ACTIVE, STEP_COMPLETED }

    var state: STATES = STATES.STEP_PENDING
        private set

    init {
        gravity = Gravity.CENTER
        behaviorStep(STATES.STEP_PENDING)
    }

    fun initializeUI(number: Int) {
        text = number.toString()
    }

    /**
     * Builds a new oval background on every call, so the shape, the fill and the white text are
     * reset together.
     */
    fun behaviorStep(state: STATES) {
        this.state = state
        val color = when (state) {
            STATES.STEP_PENDING -> Color.parseColor("#B0B0B0")
            STATES.STEP_ACTIVE -> Color.parseColor("#019DF4")
            STATES.STEP_COMPLETED -> Color.parseColor("#5BC500")
        }
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
        setTextColor(Color.WHITE)
    }
}
