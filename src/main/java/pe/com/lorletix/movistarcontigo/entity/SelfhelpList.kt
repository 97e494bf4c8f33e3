package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/** A self-help link of the ambassador's home offers. */
data class SelfhelpList(
    val selfHelpName: String = "",
    val selfHelpImageURL: String = "",
    val selfHelpDescription: String = "",
    val selfHelpLink: String = "",
    val selfHelpLinkText: String = ""
) : Serializable
