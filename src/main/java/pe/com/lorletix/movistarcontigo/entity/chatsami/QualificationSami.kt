/*
 * Top-level qualification setup made of an icon, an active flag and its options.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

data class QualificationSami(

    val id: Int? = 0,

    val icon: String? = "",

    val active: Boolean? = false,

    val options: List<OptionsQualification>? = arrayListOf()

) : java.io.Serializable
