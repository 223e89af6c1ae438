/*
 * Binds the reservation search form to the view model: each field reads its current value from the
 * view model, and each change goes to the matching update method.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.Composable

private class ReservaSearchScaffoldContent(
    private val viewModel: ReservaViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReservaSearchContent(
            fechaInicio = viewModel.fechaInicio,
            onFechaInicioSelected = viewModel::updateFechaInicio,
            fechaFin = viewModel.fechaSalida,
            onFechaFinSelected = viewModel::updateFechaSalida,
            horaInicio = viewModel.horaInicio,
            onHoraInicioChanged = viewModel::updateHoraInicio,
            horaFinal = viewModel.horaFin,
            onHoraFinalChanged = viewModel::updateHoraFin,
            isValid = viewModel.isValidSearchReserva(),
            onDone = { viewModel.search() },
        )
    }
}

/** The search form inside the search step's Surface, bound to the view model. */
@Composable
internal fun ReservaSearchSurfaceContent(viewModel: ReservaViewModel) {
    // A new wrapper is built on each composition and invoked immediately, so it holds no state.
    ReservaSearchScaffoldContent(viewModel).invoke()
}
