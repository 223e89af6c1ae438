package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.features.home.components.ApparkaBanner
import pe.jaltavex.portales.features.home.model.ProductoModel
import pe.jaltavex.portales.screens.MainViewState

/**
 * Sección de productos del Home: muestra un placeholder de carga mientras el
 * estado está cargando, o el banner de productos cuando se cargó correctamente.
 * El estado se lee en composición para que la sección se recomponga al cambiar.
 */
internal class ProductosSectionContent(
    private val uiProductosState: State<MainViewState<List<ProductoModel>>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Loading is checked before success, so the placeholder wins if both flags are set. With
        // neither flag set nothing is drawn and the section takes no space.
        if (uiProductosState.value.isLoading) {
            // The aspect ratio sets the height from the width, e.g. 400dp wide gives 190dp tall,
            // so space is reserved before the data arrives.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.1052632f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    shape = RoundedCornerShape(12.dp),
                    content = {}
                )
            }
        } else if (uiProductosState.value.isSuccess) {
            ApparkaBanner(
                Modifier,
                uiProductosState.value.data.orEmpty()
            )
        }
    }
}
