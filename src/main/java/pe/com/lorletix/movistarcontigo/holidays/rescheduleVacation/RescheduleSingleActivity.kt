/*
 * Lets the user pick new start and end dates for one vacation request and submits the rescheduling
 * through VacationViewModel. The request being moved arrives as a serializable intent extra, and
 * its day count becomes the target the picked range must match. Each pick goes through a calendar
 * dialog that fills dateSelectStart or dateSelectEnd. Once both are set, CheckDate measures the
 * range against that target and enables the next button only on an exact match. The button sends a
 * one-item request list, and LiveData observers then toggle the loading view, show errors in a
 * snackbar, or open the success screen.
 */
package pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation

import android.os.Bundle
import android.view.View
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.request.ReScheduleVacationRequest
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.SuccessVacationActivity
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog

class RescheduleSingleActivity : BaseAppCompat() {
    private val TAG = RescheduleSingleActivity::class.java.simpleName
    private val vacationViewModel: VacationViewModel by viewModel()

    var vacationDetail: VacationRequestSources? = null
    /**
     * Day count of the request being rescheduled, which the picked range must equal; it stays zero
     * when the extra has no cantidadDias.
     */
    var countDaysVacation: Int = 0
    var eteDateStart_: TextView? = null
    var eteDateEnd_: TextView? = null
    /**
     * Millisecond gap between the parsed end and start dates, written by CheckDate only when start
     * is not after end.
     */
    var diff: Long = 0

