/*
 * Shows the ambassador frequently-asked-questions list. onCreate inflates the layout, sets up the
 * toolbar and list, and registers the observer before asking the view model to load questions.
 * Each emission of embassadorQuestion replaces the adapter's rows, with a null question list shown
 * as empty.
 */
package pe.com.lorletix.movistarcontigo.ambassador

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_ambassador_questions.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.adapter.QuestionsFrequentAdapter
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorViewModel
import pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestionsEmbassador
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.TranquiParentActivity

class AmbassadorQuestionsActivityK : TranquiParentActivity() {
    private val TAG = javaClass.simpleName
    /**
     * Obtained through Koin, unlike the channel screen, which gets its AmbassadorViewModel from
     * ViewModelProvider.
     */
    private val ambassadorViewModel by viewModel<AmbassadorViewModel>()
    /**
     * Built during construction, before onCreate, so the adapter holds the activity before any
     * views exist.
     */
    private var questionsFrequentAdapter = QuestionsFrequentAdapter(this)

    private val onListQuestionsObserver = Observer<FrequentQuestionsEmbassador> {
        LogUtils().v(
            TAG, " QUESTIONS::: ${it.frequentQuestions}"
        )
        questionsFrequentAdapter.listData = it.frequentQuestions ?: arrayListOf()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_questions)
        configurarToolbar()
        setupRecyclerView()
        observerViewModelSetup()
        // Called last, after the adapter is attached and the observer registered, so loaded
        // questions have somewhere to go.
        ambassadorViewModel.getAmbassadorQuestion()
    }

    private fun configurarToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = "Preguntas frecuentes"
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun observerViewModelSetup() {
        ambassadorViewModel.embassadorQuestion.observe(
            this,
            onListQuestionsObserver
        )
    }


    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        // Lets the list skip re-measuring itself when the question data is replaced.
        rviQuestionsEmbassador.setHasFixedSize(true)
        rviQuestionsEmbassador.layoutManager = linearLayoutManager
        rviQuestionsEmbassador.adapter = questionsFrequentAdapter
    }

}
