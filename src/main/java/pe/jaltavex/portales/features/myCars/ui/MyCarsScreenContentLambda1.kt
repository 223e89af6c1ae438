/*
 * A shared no-argument action whose body does nothing when invoked.
 */
package pe.jaltavex.portales.features.myCars.ui

internal object MyCarsScreenContentLambda1 : () -> Unit {
    override fun invoke() {}
}
