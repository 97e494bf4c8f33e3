/*
 * A no-argument action that requests the query break list for the activity's current network code,
 * or for an empty string when none is set.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ListQueryBreakAction(private val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getListQueryBreak(activity.codeNetwork ?: "")
    }
}
