package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.Composable

private class ReservaSearchScaffoldContent(
    private val viewModel: ReservaViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Values and handlers come straight from the view model; whether the button is enabled is
        // recomputed on every recomposition.
        ReservaSearchContent(
            fechaInicio = viewModel.fechaInicio,
            onFechaInicioChange = viewModel::updateFechaInicio,
            fechaSalida = viewModel.fechaSalida,
            onFechaSalidaChange = viewModel::updateFechaSalida,
            horaInicio = viewModel.horaInicio,
            onHoraInicioChange = viewModel::updateHoraInicio,
            horaFin = viewModel.horaFin,
            onHoraFinChange = viewModel::updateHoraFin,
            isButtonEnabled = viewModel.isValidSearchReserva(),
            onSearch = { viewModel.search() },
        )
    }
}
