/*
 * Parcelable pair of image and description strings; both are nullable but default to empty.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageAttached(
    val image: String? = "",
    val description: String? = ""
) : Parcelable
