/*
 * Lets the user pick a start and an end date through a calendar dialog and, once both are chosen
 * and the start is not after the end, asks VacationViewModel for the vacation detail of that
 * range. Dates are kept as dd/MM/yyyy strings in dateSelectStart and dateSelectEnd, then sent with
 * dashes instead of slashes. Observers registered in setupViewModel drive the loading view, error
 * snackbars and the VacationPreviewCustomView that renders the returned list. toReSchedule passes
 * one item on to the reschedule screen as a Serializable extra.
 */
package pe.com.lorletix.movistarcontigo.holidays

import android.os.Bundle
import android.widget.CalendarView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_history_vacation.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.customItem.VacationPreviewCustomView
import pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation.RescheduleVacationPart2Activity
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog

class HistoryVacationActivity : BaseAppCompat() {

    private val TAG = javaClass.simpleName
    private val vacationViewModel: VacationViewModel by viewModel()

    /**
     * These references are compared by identity in the OK handler to decide which date string a
     * confirmed dialog updates, so they must be the same views the click listeners pass in.
     */
    var eteDateStart_: TextView? = null
    var eteDateEnd_: TextView? = null

    /**
     * Both stay empty until the user confirms a date, and CheckDate runs only after both are
     * non-empty.
     */
    var dateSelectStart = ""
    var dateSelectEnd = ""
    /**
     * Milliseconds from start to end, set only on the request path; a two-day span gives 2 ×
     * 86400000 = 172800000.
     */
    var diff: Long = 0
    var countDaysVacation = ""

    /**
     * Any value other than true, including null, hides the loading view.
     */
    private val onLoadingObserver = Observer<Boolean> {
        when (it) {
            true -> vLoading.show()
            else -> vLoading.hide()
        }
    }

    /**
     * An empty error text falls back to a fixed message before the snackbar is shown.
     */
    private val onMessageErrorObserver = Observer<Any> {
        LogUtils().v(TAG, " onMessageErrorObserver: $it")
        var messageError: String = it.toString()
        if (messageError.isEmpty()) {
            messageError = "404 Not Found"
        }
        snackBarFail(messageError, llaDateEnd)
    }


    /**
     * The two date views are looked up before the listeners are set, so the click handlers find
     * them non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_vacation)

        eteDateStart_ = findViewById(R.id.eteDateStart)
        eteDateEnd_ = findViewById(R.id.eteDateEnd)
        settingToolbar()
        setupViewModel()
        onClickListener()

    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Historial de vacaciones"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

    }


    fun setupViewModel() {
        vacationViewModel.isViewLoading.observe(this, onLoadingObserver)
        vacationViewModel.vacationDetail.observe(this, onVacationDetail)
        vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    fun onClickListener() {
        llaDateStart.setOnClickListener {
            eteDateStart_?.let { it1 -> getDateCalender(it1) }
        }

        llaDateEnd.setOnClickListener {
            eteDateEnd_?.let { it1 -> getDateCalender(it1) }
        }
    }


    fun getDateCalender(textView: TextView) {
        showDialog(R.layout.dialog_calender_vacation) {
            // The date-change listener fires only when the user moves the date, so the value
            // starts from the date the calendar already shows.
            val calendarView = findViewById<CalendarView>(R.id.cviVacation)
            var selectDate = SimpleDateFormat("dd/MM/yyyy").format(Date(calendarView.date))

            // The month arrives zero-based, so it is shifted by one and both parts are
            // zero-padded; month 2 and day 5 become "05/03/" followed by the year.
            calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
                val selectDateMonth = if (month.plus(1) <= 9) {
                    "0${month.plus(1)}"
                } else {
                    month.plus(1).toString()
                }
                val selectDeyOfMonth = if (dayOfMonth <= 9)
                    "0$dayOfMonth" else
                    dayOfMonth.toString()

                selectDate = "$selectDeyOfMonth/$selectDateMonth/$year"
            }


            // The text view is updated whatever it is, but only a view matching one of the stored
            // fields changes a date string.
            findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
                when (textView) {
                    eteDateStart_ -> {
                        dateSelectStart = selectDate
                    }
                    eteDateEnd_ -> {
                        dateSelectEnd = selectDate
                    }
                }
                textView.setText(selectDate)

                // The Boolean that CheckDate returns is not used here; its effect is the request
                // it may send.
                if (dateSelectStart.isNotEmpty() and dateSelectEnd.isNotEmpty())
                    CheckDate(dateSelectStart, dateSelectEnd)

                dismiss()

            }

            findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }
        }
    }

    fun printDate(date: Date) {
        System.out.println(" textopoooo 1 -> $date")
    }


    /**
     * Parses both strings with dd/MM/yyyy and returns false without a request when the start is
     * later or a string fails to parse. Otherwise it requests the detail, stores diff and returns
     * true, so equal dates are also requested.
     */
    internal fun CheckDate(fromDate: String, toDate: String): Boolean {
        try {
            // (1) Instanciar la clase SimpleDateFormat para darle formato a las fechas
            val formato = SimpleDateFormat("dd/MM/yyyy")
            // (2) Convertir la fecha de inicio su formato
            val dateStart = formato.parse(fromDate)
            // (3) Convertir la fecha de fin su formato
            val dateEnd = formato.parse(toDate)

            printDate(dateStart)
            printDate(dateEnd)

            // (4) Comprobar fechas
            if (dateStart.compareTo(dateEnd) > 0) {
                System.out.println("dateStart es posterior a dateEnd")
            } else if (dateStart.compareTo(dateEnd) <= 0) {
                LogUtils().v(TAG, " dateSelectStart: $dateSelectStart ---- dateSelectEnd: $dateSelectEnd ")

                // The request uses the stored fields, which are the values the only caller passes,
                // with slashes replaced by dashes, and AppPreferences.cip for both of its first
                // two arguments.
                vacationViewModel.getVacationDetail(
                    AppPreferences.cip,
                    AppPreferences.cip,
                    dateSelectStart.replace("/", "-"), dateSelectEnd.replace("/", "-"),
                    ""
                )

                diff = dateEnd.time - dateStart.time

                System.out.println("dateStart es anterior a dateEnd ")

                return true
            } else if (dateStart.compareTo(dateEnd) == 0) {
                System.out.println("dateStart es igual a dateEnd")

                return true
            } else {
                System.out.println("How to get here?")
            }

        } catch (ex: ParseException) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * The item travels under the key VACATION_DETAIL to RescheduleVacationPart2Activity.
     */
    fun toReSchedule(it: VacationRequestSources) {
        val bundle = Bundle()
        bundle.putSerializable("VACATION_DETAIL", it)
        nextData(RescheduleVacationPart2Activity::class.java, bundle, true)
    }

    /**
     * Each emission re-initialises the preview view with the whole list and this activity.
     */
    private val onVacationDetail = Observer<List<VacationRequestSources>> {
        LogUtils().v(TAG, "onVacationDetail:: $it")

        findViewById<VacationPreviewCustomView>(R.id.viewVacationDetail).init(it, this)

    }


}
