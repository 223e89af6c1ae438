/*
 * Shows the confirmation screen after a subscriber purchase, built from the purchase request and
 * transaction result held by SubscriptorRegisterViewModel. The public entry point hands its
 * NavController and view model to a scaffold. The scaffold reads the view model's purchase data
 * and passes it to a stateless overload that lays out the report. That overload's onOk callback is
 * how the scaffold sends the user back to the home screen. The view model's loading flag controls
 * a loading indicator drawn over the report.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.features.reservas.components.LabelWithDataH
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoTransactionModel
import pe.jaltavex.portales.ui.theme.apparka_color12
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * Route-level entry point; the view model is supplied by Hilt unless a caller passes one, which
 * lets the navigation graph create it without arguments.
 */
@Composable
fun SubscriptorBuyReportContent(
    navController: NavController,
    model: SubscriptorRegisterViewModel = hiltViewModel()
) {
    SubscriptorBuyReportScaffold(navController, model)
}

/**
 * Joins the view model to the stateless report: it collects UI state with lifecycle awareness and
 * turns the OK button into a navigation call.
 */
@Composable
private fun SubscriptorBuyReportScaffold(
    controller : NavController = rememberNavController(),
    model: SubscriptorRegisterViewModel = hiltViewModel()
){
    val uiStateSave by model.uiStateSave.collectAsStateWithLifecycle()
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // The Scaffold padding value is applied to the inner Column, so the report starts below the
    // top bar instead of under it.
    Scaffold(topBar = ComposableSingletonsSubscriptorBuyReportContent.lambda3) {
        Column(modifier = Modifier.padding(it)) {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                // The purchase data is read from the view model when this composes rather than
                // collected as a flow. The report shows whatever request and transaction the
                // registration flow stored before this screen opened.
                SubscriptorBuyReportContent(
                    request = model.purchaseModel.value,
                    response = model.purchaseTransactionModel,
                    onOk = {
                        controller.navigate("HomeScreen") {
                            // Pops the back stack down to the existing HomeScreen entry but keeps
                            // that entry, so the registration and report screens are removed and
                            // Back from home does not return here. If HomeScreen is not on the
                            // stack, popUpTo removes nothing.
                            popUpTo("HomeScreen") { inclusive = false }
                            // Stops a second HomeScreen copy from being pushed when the popped
                            // stack already has HomeScreen on top.
                            launchSingleTop = true
                        }
                    }
                )
                // Emitted after the report inside the Surface, so the loading indicator is drawn
                // on top of it while uiState.isLoading is true.
                ShowLoading(uiState.isLoading)

            }
        }
    }

}


/**
 * Every argument defaults to null so the preview renders without a view model. Each field is read
 * through ?., so missing data reaches LabelWithDataH and the Constants helpers as null instead of
 * throwing.
 */
@Preview
@Composable
private fun SubscriptorBuyReportContent(
    request: PurchaseAbonadoModel? = null,
    response:PurchaseAbonadoTransactionModel? = null,
    onOk: () -> Unit = {}
){
    // This 26dp horizontal inset is shared by the subtitle and the data rows, so they sit narrower
    // than the full-width divider.
    val padding = PaddingValues(horizontal = 26.dp)
    // Padding is applied before verticalScroll, so the 12dp outer margins stay fixed and only the
    // content inside them scrolls. The background is applied first and so also fills the padded
    // margin.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(apparka_color18)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom=12.dp
            )
            .verticalScroll(
                rememberScrollState()
            )
    ) {
        // The success icon is decorative, so it has no content description for accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.icons_success),
            contentScale = ContentScale.Fit,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 12.dp)
                .height(76.dp)
        )
        // fillMaxWidth gives the centered alignment room to work; without it the Text would wrap
        // its content and centering would have no visible effect.
        Text(
            stringResource(id = R.string.subcriptor_register_report_labe1),
            textAlign = TextAlign.Center,
            style = apparkaLabel04Style400.copy(
                textAlign = TextAlign.Center,
                color = apparka_color2,
                fontSize = 28.sp,
                letterSpacing = 3.6.sp,
                lineHeight = 32.sp
            ),
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            stringResource(id = R.string.subcriptor_register_report_labe2),
            textAlign = TextAlign.Center,
            style = apparkaLabel04Style400,
            modifier = Modifier.padding(padding)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Divider(
            color = apparka_color12,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.padding(padding)
        ) {
            // Every row passes the same width, 160.dp and false apart from its label and value, so
            // the rows stay consistent; a null value is passed straight through to LabelWithDataH.
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe3),
                160.dp,
                false,
                request?.station?.name
            )
            Spacer(modifier = Modifier.height(8.dp))
            // toApparkaFormat01 is an extension declared inside Constants, so with(Constants) is
            // needed to bring it into scope. It is called with a plain dot on a possibly null
            // startDate, so the extension receives null when the request is missing.
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe4),
                160.dp,
                false,
                with(Constants) { request?.startDate.toApparkaFormat01() }
            )
            Spacer(modifier = Modifier.height(8.dp))
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe5),
                160.dp,
                false,
                request?.placa
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The paid amount comes from the transaction response, while the next row's tariff
            // comes from the request, so the two can be compared on screen.
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe6),
                160.dp,
                false,
                Constants.formatPrice(response?.montoPago)
            )
            Spacer(modifier = Modifier.height(8.dp))
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe7),
                160.dp,
                false,
                Constants.formatPrice(request?.tarifa?.field02)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This row's value is a fixed string resource, not purchase data.
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe8),
                160.dp,
                false,
                stringResource(id = R.string.subcriptor_register_report_labe8_data)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The operation date is shown as the response provides it, without the date formatting
            // used for the start date.
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe9),
                160.dp,
                false,
                response?.fechaOperacion
            )
            Spacer(modifier = Modifier.height(8.dp))
            LabelWithDataH(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.subcriptor_register_report_labe10),
                160.dp,
                false,
                response?.accion
            )

            Spacer(modifier = Modifier.height(8.dp))
            // In the scaffold, onOk navigates home; in the preview, the default empty lambda makes
            // the tap do nothing.
            ApparkaButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.reservareport_label12),
                onClick = onOk
            )

        }

    }
}
