/*
 * Pairs a status message with time reference entries as one Parcelable value that Android
 * components can pass.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Message
import pe.com.lorletix.movistarcontigo.pojos.general.GenericClass

@Parcelize
data class ListReferencesTimesResponse(val message: Message, val times: List<GenericClass>) :
    Parcelable
