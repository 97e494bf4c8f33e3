/*
 * Pairs a status message with a list of locals, so Local must be parcelable for Parcelize to
 * compile.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Local
import pe.com.lorletix.movistarcontigo.pojos.Message

@Parcelize
data class ProgramVisitLocalsResponse(val message: Message, val locals: List<Local>) :
    Parcelable
