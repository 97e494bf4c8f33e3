/*
 * Carries only a status message, with no accompanying list, as a parcelable data class.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Message

@Parcelize
data class ProgramVisitReValidationScheduleResponse(val message: Message) :
    Parcelable
