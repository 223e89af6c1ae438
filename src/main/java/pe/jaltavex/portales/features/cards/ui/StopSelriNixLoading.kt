/*
 * Suspending helper that sets the SelriNix loading flag back to false.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.stopSelriNixLoading(loadingSelriNix: MutableState<Boolean>) {
    loadingSelriNix.value = false
}
