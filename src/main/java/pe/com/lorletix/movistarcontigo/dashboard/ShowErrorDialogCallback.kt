/*
 * Singleton function object that takes a MaterialDialog; invoking it ignores the dialog and
 * returns Unit.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import com.afollestad.materialdialogs.MaterialDialog

internal object ShowErrorDialogCallback : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
    }
}
