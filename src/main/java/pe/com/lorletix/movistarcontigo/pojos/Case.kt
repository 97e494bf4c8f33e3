/*
 * Parcelable pair of a case code and a flag marking an update.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Case(
    val caseCode: Int,
    val isUpdate: Boolean
) : Parcelable
