/*
 * A plain title, image and description record, every field defaulting to empty.
 */
package pe.com.lorletix.movistarcontigo.entity

data class BenefitsMovistarTotal (val title: String = "",
                            val image: String = "",
                            val description: String = ""
)
