/*
 * Runs a survey as a full-screen, non-cancelable dialog that steps through the sections of a
 * Survey passed in its arguments. validateData draws one section according to its typeSection. It
 * then calls printBotton, which binds the OK and cancel buttons to that section's actions, and an
 * action moves to another section by matching redirectTo against numSection. Answers live in
 * listQuestions, which is filled from the first FORM or QUALIFICATION section shown and edited
 * through the symptom list or the five Lottie rating stars. sendForm copies the answers back into
 * the survey and submits it through PollViewModel. The LiveData reply restores the title and
 * description, while the host activity calls doSuccesAnswer to show the final HTML content.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView

import kotlin.text.Charsets

import kotlinx.android.synthetic.main.layout_poll.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.analitycs.Analitycs
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ListenFromDialog
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ListenerFromHometoDialog
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.SymptomAdapter
import pe.com.lorletix.movistarcontigo.dashboard.viewmodel.PollViewModel
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.entity.poll.ActionsPoll
import pe.com.lorletix.movistarcontigo.entity.poll.FormAnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.QuestionsPoll
import pe.com.lorletix.movistarcontigo.entity.poll.Retrive
import pe.com.lorletix.movistarcontigo.entity.poll.Sections
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseDialogFragment
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

//ETAPAS
private const val QUALIFICATION = "QUALIFICATION"
private const val FORM = "FORM"
private const val CONTENT = "CONTENT"
private const val SEND = "SEND"
private const val CONFIRM = "CONFIRM"
private const val CLOSE = "CLOSE"
//act
private const val NO = "NO"
private const val SI = "SI"
private const val GO = "GO"
private const val BACK = "BACK"
private const val SUCCESS = "SUCCESS"

/**
 * Process-wide flag shared by every instance. It is reset to false in onViewCreated and set to
 * true when a QUALIFICATION section is drawn. The SUCCESS and CONFIRM branches of validateData
 * read it to decide whether to write into the rating view's title and description.
 */
var QUALIFICATION_STATUS = false

/**
 * Implements ListenerFromHometoDialog so the host activity can call doSuccesAnswer once onCreate
 * has registered this dialog with it.
 */
class QuestionPollDialog : BaseDialogFragment(), ListenerFromHometoDialog {


    val TAG = QuestionPollDialog::class.java.simpleName

    /**
     * Resolved lazily through Koin. Its answer LiveData is observed in onViewCreated and fed by
     * sendForm.
     */
    private val pollViewModel: PollViewModel by viewModel()

    /**
     * Set through setActivityListener. It receives validateMoreRetry on the CLOSE paths and
     * doSendFormPoll when OK runs a SEND action; each of these calls is skipped while it is null.
     */
    private var activityListener: ListenFromDialog? = null

    val fragment = QuestionPollFragment()

    private var symptomAdapter: SymptomAdapter? = null

    /**
     * Found with findViewById in onViewCreated, unlike the other stars, which use the synthetic
     * binding. The star code dereferences it with !!, so that code must not run before
     * onViewCreated.
     */
    var lottieStar5 : LottieAnimationView?= null

    /**
     * Both are replaced from the fragment arguments in onViewCreated, and sendForm then changes
     * pollData in place.
     */
    var pollData = Survey()
    var surveyList = Retrive()

    /**
     * Working answer list shared by the form list, the rating stars and sendForm. It is seeded
     * only while it is null or empty, so answers survive moves between sections. It becomes null
     * if it is seeded from a section whose questions are null.
     */
    private var listQuestions : List<QuestionPersonalPass>? = ArrayList<QuestionPersonalPass>()
    var questionsList : List<QuestionPersonalPass>? = ArrayList<QuestionPersonalPass>()

    /**
     * countResponse is the number of non-empty answers and is recomputed on each list selection.
     * countResponseTotal is the question count set when a FORM or QUALIFICATION section is drawn,
     * and validateFormFull compares the two.
     */
    var countResponse = 0
    var countResponseTotal = 0

    var formAnswerSent = false

    /**
     * Star rating of the latest tap, from 1 to 5, and 0 before any tap. showStep2Dialog proceeds
     * only for the star that equals it.
     */
    var valueAssessment = 0

    fun setActivityListener(activityListener: ListenFromDialog?) {
        this.activityListener = activityListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }




