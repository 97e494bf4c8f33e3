/*
 * Shows the user's vaccination declaration, lets them edit it and submits it: VaccineViewModel
 * loads the stored record, the user picks yes, no or no-response and one or two doses, dates come
 * from a calendar dialog, and Save sends the request after a confirmation dialog. vac_flag,
 * vac_dhosis, dateSelectStart and dateSelectEnd hold the state. The radio handler, the calendar
 * dialog, the loaded-record observer and CheckDate all read or write them, and each also switches
 * the Save button between enabled and disabled and swaps its background to match. A registration
 * result opens SuccessVaccineActivity and closes this screen.
 */
package pe.com.lorletix.movistarcontigo.vaccine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CalendarView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_vaccine.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.request.RegisterVaccineRequest
import pe.com.lorletix.movistarcontigo.entity.request.VaccineRequest
import pe.com.lorletix.movistarcontigo.entity.vaccine.RegisterVaccine
import pe.com.lorletix.movistarcontigo.entity.vaccine.Vaccine
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog

class VaccineActivity : AppCompatActivity() {

    val TAG = javaClass.simpleName
    /**
     * Koin resolves this view model lazily on first use, which here is in observerViewModelSetup.
     */
    private val vaccineViewModel by viewModel<VaccineViewModel>()
    /**
     * Filled in onCreate by findViewById. btnSave_ is the same view as the synthetic btnSave, and
     * the code uses both names.
     */
    var btnSave_:Button ?= null
    var eteDatefistDose_:TextView ?= null
    var eteDateSecondDose_:TextView ?= null
    /**
     * Millisecond gap between the two dose dates, set only by CheckDate when the first date is not
     * after the second, and used only in its logging.
     */
    var  diff:Long = 0
    /**
     * "aaaa-mm-dd" acts as the placeholder for no chosen date. The calendar stores picks here as
     * year-month-day with dashes, and onVaccineLiveData replaces a missing server date with "".
     */
    var dateSelectStart ="aaaa-mm-dd"
    var  dateSelectEnd ="aaaa-mm-dd"
    var  countDaysVacation =""

    /**
     * -1 means no answer is known yet. Other values are compared against Constants.VAC_FLAG_SI,
     * VAC_FLAG_NO and VAC_FLAG_NO_RES.
     */
    var vac_flag = -1
    /**
     * Number of doses: 0 before a choice, then 1 or 2 from rabDosis1 or rabDosis2 or from the
     * loaded record.
     */
    var vac_dhosis = 0

