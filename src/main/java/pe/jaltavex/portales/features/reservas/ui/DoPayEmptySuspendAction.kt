/*
 * Suspending no-op; each call returns Unit with no side effects.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class DoPayEmptySuspendAction {
    suspend operator fun invoke() = Unit
}
