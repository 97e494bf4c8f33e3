/*
 * Gives Gson the full List<Schedule> type for parsing schedule JSON.
 */
package pe.com.lorletix.movistarcontigo.alltofield.visit

import com.google.gson.reflect.TypeToken

import pe.com.lorletix.movistarcontigo.pojos.Schedule

class ScheduleListTypeToken : TypeToken<List<Schedule>>() {

}
