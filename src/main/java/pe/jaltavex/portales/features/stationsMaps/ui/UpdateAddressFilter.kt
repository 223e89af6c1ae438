/*
 * Passes each address string unchanged to the view model's address-filter update, as a (String) ->
 * Unit.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel

class UpdateAddressFilter(private val viewModel: SubscriptorRegisterViewModel) : (String) -> Unit {
    override fun invoke(address: String) {
        viewModel.updateAddressFilter(newValue = address)
    }
}
