/*
 * A function object that always yields pager page index 2.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

private object InitialPagerPage : () -> Int {
    override fun invoke(): Int = 2
}