    /**
     * Views are looked up before the listeners and observers that use them are attached, and the
     * record is requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine)
        eteDatefistDose_ = findViewById(R.id.eteDatefistDose)
        eteDateSecondDose_ = findViewById(R.id.eteDateSecondDose)
        btnSave_=findViewById(R.id.btnSave)
        settingToolbar()
        onCliclListener()
        observerViewModelSetup()
        vaccineViewModel.getVaccine()
    }

    private fun settingToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_back_navigation)
        findViewById<Toolbar>(R.id.toolbar)?.title = "Vacunación"

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The toolbar's navigation icon behaves like the system back button.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Handles clicks from all five radio buttons and ignores any other view. Each branch updates
     * the section visibility, the stored flag or dose count, and the Save button.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked
            when (view.getId()) {
                R.id.rabSi -> {
                    if (checked) {
                        claCantDosis.show()
                        vac_flag = Constants.VAC_FLAG_SI
                        // The dose labels show the stored selection, or the placeholder when none
                        // was chosen.
                        if(dateSelectStart=="aaaa-mm-dd")
                            txtFirstDose.setText("aaaa-mm-dd")
                        else
                            txtFirstDose.text = dateSelectStart
                        if(dateSelectEnd=="aaaa-mm-dd")
                            txtSecondDose.setText("aaaa-mm-dd")
                        else
                            txtSecondDose.text = dateSelectEnd

                        // These three checks can only disable Save and never enable it. With one
                        // dose, a label that still shows the placeholder is not empty, so Save
                        // keeps whatever state it had.
                        if(vac_dhosis==0) {
                            btnSave_?.isEnabled = false
                            btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                        }

                        if(vac_dhosis==1){
                            if(txtFirstDose.text.length==0){
                                btnSave_?.isEnabled = false
                                btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                            }
                        }

                        if(vac_dhosis==2){
                            if(txtFirstDose.text.length==0 || txtSecondDose.text.length==0){
                                btnSave_?.isEnabled = false
                                btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                            }
                        }

                        when (vac_dhosis) {
                            1 -> {
                                claDoseOne.show()
                                claDoseTwo.hide()
                            }
                            2 -> {
                                claDoseOne.show()
                                claDoseTwo.show()
                            }
                            else -> {

                            }
                        }
                    }
                }
                R.id.rabNo -> {
                    if (checked) {
                        // No and no-response need no dates, so every dose section and the
                        // date-order message are hidden and Save is always enabled.
                        claCantDosis.hide()
                        tviDateEndNotFound.hide()
                        claDoseOne.hide()
                        claDoseTwo.hide()
                        btnSave.isEnabled = true
                        btnSave?.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                        vac_flag = Constants.VAC_FLAG_NO
                    }
                }
                R.id.rabNoRes -> {
                    if (checked) {
                        claCantDosis.hide()
                        tviDateEndNotFound.hide()
                        claDoseOne.hide()
                        claDoseTwo.hide()
                        btnSave.isEnabled = true
                        btnSave?.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                        vac_flag = Constants.VAC_FLAG_NO_RES
                    }
                }
                R.id.rabDosis1 -> {
                    this.vac_dhosis = 1
                    claDoseOne.show()
                    if(claDoseTwo.visibility == View.VISIBLE) claDoseTwo.hide()

                    // With one dose, Save is enabled only when the first-dose label has text other
                    // than the placeholder.
                    if(txtFirstDose.text.isNotEmpty() && eteDatefistDose_?.text.toString() != "aaaa-mm-dd") {
                        if(tviDateEndNotFound.visibility == View.VISIBLE)
                            tviDateEndNotFound.hide()


                        btnSave_?.isEnabled = true
                        btnSave_?.setBackgroundResource(R.drawable.boton_vacaciones_verde)


                    }else{
                        btnSave_?.isEnabled = false
                        btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                    }
                }
                R.id.rabDosis2 -> {
                    // Save stays disabled here until both dates are set and pass CheckDate.
                    this.vac_dhosis = 2
                    claDoseOne.show()
                    claDoseTwo.show()
                    if(dateSelectStart.isEmpty() || dateSelectStart == "aaaa-mm-dd" || dateSelectEnd.isEmpty() || dateSelectEnd == "aaaa-mm-dd") {
                        btnSave_?.isEnabled = false
                        btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                    } else {
                        // Stored dates use dashes, while CheckDate parses the yyyy/MM/dd pattern,
                        // hence the replacement. CheckDate then sets Save and the order message
                        // itself.
                        CheckDate(dateSelectStart.replace("-","/"),dateSelectEnd.replace("-","/"))
                    }
                }
            }
        }
    }

    /**
     * Mirrors the loaded vac_flag and vac_dhosis onto the radio buttons and dose sections. An
     * unknown flag or a dose count of 0 leaves them unchanged.
     */
    fun initUI(){
        when (vac_flag) {
            Constants.VAC_FLAG_SI -> {
                claCantDosis.show()
                rabSi.isChecked = true
                when (vac_dhosis) {
                    1 -> {
                        rabDosis1.isChecked = true
                        claDoseOne.show()
                    }
                    2 -> {
                        rabDosis2.isChecked = true
                        claDoseOne.show()
                        claDoseTwo.show()
                    }
                    else -> {
                    }
                }
            }
            Constants.VAC_FLAG_NO -> rabNo.isChecked = true
            Constants.VAC_FLAG_NO_RES -> rabNoRes.isChecked = true
            else -> {
            }
        }
    }

    /**
     * Three streams feed the screen: the loading state, the stored record and the registration
     * result.
     */
    fun observerViewModelSetup(){
        vaccineViewModel.isViewLoading().observe(this, onLoadingObserver)
        vaccineViewModel.vaccineLiveData.observe(this, onVaccineLiveData)
        vaccineViewModel.registerVaccineLiveData.observe(this, onRegisterVaccineLiveData)
    }

