package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One plan: its groups of features (the first one is the plan's header). */
@Parcelize
data class Offer(
    val order: Int? = 0,
    val name: String? = "",
    val groupFeatures: List<GroupFeature>? = ArrayList()
) : Parcelable
