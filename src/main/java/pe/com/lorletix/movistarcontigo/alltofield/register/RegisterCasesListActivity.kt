/*
 * Shows the registered cases of the program in AppPreferences.allToFieldProgramCode. From this
 * list the user can add blank rows, edit rows in NewRegisterCasesActivity, delete rows by swiping,
 * and then submit them all, followed by a short survey. onCreate registers the LiveData observers
 * of the Koin-provided RegisterCaseViewModel first, then wires the views, then requests the list
 * if a connection exists. Submitting through saveAllRegisterCase may return an experience list,
 * which shows the vExperience overlay; while it is visible, back and the toolbar arrow do nothing.
 * Answering every page sends registerExperience, and its success closes this screen and opens
 * SuccessRegisterCaseActivity.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.CasesRegisteredItemsAdapter
import pe.com.lorletix.movistarcontigo.alltofield.model.Option
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.ExperienceAdapter
import pe.com.lorletix.movistarcontigo.alltofield.registeredcase.swipeDelete.SwipeToDeleteCallback
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.entity.Case
import pe.com.lorletix.movistarcontigo.entity.Experience
import pe.com.lorletix.movistarcontigo.entity.ListRegisterCases
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.usecase.repository.network.NetworkMessage

/**
 * Serves as the click listener for the adapter's rows (onClickActivityAdapter) and for the two
 * views wired in setup (onClick).
 */