    fun onCliclListener(){
        // Save first asks for confirmation. The showDialog block's receiver supplies findViewById
        // and dismiss for the dialog's views.
        btnSave.setOnClickListener {
            showDialog(R.layout.dialog_confirm_layout) {

                val textTv = findViewById(R.id.tviMsg) as TextView
                val acceptTv = findViewById(R.id.btnAccept) as TextView
                val cancelButton = findViewById(R.id.btnCancel) as TextView
                textTv.text =
                    "Recuerda que todos los datos ingresados constituyen una declaración jurada de tu parte."
                cancelButton.text ="No"
                acceptTv.text ="Si"
                listOf(textTv, acceptTv, cancelButton).forEach { it.show() }


                acceptTv.setOnClickListener {

                    // Dates are sent only when vac_flag equals 1, and the second date only with
                    // two doses. Any other flag resets vac_dhosis to 0, so such answers are sent
                    // with zero doses and two empty date strings.
                    var eteDatefistDoseTxt = ""
                    var eteDateSecondDoseTxt = ""

                    if (vac_flag == 1) {

                        if (vac_flag == 1) {
                            // The value sent is read from the label text, not from
                            // dateSelectStart, so it is whatever the label shows.
                            eteDatefistDoseTxt = eteDatefistDose_?.text.toString()
                        }
                        if (vac_flag == 1 && vac_dhosis == 2) {
                            eteDateSecondDoseTxt = eteDateSecondDose_?.text.toString()
                        }
                    } else vac_dhosis= 0

                    val vaccineRequest = VaccineRequest(
                        vac_flag,
                        vac_dhosis,
                        eteDatefistDoseTxt,
                        eteDateSecondDoseTxt,
                        AppPreferences.userID
                    )

                    val registerVaccineRequest = RegisterVaccineRequest(vaccineRequest)

                    LogUtils().v(TAG," RegisterVaccineRequest: $registerVaccineRequest")

                    // The reply arrives later through registerVaccineLiveData, and the dialog
                    // closes right away without waiting for it.
                    vaccineViewModel.setVaccine(registerVaccineRequest)
                    dismiss()


                }
                cancelButton.setOnClickListener { dismiss() }
            }
        }
        // Both dose rows open the same calendar dialog and pass in the label it should fill.
        claFirstDose.setOnClickListener {
            eteDatefistDose_?.let { it1 -> getDateCalender(it1) }
        }
        claSecondDose.setOnClickListener {
            eteDateSecondDose_?.let { it1 -> getDateCalender(it1) }
        }

    }

    /**
     * Null fields fall back to flag -1, dose count 0 and empty dates before initUI runs. A label
     * shows the server date only when the flag equals VAC_FLAG_SI and the date is not the
     * placeholder. A null date with flag SI still passes that test and is set as the label text.
     */
    private val onVaccineLiveData = Observer<Vaccine> {
        LogUtils().v(TAG," onVaccineLiveData: $it")
        this.vac_flag = it.vac_flag?:-1
        this.vac_dhosis = it.vac_dhosis?: 0
        this.dateSelectStart = it.vac_date_1 ?: ""
        this.dateSelectEnd = it.vac_date_2 ?: ""
        initUI()
        if (it.vac_date_1 != "aaaa-mm-dd" && it.vac_flag != null && it.vac_flag == Constants.VAC_FLAG_SI) {
            eteDatefistDose_?.text = it.vac_date_1
        } else{
            eteDatefistDose_?.text = "aaaa-mm-dd"
        }
        if (it.vac_date_2 != "aaaa-mm-dd" && it.vac_flag != null && it.vac_flag == Constants.VAC_FLAG_SI) {
            eteDateSecondDose_?.text = it.vac_date_2
        } else{
            eteDateSecondDose_?.text = "aaaa-mm-dd"
        }

    }

    /**
     * Any emitted result counts as success. The screen starts SuccessVaccineActivity and finishes,
     * so going back does not return here.
     */
    private val onRegisterVaccineLiveData = Observer<RegisterVaccine> {
        LogUtils().v(TAG," onRegisterVaccineLiveData: $it")
        startActivity(Intent(this,SuccessVaccineActivity::class.java))
        finish()
    }

    private val onLoadingObserver = Observer<Boolean> {
        if (it) vLoading.show() else vLoading.hide()
    }

