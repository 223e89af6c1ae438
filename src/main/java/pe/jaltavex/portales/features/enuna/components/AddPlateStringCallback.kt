/*
 * Callback taking a plate String that ignores it and does nothing.
 */
package pe.jaltavex.portales.features.enuna.components

import kotlin.jvm.internal.Lambda

internal object AddPlateStringCallback : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(placa: String) {}
}
