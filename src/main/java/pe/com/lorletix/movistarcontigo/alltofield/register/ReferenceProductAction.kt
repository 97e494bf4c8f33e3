/*
 * A no-argument action that asks the activity's view model to load the reference products.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ReferenceProductAction(val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getReferenceProduct_2()
    }
}
