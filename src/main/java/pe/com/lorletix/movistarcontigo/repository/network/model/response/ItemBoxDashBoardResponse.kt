/*
 * Maps dashboard box items from response form to ItemBoxDashBoard entities, one at a time or as a
 * list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard

/**
 * [ItemBoxDashBoardResponse] metodo "toItemBoxDashBoard()" conversor de Response a Entity.
 */

data class ItemBoxDashBoardResponse(
    val code: String? = "",
    val name: String? = "",
    val title: String? = "",
    val icon: String? = "",
): Serializable {

    companion object{

        /**
         * Null values pass through unchanged, and the response's icon becomes the entity's image.
         */
        fun toItemBoxDashBoard(response: ItemBoxDashBoardResponse): ItemBoxDashBoard {
            return ItemBoxDashBoard(
                code = response.code,
                name = response.name,
                title = response.title,
                image = response.icon
            )
        }

        /**
         * Keeps input order and creates one entity per element; an empty input gives an empty
         * list.
         */
        fun toList(responses: List<ItemBoxDashBoardResponse>): List<ItemBoxDashBoard> {
            val list = ArrayList<ItemBoxDashBoard>()
            responses.forEach {
                list.add(toItemBoxDashBoard(it))
            }
            return list
        }

    }

}
