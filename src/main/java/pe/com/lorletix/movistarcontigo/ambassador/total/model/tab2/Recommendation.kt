package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A comparison table: its rows. */
@Parcelize
data class Recommendation(
    val title: String? = "",
    val recommendations: List<PlanAmbassador>? = ArrayList()
) : Parcelable
