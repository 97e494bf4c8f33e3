/*
 * An activity that extends BaseActivity and declares no members of its own.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import pe.com.lorletix.movistarcontigo.util.BaseActivity

class RegisterCaseFormActivity : BaseActivity()
