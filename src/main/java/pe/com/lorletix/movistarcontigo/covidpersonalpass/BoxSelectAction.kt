package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.content.Intent
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard
import pe.com.lorletix.movistarcontigo.repository.network.Constants

/**
 * Opens what a dashboard box offers, by its code (the dashboard's boxes carry code, name, title and
 * icon): "generate" the pass form, "denied" the pass of the day (its QR comes back through the view
 * model), "report" the symptoms form. The box title becomes the next screen's title.
 */
internal class BoxSelectAction(private val activity: PersonalPassActivity) : (ItemBoxDashBoard) -> Unit {
    override fun invoke(item: ItemBoxDashBoard) {
        activity.nextTitleToolBar = item.title
        when (item.code) {
            Constants.GENERATE_PERSONAL_PASS -> activity.startActivity(Intent(activity, GeneratePassActivity::class.java))
            Constants.GET_PERSONAL_PASS_QR -> activity.personalPassViewModel.getPersonalPassQR()
            Constants.REPORT_SYMPTOMS -> activity.startActivity(Intent(activity, ReportSymptomsActivity::class.java))
        }
    }
}