    /**
     * Registers this dialog with the host through setListenerSuccessDialog, so the host must be a
     * HomeV2RoleActivity or the cast throws; a null activity skips the call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    (activity as HomeV2RoleActivity?)?.setListenerSuccessDialog(this)

        // Back presses and outside taps do not close the dialog. Only the close icons and the
        // CLOSE actions dismiss it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        setCancelable(false)

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_poll, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to this dialog's view lifecycle.
        pollViewModel.getAnswerPollLiveData().observe(viewLifecycleOwner, onAnswerPoll)

        lottieStar5 = view.findViewById(R.id.lottieStar5)

        // These keys match the ones newInstance writes. Without those arguments, the non-null
        // casts throw.
        pollData = arguments?.getSerializable("param1") as Survey
        surveyList = arguments?.getSerializable("param2") as Retrive

        Analitycs.logEventoClickPoll(requireActivity(),pollData)

        // Reset before the first section is drawn, because the global flag may still be true from
        // an earlier dialog.
        QUALIFICATION_STATUS = false
        // The flow starts at index 0 of the sections list. An empty list throws here, and a null
        // list leaves the dialog blank.
        pollData.sections?.get(0)?.let { validateData(it) }

        // This top icon dismisses without notifying activityListener, unlike the CLOSE action and
        // the rating view's close icon.
        iviClosed.setOnClickListener { dismiss() }

    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions, and assumes the
        // dialog has a window by the time onStart runs.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    /**
     * Binds listQuestions to an editable SymptomAdapter, so listQuestions must be non-null.
     */
    fun setupRecyclerView() {
        symptomAdapter = SymptomAdapter(requireContext(), null, false,false)
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        rviQuestions.setHasFixedSize(true)
        rviQuestions.layoutManager = layoutManager
        rviQuestions.adapter = symptomAdapter
        symptomAdapter?.listData = listQuestions!!

        // Each selection rebuilds the answered count from zero across the whole list, so changing
        // an answer never counts twice. Example: answers SI, empty and NO give countResponse 2;
        // with a total of 3, validateFormFull leaves OK as it was.
        symptomAdapter?.onSelect = {

            countResponse = 0
            for (questionsPoll in listQuestions ?: ArrayList<QuestionPersonalPass>()) {
                if (it == questionsPoll) {
                    when (questionsPoll.answer) {
                        "SI" -> questionsPoll.answer = "SI"
                        "NO" -> questionsPoll.answer = "NO"
                    }
                }
                // Any answer other than the empty string counts as given.
                if (questionsPoll.answer != "") {
                    countResponse += 1
                }
            }

            symptomAdapter?.listData = listQuestions!!
            validateFormFull()
        }

    }

    /**
     * The arguments must follow the QuestionPersonalPass constructor order, and no field is
     * transformed.
     */
    fun toQuestionPersonalPass(response: QuestionsPoll):QuestionPersonalPass {
        return QuestionPersonalPass(
            response.id,
            response.order,
            response.type,
            response.icon,
            response.question,
            response.answer,
            response.idQuestion,
            response.questionType,
            response.priority)
    }

    /**
     * Maps each question in order. An empty input gives an empty list, and the result is never
     * null despite the nullable return type.
     */
    fun toList(responses: List<QuestionsPoll>): List<QuestionPersonalPass>? {
        var questions: MutableList<QuestionPersonalPass> = ArrayList()
        for (poll in responses) {
            questions.add(toQuestionPersonalPass(poll))
        }
        return questions
    }

