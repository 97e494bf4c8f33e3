/*
 * Drives the chatbot conversation screen: it loads paged history, sends typed or tapped questions
 * through ChatBotViewModel, and shows replies, topic chips, subtopics and suggested actions.
 * onCreate registers the LiveData observers and requests the topics and history page 0.
 * onActivityCreated sets up the toolbar, a reverse-layout list and the input listeners. The
 * observers all work on one shared ChatSamiAdapter. A "..." placeholder is added when a question
 * is sent and removed when a reply or an error arrives. The scroll listener and the history
 * observer share the paging state in page and isLoading.
 */
package pe.com.lorletix.movistarcontigo.chatbot.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import kotlinx.android.synthetic.main.fragment_sami_chat.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.chatbot.FragmentCallback
import pe.com.lorletix.movistarcontigo.chatbot.adapter.AttachmentsAdapter
import pe.com.lorletix.movistarcontigo.chatbot.adapter.ChatBoxTopAdapter
import pe.com.lorletix.movistarcontigo.chatbot.adapter.ChatSamiAdapter
import pe.com.lorletix.movistarcontigo.chatbot.adapter.SubTopicsAdapter
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModel
import pe.com.lorletix.movistarcontigo.components.ChipComponentView
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.dashboard.ListenFromActivity
import pe.com.lorletix.movistarcontigo.dashboard.sami.adapter.ChatBotAdapter
import pe.com.lorletix.movistarcontigo.entity.ChatPrompt
import pe.com.lorletix.movistarcontigo.entity.Topics
import pe.com.lorletix.movistarcontigo.entity.chatsami.ActionsChat
import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations
import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics
import pe.com.lorletix.movistarcontigo.entity.chatsami.TopicsChat
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.ChatOrigin
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SamiChatFragment : Fragment(),
        ChatBotAdapter.OnItemClickListener,
        ChipComponentView.ChipComponentListener, ListenFromActivity {
    /**
     * Replaced in setup by a reverse-layout manager; the scroll listener reads whichever instance
     * is assigned at the time it runs.
     */
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var fragmentCallback: FragmentCallback
    /**
     * When true, the next doQuestion does not echo the user's text into the list, then resets the
     * flag; it is set when an action inside a message is tapped.
     */
    var deleteActionSelect = false

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    val TAG: String = this.javaClass.simpleName
    private val samiViewModel: ChatBotViewModel by viewModel()
    private var adapterBox = ChatBoxTopAdapter()
    /**
     * Reading these arguments goes through SamiChatFragmentArgs.fromBundle, which throws if
     * valueMessage is absent.
     */
    private val args: SamiChatFragmentArgs by navArgs()
    /**
     * Created in setup and referenced by the observers; the observers only deliver once the
     * lifecycle is started, which happens after onActivityCreated has run setup.
     */
    private lateinit var adapter: ChatSamiAdapter

    private var vDisclaimer: DisclaimerView? = null

    /**
     * Hides the paging spinner when the view model reports an empty list, so a request that
     * returns nothing does not leave the spinner showing.
     */
    private val _onHistoryEmptyList=Observer<Boolean> {
        if(it){
            vLoadingMore.hide()
        }
    }

     /**
      * A single instance is reused for every request, so the object that doQuestion adds is the
      * same one that the reply and error paths remove later.
      */
     val chatLoading: Conversations = Conversations(origin = ChatOrigin.BOT.origen, text = "...")

    private val onLoadingObserver = Observer<Boolean> { isLoading ->
        when (isLoading) {
            true -> vLoading.show()
            else -> vLoading.hide()
        }
    }
    var isFirstPetition: Boolean = false
    private val onHistorySamiChatObserver = Observer<List<Conversations>> { history ->
        LogUtils().v(TAG, " ${BaseViewModel.SAMI_HISTORY}: $history")
        vLoadingMore.hide()
        // Clearing isLoading lets the scroll listener request the next page again.
        isLoading = false
        // The chat adapter is created and handed to the list in setup; each history delivery
        // refreshes it.
        adapter.notifyDataSetChanged()
        // A question passed through the navigation arguments is sent once, when the first
        // history arrives.
        if (textQueryArg.isNotEmpty()) {
            doQuestion(textQueryArg)
            // Cleared so that later history pages do not send the navigation question a second
            // time.
            textQueryArg = ""
        }
        history?.let {
            addHistoryToAdapter(it)
        }
        // The handler is reassigned on every history delivery. Tapping an action sets
        // deleteActionSelect so that its title is not echoed, removes any pending placeholder, and
        // sends the title as a question.
        adapter.onSelectAction = { it ->
            deleteActionSelect = if (it is ActionsChat) {
                true
            } else {
                false
            }
            removeMessageAdapter(chatLoading)
            (it as ActionsChat).title?.let { title -> doQuestion(title) }
        }
    }

    private val onChatMessageObserver = Observer<Sami2ChatHistory> { msg ->
        LogUtils().v(TAG, " CHAT MESSAGE: $msg")
        // The placeholder is removed before the reply is appended, so the "..." does not stay
        // above the answer.
        removeMessageAdapter(chatLoading)
        msg.conversations?.let { addMessagesAdapter(it) }
        rviChatBot.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            rviChatBot.context,
            R.anim.layout_item_fade_in
        )
        rviChatBot.adapter?.notifyDataSetChanged()
        AppPreferences.closedChatSami = true
        // With the reversed layout, position 0 sits at the bottom, which is where the newest
        // message is kept in view.
        rviChatBot.scrollToPosition(0)
    }

    private val onMessageErrorObserver = Observer<Any> { msg ->
        LogUtils().v(TAG, " onMessageErrorObserver")
        // Removes the placeholder only when it is the item at position 0, meaning a request is
        // still pending; then the error text is shown as a toast.
        if (adapter.listData.firstOrNull() === chatLoading) removeMessageAdapter(chatLoading)
        Toast.makeText(requireActivity(), msg.toString(), Toast.LENGTH_SHORT).show()
    }

    private val onTopicsChatSami = Observer<TopicsChat> { response ->
        LogUtils().v(TAG, " CHAT BOX TOP: $response")
        rviBoxTop?.setLayoutAnimation(
            AnimationUtils.loadLayoutAnimation(
                requireActivity(),
                R.anim.layout_item_fade_in
            )
        )
        // Builds the topic chips with this fragment as their listener, so a tap reaches
        // onChipClicked.
        rviBoxTop?.setItems(response.topics as List<Topics>)?.setListeners(this)?.build()

        // The notification icon is shown only while qualificationSami.active is true; the !!
        // throws if qualificationSami or active is null.
        if(response.qualificationSami?.active!!) {
            iviNotification.show()
        }else{
            iviNotification.hide()
        }
    }

    private val onSubTopicsChatSami = Observer<List<SubTopics>> { subTopics ->
        LogUtils().v(TAG, " SUBTOPICS::: $subTopics")
        vLoadingSubTopic.hide()
        val manager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )
        // Each delivery installs a fresh horizontal SubTopicsAdapter in the shared actions row,
        // replacing any suggestions or subtopics shown before; a null list shows an empty row.
        rviActionsChat.show()
        rviActionsChat.layoutManager = manager
        rviActionsChat.setHasFixedSize(true)
        val adapter = SubTopicsAdapter(requireActivity())
        rviActionsChat.adapter = adapter
        adapter.listData = (subTopics ?: arrayListOf()).toMutableList()
        // Choosing a subtopic sends its value as a question, then clears and hides the row.
        adapter.onSelect = {
            LogUtils().v(tag = "SUBTOPIC", message = "onSelect subtopic: ${it.value}")
                it.value?.let { it1 -> doQuestion(it1) }
            rviActionsChat.removeAllViews()
            rviActionsChat.hide()
        }
    }

    var textQueryArg: String = ""

    fun observerViewModelSetup() {
        // Called once, from onCreate. The fragment itself is the lifecycle owner, so delivery
        // follows the fragment's lifecycle rather than the view's.
        samiViewModel.isViewLoading().observe(this, onLoadingObserver)
        samiViewModel.history2SamiChat.observe(this, onHistorySamiChatObserver)
        samiViewModel.chatMessage.observe(this, onChatMessageObserver)
        samiViewModel._onMessageError.observe(this, onMessageErrorObserver)
        samiViewModel.boxTopChatSami.observe(this, onTopicsChatSami)
        samiViewModel.subTopicsChatSami.observe(this, onSubTopicsChatSami)
        samiViewModel.isEmptyList().observe(this,_onHistoryEmptyList)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.valueMessage?.let {
            textQueryArg = it
        }

    }

    /**
     * page starts at 0 to match the historySamiChat(0) request in onCreate; isLoading blocks
     * duplicate page requests while one is in flight.
     */
    var currentPage = 0
    var isLoading = false
    var page: Int = 0

    val limit = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset to false here; onChatMessageObserver sets it to true when a reply arrives.
        AppPreferences.closedChatSami = false
        (activity as HomeV2RoleActivity?)?.setListener(this)


        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        observerViewModelSetup()
        samiViewModel.getBoxtop()
        // Both requests start before the view exists; their results arrive through the observers
        // once the fragment is started.
        samiViewModel.historySamiChat(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sami_chat, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentCallback, otherwise this cast throws
        // ClassCastException.
        fragmentCallback = context as FragmentCallback
    }

    var urlPdf: String =
        "https://manuals.bmw-motorrad.com/manuals/BA-Extern/IN/BA-INTERNET-COM/PDF/G_0G01_RM_1016_03.pdf"
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes TAG to the host so it can adjust its bottom navigation for this screen.
        fragmentCallback.onStatusBottomNavigationView(TAG)
        layoutManager = LinearLayoutManager(requireActivity())
        settingToolbar()
        setup()
    }


    private fun settingToolbar() {
        toolbarSami?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbarSami?.title = "Sami"
        toolbarSami?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private var sharedUrlPdf: File? = null
    var pdfView: PDFView? = null

    /**
     * Sets isLoading before requesting so that further scroll events do not fetch the same page
     * again; the history observer clears the flag.
     */
    fun getPage_2() {
        isLoading = true
        vLoadingMore.show()
        samiViewModel.historySamiChat(page)
    }

    private fun setup() {
        // reverseLayout puts position 0, the newest message, at the bottom, so the highest
        // positions are the oldest messages at the top of the list.
        layoutManager = LinearLayoutManager(
            requireActivity(), RecyclerView.VERTICAL, true
        )
        rviChatBot.layoutManager = layoutManager
        // If setup runs again, the existing adapter is kept, together with the messages it already
        // holds.
        if (!::adapter.isInitialized) adapter = ChatSamiAdapter(ctx = requireActivity())
        rviChatBot.adapter = adapter


        // Loads the next history page once the list is scrolled to its end
        rviChatBot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = layoutManager.childCount
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val total = adapter.itemCount
                // Example: 8 children and a first fully visible position of 12, with 20 items in
                // total, gives 20 >= 20. page then becomes 1 and that page is requested, which
                // happens when the top of the reversed list, the oldest message, is reached.
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= total) {
                    page++
                    LogUtils().v(TAG,"PAGINADOR!!!!")
                    this@SamiChatFragment.getPage_2()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // The keyboard's GO action sends the trimmed text the same way the send icon does;
        // returning true consumes the event.
        tviMessageBox.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_GO) {
                val query: String = tviMessageBox.text.toString()
                doQuestion(query.trim())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        iviSend.setOnClickListener {
            val query: String = tviMessageBox.text.toString()
            doQuestion(query.trim())
        }

        iviNotification.setOnClickListener {
            (activity as HomeV2RoleActivity?)?.showPopUpThankYou()
        }
    }

    /**
     * Only messages with user or bot origin are added; any other origin is skipped. For bot
     * messages, attachments!! throws if attachments is null, and a non-empty list sets the
     * adapter's context first.
     */
    private fun addHistoryToAdapter(arrayHistory: List<Conversations>) {
        for (msg in arrayHistory) {
            if (msg.origin == ChatOrigin.USER.origen) {
                adapter.addMessage(msg)
            }
            if (msg.origin == ChatOrigin.BOT.origen) {
                if (msg.attachments!!.isNotEmpty()) {
                    adapter.mContext = requireActivity()
                }
                adapter.addMessage(msg)
            }
        }
    }

    /**
     * Blank input, such as "   ", sends nothing and only clears the box. Other input sets the
     * preference, sends the request, and, unless isFirstPetition is set, adds the user's echo
     * followed by the placeholder.
     */
    private fun doQuestion(question: String, isFirstPetition: Boolean = false) {
        this.isFirstPetition = isFirstPetition
        if (question.trim().isNotEmpty()) {
            AppPreferences.unicaApplicationSami = "sami_message"
            samiViewModel.setChatMessage(QuestionSamiChatRequest(
                conversation = QuestionSamiChatRequest.TextRequest(
                    text = question
                )
            ))
            if (!isFirstPetition) {
                if(!deleteActionSelect) {
                    adapter.addLoading(
                        Conversations(
                            origin = ChatOrigin.USER.origen,
                            text = question
                        )
                    )
                }else{

                    deleteActionSelect = false
                }
                // The placeholder is added even when the echo was skipped for a tapped action, so
                // every sent question shows "..." until a reply or an error arrives.
                adapter.addLoading(chatLoading)
            }
            tviMessageBox.setText("")
        } else {
            tviMessageBox.setText("")
        }
        rviChatBot.scrollToPosition(0)
    }

    /**
     * First appends the whole reply, then appends each message's attachments. For every message,
     * the actions row is rebuilt from that message's suggested actions, so when there are several
     * messages the row ends up showing the last message's actions. attachments!! throws if
     * attachments is null.
     */
    fun addMessagesAdapter(chatBotMessage: List<Conversations>) {
        rviChatBot.itemAnimator = DefaultItemAnimator()
        adapter.addLastMessa(chatBotMessage)
        for (_item in chatBotMessage) {
            if (_item.attachments!!.isNotEmpty()) {
                adapter.mContext = requireActivity()
                _item.attachments?.let {
                    adapter.addLastMessa(
                        it
                    )
                }
            }

            val manager = LinearLayoutManager(
                requireActivity(), LinearLayoutManager.HORIZONTAL, false
            )
            rviActionsChat.show()
            rviActionsChat.layoutManager = manager
            rviActionsChat.setHasFixedSize(true)
            // This local adapter shadows the chat adapter field, and only the actions row uses it.
            val adapter = AttachmentsAdapter(outsideChat = true, requireActivity())
            rviActionsChat.adapter = adapter
            adapter.listData = _item.suggestes?.actions ?: arrayListOf()
            // Choosing a suggested action sends its value as a question, then clears and hides the
            // row.
            adapter.onSelect = {
                LogUtils().v(tag = "SUGGEST", message = "onSelect actions: ${it.value}")
                it.value?.let { it1 -> doQuestion(it1) }
                rviActionsChat.removeAllViews()
                rviActionsChat.hide()
            }
        }

    }

    private fun addMessageAdapter(chatBotMessage: Conversations) {
        if (chatBotMessage.text != "")
            adapter.addMessage(chatBotMessage)
    }

    /**
     * Messages with null or empty text are never removed; the "..." placeholder always passes this
     * check.
     */
    fun removeMessageAdapter(chatBotMessage: Conversations) {
        if (!chatBotMessage.text.isNullOrEmpty()) {
            adapter.removeMessage(chatBotMessage)
        }
    }

    /**
     * Called by the host activity through ListenFromActivity.
     */
    override fun doSomethingInFragment() {
        iviNotification.hide()
    }

    private fun cargarPDF() {
        FileLoader.with(requireActivity())
            .load(urlPdf, true)
            .fromDirectory("PDFFiles", FileLoader.DIR_EXTERNAL_PUBLIC)
            .asFile(object : FileRequestListener<File> {
                override fun onLoad(fileLoadRequest: FileLoadRequest, fileResponse: FileResponse<File>) {
                    sharedUrlPdf = fileResponse.body
                    sharedUrlPdf?.path?.let { src -> generateImageFromPdf(src.replace(")", "")) }
                }

                override fun onError(fileLoadRequest: FileLoadRequest, throwable: Throwable) {

                    Toast.makeText(requireActivity(), throwable.message, Toast.LENGTH_SHORT).show()

                }

            })
    }

    private fun generateImageFromPdf(filePath: String) {
        val pdfFile = File(filePath)
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        var renderer: PdfRenderer? = null
        try {
            renderer = PdfRenderer(fileDescriptor!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val page = renderer!!.openPage(0)
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        imageView22.setImageBitmap(bitmap)
        page.close()
        renderer.close()
        try {
            fileDescriptor!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds the fragment with two string arguments, which onCreate reads back under the same
         * keys.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SamiChatFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onClickPrompt(prompt: ChatPrompt) {

    }

    /**
     * Throws ClassCastException if the chip's category is not a Topics. The subtopic spinner stays
     * visible until onSubTopicsChatSami hides it.
     */
    override fun onChipClicked(
        position: Int,
        category: Any,
        state: Boolean
    ) {
        LogUtils().v(TAG, " CHAT BOX TOP: $position")
        category as Topics
        vLoadingSubTopic.show()
        samiViewModel.getSubTopics(category.id.toString())
    }

    override fun onResume() {
        super.onResume()
        if (AppPreferences.samiQuality) {
            // The flag is cleared before the popup is shown, so each time the flag is set the
            // popup appears only once.
            AppPreferences.samiQuality = false
            (activity as HomeV2RoleActivity?)?.showPopUpThankYou()
        }


        // Brings the newest message into view each time the screen resumes.
        rviChatBot.scrollToPosition(0)
    }
}
