/*
 * An id and name pair whose parcel code Parcelize generates.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Local(val id: Int, val name: String) : Parcelable
