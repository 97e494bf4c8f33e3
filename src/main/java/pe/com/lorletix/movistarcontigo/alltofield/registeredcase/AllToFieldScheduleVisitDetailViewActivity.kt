/*
 * Shows one scheduled visit, passed as JSON in the launching intent, together with its list of
 * registered cases. Tapping a case fetches that case's form through AlltoFieldViewModel and opens
 * AllToFieldFormOnlyViewActivity with the result. onCreate must call initializeUI before setup,
 * because setup reads programDetail for the toolbar title and the adapter, and only initializeUI
 * assigns it. A separate integer extra picks the colour and texts of the status card from
 * enumStatusCase.
 */
package pe.com.lorletix.movistarcontigo.alltofield.registeredcase

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_schedule_visited_detail.*

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.adapter.RegisteredCasesAdapter
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldCase
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldProgramDetail
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.rest.Result

import teltevan.com.pe.logiflex.util.AppUtils

class AllToFieldScheduleVisitDetailViewActivity : BaseActivity(),View.OnClickListener ,
    RegisteredCasesAdapter.OnItemClickListener{

    /**
     * Assigned only when the "intentCasesRegistered" extra is present. Without it, setup's first
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var programDetail: AllToFieldProgramDetail
    lateinit var viewModel : AlltoFieldViewModel
    private lateinit var adapter: RegisteredCasesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_visited_detail)
        // Must run before setup, which depends on programDetail being set here.
        initializeUI()
        setup()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = programDetail.channel
        setSupportActionBar(toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(view: View) {
        when(view.id) {
        }
    }

    fun initializeUI() {
// pre-storage program detail
        intent.getStringExtra("intentCasesRegistered")?.let {
            // The anonymous TypeToken gives Gson the full target type. The result is cast to
            // AllToFieldProgramDetail.
            val gson = Gson().fromJson(it, object : TypeToken<AllToFieldProgramDetail>(){}.type) as AllToFieldProgramDetail

            programDetail = gson

            // When there are no cases, the list is hidden and vCaritaTrsite is shown in its place;
            // otherwise the two swap.
            if(programDetail.cases.isEmpty()) {
                rviRegisteredCases.hide()
                vCaritaTrsite.show()
            } else {
                rviRegisteredCases.show()
                vCaritaTrsite.hide()
            }
            AppUtils.changeUITextViewStyle(tviPlace,this.programDetail.local,R.color.colorVacationBlack, "telefonica_regular.ttf")
            AppUtils.changeUITextViewStyle(tviChannel,this.programDetail.channel,R.color.colorVacationBlack, "telefonica_bold.ttf")

            vBulletFirst.initializeUI("Fecha: ${this.programDetail.date}",R.color.colorPrimary)
            vBulletSecond.initializeUI("Responsable de canal: ${this.programDetail.manager}",R.color.colorPrimary)

            val separator = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE

                val radius = 3f
                cornerRadii = floatArrayOf(radius,radius,0f,0f,0f,0f,radius,radius)
            }
        }
        // Defaults to 0 when the extra is missing. If the value matches none of the three
        // statuses, no branch runs and the card keeps its layout defaults.
        when(intent.getIntExtra("intentCasesRegisteredStatus", 0)) {
            enumStatusCase.PENDIENTE.status -> {
                cardViewStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, enumStatusCase.PENDIENTE.colorStatus))
                tviStatus.text =  enumStatusCase.PENDIENTE.title
                tviDescriptionEmpty.text =   enumStatusCase.PENDIENTE.descriptionEmpty
            }
            enumStatusCase.REALIZADA.status -> {
                cardViewStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, enumStatusCase.REALIZADA.colorStatus))
                tviStatus.text =  enumStatusCase.REALIZADA.title
                tviDescriptionEmpty.text =   enumStatusCase.REALIZADA.descriptionEmpty
            }
            enumStatusCase.CANCELADA.status -> {
                cardViewStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, enumStatusCase.CANCELADA.colorStatus))
                tviStatus.text =  enumStatusCase.CANCELADA.title
                tviDescriptionEmpty.text =   enumStatusCase.CANCELADA.descriptionEmpty
            }
        }
    }

    fun setup() {
        setupToolbar()
        // Hands claView to the base activity before any showLoadingView or hideLoadingView call in
        // doGetFormCase.
        setupLoadingView(claView)

        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)
        rviRegisteredCases.layoutManager = LinearLayoutManager(this)
        // The adapter gets the parsed case list and this activity as its listener, so a row tap
        // reaches onClickActivityAdapter.
        adapter = RegisteredCasesAdapter(programDetail.cases, this)
        rviRegisteredCases.adapter = adapter
    }

    private fun doGetFormCase(registeredCase: AllToFieldCase) {
        val title = resources.getString(R.string.general_loading_information)
        showLoadingView(title)

        // The request is keyed by the case id and the program code saved in AppPreferences. The
        // observer is bound to this activity's lifecycle, and the loading view is hidden before
        // either result is handled.
        viewModel.allToFieldGetForm(registeredCase.idCase,
            AppPreferences.allToFieldProgramCode).observe(this, { result ->
            hideLoadingView()

            when(result) {
                is Result.Success -> {
                    // The form detail is serialized back to JSON for the next screen. The case
                    // index goes along so that screen can tell which case it shows.
                    val intent = Intent(this, AllToFieldFormOnlyViewActivity::class.java)
                    intent.putExtra("intentCaseFormDetail",  Gson().
                    toJson(result.data.detail))
                    intent.putExtra("intentCaseFormIndex", registeredCase.index)
                    startActivity(intent)
                }
                is Result.Error -> {
                    // On failure, the error body from the exception is shown as a short toast and
                    // the user stays on this screen.
                    Toast.makeText(this,result.exception.body,Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Called by RegisteredCasesAdapter for each tapped row. It starts the form fetch for that
     * case.
     */
    override fun onClickActivityAdapter(registeredCase: AllToFieldCase) {
        doGetFormCase(registeredCase)
    }

}
