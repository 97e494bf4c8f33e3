/*
 * Renders one onboarding step from a ChatBotStep that newInstance stores as a Parcelable argument
 * and setup reads back once the view exists. The title and description are styled with a font and
 * color, the image comes from the step's drawable id, and the button is shown only when the step
 * is marked as the last one. A click on that button is passed up to the parent fragment, which
 * must implement OnItemClickListener.
 */
package pe.com.lorletix.movistarcontigo.chatbot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.autentication.pojos.Employee
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotStep
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import teltevan.com.pe.logiflex.util.AppUtils

class ChatBotStepsFragment : Fragment(), View.OnClickListener {

    /**
     * Contract that the parent fragment has to fulfil; ChatBotStepsDialog implements it to close
     * itself.
     */
    interface OnItemClickListener {
        fun onClickStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chatbot_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Throws if there is no parent fragment or if the parent does not implement
            // OnItemClickListener.
            R.id.butReady -> (parentFragment as OnItemClickListener).onClickStep()
        }
    }

    private fun setup() {
        // Throws if the fragment was created without newInstance, because then no step argument is
        // present.
        val step = (arguments?.getParcelable<ChatBotStep>(ARGUMENT_STEP))!!

        AppUtils.changeUITextViewStyle(
            requireView().findViewById(R.id.tviTitle),
            step.title,
            R.color.colorVacationBlack,
            "telefonica_regular.ttf"
        )

        AppUtils.changeUITextViewStyle(
            requireView().findViewById(R.id.tviDescription),
            step.description,
            R.color.colorVacationBlack,
            "telefonica_regular.ttf"
        )
        AppUtils.changeUIButtonStyle(
            requireView().findViewById(R.id.butReady),
            R.string.general_ready,
            "telefonica_regular.ttf"
        )
        // The same title view gets three bold passes, one for each word used in the titles that
        // ChatBotStepsDialog builds, so each step can highlight whichever of them its title
        // contains.
        AppUtils.boldPartText(requireView().findViewById(R.id.tviTitle), arrayOf("Sami"))
        AppUtils.boldPartText(
            requireView().findViewById(R.id.tviTitle),
            arrayOf("Consúltame")
        )

        val strEmployee = AppPreferences.employee
        // Throws if no employee JSON is stored; the first name is bolded to match the name the
        // dialog puts in the last step's title.
        val employee = Gson().fromJson<Employee>(strEmployee!!, object : TypeToken<Employee>() {}.type)
        AppUtils.boldPartText(
            requireView().findViewById(R.id.tviTitle),
            arrayOf(employee.firstName)
        )

        (requireView().findViewById(R.id.iviSteps) as ImageView).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                step.image
            )
        )

        // On the last step the description is GONE, which frees its space, and the button shows.
        // On other steps the button is INVISIBLE, so it keeps its space and the layout does not
        // shift between pages.
        if (step.isLastStep) {
            requireView().findViewById<TextView>(R.id.tviDescription).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.butReady).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tviDescription).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.butReady).visibility = View.INVISIBLE
        }
        // The listener is attached on every step, but users can only tap it where the button is
        // visible.
        requireView().findViewById<AppCompatButton>(R.id.butReady).setOnClickListener(this)
    }

    companion object {

        /**
         * The key under which newInstance stores the step and setup reads it back.
         */
        private const val ARGUMENT_STEP = "argumentStep"

        fun newInstance(step: ChatBotStep): ChatBotStepsFragment {
            val fragment = ChatBotStepsFragment()
            val args = Bundle()
            args.putParcelable(ARGUMENT_STEP, step)
            fragment.arguments = args
            return fragment
        }
    }
}
