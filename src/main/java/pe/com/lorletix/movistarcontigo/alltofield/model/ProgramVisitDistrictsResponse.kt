/*
 * Pairs a status message with a list of districts, bundled as one Parcelable for passing between
 * Android components.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.District
import pe.com.lorletix.movistarcontigo.pojos.Message

@Parcelize
data class ProgramVisitDistrictsResponse(val message: Message, val districts: List<District>) :
    Parcelable
