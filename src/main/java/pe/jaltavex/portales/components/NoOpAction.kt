/*
 * Has an invoke operator with an empty body, so calling it does nothing.
 */
package pe.jaltavex.portales.components

object NoOpAction {
    operator fun invoke() { /* no-op */ }
}