    /**
     * Picked dates as dd/MM/yyyy. Each stays empty until its dialog is confirmed, and that
     * emptiness is what keeps CheckDate from running with only one date.
     */
    var dateSelectStart: String = ""
    var dateSelectEnd: String = ""
    /**
     * Inclusive or exclusive length as returned by Constants.getDaysBetweenDates, parsed to Int.
     */
    var countDaysSelect: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before initUI and the observers call findViewById.
        setContentView(R.layout.activity_reschedule_single)
        setupObserver()
        settingToolbar()
        initUI()
    }

    private fun settingToolbar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.setTitle("Reprogramación de vacaciones")
        setSupportActionBar(toolbar)
        toolbar?.let {
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * The Observer properties are initialized when the activity is constructed, so they already
     * exist here even though they are declared lower in the class.
     */
    fun setupObserver() {
        vacationViewModel.isViewLoading.observe(this, onLoadingObserver)
        vacationViewModel.reScheduleLiveData.observe(this, onReScheduleLiveData)
        vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun initUI() {
        eteDateStart_ = findViewById<TextView>(R.id.eteDateStart)
        eteDateEnd_ = findViewById<TextView>(R.id.eteDateEnd)

        // The activity needs a VACATION_DETAIL extra holding a VacationRequestSources, because the
        // cast is to a non-null type.
        vacationDetail = intent?.extras?.getSerializable("VACATION_DETAIL") as VacationRequestSources
        countDaysVacation = vacationDetail?.cantidadDias ?: 0
        findViewById<TextView>(R.id.tviDays).setText(countDaysVacation.toString() + " días")
        onClickListener()
    }

    fun onClickListener() {
        findViewById<LinearLayout>(R.id.llaDateStart).setOnClickListener(View.OnClickListener {
            eteDateStart_?.let { it1 -> getDateCalender(it1) }
        })

        findViewById<LinearLayout>(R.id.llaDateEnd).setOnClickListener(View.OnClickListener {
            eteDateEnd_?.let { it1 -> getDateCalender(it1) }
        })

        findViewById<AppCompatButton>(R.id.btnNext).setOnClickListener(View.OnClickListener {
            val reSchedule = arrayListOf<ReScheduleVacationRequest>()
            // A single-element list is sent. The end date goes before the start date, and slashes
            // become dashes, so dd/MM/yyyy is sent as dd-MM-yyyy. Integer.parseInt throws if
            // codigoSolicitud is not numeric, and a null code is passed on as null.
            reSchedule.add(
                ReScheduleVacationRequest(
                    vacationDetail?.codigoSolicitud?.let { Integer.parseInt(it) },
                    dateSelectEnd.replace("/", "-"),
                    dateSelectStart.replace("/", "-"),
                    AppPreferences.cip
                )
            )
            vacationViewModel.setReScheduleVacation(reSchedule)
        })
    }

    fun getDateCalender(textView: TextView) {
        // showDialog runs this block with the dialog as receiver, so the dialog's own views are
        // looked up here.
        showDialog(R.layout.dialog_calender_vacation) {
            val dialog = this
            // Starts from the day the calendar shows; a picked day replaces it. OK stores it.
            val calendarView = dialog.findViewById<CalendarView>(R.id.cviVacation)
            // If OK is pressed without touching the calendar, the date the calendar already shows
            // is the one stored.
            var date = SimpleDateFormat("dd/MM/yyyy").format(Date(calendarView.date))
            calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
                // Selected date as dd/MM/yyyy
                val month_: String
                // CalendarView months are zero-based and both parts are zero-padded, so month 2
                // with day 5 gives 05/03/<year>.
                month_ =
                    if ((month + 1) <= 9) "0" + (month + 1) else ((month + 1).toString());
                date =
                    (if ((dayOfMonth) <= 9) "0" + (dayOfMonth) else ((dayOfMonth).toString()))
                        .toString() + "/" +
                            month_ + "/" + year.toString()
            }

            dialog.findViewById<AppCompatButton>(R.id.btnOk)
                .setOnClickListener(View.OnClickListener {
                    // The target field is matched against the two stored TextViews. A view that
                    // matches neither is still updated but stores no date.
                    when (textView) {
                        eteDateStart_ -> {
                            dateSelectStart = date;
                        }

                        eteDateEnd_ -> {
                            dateSelectEnd = date;
                        }
                    }
                    textView.setText(date)
                    // Validation runs only after both dates are chosen, and it reruns each time
                    // either one changes.
                    if (dateSelectStart.length > 0 && dateSelectEnd.length > 0) {
                        CheckDate(dateSelectStart, dateSelectEnd)
                    }
                    dialog.dismiss()
                })

            dialog.findViewById<AppCompatButton>(R.id.btnCancel)
                .setOnClickListener(View.OnClickListener { dialog.dismiss() })
        }
    }

    /**
     * Parses both strings as dd/MM/yyyy and returns true only when start is on or before end. In
     * that case it counts the days and updates the summary, the missing or extra label, and the
     * next button.
     */
    fun CheckDate(fromDate: String, toDate: String): Boolean {
        var boolean = false
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy");
            var myDate1: Date = sdf.parse(fromDate);
            var myDate2: Date = sdf.parse(toDate);
            println(" textopoooo ->3 ${myDate1.toString()}")
            println(" textopoooo ->3 ${myDate1.toString()}")
            // Start after end shows the end-date warning and leaves the day summary and button as
            // the last valid check set them.
            if (myDate1.compareTo(myDate2) > 0) {
                findViewById<TextView>(R.id.tviDateEndNotFound).show()
                println("dateStart es posterior a dateEnd")
            } else if (myDate1.compareTo(myDate2) <= 0) {

                println("dateSelectStart ->" + dateSelectStart)
                println("dateSelectStart ->" + dateSelectEnd)

                findViewById<TextView>(R.id.tviDateEndNotFound).hide()
                diff = myDate2.time - myDate1.time
                LogUtils().v(TAG, "dateSelectStart:: $dateSelectStart")
                LogUtils().v(TAG, "dateSelectEnd:: $dateSelectEnd")
                LogUtils().v(
                    TAG,
                    "getDaysBetweenDates:: ${
                        Constants.getDaysBetweenDates(
                            dateSelectStart,
                            dateSelectEnd,
                            "dd/MM/yyyy"
                        )
                    }"
                );
                // The count is read from the dateSelectStart and dateSelectEnd fields, not from
                // the parameters. getDaysBetweenDates returns a string, which is parsed here.
                countDaysSelect = Integer.parseInt(
                    Constants.getDaysBetweenDates(
                        dateSelectStart,
                        dateSelectEnd,
                        "dd/MM/yyyy"
                    )
                )


                // An exact match is the only case that enables the next button and gives it the
                // green background.
                if ((countDaysSelect == countDaysVacation)) {
                    findViewById<TextView>(R.id.tviTitleInfo).setText("Días reprogramados")
                    findViewById<TextView>(R.id.tviDays).setBackgroundResource(R.drawable.shape_vacation_good)
                    findViewById<TextView>(R.id.tviMissing).hide()
                    findViewById<AppCompatButton>(R.id.btnNext).setBackgroundResource(R.drawable.boton_vacaciones_verde)
                    findViewById<AppCompatButton>(R.id.btnNext).isEnabled = true
                }
                // Too few days, for example a target of 10 with 8 picked, shows "Falta 2 días" and
                // disables the button. A gap of exactly 1 uses the singular "día".
                if (countDaysSelect < countDaysVacation) {
                    findViewById<TextView>(R.id.tviTitleInfo).setText("Días reprogramados")
                    findViewById<TextView>(R.id.tviDays).setBackgroundResource(R.drawable.shape_vacation_truncated)
                    findViewById<TextView>(R.id.tviMissing).show()
                    val differenceVacation = countDaysVacation - countDaysSelect
                    var missingText = ""
                    if (differenceVacation == 1) {
                        missingText = "día"
                    } else {
                        missingText = "días"
                    }
                    findViewById<TextView>(R.id.tviMissing).setText("Falta ${differenceVacation} $missingText ")
                    findViewById<AppCompatButton>(R.id.btnNext).setBackgroundResource(R.drawable.boton_verde_disabled)
                    findViewById<AppCompatButton>(R.id.btnNext).isEnabled = false
                }
                // Too many days shows "Sobra N día(s)" with the same singular rule and also
                // disables the button.
                if (countDaysSelect > countDaysVacation) {
                    findViewById<TextView>(R.id.tviTitleInfo).setText("Días reprogramados")
                    findViewById<TextView>(R.id.tviDays).setBackgroundResource(R.drawable.shape_vacation_truncated)
                    findViewById<TextView>(R.id.tviMissing).show()
                    val differenceVacation = countDaysSelect - countDaysVacation
                    var missingText = ""
                    if (differenceVacation == 1) {
                        missingText = "día"
                    } else {
                        missingText = "días"
                    }

                    findViewById<TextView>(R.id.tviMissing).setText("Sobra ${differenceVacation} $missingText")
                    findViewById<AppCompatButton>(R.id.btnNext).setBackgroundResource(R.drawable.boton_verde_disabled)
                    findViewById<AppCompatButton>(R.id.btnNext).isEnabled = false
                }

                println("dateStart es anterior a dateEnd ")
                boolean = true

            } else if (myDate1.compareTo(myDate2) == 0) {
                findViewById<TextView>(R.id.tviDateEndNotFound).show()
                boolean = true

                println("dateStart es igual a dateEnd")
            } else {
                println("How to get here?")
            }
        } catch (e: ParseException) {
            // On an unparseable date the UI is left unchanged and false is returned.
            e.printStackTrace();
        }
        return boolean
    }

    /**
     * On a successful reschedule, the server state and message go into the bundle along with the
     * employee name and day count from the original request. MODULE tells SuccessVacationActivity
     * that the bundle comes from this flow.
     */
    private val onReScheduleLiveData = Observer<VacationRegister> {
        LogUtils().v(TAG, "onReScheduleLiveData:: $it")
        val bundle = bundleOf(
            Pair("STATE", it.state),
            Pair("MESSAGE", it.message),
            Pair("NAME_EMPLOYEE", vacationDetail?.nombreApellidoEmpleado),
            Pair("DAYS_VACATION", vacationDetail?.cantidadDias ?: 0),
            Pair("MODULE", "RESCHEDULE"),
        )
        nextData(SuccessVacationActivity::class.java, bundle, false)
    }

    /**
     * Shows the loading overlay while the view model reports work in progress and hides it
     * otherwise.
     */
    private val onLoadingObserver = Observer<Boolean> {
        if (it) {
            findViewById<View>(R.id.vLoading).show()
        } else
            findViewById<View>(R.id.vLoading).hide()
    }

    private val onMessageErrorObserver =
        Observer<Any> {
            LogUtils().v(TAG, " onMessageErrorObserver: $it");
            // Any error payload is turned into text. An empty string falls back to the fixed "404
            // Not Found" message, and the snackbar is anchored to the next button.
            val message = it.toString().ifEmpty { "404 Not Found" }
            snackBarFail(message, findViewById(R.id.btnNext))
        }
}
