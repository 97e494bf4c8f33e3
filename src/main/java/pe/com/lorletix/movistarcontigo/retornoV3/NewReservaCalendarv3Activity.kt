/*
 * Runs a three-step desk reservation screen: step 1 holds the date and period, step 2 the campus
 * and floor, step 3 the chair, and the last button posts the reservation. The date, the calendar's
 * period and the country configuration arrive as intent extras. Each step button swaps the visible
 * step view, updates the step indicators and asks RetornoCalendarViewModel for the next list. The
 * LiveData observers turn each response into GenericClass items and attach the click listeners
 * that open the shared selection dialog. The dialog writes the chosen ids back into fields that
 * later requests read, and a successful post returns to the calendar.
 */
package pe.com.lorletix.movistarcontigo.retornoV3

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CalendarView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.SelectDialogAdapter
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.retornoV3.CampusRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ChairRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.FlatRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig
import pe.com.lorletix.movistarcontigo.retornoV3.ViewModel.RetornoCalendarViewModel
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.component.StepView
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.usecase.repository.network.NetworkMessage

class NewReservaCalendarv3Activity : AppCompatActivity() {

    private val TAG = NewReservaCalendarv3Activity::class.java.simpleName

    private val retornoCalendarViewModel: RetornoCalendarViewModel by viewModel()
    /**
     * Fallback period, used by period() while nothing has been picked in step 1.
     */
    private var periodSelectedInCalendarL: String = ""
    private var dateSelectedFromPrincipal: String = ""

    /**
     * Holds a dd/MM/yyyy date, and apiDate() parses it, so it must hold such a date before steps 2
     * and 3 send requests.
     */
    var dateSelectStart: String = ""
    var tviSedeRetorno: TextView? = null
    var tviPeriodReturn: TextView? = null
    var tviTorreReturn: TextView? = null
    var tviSitioReturn: TextView? = null
    private var eteDateStartReturn: TextView? = null
    /**
     * Source list for the period dialog, filled with one entry in initUI.
     */
    var refenceTimes: MutableList<GenericClass> = mutableListOf()
    /**
     * One adapter serves every selection dialog, and each opening replaces its listData and
     * onSelect, so only the most recently opened dialog's callback is active.
     */
    var selectDialogAdapter = SelectDialogAdapter()
    var btnNextStep2: Button? = null
    var btnNextStep3: Button? = null
    var btnNextStep1: Button? = null
    /**
     * Stays empty until a period is picked, and period() then falls back to the calendar's period.
     */
    var codePeriodSelected: String = ""
    /**
     * This and the next three ids are set only by the selection dialog; a null value means not
     * chosen yet and blocks the step buttons.
     */
    var idCampusSelected: String? = null
    var idFlatSelected: String? = null
    var typeFlatSelected: String = ""
    var idSiteSelected: String? = null
    /**
     * Set by a tap on the tower field so the flats observer opens its dialog only for that tap;
     * any other emission only refreshes flatsData.
     */
    private var flatsRequested = false

    var viewStepReturn1: View? = null
    var viewStepReturn2: View? = null
    var viewStepReturn3: View? = null

    var sviFirst: StepView? = null
    var sviTwo: StepView? = null
    var sviTree: StepView? = null
    /**
     * Read with !! in step 3 for the reservation hours.
     */
    private var myConfigNewReserv: CountryConfig? = null

    private var llaDateStartReturn: LinearLayout? = null

    var dialogSelect: Dialog? = null

