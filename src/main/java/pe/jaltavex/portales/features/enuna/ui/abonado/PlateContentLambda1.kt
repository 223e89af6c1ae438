/*
 * A shared no-op callback that takes two Int values and ignores both.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal object PlateContentLambda1 : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
    }

}
