/*
 * Hosts a home screen whose ViewPager pages and bottom-navigation items are built from the
 * dashboard-roles response, plus a survey dialog flow and a five-star rating dialog for the
 * chatbot. onCreate attaches every LiveData observer and then requests the roles for userID. The
 * roles observer adds menu items and BaseFragment pages in step and only then attaches the
 * adapter. Tab changes push page indexes onto backStack, which onBack unwinds once the current
 * page declines the back press. The survey runs from getListPoll to onRetrive, onDataPoll,
 * sendForm and onAnswerPoll; the rating runs from showPopUpThankYou through a star tap and a topic
 * or comment to onSetQualifitcionSami.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_home_v2_role.bottom_nav
import kotlinx.android.synthetic.main.activity_home_v2_role.main_pager
import kotlinx.android.synthetic.main.activity_home_v2_role.vLoading
import kotlinx.android.synthetic.main.activity_home_v2_role.vLoadingFragment
import kotlinx.android.synthetic.main.dialog_confirm_layout.btnCancel
import kotlinx.android.synthetic.main.dialog_confirm_layout.btnOk
import kotlinx.android.synthetic.main.dialog_confirm_layout.textView19
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.chatbot.FragmentCallback
import pe.com.lorletix.movistarcontigo.chatbot.SamiHomeFragment
import pe.com.lorletix.movistarcontigo.chatbot.fragment.SamiChatFragment
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ListenFromDialog
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ListenerFromHometoDialog
import pe.com.lorletix.movistarcontigo.dashboard.sami.adapter.QualificationTopicSamiAdapter
import pe.com.lorletix.movistarcontigo.dashboard.viewmodel.PollViewModel
import pe.com.lorletix.movistarcontigo.entity.QualificationGetSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.OptionsQualification
import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.DashBoardRoles
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.entity.poll.FormAnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.RetrieveList
import pe.com.lorletix.movistarcontigo.entity.poll.Retrive
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest
import pe.com.lorletix.movistarcontigo.util.AppPreferences.closedChatSami
import pe.com.lorletix.movistarcontigo.util.AppPreferences.legalEnityID
import pe.com.lorletix.movistarcontigo.util.AppPreferences.userID
import pe.com.lorletix.movistarcontigo.util.AppPreferences.saveArrayList
import pe.com.lorletix.movistarcontigo.util.AppPreferences.unicaApplicationSami
import pe.com.lorletix.movistarcontigo.util.BaseFragment
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import java.util.Stack

/**
 * Listens to its own pager and navigation bar. As the FragmentCallback it lets chat fragments show
 * or hide the bar, and as the ListenFromDialog it receives QuestionPollDialog's send and retry
 * calls.
 */
