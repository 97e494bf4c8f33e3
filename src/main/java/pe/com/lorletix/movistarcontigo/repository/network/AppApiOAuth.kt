package pe.com.lorletix.movistarcontigo.repository.network

/** The OAuth token service's API; PersonalPassNetwork is handed one and calls none of it. */
interface AppApiOAuth
