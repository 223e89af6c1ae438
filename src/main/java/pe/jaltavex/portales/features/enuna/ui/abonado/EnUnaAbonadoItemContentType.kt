package pe.jaltavex.portales.features.enuna.ui.abonado

internal class EnUnaAbonadoItemContentType(
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Null for every index, so all rows share one content type.
     */
    override fun invoke(it: Int): Any? {
        // The item is read, but no content type is set.
        items[it]
        return null
    }
}
