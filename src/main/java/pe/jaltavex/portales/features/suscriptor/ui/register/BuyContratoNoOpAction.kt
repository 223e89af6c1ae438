/*
 * Provides one shared zero-argument action that does nothing when invoked.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object BuyContratoNoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
