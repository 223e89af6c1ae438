/*
 * Emits true when any of six incoming flags is true.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector

internal class AnyFlagCombiner : suspend (FlowCollector<Boolean>, Array<Any?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        flags: Array<Any?>,
    ) {
        // Needs six Boolean elements; evaluation stops at the first true, and any null or
        // non-Boolean reached before it throws.
        collector.emit(
            (flags[0] as Boolean) ||
                (flags[1] as Boolean) ||
                (flags[2] as Boolean) ||
                (flags[3] as Boolean) ||
                (flags[4] as Boolean) ||
                (flags[5] as Boolean),
        )
    }
}
