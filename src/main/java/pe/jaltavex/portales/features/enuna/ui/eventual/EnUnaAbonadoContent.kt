/*
 * Renders the subscriber section of a parking screen from the contract state held in the view
 * model. Nothing is drawn unless that contract marks the user as a subscriber. When it does, the
 * section shows a title, an optional notice and a list of parking lots. A private helper draws
 * each lot as a clickable card, and tapping a card navigates to a detail route built from that
 * lot's idPlaya and idContrato.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.features.enuna.model.abonado.Estacionamiento

@Composable
fun EnUnaAbonadoContent(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    model: EnUnaEventualViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest contract value once the screen is visible again.
    val uiState = model.uiStateContrato.collectAsStateWithLifecycle()
    // If data is null, or isAbonado is false or null, the whole section is skipped, including the
    // title.
    if (uiState.value.data?.isAbonado == true) {
        Column(
            modifier = modifier.padding(top = 12.dp, bottom = 12.dp)
        ) {
            ScreenTitle3(labelRes = R.string.enuna_abonado_label01)
            Spacer(modifier = Modifier.height(12.dp))
            // The extra notice appears only when isEligible is false, and reading its value here
            // makes the block recompose when the flag changes.
            if (!model.isEligible.value) {
                ScreenSubTitle02(labelRes = R.string.enuna_abonado_label02)
                Spacer(modifier = Modifier.height(12.dp))
            }
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A null station list falls back to an empty one, leaving the title with no cards.
                // With idPlaya 5 and idContrato 12, a tap navigates to
                // "EnUnaAbonadoDetailScreen/5/12".
                items(uiState.value.data?.estaciones ?: emptyList()) { estacion ->
                    ContratoContent(
                        estacionamiento = estacion,
                        onItemSelected = {controller.navigate("EnUnaAbonadoDetailScreen/${estacion.idPlaya}/${estacion.idContrato}")}
                    )
                }
            }
        }
    }
}

@Composable
private fun ContratoContent(
    estacionamiento: Estacionamiento,
    onItemSelected: (Int) -> Unit = { },
) {
    Card(
        modifier = Modifier
            .padding(top = 6.dp, end = 6.dp)
            .clickable {
                // The Int passed here is always 1, and the caller's lambda ignores it, using the
                // ids captured from the station instead.
                onItemSelected(1)
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        Row(
            modifier = Modifier
                .height(56.dp)
                .padding(vertical = 0.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width the arrow leaves, which keeps the arrow at
            // the end of the row.
            Text(modifier = Modifier.weight(1f),
                text = estacionamiento.nombrePlaya,
                style = apparkaLabel03Style400)
            Image(
                painter = painterResource(R.drawable.icons_arrow_right),
                contentDescription = stringResource(R.string.image_default_content_description),
            )
        }
    }
}
