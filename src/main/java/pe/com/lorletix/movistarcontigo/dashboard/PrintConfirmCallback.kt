/*
 * Singleton function object that takes a QuestionPersonalPass; invoking it ignores the argument
 * and returns Unit.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass

internal object PrintConfirmCallback : Function1<QuestionPersonalPass, Unit> {
    override fun invoke(it: QuestionPersonalPass) {
    }
}
