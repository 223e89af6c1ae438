package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** Top bar content of the Inicio tab: the Apparka logo and the icon that opens onBack. */
@Composable
fun BannerTopBar(onBack: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        `ComposableSingletons$HomeScreenKt`.`lambda-1`()
        IconButton(onClick = onBack, content = `ComposableSingletons$HomeScreenKt`.`lambda-2`)
    }
}

/** Top bar content of the Cuenta tab: the Apparka logo. */
@Composable
fun AccountTopBar(onBack: () -> Unit = {}) {
    `ComposableSingletons$HomeScreenKt`.`lambda-1`()
}
