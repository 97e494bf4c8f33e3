/*
 * Runs a chat screen that loads earlier conversation history from a view model, then sends each
 * typed, submitted or tapped question and appends the replies to a RecyclerView. onViewCreated
 * builds the list, input listeners and a hidden disclaimer overlay, then checks connectivity
 * before it asks for history. Once the history arrives, a fixed opening question is sent silently.
 * Each later question shows the user's text and a loading entry until its result comes back.
 * behaviorView switches between shimmer placeholder, message list and disclaimer. A reply that
 * carries a navigation action opens a screen after a one-second timer, and that timer is cancelled
 * when the view is destroyed.
 */
package pe.com.lorletix.movistarcontigo.dashboard.sami

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_chat_bot.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.chatbot.adapter.ChatBotAdapterOld
import pe.com.lorletix.movistarcontigo.chatbot.dialog.ChatBotStepsDialog
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotHistory
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotHistoryResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessage
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessageResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPost
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPrompt
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModelOld
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationFactory
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result

class ChatBotFragment : Fragment(), ChatBotAdapterOld.OnItemClickListener, IDisclaimerViewProtocol, DisclaimerView.OnItemClickListener {

    /**
     * Assigned in onViewCreated only after setup() has attached the listeners; this works because
     * those listeners call doQuestion only on later user input.
     */
    private lateinit var viewModel: ChatBotViewModelOld
    private lateinit var vDisclaimer: DisclaimerView
    private lateinit var adapter: ChatBotAdapterOld
    private var toolbar: Toolbar? = null
    /**
     * Created lazily by the first reply that carries a navigation action, then reused for later
     * ones; onDestroyView cancels it and sets it back to null.
     */
    private var navigationTimer: Timer? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_chat_bot, container, false)
        toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar?.title = resources.getString(R.string.title_chatbot)
        toolbar?.menu
        toolbar?.navigationIcon = resources.getDrawable(R.drawable.ic_back_navigation)
        // The back arrow forwards to the host activity's back handling rather than popping this
        // fragment directly.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setup()
        // ViewModelProvider(this) scopes the view model to this fragment, so it lasts as long as
        // the fragment, which is longer than the view.
        viewModel = ViewModelProvider(this).get(ChatBotViewModelOld::class.java)
        doValidationNetwork()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancelling here drops any navigation still pending, so no activity is started after the
        // view is gone; a new Timer is created if a later reply needs one.
        navigationTimer?.cancel()
        navigationTimer = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
    }

    private fun setup() {
        rviChatBot.layoutManager = LinearLayoutManager(requireActivity())
        adapter = ChatBotAdapterOld(arrayListOf<Any>(), this, requireActivity())
        rviChatBot.adapter = adapter

        // Only IME_ACTION_GO sends and consumes the event; any other action returns false so the
        // keyboard's default handling still applies.
        tviMessageBox.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doQuestion(tviMessageBox.text.toString())
                return@OnEditorActionListener true
            }
            false
        })
        iviSend.setOnClickListener{
            doQuestion(tviMessageBox.text.toString())
        }
        setupDisclaimerData()
    }

    /**
     * messaje is used only by the VIEW_ERROR and VIEW_EMPTY states, which pass it to the
     * disclaimer. VIEW_EMPTY leaves the list's visibility unchanged, while VIEW_NO_INTERNET and
     * VIEW_ERROR hide the list behind the disclaimer.
     */
    private fun behaviorView(behaviorView: EnumViewBehavior, messaje: String = ""){
        when(behaviorView){
            EnumViewBehavior.VIEW_PLACEHOLDER ->{
                hideDisclaimerData()
                sfrPlaceHolder.startShimmer()
                sfrPlaceHolder.visibility = View.VISIBLE
                rviChatBot.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_DATA ->{
                hideDisclaimerData()
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                rviChatBot.visibility = View.VISIBLE
            }
            EnumViewBehavior.VIEW_NO_INTERNET ->{
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView)
                rviChatBot.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_ERROR ->{
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
                rviChatBot.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_EMPTY ->{
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
            }
        }
    }

    private fun showPopUp(){
        val fragmentManager = requireActivity().supportFragmentManager
        val newFragment = ChatBotStepsDialog.newInstance()
        newFragment.show(fragmentManager, "")
    }

    /**
     * Adds a reply only when answer is non-empty. The optional answerSecond is added as its own
     * bot message, any navigation action is scheduled, and the reply's components are enabled
     * before they are appended after it. Scrolling to the last item happens even when nothing was
     * added.
     */
    private fun addMessageAdapter(chatBotMessage: ChatBotMessage) {
        if (chatBotMessage.answer.isNotEmpty()) {
            adapter.addMessage(chatBotMessage)
            if(chatBotMessage.answerSecond.isNotEmpty()){
                adapter.addMessage(ChatBotMessage(chatBotMessage.answerSecond, true))
            }
            if (chatBotMessage.actionNavigation.isAction) {
                val action = chatBotMessage.actionNavigation.navigation.action
                val module = chatBotMessage.actionNavigation.navigation.module
                val subModule = chatBotMessage.actionNavigation.navigation.subModule
                val qx = NotificationQX(action, module, subModule)
                val notificationFactory = NotificationFactory(qx, requireActivity())
                (navigationTimer ?: Timer().also { navigationTimer = it }).schedule(object : TimerTask() {
                    override fun run() {
                        if (isAdded) startActivity(notificationFactory.doLogicNotification())
                    }
                }, 1000)
            }
            chatBotMessage.components.forEach { it.isEnabled = true }
            adapter.addMessages(chatBotMessage.components)
        }
        rviChatBot.scrollToPosition(adapter.getArrayMessage().size - 1)
    }

    /**
     * Used only for the loading entry. Whatever the bot flag says, it adds a new bot message built
     * from answerSecond rather than the passed object itself.
     */
    private fun addMessageAdapter(chatBotMessage: ChatBotMessage, bot: Boolean) {
        if (chatBotMessage.answer.isNotEmpty()) {
            adapter.addMessage(ChatBotMessage(chatBotMessage.answerSecond, true))
            chatBotMessage.components.forEach { it.isEnabled = true }
            adapter.addMessages(chatBotMessage.components)
        }
        rviChatBot.scrollToPosition(adapter.getArrayMessage().size - 1)
    }

    /**
     * The list changes only when answer is non-empty, but the scroll to the last position runs
     * every time.
     */
    private fun removeMessageAdapter(chatBotMessage: ChatBotMessage){
        if(chatBotMessage.answer.isNotEmpty()){
            adapter.removeMessage(chatBotMessage)
        }
        rviChatBot.scrollToPosition(adapter.getArrayMessage().size - 1)
    }

    /**
     * For each history entry, the question is added as a non-bot message and the answer as a bot
     * message followed by its enabled components. Entries with an empty question or an empty
     * answer skip that half.
     */
    private fun addHistoryToAdapter(arrayHistory: List<ChatBotHistory>) {
        arrayHistory.forEach {
            if (it.question.isNotEmpty()) adapter.addMessage(ChatBotMessage(it.question, "", arrayListOf(), false))
            if (it.answer.isNotEmpty()) {
                adapter.addMessage(ChatBotMessage(it.answer, true))

                // Components from history are enabled just like those of fresh replies, so earlier
                // prompts can still be tapped.
                it.components.forEach { it.isEnabled = true }
                adapter.addMessages(it.components)
            }
        }
        rviChatBot.scrollToPosition(adapter.getArrayMessage().size - 1)
    }

    private fun disablePromptAdapter() {
        val listSize = adapter.getArrayMessage().size
        if (listSize > 0) {
            var position = 0
            while (position < listSize) {
                val dataObject = adapter.getArrayMessage().get(position)
                if (dataObject is ChatBotPrompt) {
                    dataObject.isEnabled = false
                    adapter.disableItem(dataObject, position)
                }
                position++
            }
        }
    }

    /**
     * This is the only entry point to loading. It runs from onViewCreated and again when the
     * disclaimer button is pressed, so a retry after an offline or error state repeats the whole
     * check.
     */
    private fun doValidationNetwork() {
        if (isConnected()) {
            doListHistory()
        } else {
            behaviorView(EnumViewBehavior.VIEW_NO_INTERNET)
        }
    }

    private fun doListHistory() {
        behaviorView(EnumViewBehavior.VIEW_PLACEHOLDER)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // Success whose data is not a ChatBotHistoryResponse would throw at the cast.
        viewModel.listHistoryChatBot.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success<*> -> {
                    addHistoryToAdapter((result.data as ChatBotHistoryResponse).history)
                    // The fixed opening question goes out with isFirstPetition = true, so no user
                    // bubble or loading entry appears; only the bot's reply is shown.
                    doQuestion("GRET000", true)
                }
                is Result.Error -> {
                    behaviorView(EnumViewBehavior.VIEW_ERROR, result.exception.body)
                }
            }
        })
    }

    /**
     * Blank or whitespace-only input sends nothing, but the input box is cleared in every case.
     * Each call asks the view model for a fresh result to observe. Any result, success or error,
     * switches the screen to VIEW_DATA, and an error only removes the loading entry without
     * showing a message.
     */
    private fun doQuestion(question: String, isFirstPetition: Boolean = false) {
        if (question.trim().isNotEmpty()) {
            // This one instance is created per call, and the observer captures it, so the result
            // removes that same object.
            val chatLoading = ChatBotMessage("...","...")
            viewModel.postQuestion(ChatBotPost(question)).observe(viewLifecycleOwner, Observer { result ->
                behaviorView(EnumViewBehavior.VIEW_DATA)
                when (result) {
                    is Result.Success<*> -> {
                        if(!isFirstPetition) removeMessageAdapter(chatLoading)
                        addMessageAdapter((result.data as ChatBotMessageResponse).conversation)
                    }
                    is Result.Error -> {
                        if (!isFirstPetition) removeMessageAdapter(chatLoading)
                    }
                }
            })
            // The user bubble and the loading entry are added after the observer is registered.
            // They appear at once, below earlier messages, while the request is pending.
            if (!isFirstPetition) {
                addMessageAdapter(ChatBotMessage(question))
                addMessageAdapter(chatLoading, true)
            }
        }
        tviMessageBox.setText("")
    }

    //Adapter methods
    override fun onClickPrompt(prompt: ChatBotPrompt) {
        doQuestion(prompt.description)
    }

    /**
     * Builds the overlay in code, gives it a generated id so ConstraintSet can refer to it, and
     * pins all four edges to claView so it fills the container. Elevation 10 keeps it drawn above
     * the list and placeholder, and it starts hidden.
     */
    override fun setupDisclaimerData() {
        vDisclaimer = DisclaimerView(requireActivity(), null)
        vDisclaimer.id = View.generateViewId()
        claView.addView(vDisclaimer)
        val cs = ConstraintSet()
        cs.connect(vDisclaimer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        cs.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        cs.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        cs.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        cs.applyTo(claView)
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.GONE
    }

    /**
     * The title is always the chatbot title, and the body and look come from the caller. Showing
     * the overlay does not itself hide the list, so behaviorView hides the list separately.
     */
    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        vDisclaimer.initializeUI(resources.getString(R.string.title_chatbot), messageBody, behavior)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    override fun onClickDisclaimerButton() {
        doValidationNetwork()
    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network.
     * Otherwise it reports the active network's isConnected flag.
     */
    fun isConnected(): Boolean {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

}
