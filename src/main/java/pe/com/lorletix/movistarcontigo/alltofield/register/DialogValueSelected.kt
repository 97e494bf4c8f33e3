/*
 * Handles a choice made in a selection dialog. It writes the chosen item's name into the target
 * TextView in black, then checks which of the activity's TextViews it was given and stores the
 * item's id or code in the matching activity field. It dismisses the dialog at the end. The
 * network, query and product pickers form a chain, so changing an earlier code clears the later
 * codes, lists and labels before the new code is kept.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import android.app.Dialog
import android.widget.TextView
import androidx.core.content.ContextCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show

class DialogValueSelected(private val tviValue: TextView, private val dialog: Dialog, private val activity: NewRegisterCasesActivity) :
    (GenericClass) -> Unit {
    override fun invoke(item: GenericClass) {
        tviValue.text = item.name
        tviValue.setTextColor(
            ContextCompat.getColor(
                dialog.context,
                R.color.colorBlack
            )
        )
        // A non-empty description opens the extra part of step 3 whatever the target view is; a
        // null or empty description skips it.
        if (item.description?.isNotEmpty() == true) {
            activity.showStep3More()
        }
        // Views are matched by equality against the activity's fields, so a view not listed here
        // only gets its text and colour set.
        when (tviValue) {
            activity.tviReferenceProduct -> activity.idProductReference = "${item.id}"
            activity.tviReferenceMoment -> activity.idTimeReference = "${item.id}"
            activity.tviImprovementFront -> activity.idImprovementFront = "${item.id}"
            activity.tviSolutions -> {
                activity.idSolutions = "${item.id}"
                activity.tviDescriptionStep3?.text = item.description
                // Only solution id "3" shows the switch; any other choice unchecks and hides it so
                // an earlier tick does not carry over.
                if (activity.idSolutions == "3") {
                    activity.switchEmbassador?.show()
                } else {
                    activity.switchEmbassador?.isChecked = false
                    activity.switchEmbassador?.invisible()
                }
            }
            activity.tviRedType -> {
                // A different network type resets the dependent query and product selections
                if (activity.codeNetwork?.length!! > 0 && activity.codeNetwork != item.code) {
                    activity.listQueryBreak = ArrayList()
                    activity.listProductBreak = ArrayList()
                    activity.tviTypeQuery?.text = ""
                    activity.tviTypeProduct?.text = ""
                    activity.codeQuery = ""
                    activity.codeProduct = ""
                }
                // This is stored after the reset check so the comparison sees the previous code; a
                // null item code is stored as an empty string.
                activity.codeNetwork = item.code ?: ""
            }
            activity.tviTypeQuery -> {
                // A different query type resets the dependent product selection
                if (activity.codeQuery?.length!! > 0 && activity.codeQuery != item.code) {
                    activity.listProductBreak = ArrayList()
                    activity.tviTypeProduct?.text = ""
                    activity.codeProduct = ""
                }
                activity.codeQuery = item.code ?: ""
            }
            activity.tviTypeProduct -> {
                activity.codeProduct = item.code ?: ""
            }
        }
        dialog.dismiss()
    }
}
