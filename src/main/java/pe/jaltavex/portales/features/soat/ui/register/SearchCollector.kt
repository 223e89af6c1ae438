/*
 * Forwards each Resource of SoatCotizacionModel a flow emits, unchanged, to the view model's
 * successSearch handler.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel

/**
 * Collector: pure delegation to [SoatNewViewModel.successSearch].
 */
class SearchCollector(private val model: SoatNewViewModel) : FlowCollector<Resource<SoatCotizacionModel>> {
    override suspend fun emit(
        value: Resource<SoatCotizacionModel>
    ) {
        // No filtering happens here; each Resource state is handed over as emitted.
        model.successSearch.invoke(value)
    }
}
