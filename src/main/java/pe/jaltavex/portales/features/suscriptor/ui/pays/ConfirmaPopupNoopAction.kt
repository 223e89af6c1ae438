/*
 * Zero-argument action that does nothing when invoked.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

internal object ConfirmaPopupNoopAction : () -> Unit {
    override fun invoke() = Unit
}
