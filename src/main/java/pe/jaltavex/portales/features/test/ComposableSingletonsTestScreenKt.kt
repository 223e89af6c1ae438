/*
 * Holds two composable row-content lambdas, each drawing one fixed text label, kept as single
 * instances that every caller shares.
 */
package pe.jaltavex.portales.features.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button contents shared by the TestScreen dialogs.
object `ComposableSingletons$TestScreenKt` {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("Ok")
    }
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Cancelar")
    }
}
