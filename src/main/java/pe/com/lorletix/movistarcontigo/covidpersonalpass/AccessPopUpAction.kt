package pe.com.lorletix.movistarcontigo.covidpersonalpass

/** The access pop-up of the dashboard: ShowPopUpAccessPersonalAction sets it up. */
internal typealias AccessPopUpAction = ShowPopUpAccessPersonalAction
