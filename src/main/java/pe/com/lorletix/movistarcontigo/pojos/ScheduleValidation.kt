package pe.com.lorletix.movistarcontigo.pojos

import java.io.Serializable

/** The schedule part of a visit-programming validation; the app reads none of its fields. */
class ScheduleValidation : Serializable
