/*
 * Turns a per-item key function into a key lookup by grid index.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private class WeekDaysToggleKeyMapper(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
