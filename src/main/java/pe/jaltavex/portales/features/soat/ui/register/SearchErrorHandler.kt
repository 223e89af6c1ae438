package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel

/**
 * Pure delegation function: handles the "error" branch of a `flow.catch` operator
 * by passing the error to [SoatNewViewModel.showError].
 */
class SearchErrorHandler(private val model: SoatNewViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<SoatCotizacionModel>>,
        e: Throwable
    ) {
        // The exception is forwarded as is, so later type checks on the plate exceptions still see
        // the original class.
        model.showError.invoke(e)
    }
}
