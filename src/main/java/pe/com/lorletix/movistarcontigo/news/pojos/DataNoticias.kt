/*
 * Parcelable response payload pairing a Message with a list of News items.
 */
package pe.com.lorletix.movistarcontigo.news.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Message

@Parcelize
data class DataNoticias(
    val message: Message,
    val news: List<News>
) : Parcelable
