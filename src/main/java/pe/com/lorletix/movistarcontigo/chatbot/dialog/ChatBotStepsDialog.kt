/*
 * Shows a full-screen dialog that the user cannot cancel, which pages through three chatbot
 * onboarding steps. Each step is a ChatBotStepsFragment inside a ViewPager, and a dot indicator
 * follows the selected page. The pages are built in onViewCreated, once the view exists. The third
 * page greets the stored employee by first name, which is parsed from a JSON string in
 * AppPreferences. The dialog also acts as the step fragment's click listener, so the button on the
 * last page calls back here to clear a preference flag and close the dialog.
 */
package pe.com.lorletix.movistarcontigo.chatbot.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.autentication.pojos.Employee
import pe.com.lorletix.movistarcontigo.chatbot.fragment.ChatBotStepsFragment
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotStep
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseDialogFragment

class ChatBotStepsDialog : BaseDialogFragment(), ChatBotStepsFragment.OnItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the full-screen style is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Back presses and outside touches do not close the dialog; the only dismiss call in this
        // class is in onClickStep.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_chatbot_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatePageAdapter()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window exists only after the dialog is created, so the layout is stretched here
            // rather than earlier; window!! throws if the dialog has no window.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Keeps its pages in insertion order, so position N is the Nth fragment passed to addFragment;
     * only the visible page is resumed.
     */
    class MyViewPageStateAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragmentList = mutableListOf<Fragment>()

        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getCount(): Int = fragmentList.size

        /**
         * Every page reports an empty title; the pages are told apart only by the dot indicator.
         */
        override fun getPageTitle(position: Int): CharSequence = ""

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    private fun setStatePageAdapter() {
        // The pages must belong to childFragmentManager because ChatBotStepsFragment casts its
        // parentFragment to OnItemClickListener, and that parent must be this dialog.
        val adapter = MyViewPageStateAdapter(childFragmentManager)
        adapter.addFragment(
            ChatBotStepsFragment.newInstance(
                ChatBotStep(
                    "¡Hola! Soy Sami ...",
                    "Desde hoy seré tu asistente virtual y te ayudaré con las consultas que tengas.",
                    R.drawable.img_chatbot_hello,
                    "",
                    false
                )
            )
        )
        adapter.addFragment(
            ChatBotStepsFragment.newInstance(
                ChatBotStep(
                    "Consúltame sobre ...",
                    "Un tema abierto o una pregunta específica. P.ej. ¿cómo puedo cambiar de banco mi CTS?",
                    R.drawable.img_chatbot_query,
                    "",
                    false
                )
            )
        )
        // If no employee has been stored, strEmployee!! throws; the parsed first name becomes the
        // first line of the last step's title.
        val strEmployee = AppPreferences.employee
        val employee = Gson().fromJson<Employee>(strEmployee!!, object : TypeToken<Employee>() {}.type)
        // This third step is the only one with isLastStep set to true and a button label, so it is
        // the only page where the step fragment shows its button.
        adapter.addFragment(
            ChatBotStepsFragment.newInstance(
                ChatBotStep(
                    "${employee.firstName}\n¿Estás list@?",
                    "",
                    R.drawable.img_chatbot_ready,
                    "¡Comencemos!",
                    true
                )
            )
        )
        requireView().findViewById<ViewPager>(R.id.vpaStep).adapter = adapter
        // The indicator is sized from the adapter, which gives three dots for the three pages
        // added above.
        requireView().findViewById<DotIndicator>(R.id.dotIndicator).numberOfItems =
            adapter.count
        requireView().findViewById<ViewPager>(R.id.vpaStep)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Moves the highlighted dot to the newly selected page, with animation, so the
                    // dots stay in step with swipes.
                    requireView().findViewById<DotIndicator>(R.id.dotIndicator)
                        .setSelectedItem(position, true)
                }
            })
    }

    override fun onClickStep() {
        // Reached from the last page's button through the step fragment's parent cast; it stores
        // showPopUpChatBot as false and then closes the dialog.
        AppPreferences.showPopUpChatBot = false
        this.dismiss()
    }

    companion object {

        fun newInstance(): ChatBotStepsDialog {
            // The arguments bundle is empty; the dialog reads none of its arguments.
            val b = Bundle()
            val fragment = ChatBotStepsDialog()
            fragment.arguments = b
            return fragment
        }
    }
}
