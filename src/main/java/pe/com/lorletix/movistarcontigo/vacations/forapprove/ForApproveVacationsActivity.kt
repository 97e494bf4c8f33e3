package pe.com.lorletix.movistarcontigo.vacations.forapprove

import pe.com.lorletix.movistarcontigo.holidays.BusinessPartner.HolidayApprovalActivity

/** The vacations waiting for a leader's approval: the holiday approval screen. */
typealias ForApproveVacationsActivity = HolidayApprovalActivity
