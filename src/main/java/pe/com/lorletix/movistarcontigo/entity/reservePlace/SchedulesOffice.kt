/*
 * Serializable schedule model whose nullable fields all default to empty strings, zero, false or
 * an empty list, so it can be built without arguments.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

/**
 * The dates default is a fresh ArrayList for each instance, so default-built schedules do not
 * share one list.
 */
data class SchedulesOffice(var id: Int? = 0,
                           var name: String? = "",
                           var description: String? = "",
                           var capacity: Int? = 0,
                           var startDate: String? = "",
                           var endDate: String? = "",
                           var select: Boolean? = false,
                           var dates: MutableList<DateOffice>? = ArrayList())
    : Serializable
