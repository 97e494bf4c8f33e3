/*
 * Runs the chatbot home screen: a horizontal list of featured topics loaded through the view
 * model, a greeting, and a question box that opens the chat destination with the typed text.
 * Observers are registered in onCreate and the dashboard load is started right after. The list is
 * wired in onActivityCreated to the same adapter instance the observer fills. Topic taps, the
 * go-chat link, sending a question and a preference checked on resume all navigate to the chat,
 * while the initials image opens AccountActivity. The host activity must implement
 * FragmentCallback.
 */
package pe.com.lorletix.movistarcontigo.chatbot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.autentication.AccountActivity
import pe.com.lorletix.movistarcontigo.chatbot.adapter.DashBoardSamiAdapter
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModel
import pe.com.lorletix.movistarcontigo.entity.DashboardSami
import pe.com.lorletix.movistarcontigo.entity.Topics
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SamiHomeFragment : Fragment() {
    private lateinit var fragmentCallback: FragmentCallback
    val TAG = this::class.java.simpleName
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    private var toolbar: Toolbar? = null

    private val samiViewModel by viewModel<ChatBotViewModel>()
    private var dashBoardSamiAdapter = DashBoardSamiAdapter()

    /**
     * Each emission replaces the adapter's list with a mutable copy of the topics, and a null
     * topics list becomes empty. The tap handler opens the chat only when the tapped topic's value
     * is non-null.
     */
    private val onListFeaturedTopicsObserver: Observer<DashboardSami> =
        Observer { dashBoardSamiModel ->
            LogUtils().v(TAG, " SAMI_DASHBOARD: " + dashBoardSamiModel)
            val listData: List<Topics> =
                dashBoardSamiModel.topics ?: arrayListOf()
            dashBoardSamiAdapter.listData = listData.toMutableList()
            dashBoardSamiAdapter.mContext = requireActivity()
            dashBoardSamiAdapter.onSelectQuestionQuery = {
                it.value?.let { valueMessage ->
                    val action =
                        SamiHomeFragmentDirections.actionSamiChat(valueMessage)
                    findNavController().navigate(action)
                }
            }
        }

    /**
     * Toggles the loading overlay. It looks the view up on every emission, so it needs the
     * fragment's view to exist.
     */
    private val onIsViewLoading = Observer<Boolean> { isViewLoading ->
        if (isViewLoading) requireView().findViewById<View>(R.id.vLoadingDashboardSami).show()
        else requireView().findViewById<View>(R.id.vLoadingDashboardSami).hide()
    }

    /**
     * The fragment itself is the lifecycle owner, so these observers stay attached from onCreate
     * until the fragment is destroyed, even if its view is recreated.
     */
    fun observerViewModelSetup() {
        samiViewModel.dashBoardSami.observe(this, onListFeaturedTopicsObserver)
        samiViewModel.get_isViewLoading().observe(this, onIsViewLoading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Observers are attached before the load request, so the result and the loading flags are
        // delivered to them once the fragment is started.
        observerViewModelSetup()
        samiViewModel.getDashBoardSami_2()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sami_home, container, false)
        toolbar = view.findViewById(R.id.toolbarHome) as Toolbar
        toolbar?.menu
        settingToolbar()
        // Opens the account screen as a separate activity instead of a navigation destination.
        view.findViewById<ImageView>(R.id.menu_tvIniciales).setOnClickListener {
            startActivity(Intent(requireActivity(), AccountActivity::class.java))
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()

        requireView().findViewById<TextView>(R.id.tviGoChat).setOnClickListener {
            val action =
                SamiHomeFragmentDirections.actionSamiChat("")
            findNavController().navigate(action)
        }

        requireView().findViewById<EditText>(R.id.eteQuestionHome)
            .setOnEditorActionListener { v, actionId, event ->
                when {
                    // Accepts the keyboard's Go or Send action or a hardware Enter. When a key
                    // event is present, only ACTION_DOWN sends, so one Enter press (down then up)
                    // sends once. Returning true consumes both events.
                    actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        event?.keyCode == KeyEvent.KEYCODE_ENTER -> {
                        if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                            val msg = requireView().findViewById<EditText>(R.id.eteQuestionHome).text.toString()
                            sendQuestionSami(msg.trim())
                        }
                        true
                    }
                    else -> false
                }
            }

        requireView().findViewById<ImageView>(R.id.iviSendQuestion).setOnClickListener{
            val msg = requireView().findViewById<EditText>(R.id.eteQuestionHome).text.toString()
            sendQuestionSami(msg.trim())
        }

        // The greeting reads firstName from this preferences file. If the key is absent, only the
        // greeting prefix is shown.
        requireActivity().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
            .also {
                requireView().findViewById<TextView>(R.id.tviName).setText("Hola, " + it.getString("firstName", ""))
        }
    }

    /**
     * Called from onCreateView once the toolbar is found. The navigation icon forwards to the
     * activity's back handling.
     */
    private fun settingToolbar() {
        toolbar?.inflateMenu(R.menu.menu_toolbar)
        toolbar?.title = "Sami"
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Horizontal scrolling. This uses the same adapter field the dashboard observer fills, so
     * topics that arrive before or after this call end up in this list.
     */
    fun setupRecyclerView() {
        val layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rviFeaturedTopics).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rviFeaturedTopics).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rviFeaturedTopics).adapter = this.dashBoardSamiAdapter
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement FragmentCallback, and onResume
        // relies on this field being set.
        fragmentCallback = context as FragmentCallback
    }

    override fun onResume() {
        super.onResume()
        // Passes this fragment's class name to the host on every resume.
        fragmentCallback.onStatusBottomNavigationView(TAG)
        // While AppPreferences.samiQuality is true, each resume immediately moves on to the chat
        // with an empty message, skipping this screen.
        if (AppPreferences.samiQuality) {

            val action =
                SamiHomeFragmentDirections.actionSamiChat("")
            findNavController().navigate(action)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SamiHomeFragment().apply {
                // onCreate reads these two values back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    fun sendQuestionSami(msg: String) {
        // Input made only of spaces, such as "   ", trims to length 0 and does nothing. Otherwise
        // the box is cleared before navigating, so it is empty when the user comes back.
        if(msg.trim().length > 0){
            requireView().findViewById<EditText>(R.id.eteQuestionHome).setText("")
            val action =
                SamiHomeFragmentDirections.actionSamiChat(msg)
            findNavController().navigate(action)
        }

    }

}
