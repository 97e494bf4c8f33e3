/*
 * Stores the token and an employee document, reading the document back as a String.
 */
package pe.com.lorletix.usecase.repository.preferences

import pe.com.lorletix.movistarcontigo.entity.Employee

interface UserPreferencesRepository {
    fun saveToken(token: String)

    fun getEmployeeDocument(): String
    fun saveEmployeeDocument(employee: Employee)
}
