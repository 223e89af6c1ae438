/*
 * Turns a per-item span function into the index-based span callback that the grid calls for each
 * cell.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class WeekDaysToggleSpanMapper(
    private val span: LazyGridItemSpanScope.(Any) -> GridItemSpan,
    private val items: List<Any>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = with(scope) {
        // with makes the scope the receiver, so span can read values such as maxLineSpan.
        span(items[index])
    }
}
