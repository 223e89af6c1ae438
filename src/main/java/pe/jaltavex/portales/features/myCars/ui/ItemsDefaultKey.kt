/*
 * A key function that returns null for every item, whatever it is.
 */
package pe.jaltavex.portales.features.myCars.ui

internal object ItemsDefaultKey : (Any) -> Nothing? {
    override fun invoke(it: Any) = null
}
