/*
 * Forwards each string unchanged to viewModel.updateRuc with no digit check, so RucDigitsFilter
 * can wrap it.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class RucUpdater(private val viewModel: ReservaViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateRuc(it)
    }
}
