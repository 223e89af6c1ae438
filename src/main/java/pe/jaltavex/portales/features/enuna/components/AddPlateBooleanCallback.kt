/*
 * Callback taking a Boolean that ignores it and does nothing.
 */
package pe.jaltavex.portales.features.enuna.components

import kotlin.jvm.internal.Lambda

internal object AddPlateBooleanCallback : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(closed: Boolean) {}
}
