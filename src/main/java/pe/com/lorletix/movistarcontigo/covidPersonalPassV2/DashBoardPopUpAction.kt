/*
 * Runs against a dialog that is already inflated and only fills its views. Optional entries that
 * are missing leave the layout's own button text and image in place.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.AdditionalData
import pe.com.lorletix.movistarcontigo.util.GlideApp

/**
 * The dashboard's POPUP notice: its value is the title, and its entries by code give the
 * "description", the "button" label and an "image" address.
 */
internal class DashBoardPopUpAction(
    private val popUp: AdditionalData,
    private val activity: PersonalPassV2Activity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Returns the value of the first entry with that code, or null when data is null or no
        // entry matches. Any later entries with the same code are ignored.
        val entry = { code: String -> popUp.data?.firstOrNull { it.code == code }?.value }
        dialog.findViewById<TextView>(R.id.tviTitle).text = popUp.value
        dialog.findViewById<TextView>(R.id.tviDescription).text = entry("description")
        dialog.findViewById<AppCompatButton>(R.id.btnClose).apply {
            entry("button")?.let { text = it }
            setOnClickListener { dialog.dismiss() }
        }
        // An empty or missing address skips loading, so the layout's image stays. Otherwise the
        // placeholder shows until Glide finishes.
        entry("image")?.takeIf { it.isNotEmpty() }?.let {
            GlideApp.with(activity).load(it).placeholder(R.drawable.placeholder_imagen)
                .into(dialog.findViewById<ImageView>(R.id.imgPopUp))
        }
    }
}
