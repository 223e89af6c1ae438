package pe.jaltavex.portales.features.enuna.ui.abonado

// Adapts an (index, item) key function to an index-only one.
internal class EnUnaAbonadoItemKey<T>(
    private val key: Function2<Int, T, Any>,
    private val items: List<T>
) : Function1<Int, Any> {
    /**
     * The items are read at call time, so the index must be within them.
     */
    override fun invoke(it: Int): Any {
        return key(it, items[it])
    }
}
