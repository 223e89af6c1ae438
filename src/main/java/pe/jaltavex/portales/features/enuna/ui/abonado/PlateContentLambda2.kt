/*
 * A shared no-op callback that ignores its two Int arguments and one Boolean argument.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal object PlateContentLambda2 : Function3<Int, Int, Boolean, Unit> {

    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
    }

}
