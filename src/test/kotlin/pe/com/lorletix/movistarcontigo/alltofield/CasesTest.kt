package pe.com.lorletix.movistarcontigo.alltofield

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.goodiebag.pinview.Pinview
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.Field.next
import pe.com.lorletix.movistarcontigo.alltofield.Field.noNext
import pe.com.lorletix.movistarcontigo.alltofield.Field.pick
import pe.com.lorletix.movistarcontigo.alltofield.Field.row
import pe.com.lorletix.movistarcontigo.alltofield.Field.start
import pe.com.lorletix.movistarcontigo.alltofield.register.*
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** J14: the cases of the visit day, from the access code to the survey; and deleting a case by swiping it. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CasesTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Field.server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = Field.server.stop()
    }

    private fun dialogText(): String {
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString(" ")
    }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE


    @Test
    fun j14b_swipeDeletesARegisteredCase() {
        AppPreferences.allToFieldProgramCode = 480
        val list = start<RegisterCasesListActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rviCases)
        row(rv, 0, 2)
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertTrue(dialogText().contains("Caso 1"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tviEliminar).performClick()
        waitFor { Field.program(480)["cases"].asJsonArray.size() == 1 }
        assertEquals(4802, Field.program(480)["cases"].asJsonArray[0].asJsonObject["caseCode"].asInt)
    }
}
