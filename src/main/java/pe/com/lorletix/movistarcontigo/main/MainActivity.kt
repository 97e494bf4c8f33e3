package pe.com.lorletix.movistarcontigo.main

import pe.com.lorletix.movistarcontigo.util.TranquiParentActivity

/** The older home that hosted HomeNewFragment; the app now opens HomeV2RoleActivity, so nothing starts it. */
class MainActivity : TranquiParentActivity()
