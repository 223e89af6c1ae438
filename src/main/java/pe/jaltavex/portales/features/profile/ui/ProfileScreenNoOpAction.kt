/*
 * A parameterless callback that does nothing, for actions needing no effect.
 */
package pe.jaltavex.portales.features.profile.ui

private object ProfileScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
