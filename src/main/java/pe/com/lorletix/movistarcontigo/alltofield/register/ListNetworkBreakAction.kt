/*
 * A no-argument action that asks the activity's view model to load the network break list.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ListNetworkBreakAction(private val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getListNetworkBreak_2()
    }
}
