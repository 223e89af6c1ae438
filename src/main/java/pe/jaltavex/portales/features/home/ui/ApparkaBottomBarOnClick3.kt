/*
 * Forwards every invoked index directly to the wrapped onClick, adding no logic.
 */
package pe.jaltavex.portales.features.home.ui

internal class ApparkaBottomBarOnClick3(
    private val onClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onClick(index)
    }
}
