/*
 * Returns a fixed page count of two, so valid pager indices are 0 and 1.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal object PagerPageCount: Function0<Int> {
    override fun invoke(): Int {
        return 2
    }
}
