package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The "how am I Total" offers, one per plan. */
@Parcelize
data class HowIAmMovistarTotal(
    val offers: List<HowIAmOfferMovistarTotal> = ArrayList()
) : Parcelable
