package pe.jaltavex.portales.features.enuna.ui.abonado

import pe.jaltavex.portales.features.enuna.model.abonado.Placa

// Adapts an (index, item) key function to an index-only one.
internal class BeneficiarioItemKey(
    private val key: Function2<Int, Placa, Any>,
    private val items: List<Placa>
) : Function1<Int, Any> {
    /**
     * The index must be below items.size, or the list lookup throws.
     */
    override fun invoke(it: Int): Any {
        return key(it, items[it])
    }
}
