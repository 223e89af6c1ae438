/*
 * Merges the flows through the library's internal combineInternal, made callable by the
 * suppression. CombineArrayFactory sizes the value array and AnyFlagCombiner reduces it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class ReservaAnyFlagFlow(
    private val flows: Array<Flow<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.combineInternal(flows, CombineArrayFactory(flows), AnyFlagCombiner())
    }
}
