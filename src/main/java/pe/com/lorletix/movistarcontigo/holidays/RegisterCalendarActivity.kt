/*
 * Lets the user pick a vacation start and end date from a calendar dialog, shows the inclusive day
 * count with the boss name, and submits a registration through VacationViewModel. onCreate reads
 * the intent extras, then wires the observers, the date and checkbox listeners, and the toolbar
 * with the register button. Each pick flows through getDateCalender into dateSelectStart or
 * dateSelectEnd, and CheckDate compares the two once both are set. The view model's loading,
 * result and error LiveData drive the spinner, navigation to SuccessVacationActivity and an error
 * snackbar.
 */
package pe.com.lorletix.movistarcontigo.holidays

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_register_calendar.*
import kotlinx.android.synthetic.main.dialog_calender_vacation.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.addYear
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RegisterCalendarActivity : BaseAppCompat() {
    private val TAG = this::class.java.simpleName
    private val vacationViewModel by viewModel<VacationViewModel>()
    var eteDateStart_: TextView? = null
    var eteDateEnd_: TextView? = null

    /**
     * Both dates are kept as "dd/MM/yyyy" strings, and an empty string means not picked yet.
     * getDateCalender and btnOk test isNotEmpty before parsing or comparing them.
     */
    var dateSelectStart = ""
    var dateSelectEnd = ""
    var countDaysVacation = ""

    /**
     * Holds the end-minus-start gap in milliseconds from the last successful CheckDate. It is zero
     * until then.
     */
    var diff: Long = 0
    /**
     * Mirrors the checkbox through its listener and is sent as 1 or 0 in the request.
     */
    var checkBonoVacaional = false
    var bonoVacaional = 0
    var boss =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_calendar)
        // Missing extras fall back to "" and 0, so the bonus checkbox is shown only when the
        // caller passes exactly 1.
        boss = intent.extras?.getString("BOSS") ?: ""
        bonoVacaional = intent.extras?.getInt("BONO_VACACIONAL") ?: 0
        if(bonoVacaional == 1){
            cboBonoVacacional.show()
        }else{
            cboBonoVacacional.hide()
        }
        setupViewModel()
        // getDateCalender compares the tapped TextView by reference against these two fields to
        // decide which date it edits. They must be assigned before onClickListener wires the taps.
        eteDateStart_ = findViewById(R.id.eteDateStart)
        eteDateEnd_ = findViewById(R.id.eteDateEnd)
        onClickListener()
        settingToolbar()
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Registro de vacaciones"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        btnRegister.setOnClickListener {
            // Slashes become dashes, so "21/02/2022" is sent as "21-02-2022". The end date is
            // passed before the start date, and AppPreferences.cip fills two arguments.
            val request = RequestVacationRequest(
                0,
                dateSelectEnd.replace("/","-"),
                dateSelectStart.replace("/","-"),
                AppPreferences.cip, AppPreferences.cip,if(checkBonoVacaional) 1 else 0
            )
            LogUtils().v(
                TAG,
                "RequestVacationRequest:: $request"
            )

            vacationViewModel.setRegisterVacation(request)
        }
    }

    fun setupViewModel() {
        // All three observers are bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        vacationViewModel.isViewLoading.observe(this, onLoadingObserver)
        vacationViewModel.vacationRegisterLiveData.observe(this,onVacationRegisterLiveData)
        vacationViewModel.onMessageError.observe(this,onMessageErrorObserver)
    }

    fun onClickListener() {
        //Start
        llaDateStart.setOnClickListener {
            eteDateStart_?.let { it1 -> getDateCalender(it1) }
        }

        //End
        llaDateEnd.setOnClickListener {
            eteDateEnd_?.let { it1 -> getDateCalender(it1) }
        }

        //Check Bono Vacacional

        cboBonoVacacional.setOnCheckedChangeListener { buttonView, isChecked ->
            LogUtils().v(TAG,"cboBonoVacacional:: $isChecked")
            checkBonoVacaional = isChecked
        }
    }

    fun getDateCalender(textView: TextView) {
        showDialog(
            R.layout.dialog_calender_vacation
        ) {
            // The start picker allows today through five years ahead. The end picker allows the
            // chosen start through five years after it. With no start yet, the end picker keeps
            // the calendar's default limits.
            if (textView == eteDateStart_) {
                val mindate = Date().time
                cviVacation.minDate = mindate
                cviVacation.maxDate = addYear(Date(),5).time
            }else if(textView==eteDateEnd_ ){
                if(dateSelectStart.isNotEmpty()){
                    cviVacation.minDate = SimpleDateFormat("dd/MM/yyyy").parse(dateSelectStart).time
                    cviVacation.maxDate = addYear(SimpleDateFormat("dd/MM/yyyy").parse(dateSelectStart), 5).time
                }
            }

            // The calendar opens on the previously picked value. For the end field with no end
            // yet, it opens on the start date instead.
            if(textView == eteDateStart_){
                if(dateSelectStart.isNotEmpty()){
                    cviVacation.date = SimpleDateFormat("dd/MM/yyyy",Locale("es","ES")).parse(dateSelectStart).time
                }
            }else if(textView == eteDateEnd_){
                if(dateSelectEnd.isNotEmpty()){
                    cviVacation.date = SimpleDateFormat("dd/MM/yyyy",Locale("es","ES")).parse(dateSelectEnd).time
                }else{
                    if(dateSelectStart.isNotEmpty()){
                        cviVacation.date = SimpleDateFormat("dd/MM/yyyy",Locale("es","ES")).parse(dateSelectStart).time
                    }
                }

            }
            // Starts from the day the calendar shows; a picked day replaces it. OK stores it and
            // writes it into the field.
            var selectDate = SimpleDateFormat("dd/MM/yyyy").format(Date(cviVacation.date))

            cviVacation.setOnDateChangeListener { _, year, month, dayOfMonth ->

                val monthComplete = month + 1
                val selectMonth =
                    if (monthComplete <= 9) "0${monthComplete}" else monthComplete.toString()
                val selectDay = if (dayOfMonth <= 9) "0${dayOfMonth}" else dayOfMonth.toString()
                selectDate =
                    selectDay + "/" + selectMonth + "/" + year // for example: 21/02/2022 - DD/MM/YYYY
            }
            // OK stores the selection in the matching field and updates the label. Once both dates
            // exist, CheckDate refreshes the day count or the error message.
            btnOk.setOnClickListener {
                if (textView == eteDateStart_) {
                    dateSelectStart = selectDate
                } else if (textView == eteDateEnd_) {
                    dateSelectEnd = selectDate
                }
                textView.text = selectDate

                if(dateSelectStart.isNotEmpty() && dateSelectEnd.isNotEmpty()){
                    CheckDate(dateSelectStart, dateSelectEnd)
                }

                dismiss()
            }

            btnCancel.setOnClickListener { dismiss() }
        }
    }

    /**
     * Returns true when start is on or before end, and false when start is after end or either
     * string fails to parse. On a parse failure, the stack trace is printed and the views are left
     * unchanged.
     */
    internal fun CheckDate(fromDate: String, toDate: String): Boolean {
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val d1: Date = sdf.parse(fromDate)
            val d2: Date = sdf.parse(toDate)
            println(" textopoooo ->2 $d1")
            println(" textopoooo ->2 $d1")
            // A start later than the end shows the error text and hides the day-count panel.
            if (d1.after(d2)) {
                tviDateEndNotFound.show()
                claDaysCount.hide()
                println(d1)
                println(d2)
                println("dateStart es posterior a dateEnd")
                return false
            } else if (d1 <= d2) {
                // For a start of 10/03/2022 and an end of 12/03/2022, diff is 172800000 ms, which
                // converts to 2 days. The label shows 3 because both ends are counted. Equal dates
                // take this branch and show 1.
                tviDateEndNotFound.hide()
                //Comparing dates
                diff = d2.time - d1.time
                //Convert milliseconds to days
                val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                claDaysCount.show()
                tviDayscount?.text = "${days + 1}"
                tviLeader?.text = "$boss"
                LogUtils().v(TAG,"days:: $days")
                LogUtils().v(TAG,"dateEnd.time:: ${d2.time}")
                LogUtils().v(TAG,"dateStart.time:: ${d1.time}")
                LogUtils().v(TAG,"diff:: $diff")
                println("dateStart es anterior a dateEnd ")
                return true
            } else if (d1 == d2) {
                tviDateEndNotFound.show()
                claDaysCount.hide()
                println("dateStart es igual a dateEnd")
                return true
            } else {
                println("How to get here?")
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Forwards the result's state and message to SuccessVacationActivity, tagged with MODULE
     * "REGISTER".
     */
    private val onVacationRegisterLiveData = Observer<VacationRegister>{
        LogUtils().v(TAG,"onVacationRegisterLiveData:: $it")
        val bundle = Bundle()
        bundle.putString("STATE",it.state)
        bundle.putString("MESSAGE",it.message)
        bundle.putString("MODULE","REGISTER")
        nextData(SuccessVacationActivity::class.java,bundle,false)
    }

    private val onLoadingObserver = Observer<Boolean> {
        // Shows the loading view while the view model reports true and hides it otherwise.
        if (it) vLoading.show() else vLoading.hide()
    }

    private val onMessageErrorObserver = Observer<Any> {

        LogUtils().v(TAG," onMessageErrorObserver: $it")
        // An error whose text is empty is replaced by "404 Not Found" before it is shown in a
        // snackbar anchored to btnRegister.
        val messageError = it.toString().ifEmpty { "404 Not Found" }
        snackBarFail(messageError,btnRegister)
    }
}
