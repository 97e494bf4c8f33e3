package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.content.Intent
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard

/**
 * Opens what a dashboard box offers, by its value: "generate" the pass form, "watch" the pass of
 * the day (its QR comes back through the view model), "report" the symptoms form. The box title
 * becomes the next screen's title.
 */
internal class BoxSelectAction(private val activity: PersonalPassActivity) : (ItemBoxDashBoard) -> Unit {
    override fun invoke(item: ItemBoxDashBoard) {
        activity.nextTitleToolBar = item.title
        when (item.value) {
            "generate" -> activity.startActivity(Intent(activity, GeneratePassActivity::class.java))
            "watch" -> activity.personalPassViewModel.getPersonalPassQR()
            "report" -> activity.startActivity(Intent(activity, ReportSymptomsActivity::class.java))
        }
    }
}
