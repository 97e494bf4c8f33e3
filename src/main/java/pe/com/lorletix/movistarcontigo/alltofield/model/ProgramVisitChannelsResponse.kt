/*
 * Pairs a status message with a list of channels, and copy() replaces either field without
 * mutating the original.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Channel
import pe.com.lorletix.movistarcontigo.pojos.Message

@Parcelize
data class ProgramVisitChannelsResponse(val message: Message, val channels: List<Channel>) :
    Parcelable
