/*
 * Holds a network response whose fields are all nullable, and converts it to the GenericClass
 * entity. There are two conversion paths: the companion's toGenericClass and toList, and the
 * instance's toType and toList. Both replace nulls with 0 or "", but they carry different fields.
 * toString returns the name, so an instance can be shown directly as a label.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.GenericClass

data class GenericClassResponse(
    val id: Int? = 0,
    val name: String? = "",
    val description: String? = "",
    val code: String? = "",
    val url: String? = "",
    val event: String? = "",
    val descriptionTitle: String? = "",
    val province:String? = "",
    val district:String? = "",
    val locationGroup:String? = ""
): Serializable {

    companion object {
        /**
         * Replaces a null id or string with 0 or "", except description, which is passed as-is and
         * may stay null.
         */
        fun toGenericClass(response: GenericClassResponse): GenericClass = GenericClass(
            id = response.id ?: 0,
            name = response.name ?: "",
            description = response.description,
            code = response.code ?: "",
            url = response.url ?: "",
            event = response.event ?: "",
            descriptionTitle = response.descriptionTitle ?: "",
            province = response.province?: "",
            district = response.district?: "",
            locationGroup = response.locationGroup?:""
        )

        fun toList(responses: List<GenericClassResponse>) = responses.map { toGenericClass(it) }
    }

    override fun toString(): String {
        // A null name is shown as an empty label.
        return this.name ?: ""// Modifica el método de salida para personalizar la apariencia
    }

    /**
     * Unlike toGenericClass, it defaults description to "" and sets the second positional argument
     * to 0. It also leaves out province, district and locationGroup.
     */
    fun toType() = GenericClass(
        id ?: 0,
        0,
        name = name ?: "",
        description = description ?: "",
        code = code ?: "",
        url = url ?: "",
        event = event ?: "",
        descriptionTitle = descriptionTitle ?: ""
    )

    fun toList(responses: List<GenericClassResponse>) = responses.map { it.toType() }
}