class RegisterCasesListActivity : BaseActivity(),
    CasesRegisteredItemsAdapter.OnItemClickListener, View.OnClickListener {

    private lateinit var adapter: CasesRegisteredItemsAdapter
    var currentPlan: Option? = null
    /**
     * Survey overlay; whether it is VISIBLE decides if back navigation closes the screen.
     */
    var vExperience : View? = null
    private var vExperienceContent : RelativeLayout? = null
    private var vExperienceContent2 : ConstraintLayout? = null

    lateinit var viewModel: AlltoFieldViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_my_cases_first_part)
        vpaExperience = findViewById(R.id.vpaExperience)
        vExperience = findViewById(R.id.vExperience)
        wormDotsIndicator = findViewById(R.id.worm_dots_indicator)
        vExperienceContent = findViewById(R.id.vExperienceContent)
        vExperienceContent2 = findViewById(R.id.vExperienceContent2)
        observeViewModelSetup()
        setupToolbar()
        setup()
        viewModel = ViewModelProvider(this@RegisterCasesListActivity!!).get(
            AlltoFieldViewModel::class.java
        )
        // Runs after the observers are registered, so the list result reaches
        // renderListRegisterCases.
        doValidationNetwork()

        // Empty listeners make these views clickable, so taps on them are consumed and don't reach
        // the views behind them.
        findViewById<View>(R.id.viewOff).setOnClickListener { }
        vExperienceContent?.setOnClickListener { }
        vExperienceContent2?.setOnClickListener { }

    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.title_alltofield_register_cases)
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // While the survey overlay is showing, the arrow is still reported as handled but does
            // nothing.
            if(vExperience!!.visibility != View.VISIBLE) {
                goToParentActivity()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun goToParentActivity() {
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so back is ignored entirely while the overlay is showing.
        if(vExperience!!.visibility != View.VISIBLE) {
            goToParentActivity()
        }
    }

    private fun setup() {
        findViewById<TextView>(R.id.tviNewCases).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.butFinishRegister).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.claView).apply {
            setupLoadingView(this)
        }
        findViewById<RecyclerView>(R.id.rviCases).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rviCases).layoutManager =
            LinearLayoutManager(this)

        // Starts empty; rows arrive through renderListRegisterCases or from the new-case button.
        adapter = CasesRegisteredItemsAdapter(
            ArrayList(),
            this
        )
        findViewById<RecyclerView>(R.id.rviCases).adapter = adapter

        // LLAMANDO A DIALOG
        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The row is removed from the adapter right away, before the user answers; the
                // dialog then either keeps it removed or puts it back.
                val position = viewHolder.adapterPosition
                val item = adapter.removeItem(position)

                showDialog(this@RegisterCasesListActivity, R.layout.dialog_confirm_layout) {
                    listOf(R.id.tviDescripcion, R.id.tviEliminar, R.id.tviAceptar).forEach { findViewById<View>(it).show() }

                    val tviDescripcion = findViewById<TextView>(R.id.tviDescripcion)
                    // Shows the one-based number: swiping the first row (position 0) reads Caso 1.
                    tviDescripcion.setText(" Estás por eliminar el\nCaso ${position + 1} registrado.")

                    val tviEliminar = findViewById<TextView>(R.id.tviEliminar)
                    tviEliminar.text = "Si"
                    tviEliminar.setOnClickListener {
                        dismiss()
                        // A zero caseCode marks a row that only exists in the list, so there is
                        // nothing to delete on the server; any other code is sent to deleteCase.
                        if (item?.caseCode == 0) {
                            // caso sin código: solo se quita de la lista
                        } else {
                            // eliminar en servicio registerCaseViewModel.deleteCase
                            item?.caseCode?.let { registerCaseViewModel.deleteCase(it) }
                        }
                    }

                    val tviAceptar = findViewById<TextView>(R.id.tviAceptar)
                    tviAceptar.text = "No"
                    tviAceptar.setOnClickListener {
                        dismiss()
                        // Reinserts the same item at its old index, undoing the swipe.
                        adapter.addItem(item, position)
                    }

                }
            }
            // Dragging rows is not supported, only swiping.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rviCases))

        // The finish button starts disabled with the disabled drawable; renderListRegisterCases or
        // the end of the survey enables it.
        findViewById<AppCompatButton>(R.id.butFinishRegister).isEnabled = false

        findViewById<AppCompatButton>(R.id.butFinishRegister).setBackground(
            ContextCompat.getDrawable(
                applicationContext, R.drawable.boton_verde_disabled
            )
        )
    }


    /**
     * One adapter instance is reused by every survey shown.
     */
    var experienceAdapter: ExperienceAdapter = ExperienceAdapter()
    /**
     * Holds the survey list of the latest save result; onSelect writes the answers into its items.
     */
    var experienceList : List<Experience>? = ArrayList()

    /**
     * Resolved lazily through Koin on first use, which is the observer registration in onCreate.
     */
    private val registerCaseViewModel: RegisterCaseViewModel by viewModel()

    private fun doListCases() {
        showLoadingView(resources.getString(R.string.general_loading_information))
        registerCaseViewModel.getListCases(AppPreferences.allToFieldProgramCode)
    }

    private fun doValidationNetwork() {
        // Without a connection nothing is requested and no loading view is shown.
        if (isConnected()) {
            doListCases()
        }
    }

    private var vpaExperience: ViewPager2? = null
    private var wormDotsIndicator: WormDotsIndicator? = null


    override fun onClickActivityAdapter(case: Case, position: Int) {
        if(case.isUpdate){
            val intent = Intent(this, NewRegisterCasesActivity::class.java)
            intent.putExtra("caseCode", case.caseCode)
            intent.putExtra("position", position)

            // Both branches open the same screen with the same extras. Request code REFRESH_LIST is
            // matched in onActivityResult.
            startActivityForResult(
                intent, Constants.REFRESH_LIST
            )
        }else{
            val intent = Intent(this, NewRegisterCasesActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("caseCode", case.caseCode)
            startActivityForResult(
                intent, Constants.REFRESH_LIST
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the edit screen reloads the list; any other result leaves the rows
        // as they are.
        if (requestCode == Constants.REFRESH_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                doValidationNetwork()
            }
        }

    }

    /**
     * Expects a NetworkMessage and shows its body in a dialog that can't be cancelled, so the user
     * has to press OK.
     */
    val onMessageErrorObserverThis = Observer<Any> {
        val message = it as NetworkMessage
        LogUtils().v("BASE ", "onMessageError ${message.body}")
        val dialog = MaterialDialog(this)
        dialog.title(R.string.general_oops)
        dialog.message(text = message.body)
        dialog.cancelable(false)
        dialog.positiveButton(R.string.general_ok) {
            dialog.onBackPressed()
        }
        dialog.show()
    }


    private val renderListRegisterCases = Observer<ListRegisterCases> {
        LogUtils().v(" List Cases", it.toString())
        // The list is cast to ArrayList before it goes to the adapter.
        val list = it.list as ArrayList<Case>

        hideLoadingView()

        adapter.setList(list)

        // The button is only enabled here, never disabled: a list of three cases with one isUpdate
        // enables it with the green background, while a list with none leaves its previous state.
        val isUpdate = list.any { it.isUpdate }

        if(isUpdate){
            findViewById<AppCompatButton>(R.id.butFinishRegister).isEnabled = true
            findViewById<AppCompatButton>(R.id.butFinishRegister).setBackground(
                ContextCompat.getDrawable(
                    applicationContext, R.drawable.boton_registered_green
                )
            )
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tviNewCases -> {
                // Counts every row, including blank ones not yet saved; once MAX_ROW_REGISTER_CASE
                // rows exist, an error dialog shows instead.
                if (adapter.itemCount < Constants.MAX_ROW_REGISTER_CASE) {
                    // A blank row built with a zero first argument.
                    val c = Case(0, false, "")
                    adapter.setLoadMore(c)
                    // Scrolls to the newly appended last row.
                    findViewById<RecyclerView>(R.id.rviCases).scrollToPosition(adapter.itemCount - 1)
                } else {
                    val messageError =
                        resources.getString(R.string.lbl_alltofield_max_case_registered)
                    showErrorDialog(messageError)
                }
            }
            R.id.butFinishRegister -> {

                // Nothing happens with no rows.
                if (adapter.itemCount > 0) {

                    // This dialog sets no button texts, so they come from the layout rather than
                    // the Si/No set in the swipe dialog.
                    showDialog(this@RegisterCasesListActivity, R.layout.dialog_confirm_layout) {
                        // the layout's question, "Sí" and "No"
                        listOf(R.id.tviDescripcion, R.id.tviEliminar, R.id.tviAceptar).forEach { findViewById<View>(it).show() }

                        val tviAceptar = findViewById<TextView>(R.id.tviAceptar)
                        tviAceptar.setOnClickListener {
                            dismiss()
                            findViewById<View>(R.id.viewBlock)?.let { it1 -> hide(it1) }
                        }

                        val tviEliminar = findViewById<TextView>(R.id.tviEliminar)
                        tviEliminar.setOnClickListener {
                            dismiss()
                            // Only this button submits; the result arrives in the
                            // saveAllRegisterCase observer.
                            registerCaseViewModel.saveAllRegisterCase()
                            findViewById<View>(R.id.viewBlock)?.let { it1 -> hide(it1) }
                        }

                    }
                }
            }
        }
    }

    fun initUI() {

    }

    fun observeViewModelSetup() {
        // Registration happens before setup, which is fine because these observers only run when
        // the activity is started and data arrives, by which time the adapter exists.
        registerCaseViewModel._listRegisterCases.observe(this@RegisterCasesListActivity!!, renderListRegisterCases)
        registerCaseViewModel.onMessageError.observe(this!!, onMessageErrorObserverThis)
        registerCaseViewModel.saveAllRegisterCase.observe(this){arc ->
            experienceList = arc.experienceList
            arc.let {
                // A null or empty experience list leaves the screen as it is: no survey and no
                // change to the button.
                if(it.experienceList?.isNotEmpty() == true) {
                    // Clears the stored timeTac and codeTac values before the survey starts.
                    AppPreferences.timeTac = ""
                    AppPreferences.codeTac = ""
                    val _butBuyPlan = findViewById<AppCompatButton>(R.id.butFinishRegister)
                    _butBuyPlan.isEnabled = false
                    vExperience?.let { show(it) }
                    val er = it
                    // pos counts answered questions and sits on the page being shown. With three
                    // questions, the three selections store answers 0 to 2, and the third one also
                    // sends the survey.
                    var pos = 0
                    val count = it.experienceList?.size ?: 0
                    // With user swipes disabled, the pager only moves through setCurrentItem after
                    // an answer.
                    vpaExperience?.isUserInputEnabled = false
                    vpaExperience?.adapter = experienceAdapter
                    vpaExperience?.let { vpa ->
                        wormDotsIndicator?.setViewPager2(vpa)
                    }
                    // Each emission gives the shared adapter a new list and a new onSelect, with
                    // its own pos counter starting at 0.
                    experienceAdapter.listData = it.experienceList ?: ArrayList()
                    // cada respuesta avanza la encuesta; al terminar se envía
                    experienceAdapter.onSelect = { onSelect ->
                        if(pos < count) {
                            // experienceList is the same list as er.experienceList, so answers
                            // written into its items travel with er to registerExperience.
                            val ex = experienceList?.get(pos)
                            ex?.answer = onSelect.answer
                            pos++
                            vpaExperience?.setCurrentItem(pos)
                        }
                        if (pos == count) {
                            // The counter is reset, the overlay hidden and the button re-enabled
                            // before sending, so after a failed send the user can press finish
                            // again.
                            pos = 0
                            vExperience?.let { vb -> hide(vb) }
                            val _butBuyPlan = findViewById<AppCompatButton>(R.id.butFinishRegister)
                            _butBuyPlan.isEnabled = true
                            registerCaseViewModel.registerExperience(er)
                        }
                    }
                }
            }
        }
        registerCaseViewModel.loadingLiveData.observe(this) {
            if(it) {
                // Shown while loadingLiveData is true and hidden when it turns false.
                showLoadingView("Enviado Registro de casos...")
            } else {
                hideLoadingView()
            }
        }
        // true closes this screen and opens the success screen; false only shows a toast and
        // leaves the list open.
        registerCaseViewModel.registerExperienceLiveData.observe(this) {
            if(it) {
                Toast.makeText(this, "Encuesta enviado", Toast.LENGTH_LONG).show()
                finish()
                val intent = Intent(this, SuccessRegisterCaseActivity::class.java)
                startActivityForResult(
                    intent, Constants.GO_ALL_TOFIELD_value
                )
            } else {
                Toast.makeText(this, "Error al enviar", Toast.LENGTH_LONG).show()
            }
        }
    }

}
