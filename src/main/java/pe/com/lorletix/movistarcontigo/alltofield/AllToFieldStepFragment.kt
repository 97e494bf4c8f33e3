/*
 * Shows a three-step progress bar whose current step comes from the argument that newInstance puts
 * into the fragment's bundle. After the layout is inflated, onViewCreated numbers the three
 * StepView widgets. It then calls setup, which reads the stored step back. Earlier steps are
 * marked completed, the chosen step active and later steps pending. Every helper calls
 * requireView, so each one works only while the fragment's view exists.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.component.StepView

class AllToFieldStepFragment : Fragment() {

    companion object {
        private const val ARGUMENT_STEP_ACTIVE = "argumentStepActive"

        /**
         * Stores the active step in the arguments as a Serializable. A fragment created without
         * this factory has no such argument, so setup changes no step.
         */
        fun newInstance(stepActive: EnumStepActive): AllToFieldStepFragment {
            return AllToFieldStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_STEP_ACTIVE, stepActive)
                }
            }
        }
    }

    enum class EnumStepActive {
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alltofield_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeUI runs before setup, so each StepView gets its number before its state is
        // set.
        initializeUI()
        setup()
    }

    fun initializeUI() {
        requireView().findViewById<StepView>(R.id.sviFirst).initializeUI(1)
        requireView().findViewById<StepView>(R.id.sviSecond).initializeUI(2)
        requireView().findViewById<StepView>(R.id.sviThird).initializeUI(3)
    }

    fun setup() {
        // If the bundle or key is missing, this is null and matches no branch, so no behaviorStep
        // call is made.
        val stepActive = arguments?.getSerializable(ARGUMENT_STEP_ACTIVE)
        when (stepActive) {
            EnumStepActive.STEP_FIRST -> {
                stepFirstActive()
            }
            EnumStepActive.STEP_SECOND -> {
                stepSecondActive()
            }
            EnumStepActive.STEP_THIRD -> {
                stepThirdActive()
            }
        }
    }

    private fun stepFirstActive() {
        requireView().findViewById<StepView>(R.id.sviFirst).behaviorStep(StepView.STATES.STEP_ACTIVE)
        requireView().findViewById<StepView>(R.id.sviSecond).behaviorStep(StepView.STATES.STEP_PENDING)
        requireView().findViewById<StepView>(R.id.sviThird).behaviorStep(StepView.STATES.STEP_PENDING)
    }

    /**
     * Each step method sets all three views, so a state left from an earlier call is always
     * overwritten. For STEP_SECOND, the first view is completed, the second active and the third
     * pending.
     */
    private fun stepSecondActive() {
        requireView().findViewById<StepView>(R.id.sviFirst).behaviorStep(StepView.STATES.STEP_COMPLETED)
        requireView().findViewById<StepView>(R.id.sviSecond).behaviorStep(StepView.STATES.STEP_ACTIVE)
        requireView().findViewById<StepView>(R.id.sviThird).behaviorStep(StepView.STATES.STEP_PENDING)
    }

    private fun stepThirdActive() {
        requireView().findViewById<StepView>(R.id.sviFirst).behaviorStep(StepView.STATES.STEP_COMPLETED)
        requireView().findViewById<StepView>(R.id.sviSecond).behaviorStep(StepView.STATES.STEP_COMPLETED)
        requireView().findViewById<StepView>(R.id.sviThird).behaviorStep(StepView.STATES.STEP_ACTIVE)
    }

    private fun stepFourthActive() {
        requireView().findViewById<StepView>(R.id.sviFirst).behaviorStep(StepView.STATES.STEP_COMPLETED)
        requireView().findViewById<StepView>(R.id.sviSecond).behaviorStep(StepView.STATES.STEP_COMPLETED)
        requireView().findViewById<StepView>(R.id.sviThird).behaviorStep(StepView.STATES.STEP_COMPLETED)
    }

}
