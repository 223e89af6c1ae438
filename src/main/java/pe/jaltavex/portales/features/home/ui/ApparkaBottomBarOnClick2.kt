/*
 * Index callback wrapper: invoking it hands the index as is to onClick.
 */
package pe.jaltavex.portales.features.home.ui

internal class ApparkaBottomBarOnClick2(
    private val onClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onClick(index)
    }
}
