/*
 * Takes a string and ignores it, so invoking it has no effect.
 */
package pe.jaltavex.portales.components

object NoOpStringHandler {
    operator fun invoke(it: String) { /* no-op */ }
}
