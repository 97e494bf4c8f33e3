/*
 * Turns nullable news fields into a News entity, falling back to 0, an empty string or false.
 * toNewsList converts a whole list item by item, keeping the order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.News

data class NewsResponse(
    val id: Int? = 0,
    val title: String? = "",
    val description: String? = "",
    val imageUrl: String? = "",
    val date: String? = "",
    val outstanding: Boolean? = false
) : Serializable {

    fun toNews() = News(
        id ?: 0,
        title ?: "",
        description ?: "",
        imageUrl ?: "",
        date ?: "",
        outstanding ?: false
    )

    companion object {
        fun toNewsList(responses: List<NewsResponse>): List<News> {
            val news = ArrayList<News>()

            responses.forEach { news.add(it.toNews()) }

            return news
        }
    }
}
