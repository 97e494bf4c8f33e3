package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One feature: its key (enumKeyAmbassadorMovistarTotal) and its value, a text or an image URL. */
@Parcelize
data class FeatureList(
    val order: Int = 0,
    val name: String = "",
    val value: String = ""
) : Parcelable
