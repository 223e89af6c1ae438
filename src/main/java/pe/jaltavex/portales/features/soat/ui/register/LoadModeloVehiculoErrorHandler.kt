package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

/**
 * Pure delegation function: handles the "error" branch of a `flow.catch` operator
 * by passing the error to [SoatNewViewModel.showError].
 */
class LoadModeloVehiculoErrorHandler(private val model: SoatNewViewModel) {
    /**
     * The signature mirrors a `catch` lambda (collector plus thrown error); only the error is
     * forwarded.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<ItemModel>>>,
        e: Throwable
    ) {
        model.showError.invoke(e)
    }
}
