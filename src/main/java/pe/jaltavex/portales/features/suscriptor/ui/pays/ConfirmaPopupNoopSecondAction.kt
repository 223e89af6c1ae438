/*
 * A second zero-argument action that does nothing when invoked.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

internal object ConfirmaPopupNoopSecondAction : () -> Unit {
    override fun invoke() = Unit
}
