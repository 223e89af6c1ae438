/*
 * Draws a white, padded column of SOAT details taken straight from one SoatModel, with the plate
 * as its title and a flat button at the end. No state is held here. Closing goes through
 * SoatCloseDialogAction, built from onClosedDialog.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.util.Constants

/**
 * The SOAT dialog's card: the plate, whether its SOAT is in force, the end of validity and the
 * insurer; "Cerrar" reports false to onClosedDialog.
 */
@Composable
fun SoatInformationCardContent(
    onClosedDialog: (Boolean) -> Unit,
    soatModel: SoatModel,
) {
    // Background is applied before padding, so the white area includes the 24dp margin.
    Column(modifier = Modifier.background(Color.White).padding(24.dp)) {
        ScreenTitle3(title = soatModel.vehiclePlate)
        Spacer(modifier = Modifier.height(12.dp))
        // isExpired picks between two status texts: label04_A when it is true, label04_B
        // otherwise.
        Text(
            text = stringResource(
                if (soatModel.isExpired) R.string.suscriptor_query_label04_A else R.string.suscriptor_query_label04_B
            ),
            style = apparkaLabel03Style400,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(R.string.suscriptor_query_label05), style = apparkaLabel03Style700)
        // with(Constants) brings the toApparkaFormat01 extension into scope for finVigencia.
        Text(text = with(Constants) { soatModel.finVigencia.toApparkaFormat01() }, style = apparkaLabel03Style400)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(R.string.suscriptor_query_label06), style = apparkaLabel03Style700)
        // A null company leaves an empty line under its label instead of hiding the label.
        Text(text = soatModel.company ?: "", style = apparkaLabel03Style400)
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaButtonFlat(text = stringResource(R.string.myvehicles_label11), onClick = SoatCloseDialogAction(onClosedDialog))
    }
}
