/*
 * Every version field is nullable with a default, so VersionApp builds without arguments.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class VersionApp(
    val version_android:String? = "",
val version_code_android: Int? = 0,
val version_ios: String? = "",
val obliged_update: Boolean? = false,
) :Serializable{
}
