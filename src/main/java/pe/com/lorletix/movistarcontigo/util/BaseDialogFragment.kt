package pe.com.lorletix.movistarcontigo.util

import androidx.fragment.app.DialogFragment

/** The base of the app's full-screen dialogs; each sets its own style and layout. */
open class BaseDialogFragment : DialogFragment()
