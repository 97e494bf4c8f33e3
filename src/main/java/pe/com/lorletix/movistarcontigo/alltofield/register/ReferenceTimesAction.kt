/*
 * A no-argument action that asks the activity's view model to load the reference times.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ReferenceTimesAction(private val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getReferenceTimes_2()
    }
}
