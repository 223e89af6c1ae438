/*
 * Passes each emitted resource on unchanged to applyReservaPayResource on the view model. It also
 * passes the suppressErrorDialog flag and message fixed at construction, so one collector instance
 * always reports with the same two settings.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.reservas.model.ReservaTransactionModel

internal class ReservaPayCollector(
    private val viewModel: ReservaViewModel,
    private val suppressErrorDialog: Boolean,
    private val userFacingErrorMessage: String,
) : FlowCollector<Resource<ReservaTransactionModel>> {
    override suspend fun emit(value: Resource<ReservaTransactionModel>) {
        viewModel.applyReservaPayResource(value, suppressErrorDialog, userFacingErrorMessage)
    }
}
