package pe.jaltavex.portales.features.enuna.ui.eventual

// Content type for each row: always null.
internal class ShowListItemNoKey(
    private val items: List<String>,
) : (Int) -> Any? {

    /**
     * An out-of-range index still throws; every in-range row gets null.
     */
    override fun invoke(index: Int): Any? = items[index].run { null }

}
