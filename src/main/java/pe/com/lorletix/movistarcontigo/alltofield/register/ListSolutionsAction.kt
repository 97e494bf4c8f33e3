/*
 * A no-argument action that asks the activity's view model to load the solutions list.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

class ListSolutionsAction(private val activity: NewRegisterCasesActivity) : () -> Unit {
    override fun invoke() {
        activity.registerCaseViewModel.getListSolutions_2()
    }
}
