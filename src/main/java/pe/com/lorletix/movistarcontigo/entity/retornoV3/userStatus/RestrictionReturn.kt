package pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus

import java.io.Serializable

/**
 * Serializable permission result whose fields are all required and non-null.
 */
class RestrictionReturn (

    val permited: Boolean,
    val reason: String,
    val moreInfoReason: String,

):Serializable
