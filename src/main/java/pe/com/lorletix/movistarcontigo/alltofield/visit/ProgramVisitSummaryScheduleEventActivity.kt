/*
 * Shows the closing screen of a scheduled visit. The title and description come from the launching
 * intent's extras, and leaving the screen hands a result back to the caller. onCreate sets up the
 * toolbar, the texts and a full-screen disclaimer overlay, then checks connectivity. With a
 * connection the overlay stays hidden and the return button is wired. Without one the overlay
 * shows the no-internet state. The overlay's button leads to onClickDisclaimerButton, which
 * repeats the check, so the return button only works after a check succeeds.
 */
package pe.com.lorletix.movistarcontigo.alltofield.visit

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.facebook.shimmer.ShimmerFrameLayout

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldActivity
import pe.com.lorletix.movistarcontigo.alltofield.model.Option
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol

class ProgramVisitSummaryScheduleEventActivity : BaseActivity(), IDisclaimerViewProtocol,
    DisclaimerView.OnItemClickListener {

    /**
     * Created in setupDisclaimerData. Every show or hide call needs it to exist first, which is
     * why onCreate builds it before doValidationNetwork runs.
     */
    private lateinit var vDisclaimer: DisclaimerView

    private var progressDialog: ProgressDialog? = null

    var currentPlan: Option? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.resumen_summary_finalizar_registro_agendado)
        setupToolbar()
        setup()
        // Must come before doValidationNetwork, since that check may hide or show the overlay
        // right away.
        setupDisclaimerData()
        doValidationNetwork()
    }

    /**
     * If there are no extras, both text views keep their layout text. A missing key makes
     * getString return null, which clears that view.
     */
    private fun setup() {
        val bundled = intent.extras
        if (bundled != null) {
            findViewById<TextView>(R.id.registrar_vacaciones_tvMensajeRespuesta).text =
                bundled.getString("TITLE")
            findViewById<TextView>(R.id.registrar_vacaciones_tvMensajeDescripcion).text =
                bundled.getString("DESCRIPTION")
        }
    }

    /**
     * Only attaches the click listener. Each successful check calls it again, which just replaces
     * the listener.
     */
    private fun doListParameters() {
        findViewById<TextView>(R.id.registro_flex_tvButtonVolver).setOnClickListener { goToParentActivity() }
    }

    private fun doValidationNetwork() {
        if (isConnected()) {
            hideDisclaimerData()
            doListParameters()
        } else {
            behaviorView(EnumViewBehavior.VIEW_NO_INTERNET)
        }
    }


    /**
     * Only VIEW_PLACEHOLDER starts the shimmer. Every other state stops and hides it. The error,
     * empty and no-internet states also show the overlay, and no-internet passes no message.
     */
    private fun behaviorView(behaviorView: EnumViewBehavior, message: String = "") {
        when (behaviorView) {
            EnumViewBehavior.VIEW_PLACEHOLDER -> {
                hideDisclaimerData()
                findViewById<ShimmerFrameLayout>(R.id.sfrPlaceHolder).apply {
                    startShimmer()
                    visibility = View.VISIBLE
                }
            }
            EnumViewBehavior.VIEW_DATA -> {
                hideDisclaimerData()
                findViewById<ShimmerFrameLayout>(R.id.sfrPlaceHolder).apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
            EnumViewBehavior.VIEW_ERROR -> {
                findViewById<ShimmerFrameLayout>(R.id.sfrPlaceHolder).apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                showDisclaimerData(behaviorView, message)
            }
            EnumViewBehavior.VIEW_EMPTY -> {
                findViewById<ShimmerFrameLayout>(R.id.sfrPlaceHolder).apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                showDisclaimerData(behaviorView, message)
            }
            EnumViewBehavior.VIEW_NO_INTERNET -> {
                findViewById<ShimmerFrameLayout>(R.id.sfrPlaceHolder).apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                showDisclaimerData(behaviorView)
            }
        }
    }

    /**
     * The overlay is built in code and pinned to all four edges of claView with zero margins, so
     * it covers the whole layout. Elevation 10 draws it above its siblings, and it starts hidden
     * until a failure state asks for it.
     */
    override fun setupDisclaimerData() {
        vDisclaimer = DisclaimerView(this, null)
        vDisclaimer.id = View.generateViewId()
        val layout = findViewById<View>(R.id.claView) as ConstraintLayout
        layout.addView(vDisclaimer)
        val set = ConstraintSet()
        set.connect(vDisclaimer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(
            vDisclaimer.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            0
        )
        set.connect(
            vDisclaimer.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            0
        )
        set.connect(
            vDisclaimer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        set.applyTo(findViewById<View>(R.id.claView) as ConstraintLayout)
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.GONE
    }

    /**
     * The heading is always the title_alltofield string, whatever the state. Only the message and
     * the behavior change between calls.
     */
    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        var logo = resources.getString(R.string.title_alltofield)
        vDisclaimer.initializeUI(logo, messageBody, behavior)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    /**
     * Retry path: it runs the whole connectivity check again, and on success it hides the overlay
     * and wires the return button.
     */
    override fun onClickDisclaimerButton() {
        doValidationNetwork()
    }

    private fun goToParentActivity() {
        val intent = Intent(this, AllToFieldActivity::class.java)

        // Puts the flag on this activity's own launching intent and returns that intent as the
        // result. The caller gets back the extras it sent plus the GO_ALL_TOFIELD flag.
        getIntent().putExtra(Constants.GO_ALL_TOFIELD_key, Constants.GO_ALL_TOFIELD_value)
        setResult(Activity.RESULT_OK, getIntent())
        finish()
    }




    /**
     * System back takes the same route as the return button, so leaving this way also reports
     * RESULT_OK with the flag.
     */
    override fun onBackPressed() {
        goToParentActivity()
    }

    private fun setupToolbar() {
        // The title is set on the toolbar before it becomes the support action bar.
        findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.title_schedule_program_visit)
        setSupportActionBar(findViewById(R.id.toolbar))
    }
}
