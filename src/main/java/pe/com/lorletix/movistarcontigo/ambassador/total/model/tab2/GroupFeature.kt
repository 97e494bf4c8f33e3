package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A group of a plan's features, named by its category (enumCategoryOfferHowAmIMovistarTotal). */
@Parcelize
data class GroupFeature(
    val order: Int? = 0,
    val name: String? = "",
    val featureList: List<FeatureList>? = ArrayList()
) : Parcelable
