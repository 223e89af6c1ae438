/*
 * Key function that ignores its argument and always returns null.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private object WeekDaysToggleNullKey : (Any) -> Any? {
    override fun invoke(_ignored: Any): Any? = null
}
