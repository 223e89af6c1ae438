package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

// Content type for each row: always null.
private class OtrosItemNoKey(
    private val items: List<PlacaModel>,
) : (Int) -> Any? {

    /**
     * Indexing still throws for an out-of-range index before null is returned.
     */
    override fun invoke(index: Int): Any? = items[index].run { null }

}
