/*
 * Wraps an optional status result; status is null by default and Java-serializable.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer

data class ValidateAnswer(
    val status : StatusValidateAnswer? = null
) : java.io.Serializable
