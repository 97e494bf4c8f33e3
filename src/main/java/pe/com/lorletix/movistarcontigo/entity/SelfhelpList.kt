package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/** A self-help entry of the Home offers: what to do, with a picture and a link to follow. */
data class SelfhelpList(
    val selfHelpName: String = "",
    val selfHelpImageURL: String = "",
    val selfHelpDescription: String = "",
    val selfHelpLink: String = "",
    val selfHelpLinkText: String = ""
) : Serializable
