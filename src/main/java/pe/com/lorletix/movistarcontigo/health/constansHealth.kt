package pe.com.lorletix.movistarcontigo.health

/**
 * Holds numeric plan and menu codes, content type strings such as DOWNLOAD, and key strings. The
 * codes repeat across groups: PLAN_EPS and PLAN_HEALTH are both 1.
 */
object constansHealth {
    val PLAN_EPS = 1
    val PLAN_ONCOLOGICO = 2
    val PLAN_LGBTIQ = 3
    val COVID_19 = 19

    val PLAN_HEALTH = 1
    val MEDICAL_BREAK = 2
    val RESERVATIONAPPOINTMENT = 3
    val HEALTH_TIPS = 4

    val IMAGE = "IMAGE"
    val DOWNLOAD = "DOWNLOAD"
    val BULLET = "BULLET"
    val APP = "APP"


    val HEALTH_PLAN = "healthPlan"
    val HEALTH_BREAK = "healthBreak"
    val HEALTH_DATE = "healthDate"
    val HEALTH_ADVICE = "healthAdvice"
}
