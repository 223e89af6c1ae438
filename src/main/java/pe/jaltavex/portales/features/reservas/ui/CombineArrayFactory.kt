/*
 * Creates an empty array with one null slot per flow, for combineInternal.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.Flow

internal class CombineArrayFactory(
    private val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
