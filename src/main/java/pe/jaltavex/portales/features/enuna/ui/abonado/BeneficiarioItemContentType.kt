package pe.jaltavex.portales.features.enuna.ui.abonado

import pe.jaltavex.portales.features.enuna.model.abonado.Placa

internal class BeneficiarioItemContentType(
    private val items: List<Placa>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        // The item is read, but no content type is set.
        items[it]
        return null
    }
}
