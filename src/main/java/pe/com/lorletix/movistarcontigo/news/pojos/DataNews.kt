package pe.com.lorletix.movistarcontigo.news.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Message

/** The news service's answer for one news item. */
@Parcelize
data class DataNews(
    val message: Message,
    val news: News
) : Parcelable
