/*
 * A no-argument action that requests the product break list for the activity's current network and
 * query codes, passing an empty string for either one when it is null.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ListProductsBreakAction(private val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getListProductsBreak(activity.codeNetwork ?: "", activity.codeQuery ?: "")
    }
}
