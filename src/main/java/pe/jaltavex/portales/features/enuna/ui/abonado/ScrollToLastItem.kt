package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToLastItem(listState: LazyListState) {
    // This counts all items, not just visible ones: 5 items scroll to index 4.
    val lastIndex = listState.layoutInfo.totalItemsCount - 1
    // An empty list has nothing to scroll to.
    if (lastIndex != -1) {
        listState.animateScrollToItem(index = lastIndex)
    }
}
