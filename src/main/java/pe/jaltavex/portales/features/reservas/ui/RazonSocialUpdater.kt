/*
 * Wraps viewModel.updateRazonSocial as a (String) -> Unit callback, forwarding every value
 * unfiltered.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class RazonSocialUpdater(private val viewModel: ReservaViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateRazonSocial(it)
    }
}
