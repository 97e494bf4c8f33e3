package pe.com.lorletix.movistarcontigo.news.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One news item of the news service. */
@Parcelize
data class News(
    val id: Int,
    val title: String? = "",
    val description: String? = "",
    val imageUrl: String? = "",
    val date: String? = ""
) : Parcelable
