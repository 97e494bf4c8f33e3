/*
 * A no-argument action that asks the activity's view model to load the improvement fronts.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ImprovementFrontsAction(private val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getImprovementFronts()
    }
}
