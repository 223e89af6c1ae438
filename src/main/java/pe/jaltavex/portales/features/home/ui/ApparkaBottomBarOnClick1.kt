/*
 * Callable object that passes each received index unchanged to the wrapped callback.
 */
package pe.jaltavex.portales.features.home.ui

internal class ApparkaBottomBarOnClick1(
    private val onClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onClick(index)
    }
}
