package pe.com.lorletix.movistarcontigo.main.fragments

/** HomeNewFragment's home tab is the dashboard's home tab. */
typealias HomeFragment = pe.com.lorletix.movistarcontigo.dashboard.home.HomeFragment
