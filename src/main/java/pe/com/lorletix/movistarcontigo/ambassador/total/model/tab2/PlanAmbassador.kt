package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One row of a comparison table: its position and its three columns. */
@Parcelize
data class PlanAmbassador(
    val order: Int = 0,
    val row1: String? = "",
    val row2: String? = "",
    val row3: String? = ""
) : Parcelable