    /**
     * Opens a date picker that fills textView and also writes the pick into dateSelectStart or
     * dateSelectEnd. textView is compared by reference with the two stored labels to tell which.
     */
    fun getDateCalender(textView: TextView) {
        showDialog(R.layout.dialog_calender_vacation) {
            var selectDate = ""

            val calendar: Calendar = Calendar.getInstance()
            // Formatting and parsing with a date-only pattern drops the time of day, so maxDate
            // becomes today at midnight.
            val dateFormat = SimpleDateFormat("yyyy/MM/dd")
            val strDate = dateFormat.format(calendar.time)
            val date = dateFormat.parse(strDate)

            // Dates after today cannot be selected
            val calV = findViewById(R.id.cviVacation) as CalendarView
            calV.maxDate = date.time


            // This listener stores a pick as soon as the calendar changes. Cancel only dismisses,
            // so a date picked before Cancel stays stored even though the label keeps its old
            // text.
            calV.setOnDateChangeListener { view: CalendarView, year: Int, month: Int, dayOfMonth: Int ->
                var month = month + 1
                // CalendarView months are zero-based and are shifted by one here. Month and day
                // below 10 get a leading zero, so month 4 and day 7 become "-05-07".
                selectDate =
                    year.toString() + "-" + (if (month <= 9) "0$month" else month.toString()) + "-" + (if (dayOfMonth <= 9) "0$dayOfMonth" else dayOfMonth.toString())
                if(textView == eteDatefistDose_){
                    dateSelectStart = selectDate
                }else if(textView == eteDateSecondDose_){
                    dateSelectEnd = selectDate
                }
            }
            val btnOk = findViewById(R.id.btnOk) as AppCompatButton
            // If the calendar was never touched, OK takes today's date in the same dashed format.
            // The parse result is discarded.
            btnOk.setOnClickListener { view: View? ->
                if (selectDate.isEmpty()) {
                    val TODAY_CALENDAR = Calendar.getInstance()
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val strDate = dateFormat.format(TODAY_CALENDAR.time)
                    dateFormat.parse(strDate)
                    selectDate = strDate

                    if(textView == eteDatefistDose_){
                        dateSelectStart = selectDate
                    }else if(textView == eteDateSecondDose_){
                        dateSelectEnd = selectDate
                    }
                }
                textView.text = selectDate
                // With one dose, any confirmed date enables Save. With two doses, the order check
                // below decides instead.
                if(vac_dhosis == 1){
                    btnSave_?.isEnabled = true
                    btnSave_?.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                }

                // This comparison runs only with two doses and once both stored dates are
                // non-empty. An empty string from a missing server date skips it.
                if(vac_dhosis == 2 && dateSelectStart.isNotEmpty() && dateSelectEnd.isNotEmpty()){
                    CheckDate(dateSelectStart.replace("-","/"),dateSelectEnd.replace("-","/"))
                }

                dismiss()
            }
            val btnCancel = findViewById(R.id.btnCancel) as AppCompatButton
            btnCancel.setOnClickListener { view: View? -> dismiss() }
        }
    }

    /**
     * Parses both dates as yyyy/MM/dd. A start after the end shows the message, disables Save and
     * returns false. A start on or before the end hides the message, enables Save and returns
     * true. A parse failure prints the stack trace, returns false and leaves Save unchanged. Both
     * callers ignore the returned value.
     */
    internal fun CheckDate(fromDate: String, toDate: String): Boolean {
        try {
            val sdf = SimpleDateFormat("yyyy/MM/dd")
            val dateStart = sdf.parse(fromDate)
            val dateEnd = sdf.parse(toDate)
            println(" textopoooo ->4 $dateStart")
            println(" textopoooo ->4 $dateStart")

            //dateStart is after dateEnd
            if (dateStart > dateEnd) {
                tviDateEndNotFound.show()

                btnSave_?.isEnabled = false
                btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                println("dateStart es posterior a dateEnd")
            }
            //dateStart is before or equal to dateEnd
            else if (dateStart <= dateEnd) {
                tviDateEndNotFound.hide()

                btnSave_?.isEnabled = true
                btnSave_?.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                // For dates three days apart, diff is 259,200,000 ms and days is 3.
                // TimeUnit.convert truncates any partial day.
                diff = dateEnd.time - dateStart.time
                var days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                LogUtils().v(TAG,"days:: $days")
                LogUtils().v(TAG,"dateEnd.time:: ${dateEnd.time}")
                LogUtils().v(TAG,"dateStart.time:: ${dateStart.time}")
                LogUtils().v(TAG,"diff:: $diff")
                println("dateStart es anterior a dateEnd ")
                return true
            }
            //dateStart is equal to dateEnd
            else if (dateStart.compareTo(dateEnd) == 0) {


                btnSave_?.isEnabled = false
                btnSave_?.setBackgroundResource(R.drawable.boton_verde_disabled)
                tviDateEndNotFound.show()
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
}
