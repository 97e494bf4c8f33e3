/*
 * Carries a status message and a list of registered cases, and data class equality compares both
 * fields.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Case
import pe.com.lorletix.movistarcontigo.pojos.Message

@Parcelize
data class ListRegisterCasesResponse(val message: Message, val list: List<Case>) : Parcelable