    /**
     * Draws one section and is the only path for moving between sections. The title and buttons
     * are set first for every type, and typeSection is trimmed before matching, so an unknown type
     * gets only those. Views hidden by an earlier branch stay hidden unless the new branch shows
     * them again.
     */
    fun validateData(sections: Sections) {

        tviTitleDialog.text = sections.title
        sections.actions?.let { printBotton(it)}

        when(sections.typeSection?.trim()){
            "QUALIFICATION" ->{
                // In the rating flow, the top close icon and the card are hidden, the star view is
                // shown, and the stars are wired to this section's actions.
                QUALIFICATION_STATUS = true
                iviClosed.hide()
                cardView.hide()
                vQualify.show()

                tviTitle.text = sections.title
                tviDescription.text = sections.footer

                sections.actions?.let { initUIQualify(it) }

                // Seeded only when empty, so answers and the count from a FORM section drawn
                // earlier are kept.
                if(listQuestions.isNullOrEmpty()) {
                    listQuestions = sections.questions?.let { toList(it) }
                }
                countResponseTotal = listQuestions?.size?:0
            }
            "FORM" ->{
                // In the form flow, OK starts disabled until validateFormFull finds every question
                // answered.
                iviClosed.show()
                tviContent.hide()
                wviContent.hide()
                rviQuestions.show()
                enableButtonPriorityOk(false)

                if(listQuestions.isNullOrEmpty()) {
                    listQuestions = sections.questions?.let { toList(it) }
                }
                countResponseTotal = listQuestions?.size?:0

                setupRecyclerView()
            }
            "CONTENT" ->{
                rviQuestions.hide()
                tviContent.show()

                enableButtonPriorityOk(true)

                val sharedPreferences : SharedPreferences = requireActivity().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)

                // Each $nombre$ token is replaced with the fullName stored in the app's private
                // preferences, or with an empty string when that name is absent.
                tviContent.text = sections.content?.replace("\$nombre\$",sharedPreferences.getString("fullName","").toString())
            }
            "SUCCESS" ->{
                // Shows the loading animation and hides OK; doSuccesAnswer hides the animation
                // again and shows OK.
                if(QUALIFICATION_STATUS) {
                    tviTitle.text = sections.title
                    tviDescription.text = sections.footer
                }
                tviTitleDialog.hide()
                rviQuestions.hide()
                tviContent.hide()
                vLoadingAnimation?.show()
                btnOk.hide()
            }
            "CONFIRM" ->{
                // In the rating flow only the texts change. Otherwise OK is enabled and
                // printConfirm lists the collected answers.
                if(QUALIFICATION_STATUS) {
                    tviTitle.text = sections.title
                    tviDescription.text = sections.footer
                } else {
                    enableButtonPriorityOk(true)
                    printConfirm()
                }
            }
        }
    }

    /**
     * Binds buttons by action priority: 1 drives btnOk, 2 drives btnCancel, and other priorities
     * are ignored. A button keeps its earlier text and listener when the new actions have no entry
     * for its priority.
     */
    fun printBotton(actions: List<ActionsPoll> ){
        for (poll in actions) {

            when(poll.priority){
                1 ->{
                    btnOk.text = poll.title
                    btnOk.setOnClickListener {
                        // GO and BACK jump to the redirectTo section, and GO also hides the top
                        // close icon. CLOSE notifies validateMoreRetry before dismissing. SEND
                        // jumps and then hands listQuestions to activityListener.doSendFormPoll,
                        // not to this dialog's own method. Other typeCall values do nothing.
                        when (poll.typeCall) {
                            "GO" -> {
                                iviClosed.hide()
                                searchGoSection(poll)
                            }
                            "CLOSE" -> {
                                activityListener?.validateMoreRetry()
                                dismiss()
                            }
                            "BACK" -> {
                                searchGoSection(poll)
                            }
                            "SEND" -> {
                                sendService(poll)
                                listQuestions?.let { activityListener?.doSendFormPoll(it) }
                            }
                        }
                    }
                }
                2 ->{
                    btnCancel.text = poll.title
                    // Jumps to the redirect section and re-checks completion. Returning to a FORM
                    // whose answers were all given therefore re-enables OK right after
                    // validateData disabled it. countResponse keeps its last value here and is not
                    // recomputed.
                    btnCancel.setOnClickListener {
                        pollData.sections?.forEach {
                            if (it.numSection == poll.redirectTo) {
                                validateData(it)
                                validateFormFull()
                            }
                        }
                    }
                }
            }
        }

        // A lone priority-1 action hides the cancel button.
        if(actions.size == 1) {
            when(actions[0].priority){
                1 -> { btnCancel.hide()}
            }
        }

    }


    /**
     * Draws every section whose numSection equals redirectTo, in list order. If nothing matches,
     * the screen is left unchanged.
     */
    fun searchGoSection(action: ActionsPoll){
        pollData.sections?.forEach {
            if (it.numSection == action.redirectTo) {
                validateData(it)
            }
        }

    }


    /**
     * Only navigates. On the OK SEND path, submission is left to activityListener.
     */
    fun sendService(action: ActionsPoll) {
        searchGoSection(action)
    }


    /**
     * Lists listQuestions again, with the adapter's third flag set to true and a selection
     * callback that does nothing, so taps do not change the counts. listQuestions must be
     * non-null.
     */
    fun printConfirm() {

        rviQuestions.removeAllViews()
        symptomAdapter = SymptomAdapter(requireContext(), null, true,false)

        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        rviQuestions.setHasFixedSize(true)
        rviQuestions.layoutManager = layoutManager
        rviQuestions.adapter = symptomAdapter
        symptomAdapter?.listData = listQuestions!!
        symptomAdapter?.onSelect = {
        }
    }


    /**
     * Only enables OK and never disables it. For a section with zero questions, 0 equals 0, so OK
     * is enabled on the first check.
     */
    fun validateFormFull(){
        if(countResponseTotal == countResponse){
            btnOk.background = ContextCompat.getDrawable(requireActivity(), R.drawable.etiqueta_verde)
            btnOk.isEnabled = true
        }
    }


    fun enableButtonPriorityOk(isEnable: Boolean) {
        btnOk.isEnabled = isEnable
        if (isEnable) {
            btnOk.background = ContextCompat.getDrawable(requireActivity(), R.drawable.etiqueta_verde)
        } else {
            btnOk.background =ContextCompat.getDrawable(requireActivity(), R.drawable.boton_verde_disabled)
        }
    }




    /**
     * Called back by the host activity that was registered in onCreate. It loads the HTML of the
     * section at index 3, so the survey needs at least four sections with content at that index.
     */
    override fun doSuccesAnswer() {

        if(vLoadingAnimation.visibility == View.VISIBLE){ vLoadingAnimation.hide() }
        lottieAnimationView.show()
        btnOk.show()
        wviContent.show()
        val content = pollData.sections?.get(3)?.content
        // Replaces the _$_font_$_ token with the bundled font's asset URL, then Base64-encodes the
        // UTF-8 bytes without padding to match loadData's base64 encoding argument.
        val encodeValue = Base64.encodeToString(
            content?.replace(
                "_\$_font_\$_",
                "file:///android_asset/telefonica_regular.ttf"
            )?.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
        wviContent.setInitialScale(1)
        wviContent.settings.loadWithOverviewMode = true
        wviContent.settings.useWideViewPort = true
        wviContent.isScrollContainer = false
        wviContent.loadData(
            encodeValue, "text/html", "base64"
        )
        // Returning true for ACTION_MOVE consumes drags, so the content does not scroll; other
        // touches pass through.
        wviContent.setOnTouchListener { v, event -> event.action == MotionEvent.ACTION_MOVE }


    }



    /**
     * Tapping star N sets valueAssessment to N, plays stars 1 to N and resets the rest to progress
     * 0. Each star's listener disables the other stars when it starts. When it ends, it re-enables
     * them and calls showStep2Dialog with its own number and actions[0], so actions must not be
     * empty. Example: tapping star 3 plays stars 1, 2 and 3, but only star 3's end matches
     * valueAssessment and moves on.
     */
    fun initUIQualify(actions: List<ActionsPoll>){

        // The rating view's close icon notifies validateMoreRetry before dismissing.
        iviClosedDialog.setOnClickListener { activityListener?.validateMoreRetry();dismiss() }


        // Star 1 plays only itself, so it calls playAnimation directly.
        lottieStar.setOnClickListener {
            valueAssessment = 1
            lottieStar.playAnimation()
            progressOff(lottieStar2, lottieStar3, lottieStar4, lottieStar5!!)
        }

        lottieStar?.addAnimatorListener(object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                lottieEnable(arrayOf(lottieStar2, lottieStar3,lottieStar4, lottieStar5!!), false)
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                lottieEnable(arrayOf(lottieStar2, lottieStar3,lottieStar4, lottieStar5!!), true)
                LogUtils().v(TAG," lottieStar: doOnEnd")
                showStep2Dialog("1",actions[0])
            }

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator?) {
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator?) {
            }
        })


        // Stars 2 to 4 follow the same pattern through lottiePlayAnimation and progressOff.
        lottieStar2.setOnClickListener {
            valueAssessment = 2
            lottiePlayAnimation(lottieStar, lottieStar2)
            progressOff( lottieStar3, lottieStar4, lottieStar5!!)

        }

        lottieStar2?.addAnimatorListener(object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar3,lottieStar4, lottieStar5!!), false)
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar3,lottieStar4, lottieStar5!!), true)
                LogUtils().v(TAG," lottieStar2: doOnEnd")
                showStep2Dialog("2",actions[0])
            }

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator?) {
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator?) {
            }
        })


        lottieStar3.setOnClickListener {
            valueAssessment = 3
            lottiePlayAnimation(lottieStar, lottieStar2, lottieStar3)
            progressOff(lottieStar4, lottieStar5!!)
        }

        lottieStar3?.addAnimatorListener(object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar2,lottieStar4, lottieStar5!!), false)
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar2,lottieStar4, lottieStar5!!), true)
                LogUtils().v(TAG," lottieStar3: doOnEnd")
                showStep2Dialog("3",actions[0])
            }

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator?) {
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator?) {
            }
        })


        lottieStar4.setOnClickListener {
            valueAssessment = 4
            lottiePlayAnimation(lottieStar, lottieStar2, lottieStar3, lottieStar4)
            progressOff(lottieStar5!!)
        }

        lottieStar4?.addAnimatorListener(object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar2,lottieStar3, lottieStar5!!), false)
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar2,lottieStar3, lottieStar5!!), true)
                LogUtils().v(TAG," lottieStar4: doOnEnd")
                showStep2Dialog("4",actions[0])
            }

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator?) {
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator?) {
            }
        })



        // Star 5 has no higher star to reset.
        lottieStar5?.setOnClickListener {
            valueAssessment = 5
            lottiePlayAnimation(lottieStar, lottieStar2, lottieStar3, lottieStar4, lottieStar5!!)
        }

        lottieStar5?.addAnimatorListener(object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar2,lottieStar3,lottieStar4), false)
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                lottieEnable(arrayOf(lottieStar, lottieStar2,lottieStar3,lottieStar4), true)
                LogUtils().v(TAG," lottieStar5: doOnEnd")
                showStep2Dialog("5",actions[0])
            }

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator?) {
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

    }


    /**
     * Sets isEnabled on each view in the array, which blocks taps on the other stars during an
     * animation.
     */
    fun lottieEnable(lotties: Array<LottieAnimationView>, status : Boolean){
        for (lottie in lotties) {
            lottie.isEnabled = status
        }
    }


    /**
     * Setting progress to 0 returns each star to its first frame.
     */
    fun progressOff(vararg lotties : LottieAnimationView ) {
            for (lottie in lotties) {
                lottie.setProgress(0F)
            }
    }

    /**
     * Starts each animation in argument order, and each star's own listener then fires.
     */
    fun lottiePlayAnimation(vararg lotties : LottieAnimationView ) {
            for (lottie in lotties) {
                lottie.playAnimation()
            }
    }


    /**
     * start is the star number as text, passed from an animation-end listener. Nothing happens
     * unless it equals valueAssessment, which filters out the ends of the lower stars played at
     * the same time. On a match, the stars are hidden and the rating is stored as text in the
     * first question's answer, so at least one question must exist. CLOSE then dismisses without
     * sending, and SEND draws the redirect section and submits through doSendFormPoll.
     */
    fun showStep2Dialog(start: String, action: ActionsPoll){

        if(valueAssessment == start.toInt()){

                llaContentStart.hide()
                listQuestions?.get(0)?.answer = valueAssessment.toString()



                when(action.typeCall){
                    "CLOSE" ->{
                        dismiss()
                    }
                    "SEND" ->{

                        pollData.sections?.forEach {
                            if (it.numSection == action.redirectTo) {
                                validateData(it)
                            }
                        }
                        searchGoSection(action)
                        listQuestions?.let { doSendFormPoll(it) }

                    }
                }

        }
    }

    /**
     * Used by the rating flow's SEND path; the form flow submits through activityListener instead.
     */
    fun doSendFormPoll(listQuestions: List<QuestionPersonalPass>) {
        sendForm(listQuestions)

        Handler().postDelayed({

        }, 2000)
    }


    /**
     * Sets idUser from AppPreferences and a fixed America/Lima time zone. It then writes the same
     * answer list, converted by QuestionPersonalPass.toList, into every FORM and QUALIFICATION
     * section, so sections must be non-null. After submitting, it hides the title and description
     * while keeping their space, until onAnswerPoll shows them again.
     */
    fun sendForm(listQuestions: List<QuestionPersonalPass>) {
        pollData.idSurvey = pollData.idSurvey
        pollData.idUser = AppPreferences.userID.toInt()
        pollData.idSurveyRole = pollData.idSurveyRole
        pollData.timeZone = "America/Lima"

        pollData.sections!!.forEach {
            if(it.typeSection == "FORM" || it.typeSection == "QUALIFICATION"){
                it.questions = QuestionPersonalPass.toList(listQuestions)
            }

            if(it.typeSection == "FORM")
                formAnswerSent = true
        }


        LogUtils().v(TAG," setAnswerPoll: " +pollData)

        pollViewModel.setAnswerPoll(pollData)
        vLoadingCalification.show()
        tviTitle.invisible()
        tviDescription.invisible()

    }

    /**
     * Runs on each emission while the view is alive. The payload is only logged, and the loading
     * view is swapped back for the title and description.
     */
    private val onAnswerPoll = Observer<List<FormAnswerPoll>> {
        LogUtils().v(TAG," onAnswerPoll: " +it)

        vLoadingCalification.hide()
        tviTitle.show()
        tviDescription.show()
    }


    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"


        /**
         * Stores the survey and its Retrive under the keys that onViewCreated reads. A dialog
         * created any other way leaves those casts without arguments.
         */
        fun newInstance(param1: Survey, param2: Retrive) = QuestionPollDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_PARAM1, param1)
                putSerializable(ARG_PARAM2, param2)
            }
        }

    }
}
