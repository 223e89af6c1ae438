/*
 * A no-argument action that does nothing when invoked.
 */
package pe.jaltavex.portales.components

internal object ApparkaPasswordEmptyAction : () -> Unit {
    override fun invoke() {}
}
