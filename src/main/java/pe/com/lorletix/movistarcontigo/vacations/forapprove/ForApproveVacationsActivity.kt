package pe.com.lorletix.movistarcontigo.vacations.forapprove

import pe.com.lorletix.movistarcontigo.holidays.leader.ApproveVacationActivity

/** The vacations waiting for a leader's approval: the leader's list of requests to approve. */
typealias ForApproveVacationsActivity = ApproveVacationActivity
