/*
 * Shows the screen reached after a reservation: a success image, fixed headings, the reservation's
 * plate, start and end date and time, amount and payment method, and a button that returns home.
 * The public composable hands off to a private scaffold. The scaffold reads the ReservaViewModel
 * state and passes its data into a private composable that only renders. A loading overlay is
 * drawn on top of that. Data flows one way, from view-model state to the layout, and the only
 * action going back out is the button's navigation callback.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.features.reservas.components.LabelWithDataH
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.FormaPagoType
import pe.jaltavex.portales.features.ticketScannerScreen.ui.ApparkaTC
import pe.jaltavex.portales.features.ticketScannerScreen.ui.ApparkaWallet
import pe.jaltavex.portales.ui.theme.apparka_color12
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * ReservaReportContent is overloaded by parameter types. This public version takes a NavController
 * and a view model, while the private one takes a ReservaModel and a callback.
 */
@Composable
fun ReservaReportContent(
    navController: NavController,
    model: ReservaViewModel = hiltViewModel()
) {
    // The view model is passed on explicitly, so the scaffold uses this same instance instead of
    // resolving its own default.
    ReservaReportScaffold(navController, model)
}

@Composable
private fun ReservaReportScaffold(
    navController: NavController,
    model: ReservaViewModel = hiltViewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    Scaffold {
        // This applies the Scaffold's inner padding so the content is not placed under its slots.
        Column(modifier = Modifier.padding(it)) {
            Surface(modifier = Modifier.fillMaxSize()) {
                // The named arguments model and function select the private overload. Every field
                // read from the model has a fallback, so missing data renders as empty values
                // instead of failing.
                ReservaReportContent(
                    model = uiState.data,
                    function = {
                        navController.navigate("HomeScreen")
                        {
                            // Clear the whole back stack before returning home
                            popUpTo(navController.graph.id) {
                                // With inclusive set, the graph's own entry is popped as well, so
                                // nothing stays beneath HomeScreen.
                                inclusive =
                                    true
                            }
                            // This avoids stacking a second HomeScreen if one is already on top.
                            launchSingleTop = true
                        }
                    }
                )
                // It is placed after the content inside the Surface, so whatever it draws is
                // composed over the report.
                ShowLoading(uiState.isLoading)
            }
        }
    }
}

/**
 * This composable holds no state and only renders. Its defaults let it be called with no model, in
 * which case every row shows an empty or fallback value.
 */
@Composable
private fun ReservaReportContent(
    model: ReservaModel? = null,
    function: () -> Unit = {},
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    val horizontal = 26.dp
    // This 26dp side inset is added inside the outer column's 16dp padding. Text blocks that use
    // it sit 42dp from each screen edge.
    val paddingValues = PaddingValues(start = horizontal, end = horizontal)
    // The background comes before the padding so the colour also fills the padded margin. The
    // padding comes before verticalScroll, so the content scrolls inside that margin.
    Column(
        modifier = Modifier
            .background(apparka_color18)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icons_success),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 12.dp)
                .height(76.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(id = R.string.reservareport_label01),
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = apparkaLabel04Style400.copy(
                color = apparka_color2,
                fontSize = 28.sp,
                letterSpacing = 3.6.sp,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.reservareport_label02),
            modifier = Modifier.padding(paddingValues),
            textAlign = TextAlign.Center,
            style = apparkaLabel04Style400
        )
        Spacer(Modifier.height(24.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = apparka_color12
        )
        Spacer(Modifier.height(8.dp))

        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            // If there is no model, client or plate, the row shows an empty string.
            val strNro = model?.cliente?.placa ?: ""
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.reservareport_label05),
                160.dp,
                false,
                strNro
            )

            Spacer(Modifier.height(8.dp))
            // with(Constants) brings its formatting extensions into scope. Each date field is
            // shown twice, once through each of the two formatters. A null date is handed to the
            // extension as is.
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.reservareport_label06),
                160.dp,
                false,
                with(Constants) { model?.fechaInicio.toApparkaFormat01() }
            )

            Spacer(Modifier.height(8.dp))
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.reservareport_label07),
                160.dp,
                false,
                with(Constants) { model?.fechaInicio.toApparkaFormat02() }
            )

            Spacer(Modifier.height(8.dp))
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.reservareport_label08),
                160.dp,
                false,
                with(Constants) { model?.fechaFin.toApparkaFormat01() }
            )

            Spacer(Modifier.height(8.dp))
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.reservareport_label09),
                160.dp,
                false,
                with(Constants) { model?.fechaFin.toApparkaFormat02() }
            )

            Spacer(Modifier.height(8.dp))
            // A missing payment or amount reaches formatPrice as null, and that function decides
            // what text it produces.
            val amount = model?.pago?.monto
            val strMonto = Constants.formatPrice(amount)
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.reservareport_label10),
                160.dp,
                false,
                strMonto
            )

            Spacer(Modifier.height(8.dp))
            // This row is built by hand because its value is a composable, not a string. The label
            // keeps the same 160dp width as the LabelWithDataH rows so the values line up.
            Row(
                modifier = Modifier.padding(vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.reservareport_label11),
                    modifier = Modifier.width(160.dp),
                    style = apparkaLabel04Style400
                )

                // Only WALLET shows the wallet element. Every other case, including a null model
                // or null payment, takes the card branch with empty type and number.
                if (model?.pago?.type == FormaPagoType.WALLET) {
                    ApparkaWallet()
                } else {
                    val tipo = model?.pago?.tipo ?: ""
                    val nroTarjeta = model?.pago?.nroTarjeta ?: ""
                    ApparkaTC(tipo, nroTarjeta)
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = apparka_color12
        )

        // This large gap separates the details block from the closing text.
        Spacer(Modifier.height(47.dp))
        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            Text(
                text = stringResource(id = R.string.reservareport_label03),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = apparkaLabel04Style400
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.reservareport_label04),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = apparkaLabel04Style400
            )
            Spacer(Modifier.height(20.dp))
        }
        // This button is the screen's only way out. With the default empty callback, a tap does
        // nothing.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.reservareport_label12),
            click = function
        )
    }
}
