package pe.com.lorletix.movistarcontigo

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pe.com.lorletix.movistarcontigo.databinding.ActivitySuccessVacationBinding
import pe.com.lorletix.movistarcontigo.databinding.ItemBoxDashboardBinding
import pe.com.lorletix.movistarcontigo.databinding.ItemRatingRegisterCaseBinding
import pe.com.lorletix.movistarcontigo.databinding.ItemReservationAppBinding
import pe.com.lorletix.movistarcontigo.databinding.RowItemDialogBinding
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard
import pe.com.lorletix.movistarcontigo.entity.health.Steps
import pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP

/** The mapped layouts inflate into their binding classes and show the item the adapters set as variable 2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the bindings need no app services
class DataBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun <T : ViewDataBinding> bind(layout: Int, item: Any): T {
        val binding = DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, FrameLayout(context), false)
        assertTrue(binding.setVariable(2, item))
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun rowsShowTheirItem() {
        val box: ItemBoxDashboardBinding = bind(R.layout.item_box_dashboard, ItemBoxDashBoard(title = "Mi pase"))
        assertEquals("Mi pase", box.textView45.text.toString())

        val row: RowItemDialogBinding = bind(R.layout.row_item_dialog, GenericClass(name = "Lima"))
        assertEquals("Lima", row.root.findViewById<TextView>(R.id.tviValueName).text.toString())

        val step: ItemReservationAppBinding = bind(R.layout.item_reservation_app, Steps(step = 2, description = "Elige la fecha"))
        assertEquals("2", step.tviNumberLeft.text.toString())
        assertEquals("Elige la fecha", step.tviDescriptionRigth.text.toString())
        // the numeric ids in its binding class reach the same views as R.id
        assertEquals(R.id.claLeft, step.claLeft.id)
        assertEquals(R.id.claRigth, step.claRigth.id)
    }

    @Test
    fun ratingTakesItsColourFromVariableOne() {
        val rating: ItemRatingRegisterCaseBinding = bind(R.layout.item_rating_register_case, GenericClass(name = "Buena"))
        rating.setVariable(1, R.color.colorPlaceHolder)
        rating.executePendingBindings()
        assertEquals("Buena", rating.tviTitle.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.colorPlaceHolder), rating.tviTitle.currentTextColor)
    }

    @Test
    fun successScreenShowsTheIndication() {
        val item = InformationPP(indication = IndicationAccess(title = "Lleva tu DNI"))
        val screen: ActivitySuccessVacationBinding = bind(R.layout.activity_success_vacation, item)
        assertEquals("Lleva tu DNI", screen.textView61.text.toString())
        assertTrue(screen.root.findViewById<android.view.View>(R.id.toolbar) is androidx.appcompat.widget.Toolbar)
    }
}
