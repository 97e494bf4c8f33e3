/*
 * Serializable dashboard payload holding lists of modules, news, novelties and notifications, plus
 * an optional employee.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.Notifications

/**
 * The novelties and notifications lists are non-nullable, unlike the modules and news lists.
 */
data class Dashboard(
		val modules: List<Modules>? = ArrayList(),
		val news: List<News>? = ArrayList(),
		val novelties: List<Novelties> = ArrayList(),
		val notifications: List<Notifications> = ArrayList(),
		val employee: Employee? = null
) : Serializable