    /**
     * Each list is cleared and rebuilt on every emission of its observer.
     */
    var campusData: MutableList<GenericClass> = mutableListOf()
    var towersData: MutableList<GenericClass> = mutableListOf()
    var flatsData: MutableList<GenericClass> = mutableListOf()
    var chairsData: MutableList<GenericClass> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_reserva_calendarv3)

        sviFirst = this.findViewById(R.id.sviFirst)
        sviTwo = this.findViewById(R.id.sviTwo)
        sviTree = this.findViewById(R.id.sviTree)
        llaDateStartReturn = findViewById(R.id.llaDateStartReturn)
        eteDateStartReturn = findViewById((R.id.eteDateStartReturn))
        tviPeriodReturn = findViewById(R.id.tviPeriodReturn)
        tviSedeRetorno = findViewById(R.id.tviSedeRetorno)
        viewStepReturn1 = findViewById(R.id.viewStepReturn1)
        viewStepReturn2 = findViewById(R.id.viewStepReturn2)
        viewStepReturn3 = findViewById(R.id.viewStepReturn3)
        btnNextStep2 = findViewById((R.id.btnNextStep2))
        btnNextStep3 = findViewById((R.id.btnNextStep3))
        btnNextStep1 = findViewById((R.id.btnNextStep1))
        tviTorreReturn = findViewById((R.id.tviTorreReturn))
        tviSitioReturn = findViewById(R.id.tviSitioReturn)

        // the free day and period tapped in the calendar, and the country's configuration
        dateSelectedFromPrincipal = intent.getStringExtra("dateSelectedFromPrincipal") ?: ""
        periodSelectedInCalendarL = intent.getStringExtra("periodSelectedInCalendar") ?: ""
        // The cast yields null when the extra is missing.
        myConfigNewReserv = intent.getSerializableExtra("MYCONFIG_RETURN") as CountryConfig?
        dateSelectStart = dateSelectedFromPrincipal
        eteDateStartReturn?.text = dateSelectedFromPrincipal

        // Without the first step button the screen is left uninitialized
        btnNextStep1?.setOnClickListener {
            if (validateNextStep1()) {
                viewStepReturn1?.hide()
                viewStepReturn2?.show()
                sviFirst?.behaviorStep(StepView.STATES.STEP_COMPLETED)
                sviTwo?.behaviorStep(StepView.STATES.STEP_ACTIVE)
                // The campus observer is what wires up the campus and tower fields for step 2.
                retornoCalendarViewModel.getCampus("PER")
            }
        } ?: return

        initUI()
        observerViewModelSetup()
    }

    private fun initUI() {

        sviFirst?.initializeUI(1)

        // The calendar dialog writes into eteDateStartReturn, and only that view also updates
        // dateSelectStart.
        llaDateStartReturn?.setOnClickListener {
            eteDateStartReturn?.let { getDateCalender(it) }
        }

        refenceTimes.add(
            GenericClass(
                id = 0,
                name = "Día completo",
                code = "FULLD"
            )
        )

        // The period list is not empty, so the dialog never shows its loading view, and the empty
        // callback is never invoked.
        tviPeriodReturn?.setOnClickListener {
            showDialogReturnValue(tviPeriodReturn!!, refenceTimes) {
            }
        }

        // the chosen floor's chairs for the date and period
        btnNextStep2?.setOnClickListener {
            // Step 3 needs a floor, so without one the tap does nothing.
            if (idFlatSelected == null) return@setOnClickListener
            viewStepReturn2?.hide()
            viewStepReturn3?.show()
            sviTwo?.behaviorStep(StepView.STATES.STEP_COMPLETED)
            sviTree?.behaviorStep(StepView.STATES.STEP_ACTIVE)
            // Chairs are requested for the chosen floor, date and period, and the result reaches
            // onChairsRetornoObserver.
            retornoCalendarViewModel.getChairs(idFlatSelected.toString(), apiDate(), period())
        }

        btnNextStep3?.setOnClickListener {
            // Both a floor and a chair must be chosen before posting.
            if (idFlatSelected == null || idSiteSelected == null) return@setOnClickListener
            val config = myConfigNewReserv!!
            // Hours follow the period code: "MORN" takes morningStart to morningEnd, "AFTER" takes
            // afternoonStart to afternoonEnd, and any other code, such as "FULLD", spans
            // morningStart to afternoonEnd.
            val hours = when (period()) {
                "MORN" -> config.morningStart to config.morningEnd
                "AFTER" -> config.afternoonStart to config.afternoonEnd
                else -> config.morningStart to config.afternoonEnd
            }
            // The stored email, or an empty string when none is saved, is sent twice in the
            // request.
            val email = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE).getString("email", "") ?: ""
            // Arguments are positional, so their order must match NewReservRequest's constructor;
            // the date goes both as a single value and as a one-element list. The outcome arrives
            // through onNewReservObserver or onMessageErrorObserver.
            retornoCalendarViewModel.postNewReserv(
                NewReservRequest(email, apiDate(), hours.first, hours.second, null, period(), typeFlatSelected,
                    idFlatSelected.toString(), idSiteSelected, false, listOf(apiDate()), null, "", email)
            )
        }
    }

    /** The period picked in step 1, else the one tapped in the calendar. */
    private fun period() = codePeriodSelected.ifEmpty { periodSelectedInCalendarL }

    /** The chosen date (dd/MM/yyyy) as the server takes it (yyyy-MM-dd). */
    private fun apiDate() = SimpleDateFormat("yyyy-MM-dd").format(SimpleDateFormat("dd/MM/yyyy").parse(dateSelectStart)!!)

    /**
     * Opens a calendar dialog and, on OK, writes the picked date into textView as dd/MM/yyyy.
     */
    fun getDateCalender(textView: TextView) {
        showDialog(R.layout.dialog_calender_vacation) {
            // Starts as the field's current text, so pressing OK without touching the calendar
            // keeps the shown date.
            var selectDate = textView.text.toString()
            val calendar: CalendarView = this.findViewById(R.id.cviVacation)
            calendar.setOnDateChangeListener { _, year, month, dayOfMonth ->
                val monthNumber = month + 1
                val mMonth = if (monthNumber <= 9) "0$monthNumber" else "$monthNumber"
                val mDay = if (dayOfMonth <= 9) "0$dayOfMonth" else "$dayOfMonth"
                selectDate = "$mDay/$mMonth/$year"
                // This runs on each change of the calendar, before OK is pressed.
                if (textView == eteDateStartReturn) dateSelectStart = selectDate
            }

            val button: AppCompatButton = this.findViewById(R.id.btnOk)
            button.setOnClickListener {
                // OK writes selectDate even when the calendar was never touched.
                textView.text = selectDate
                if (dateSelectStart.isNotEmpty()) {
                    LogUtils().v("Fecha selecionmada", dateSelectStart)
                    LogUtils().v("Periodo seleccionado: ", codePeriodSelected)
                }
                dismiss()
            }
            val buttonCancelCalen: AppCompatButton = this.findViewById(R.id.btnCancel)
            buttonCancelCalen.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Shows listItem in a selection dialog and stores the picked item into the activity field that
     * matches tviValue; the returned dialog is kept in dialogSelect.
     */
    fun showDialogReturnValue(
        tviValue: TextView,
        listItem: List<GenericClass> = mutableListOf(),
        funcGetData: () -> Unit,
    ) {
        dialogSelect = showDialog(R.layout.dialog_spinner_layout) {
            val closeImage: ImageView = this.findViewById(R.id.iviClosed)
            val referenceList: RecyclerView = this.findViewById(R.id.rviReferenceProduct)
            // With an empty list, the loading view is shown and funcGetData is called, so the
            // caller can supply the data.
            if (listItem.isEmpty()) {
                this.findViewById<View?>(R.id.vLoading)?.show()
                funcGetData()
            }
            referenceList.adapter = selectDialogAdapter
            // The shared adapter gets this dialog's list, replacing whatever an earlier dialog
            // set.
            selectDialogAdapter.listData = listItem
            // The picked item's name is shown in black in the target field.
            selectDialogAdapter.onSelect = {
                tviValue.text = it.name
                tviValue.setTextColor(
                    ContextCompat.getColor(
                        this@showDialog.context,
                        R.color.colorBlack
                    )
                )

                // The target field is matched by view identity. The period stores the item's code,
                // the campus its id as a string, the floor its id and type, the chair its id.
                if (tviValue == tviPeriodReturn) this@NewReservaCalendarv3Activity.codePeriodSelected = it.code.toString()
                else if (tviValue == tviSedeRetorno) this@NewReservaCalendarv3Activity.idCampusSelected = it.id.toString()
                else if (tviValue == tviTorreReturn) {
                    this@NewReservaCalendarv3Activity.idFlatSelected = it.id.toString()
                    this@NewReservaCalendarv3Activity.typeFlatSelected = it.code.toString()
                } else if (tviValue == tviSitioReturn) this@NewReservaCalendarv3Activity.idSiteSelected = it.id.toString()

                this@showDialog.dismiss()
            }
            // Closing without a pick leaves the earlier selection and its stored id unchanged.
            closeImage.setOnClickListener {
                this@showDialog.dismiss()
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so delivery stops once it is destroyed.
     */
    fun observerViewModelSetup() {
        retornoCalendarViewModel.campusRetornoLiveData.observe(this, onCampusRetornoObserver)
        retornoCalendarViewModel.flatsRetornoLiveData.observe(this, onFlatsRetornoObserver)
        retornoCalendarViewModel.chairsRetornoLiveData.observe(this, onChairsRetornoObserver)
        retornoCalendarViewModel.newReservRetornoLiveData.observe(this, onNewReservObserver)
        retornoCalendarViewModel.get_onMessageError().observe(this, onMessageErrorObserver)
    }

    /**
     * Turns campuses into dialog items and, only from this point, gives the campus and tower
     * fields their click listeners.
     */
    private val onCampusRetornoObserver =
        Observer<List<CampusRetorno>> { response ->
            LogUtils().v(TAG, "onCampusRetornoObserver: $response")
            // Each emission replaces the previous campus entries.
            campusData.clear()
            response.forEach {
                campusData.add(
                    GenericClass(
                        id = it.id,
                        name = it.name,
                        code = it.code
                    )
                )
            }

            // Opens the campus dialog with the current campusData, so it reads the list as it
            // stands at each tap.
            tviSedeRetorno?.setOnClickListener {
                showDialogReturnValue(tviSedeRetorno!!, campusData) {

                }
            }

            tviTorreReturn?.setOnClickListener {
                LogUtils().v(TAG, "CAMPUS SELECCIONADO: ${idCampusSelected}")
                // Floors depend on the campus, so the tap is ignored until a campus is picked.
                if (idCampusSelected == null) return@setOnClickListener
                flatsRequested = true
                retornoCalendarViewModel.getFlats(idCampusSelected.toString(), apiDate(), period())
            }
        }

    private val onFlatsRetornoObserver =
        Observer<List<FlatRetorno>> { response ->
            LogUtils().v(TAG, "onFlatsRetornoObserver: $response")
            // the campus's floors, to pick one
            flatsData.clear()
            // A floor shows as tower and name joined by " - ": tower "A" with name "3" gives "A -
            // 3". Its typeCod becomes the item code, which the dialog stores as typeFlatSelected.
            response.forEach { flatsData.add(GenericClass(id = it.id, name = it.tower + " - " + it.name, code = it.typeCod)) }
            // Clearing the flag means the dialog opens once per tap.
            if (!flatsRequested) return@Observer
            flatsRequested = false
            showDialogReturnValue(tviTorreReturn!!, flatsData) {
            }
        }

    private val onChairsRetornoObserver =
        Observer<List<ChairRetorno>> { response ->
            LogUtils().v(TAG, "onChairsRetornoObserver: $response")
            chairsData.clear()
            // A chair's code serves as both its label and its code.
            response.forEach { chairsData.add(GenericClass(id = it.id, name = it.code, code = it.code)) }
            // The listener is set again on each emission and shows the latest chairsData.
            tviSitioReturn?.setOnClickListener {
                showDialogReturnValue(tviSitioReturn!!, chairsData) {
                }
            }
        }

    private val onNewReservObserver =
        Observer<NewReservResponse> { response ->
            LogUtils().v(TAG, "onNewReservObserver: $response")
            // Shows the server's message for the created reservation.
            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
            // back to the calendar, loaded again with the new reservation
            startActivity(Intent(this, RetornoCalendarV3Activity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            // Closing this screen keeps it from staying behind the reopened calendar.
            finish()
        }

    /** A refused reservation (a chair taken on that date) or a failed call: the server's message. */
    private val onMessageErrorObserver =
        Observer<Any?> {
            // An error that is not a NetworkMessage gives a toast with null text.
            Toast.makeText(this, (it as? NetworkMessage)?.message, Toast.LENGTH_LONG).show()
        }

    fun validateNextStep1(): Boolean {
        return true
    }
}
