package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * ProductTypeList
 */

data class ProductTypeList(
    var code: String? = "",
    var name: String? = "",
    var event: String? = "",
    var description: String? = "",
    var url: String? = "",
    var descriptionTitle: String? = ""
) : Serializable