class HomeV2RoleActivity : AppCompatActivity(), ViewPager.OnPageChangeListener,
    BottomNavigationView.OnNavigationItemReselectedListener, FragmentCallback, ListenFromDialog{

    val TAG = javaClass.simpleName
    private val securityViewModel by viewModel<SecurityViewModel>()
    private val pollViewModel by viewModel<PollViewModel>()
    private val dashBoardViewModel by viewModel<DashBoardViewModel>()
    private val samiViewModel by viewModel<ChatBotViewModel>()
    private var progressDialog: MaterialDialog? = null
    /**
     * Copied from userID in onCreate; sendForm and onDataPoll parse it with toInt, so a
     * non-numeric value throws NumberFormatException there.
     */
    var idUser:String = ""
    /**
     * Set only by showButtonAlert; while true, sendForm keeps the survey, user and role ids
     * already on postPoll instead of taking them from the first retrieved survey.
     */
    var alertPoll:Boolean = false
    /**
     * Becomes true once sendForm has sent a FORM section. It gates both the success callback in
     * onAnswerPoll and the dismissal of dialogQuestions in onMessageError.
     */
    var formAnswerSent:Boolean = false
    var listenerFromHometoDialog: ListenerFromHometoDialog?=null
    var activityListener: ListenFromActivity? = null

    /**
     * Registers the receiver of doSomethingInFragment, which onSetQualifitcionSami calls after a
     * rating is accepted.
     */
    fun setListener(activityListener: ListenFromActivity?) {
        this.activityListener = activityListener
    }

    /**
     * Registers the receiver of doSuccesAnswer, which onAnswerPoll calls once a FORM answer was
     * sent.
     */
    fun setListenerSuccessDialog(activityListener: ListenerFromHometoDialog?) {
        listenerFromHometoDialog = activityListener
    }

    private var qualificationTopicSamiAdapter: QualificationTopicSamiAdapter = QualificationTopicSamiAdapter()
    /**
     * Page indexes in visit order. Bottom item ids equal page indexes, so each entry serves both
     * as a pager position and as a menu item id.
     */
    private val backStack = Stack<Int>()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_v2_role)

        LogUtils().v(TAG, " legalEnityID: $legalEnityID")
        personalPassViewModel()
        // Observers were attached just before, so the roles response and any error reach
        // onDashBoardRolesVM and onMessageErrorDashBoardRol.
        securityViewModel.dashBoardRoles(userID)
        var myPrefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        idUser= userID

        var bottomNavigationView: BottomNavigationView = findViewById(R.id.bottom_nav)
        // With a reselect listener set, tapping the already selected item goes here instead of to
        // the selected listener, so reselecting pushes no duplicate page onto backStack.
        bottomNavigationView.setOnNavigationItemReselectedListener(this)

        // Menu item ids are page indexes (see onDashBoardRolesVM), so the id goes straight to
        // setItem; returning true marks the item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            setItem(item.itemId)
            true
        }
        // An empty click listener makes the loading overlay clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        vLoading.setOnClickListener { }
    }

    /**
     * Attaches every observer with this activity as lifecycle owner, so updates arrive only while
     * it is started and the observers are removed on destroy.
     */
    fun personalPassViewModel(){
        pollViewModel.getPollLiveData().observe(this, onDataPoll)
        pollViewModel.getRetriveLiveData().observe(this, onRetrive)
        pollViewModel.getAnswerPollLiveData().observe(this, onAnswerPoll)
        pollViewModel._isViewLoading.observe(this, onIsViewLoading)
        pollViewModel._onMessageError.observe(this, onMessageError)
        pollViewModel._isEmptyList.observe(this, onIsEmptyList)
        samiViewModel.getQualificationSami().observe(this, onQualificationSami)
        samiViewModel.setQualifitcionSami.observe(this, onSetQualifitcionSami)
        securityViewModel.getDashBoardRolesLiveData().observe(this, onDashBoardRolesVM)
        securityViewModel._onMessageError.observe(this, onMessageErrorDashBoardRol)
        samiViewModel.chatMessage.observe(this, onChatMessageObserver)
        // Dismisses the rating dialog on a quality result; this needs showPopUpThankYou to have
        // set the lateinit dialog first.
        dashBoardViewModel.qualitySami.observe(this,
            Observer {
                LogUtils().v("HOME ", "quality : $it")
                dialog.dismiss()
            })
     }

    /**
     * Running id for new bottom items. It is increased only next to fragments.add, so each item's
     * id equals its page index in fragments.
     */
    var conta=0
    /**
     * Entitlement asset lists filled by onDashBoardRolesVM and also saved with saveArrayList under
     * their own keys.
     */
    var ListManagements: List<ManageableAsset>? = ArrayList()
    var ListBenefits: List<ManageableAsset>? = ArrayList()
    var ListModules: List<ManageableAsset>? = ArrayList()
    var listVacations: List<ManageableAsset>? = ArrayList()
    var listVacationsBoss: List<ManageableAsset>? = ArrayList()
    /**
     * Star rating from 1 to 5 set by the star taps; it picks the question option and is sent in
     * SendQualificationRequest.
     */
    var valueAssessment: Int = 0
    /**
     * Before the first move the current page is pushed, so back can return to it. Example: on page
     * 0, selecting 2 then 1 leaves backStack as [0, 2, 1].
     */
    private fun setItem(position: Int) {
        if (backStack.isEmpty()) backStack.push(main_pager.currentItem)
        main_pager.setCurrentItem(position)
        backStack.push(position)
    }

    /**
     * Pages of the pager, in the same order as the bottom items added for them.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()

    private val onChatMessageObserver = Observer<Sami2ChatHistory> {
        LogUtils().v(TAG," CHAT MESSAGE: $it")

    }
    /**
     * Receives a fragment's class simple name. The home fragment shows the bar, the chat fragment
     * hides it, and any other name leaves the bar as it is.
     */
    override fun onStatusBottomNavigationView(name: String){
        LogUtils().v("onNameAdded ",": $name")
        if(name == SamiHomeFragment::class.java.simpleName){
            bottom_nav.show()
        }else if(name == SamiChatFragment::class.java.simpleName){
            bottom_nav.hide()
        }
    }
    /**
     * Fills postPoll, which onDataPoll received, with the answers and sends it.
     */
    fun sendForm(listQuestions: List<QuestionPersonalPass>){
        var myPrefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        if(!alertPoll){
            postPoll.idSurvey=surveyList?.get(0)?.id
            postPoll.idUser= idUser.toInt()
            postPoll.idSurveyRole= surveyList?.get(0)?.surveyRole
        }
        postPoll.timeZone= "America/Lima"
        // FORM and QUALIFICATION sections both receive the full answer list. A FORM section also
        // marks the answer as a form, which onAnswerPoll and onMessageError rely on.
        postPoll.sections!!.forEach{
            if(it.typeSection=="FORM"||it.typeSection=="QUALIFICATION"){
                it.questions= QuestionPersonalPass.toList(listQuestions)
            }
            if(it.typeSection=="FORM"){
                formAnswerSent=true
            }

        }
        LogUtils().v(TAG, " setAnswerPoll: $postPoll")
        pollViewModel.setAnswerPoll(postPoll)
    }
    /**
     * Starts the survey chain with the idUser stored in shared preferences (an empty string when
     * absent); the list result goes to onRetrive.
     */
    fun getListPoll(){
        var myPrefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        pollViewModel.getRetrive(myPrefs.getString("idUser", "").toString())
    }
    /**
     * Builds the pages from the first role whose involvementRole contains "APP_" in any case, and
     * the break skips later roles. The adapter is created up front, but it reads fragments only
     * when the pager asks, after the loop has filled it.
     */
    private val onDashBoardRolesVM = Observer<List<DashBoardRoles>>{
        LogUtils().v(TAG,"onDashBoardRolesVM $it")
        vLoadingFragment.hide()
        var adapter = ViewPagerAdapter()
        // Only the first role with an "APP_" involvement is applied
        for (dashBoardRoles in it){
            if(dashBoardRoles.involvementRole?.contains("APP_",true)!!){
                for ( enti in dashBoardRoles.entitlement!!){
                    when(enti.action){
                        "management$"->{
                            // The isNotEmpty() != false test keeps the asset list when it is
                            // non-empty or null and replaces it with a new list only when it is
                            // empty. A null list then makes the elvis continue with the next
                            // entitlement without saving. The other list cases below follow the
                            // same rule.
                            ListManagements=if(enti.manageableAsset?.isNotEmpty() != false) enti.manageableAsset else ArrayList<ManageableAsset>()
                            saveArrayList(ListManagements ?:continue,"ListManagements")
                        }
                        "benefits$"->{
                            ListBenefits=if(enti.manageableAsset?.isNotEmpty() != false) enti.manageableAsset else ArrayList<ManageableAsset>()
                            saveArrayList(ListBenefits ?:continue,"ListBenefits")
                        }
                        "vacation_employee\$null", "vacation_employee$"->{
                            listVacations=if(enti.manageableAsset?.isNotEmpty() != false) enti.manageableAsset else ArrayList<ManageableAsset>()
                            saveArrayList(listVacations ?:continue,"ListaVacation")
                        }
                        "vacation_leader\$null", "vacation_leader$"->{
                            listVacationsBoss=if(enti.manageableAsset?.isNotEmpty() != false) enti.manageableAsset else ArrayList<ManageableAsset>()
                            saveArrayList(listVacationsBoss ?:continue,"listVacationsBoss")
                        }
                        "modules$"->{
                            ListModules=if(enti.manageableAsset?.isNotEmpty() != false) enti.manageableAsset else ArrayList<ManageableAsset>()
                            saveArrayList(ListModules ?:continue,"ListModules")
                        }
                        "dashboard$"->{
                            // A single dashboard entry yields one page, so the bar is hidden.
                            if(enti.manageableAsset?.size==1){
                                bottom_nav.hide()
                            }
                            // Each known href adds one bottom item with id conta and one page at
                            // the same index; unknown hrefs add nothing. Example: hrefs [main,
                            // chatbot, benefit] give items 0, 1 and 2 over content_home_base,
                            // content_sami_base and content_benefits_base.
                            for ( manageableAsset in enti.manageableAsset.orEmpty()){
                                when(manageableAsset.href){
                                    "chatbot"->{
                                        bottom_nav.menu
                                            .add(Menu.NONE,conta,Menu.NONE,"Sami")
                                            .setIcon(R.drawable.ic_sami)
                                        fragments.add(BaseFragment.newInstance(R.layout.content_sami_base,R.id.main_container,R.id.nav_host_sami))
                                        conta++
                                    }
                                    "management"->{
                                        bottom_nav.menu
                                            .add(Menu.NONE,conta,Menu.NONE,"Mi gestion")
                                            .setIcon(R.drawable.ic_gestion)
                                        fragments.add(BaseFragment.newInstance(R.layout.content_management_base,R.id.main_container,R.id.nav_host_management))
                                        conta++
                                    }
                                    "benefit"->{
                                        bottom_nav.menu
                                            .add(Menu.NONE,conta,Menu.NONE,"Beneficios")
                                            .setIcon(R.drawable.ic_beneficios)
                                        fragments.add(BaseFragment.newInstance(R.layout.content_benefits_base,R.id.main_container,R.id.nav_host_benefits))
                                        conta++
                                    }
                                    "main"->{
                                        bottom_nav.menu
                                            .add(Menu.NONE,conta,Menu.NONE,"Home")
                                            .setIcon(R.drawable.ic_home)
                                        fragments.add(BaseFragment.newInstance(R.layout.content_home_base,R.id.main_container,R.id.nav_host_home))
                                        conta++
                                    }
                                    "notification"->{
                                        bottom_nav.menu
                                            .add(Menu.NONE,conta,Menu.NONE,"Notificationes")
                                            .setIcon(R.drawable.ic_notification)
                                        fragments.add(BaseFragment.newInstance(R.layout.content_notification_base,R.id.main_container,R.id.nav_host_notification))
                                        conta++
                                    }
                                }
                            }
                        }
                    }
                }
                break
            }
        }

        // The adapter is attached only after fragments is filled, so getCount reports every page
        // added above.
        main_pager.removeAllViews()
        main_pager.addOnPageChangeListener(this)
        main_pager.adapter = adapter
    }

    /**
     * Reselecting the current item does nothing.
     */
    override fun onNavigationItemReselected(item: MenuItem) {

    }

    /**
     * Expects a NetworkMessage and shows its body, or the generic text when the body is empty.
     */
    private val onMessageErrorDashBoardRol = Observer<Any> {
        LogUtils().v(TAG,"onMessageErrorDashBoardRol $it")
        showErrorDialog((it as NetworkMessage).`_body`)
    }
    private val onMessageError = Observer<Any> {
        LogUtils().v(TAG,"onMessageError $it")
        var it = it as NetworkMessage
        // A failure after a form was sent also closes the survey dialog before the error shows.
        if(formAnswerSent){
            dialogQuestions.dismiss()
        }
        showErrorDialog(it.`_body`)
    }
    private val onIsEmptyList = Observer<Any> {
        LogUtils().v(TAG,"onIsEmptyList $it")
    }
    private val onIsViewLoading = Observer<Boolean>{
        if(it) vLoading.show()
        else vLoading.hide()
    }
    /**
     * Keeps the shown dialog in progressDialog. An empty errorBody falls back to
     * general_error_400, and the title defaults to general_oops.
     */
    fun showErrorDialog(errorBody: String, title: Int = R.string.general_oops) {
        progressDialog = MaterialDialog(this).show {
            title(res = title)
            if (errorBody.isNotEmpty()) message(text = errorBody)
            else message(text = getString(R.string.general_error_400))
            positiveButton(R.string.general_ok) { it.dismiss() }
        }
    }
    /**
     * Surveys from the last non-empty list response; only element 0 is read.
     */
    var surveyList:List<Retrive>? = ArrayList<Retrive>()
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(page: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
     * onResume. Pages come straight from fragments by index.
     */
    inner class ViewPagerAdapter : FragmentPagerAdapter(supportFragmentManager, 1) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
        override fun getCount(): Int {
            return fragments.size
        }
    }
    /**
     * Class code sent with the survey request in onRetrive; this class never assigns it, so it
     * keeps its initial value here.
     */
    var codeClass:String=""
    /**
     * While a chat is open (closedChatSami true), back first asks for confirmation. Confirming
     * sends a close message, sets unicaApplicationSami, clears the flag and then navigates back
     * through onBack; cancelling only closes the dialog.
     */
    override fun onBackPressed() {
        if(!closedChatSami) onBack() else{
            showDialog(R.layout.dialog_confirm_layout){
                textView19.text="¿Desea finalizar la conversación?"
                listOf(textView19, btnOk, btnCancel).forEach { it.show() }
                this.findViewById<TextView>(R.id.tviDescriptionDialog).hide()
                btnOk.setOnClickListener {
                    samiViewModel.setChatMessage(QuestionSamiChatRequest(QuestionSamiChatRequest.TextRequest("text")))
                    unicaApplicationSami = "sami_close"
                    closedChatSami = false
                    onBack()
                    this.dismiss()
                }
                btnCancel.setOnClickListener {
                    this.dismiss()
                }
            }


        }

    }
    /**
     * An empty surveyList keeps the previous list and requests nothing. Otherwise the first survey
     * id is requested with codeClass and idUser, and the result reaches onDataPoll.
     */
    private val onRetrive = Observer<RetrieveList> {
        LogUtils().v(TAG, " onRetrive: $it")

        if(it.surveyList?.isNotEmpty()!!) surveyList = it.surveyList
        if(it.surveyList?.isNotEmpty()!!) pollViewModel.getRetriveSurvey(surveyList?.get(0)?.id.toString(),codeClass,idUser.toString())
    }

    /**
     * Survey being answered: replaced in onDataPoll, then filled and sent by sendForm.
     */
    var postPoll = Survey()
    /**
     * Starts as a dialog for an empty Survey, so onMessageError has an object to dismiss even
     * before onDataPoll replaces it.
     */
    var dialogQuestions = QuestionPollDialog.newInstance(Survey(),Retrive())
    /**
     * Stores the received survey in postPoll and shows a new QuestionPollDialog for it, paired
     * with the first retrieved survey when there is one. The activity is passed as its listener,
     * so doSendFormPoll and validateMoreRetry come back here.
     */
    private val onDataPoll = Observer<Survey> {
        LogUtils().v(TAG, " onDataPoll: $it")
        postPoll=it
        postPoll.idSurvey=postPoll.idSurvey
        postPoll.idUser= idUser.toInt()
        postPoll.idSurveyRole=postPoll.idSurveyRole
        val fm = supportFragmentManager
        if (surveyList?.isNotEmpty()!!){
            dialogQuestions = QuestionPollDialog.newInstance(it,surveyList!![0])
        }else{
            dialogQuestions = QuestionPollDialog.newInstance(it,Retrive())
        }
        dialogQuestions!!.setActivityListener(this)
        dialogQuestions!!.show(fm, "")
    }

    /**
     * Only an answer that included a FORM section counts as success for listenerFromHometoDialog;
     * other answers are just logged.
     */
    private val onAnswerPoll = Observer<List<FormAnswerPoll>> {
        LogUtils().v(TAG, " onAnswerPoll: $it")
        if (formAnswerSent)listenerFromHometoDialog?.doSuccesAnswer()
    }

    /**
     * Called by QuestionPollDialog with the answered questions; sendForm builds and sends the
     * answer.
     */
    override fun doSendFormPoll(listQuestions: List<QuestionPersonalPass>) {
        sendForm(listQuestions)
        Handler().postDelayed(
            {
            }, 2000)
    }

    /**
     * Called by the dialog to retry; it restarts the whole chain from getListPoll.
     */
    override fun validateMoreRetry() {
        getListPoll()
    }
    /**
     * Requests the survey with code HEALTH and no id. alertPoll makes sendForm keep the ids that
     * come with that response.
     */
    fun showButtonAlert(){
        alertPoll = true
        pollViewModel.getRetriveSurvey("", "HEALTH",idUser.toString())
    }
    /**
     * Last qualification form from the server; its options drive the question and topics shown
     * after a star tap.
     */
    var QualificationSami = QualificationSami()
    var vLoadingCalification: ProgressBar? = null
    var vLoadingQuality: ProgressBar? = null
    /**
     * Option chosen by optionsTypeQualification; its question becomes the title and its items fill
     * the topic grid.
     */
    var qualificationItems: OptionsQualification? = null
    lateinit var tviTitle: TextView
    lateinit var tviDescription: TextView
    lateinit var tviComment: TextView
    lateinit var eteExperience: EditText
    lateinit var btnQuality: Button
    /**
     * Id sent with the rating; 0 when the server form has no id.
     */
    var idSamiQualification = 0
    var commentary = ""
    /**
     * Arrives after showPopUpThankYou requested it. It shows the star row and keeps the form for
     * optionsTypeQualification, reading llaContentStart, so the dialog views must already be
     * bound.
     */
    private val onQualificationSami = Observer<QualificationSami> {
        LogUtils().v("TAG", " CHAT BOX TOP: $it")
        vLoadingCalification?.hide()
        llaContentStart.show()
        QualificationSami = it
        idSamiQualification = QualificationSami.id ?: 0
    }
    /**
     * These lateinit views are bound from the rating dialog in showPopUpThankYou, and every method
     * that touches them needs that method to have run first.
     */
    lateinit var llaContentStart: LinearLayout
    lateinit var rviRequest: RecyclerView
    lateinit var dialog: Dialog

    /**
     * Requests the qualification form, then builds a full-width, non-cancelable dialog with a
     * transparent background and binds its views into the fields above, with all stars rewound.
     * Only the close icon or a quality result in personalPassViewModel dismisses it.
     */
    fun showPopUpThankYou(){
        vLoadingCalification?.show()
        samiViewModel.getQuslificationSami()
        dialog= Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_qualify_sami)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.show()

        vLoadingCalification = dialog!!.findViewById<ProgressBar>(R.id.vLoadingCalification)
        vLoadingQuality = dialog!!.findViewById<ProgressBar>(R.id.vLoadingQuality)
        tviTitle = dialog!!.findViewById(R.id.tviTitle)
        tviDescription = dialog!!.findViewById(R.id.tviDescription)
        tviComment = dialog!!.findViewById(R.id.tviComment)
        eteExperience = dialog!!.findViewById(R.id.eteExperience)
        val ivClose: ImageView = dialog!!.findViewById(R.id.ivClose)
        llaContentStart = dialog!!.findViewById(R.id.llaContentStart)
        rviRequest = dialog!!.findViewById(R.id.rviRequest)

        val lottieStar1 = dialog!!.findViewById<LottieAnimationView>(R.id.lottieStar1)
        val lottieStar2 = dialog!!.findViewById<LottieAnimationView>(R.id.lottieStar2)
        val lottieStar3 = dialog!!.findViewById<LottieAnimationView>(R.id.lottieStar3)
        val lottieStar4 = dialog!!.findViewById<LottieAnimationView>(R.id.lottieStar4)
        val lottieStar5 = dialog!!.findViewById<LottieAnimationView>(R.id.lottieStar5)
        btnQuality = dialog!!.findViewById<Button>(R.id.btnQuality)
        progressOff(lottieStar1,lottieStar2,lottieStar3,lottieStar4,lottieStar5)

        val myPrefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        val personFirstName =myPrefs.getString("firstName", "")
        tviTitle.text = "Califícame, $personFirstName"
        ivClose.setOnClickListener {
            dialog?.dismiss()
        }
        // Sending with a comment shows the loader and disables the button, so further taps do
        // nothing while the request runs.
        btnQuality.setOnClickListener {
            val myPrefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
            vLoadingQuality?.show()
            btnQuality.setEnabled(false)
            sendQualificationRequest()
        }
        // Choosing to write a comment swaps the topic grid and this link for the text field and
        // the send button.
        tviComment.setOnClickListener {
            rviRequest.hide()
            tviComment.hide()
            eteExperience.show()
            btnQuality.show()
        }

        // Tapping star N sets valueAssessment to N, plays stars 1 to N and rewinds the higher
        // ones.
        lottieStar1.setOnClickListener {
            valueAssessment = 1
            lottieStar1.playAnimation()

            progressOff(lottieStar2,lottieStar3,lottieStar4,lottieStar5)
        }
        // While a star animates, the other four are disabled and the second step opens; they are
        // enabled again when it ends. Stars 2 to 5 below repeat this pattern.
        lottieStar1.let {animator ->
            LogUtils().v("LOTTI ","")
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    lottieEnable(arrayOf(lottieStar2,lottieStar3,lottieStar4,lottieStar5),false)
                    showStep2Dialog(1,tviTitle)
                }
            })
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    lottieEnable(arrayOf(lottieStar2,lottieStar3,lottieStar4,lottieStar5),true)
                }
            })
        }
        // Playing several stars fires each one's start listener, so tapping star 3 runs
        // showStep2Dialog with 1, 2 and 3. Each call gives the same result, because the option
        // depends on valueAssessment, not on that argument.
        lottieStar2.setOnClickListener {
            valueAssessment = 2
            lottiePlayAnimation(lottieStar1,lottieStar2)
            progressOff(lottieStar3,lottieStar4,lottieStar5)
        }
        lottieStar2.let {animator ->
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    lottieEnable(arrayOf(lottieStar1,lottieStar3,lottieStar4,lottieStar5),false)
                    showStep2Dialog(2,tviTitle)
                }
            })
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    lottieEnable(arrayOf(lottieStar1,lottieStar3,lottieStar4,lottieStar5),true)
                }
            })
        }
        lottieStar3.setOnClickListener {
            valueAssessment = 3
            lottiePlayAnimation(lottieStar1,lottieStar2,lottieStar3)
            progressOff(lottieStar4,lottieStar5)
        }
        lottieStar3.let {animator ->
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    lottieEnable(arrayOf(lottieStar1,lottieStar2,lottieStar4,lottieStar5),false)
                    showStep2Dialog(3,tviTitle)
                }
            })
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    lottieEnable(arrayOf(lottieStar1,lottieStar2,lottieStar4,lottieStar5),true)
                }
            })
        }
        lottieStar4.setOnClickListener {
            valueAssessment = 4
            lottiePlayAnimation(lottieStar1,lottieStar2,lottieStar3,lottieStar4)
            progressOff(lottieStar5)
        }
        lottieStar4.let {animator ->
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    lottieEnable(arrayOf(lottieStar1,lottieStar2,lottieStar3,lottieStar5),false)
                    showStep2Dialog(4,tviTitle)
                }
            })
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    lottieEnable(arrayOf(lottieStar1,lottieStar2,lottieStar3,lottieStar5),true)
                }
            })
        }

        lottieStar5.setOnClickListener {
            valueAssessment = 5
            lottiePlayAnimation(lottieStar1,lottieStar2,lottieStar3,lottieStar4,lottieStar5)
        }
        lottieStar5.let {animator ->
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    lottieEnable(arrayOf(lottieStar1,lottieStar2,lottieStar3,lottieStar4),false)
                    showStep2Dialog(5,tviTitle)
                }
            })
            animator.addAnimatorListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    lottieEnable(arrayOf(lottieStar1,lottieStar2,lottieStar3,lottieStar4),true)
                }
            })
        }
    }
    /**
     * Second step: picks the option for the current rating and fills the topic grid. It then hides
     * the star row and description and shows the option's question as the title.
     */
    fun showStep2Dialog(start: Int, tviTitle: TextView) {
        optionsTypeQualification(start)
        llaContentStart.hide()
        tviDescription.hide()
        rviRequest.show()
        tviComment.show()
        tviTitle.text=qualificationItems?.question
    }
    fun lottieEnable(lotties: Array<LottieAnimationView>, status: Boolean) {
        lotties.forEach { it.isEnabled = status }
    }
    /**
     * Progress 0f rewinds each animation to its first frame.
     */
    fun progressOff(vararg lotties: LottieAnimationView) {
        lotties.forEach { it.progress = 0f }
    }
    fun lottiePlayAnimation(vararg lotties: LottieAnimationView) {
        lotties.forEach { it.playAnimation() }
    }
    var idItemSelected=0
    var idOptionSelected=0
    /**
     * The argument is not read; valueAssessment picks the option. Ratings 1 to 3 take options[1]
     * and ratings 4 or 5 take options[0], so a 2-star rating uses the second option. The option at
     * that index must exist and have an id.
     */
    fun optionsTypeQualification(calification: Int){
        if(valueAssessment<=3){
            idOptionSelected=QualificationSami.options?.get(1)?.id!!
            qualificationItems=QualificationSami.options?.get(1)
        }else{
            idOptionSelected=QualificationSami.options?.get(0)?.id!!
            qualificationItems=QualificationSami.options?.get(0)
        }
        showTopicCalificationSami()
    }
    fun showTopicCalificationSami() {
        setupRecyclerView()
    }
    /**
     * Builds a new adapter on every call and shows the chosen option's items in a two-column
     * vertical grid.
     */
    fun setupRecyclerView() {
        qualificationTopicSamiAdapter = QualificationTopicSamiAdapter(this)
        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rviRequest.setHasFixedSize(true)
        rviRequest.layoutManager = gridLayoutManager
        rviRequest.adapter = qualificationTopicSamiAdapter
        qualificationTopicSamiAdapter.listData = qualificationItems?.qualificationItems!!
        // Selecting a topic checks only that item, stores its id and sends the rating at once. The
        // comment link is disabled, so it no longer responds.
        qualificationTopicSamiAdapter.onSelect = {
            qualificationItems?.qualificationItems!!.forEach { item ->
                item.isCheck = item.id == it.id
            }
            idItemSelected=it.id ?:0
            qualificationTopicSamiAdapter.listData = qualificationItems?.qualificationItems!!
            tviComment.isEnabled = false
            vLoadingCalification?.show()
            sendQualificationRequest()
        }

    }
    /**
     * Collects the rating from fields set by the earlier steps: qualification id, document number
     * from preferences parsed as Int, option id, topic id, star value and the comment text, which
     * is empty when nothing was typed. Without a topic pick, idItemSelected keeps its last value,
     * 0 at first.
     */
    fun sendQualificationRequest(){
        val myPrefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        val documentNumber =myPrefs.getString("documentNumber", "")
        val send = SendQualificationRequest(
            idSamiQualification,
            documentNumber?.toInt(),
            idOptionSelected,
            idItemSelected,
            valueAssessment,
            eteExperience.text.toString(),
        )
        LogUtils().v("send::", "$send")
        samiViewModel.setQualificationSami(send)
    }
    /**
     * Result of a sent rating: the input views are hidden and the server's title and text replace
     * the dialog content, then activityListener is notified.
     */
    private val onSetQualifitcionSami = Observer<QualificationGetSami> {
        LogUtils().v("TAG", " QUALIFITICACION SEND: $it")
        vLoadingCalification?.hide()
        rviRequest.hide()
        tviComment.hide()
        eteExperience.hide()
        btnQuality.hide()
        vLoadingQuality?.hide()
        tviDescription.show()
        tviTitle.text = it.tittle
        tviDescription.text = it.text
        activityListener?.doSomethingInFragment()
    }
    /**
     * Moves to page 2 through setItem, so the jump is recorded on backStack; nothing happens when
     * that page is already shown.
     */
    fun goToSami(){
        if(main_pager.currentItem!=2){
            setItem(2)
        }
    }
    /**
     * The current page handles the back press first. Only when it returns false does the activity
     * go to the previous page in backStack, and with one entry or fewer it leaves through the
     * default handling. Example: from [0, 2, 1] it pops 1, then shows page 2 and checks item 2.
     */
    fun onBack(){
        try{
            val fragment = fragments[main_pager.currentItem]
            val result = fragment?.onBackPressed()
            if (!result!!) {
                if (backStack.size > 1) {
                    backStack.pop()
                    main_pager.currentItem = backStack.peek()
                    bottom_nav.menu.findItem(backStack.peek())?.isChecked = true
                } else {
                    super.onBackPressed()
                }
            }
        }catch(e: Exception) {
            super.onBackPressed()
        }

    }
}
