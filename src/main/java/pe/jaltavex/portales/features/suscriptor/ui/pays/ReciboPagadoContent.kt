/*
 * Lays out a payment receipt: success icon and title, four label/value rows, then a button that
 * hands control back through onDone. The operation id, date and card come from the authorization,
 * while the amount comes from the debt. Either model may be null. A missing field then shows as an
 * empty value rather than failing.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLabel01Style700
import pe.jaltavex.portales.components.ApparkaLabel04Style400
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * The receipt of a paid debt: operation number, date, amount of the debt and the card it was
 * charged to; the button closes it.
 */
@Composable
internal fun ReciboPagadoContent(data: PayAuthorizeModel?, onDone: () -> Unit, dataDebt: DebtModel?) {
    Column(
        modifier = Modifier
            .padding(25.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icons_success),
            contentDescription = null,
            modifier = Modifier.height(76.dp)
        )
        Text(
            text = stringResource(id = R.string.ticket_report_label01),
            modifier = Modifier.padding(vertical = 12.dp),
            style = ApparkaLabel01Style700.copy(color = apparka_color2, textAlign = TextAlign.Center)
        )
        // data?.operationId is null whenever data is null, which the row turns into an empty cell.
        ReciboPagadoRow(R.string.ticket_report_label02, data?.operationId)
        // with(Constants) is needed because toApparkaFormat01 is an extension declared inside
        // Constants. It is called on a possibly null date.
        ReciboPagadoRow(R.string.ticket_report_label03, with(Constants) { data?.operationDate.toApparkaFormat01() })
        // The amount shown is the debt's imp, not a field of the authorization.
        ReciboPagadoRow(R.string.ticket_report_label04, Constants.formatPrice(dataDebt?.imp))
        ReciboPagadoRow(R.string.ticket_report_label05, data?.pan)
        Spacer(modifier = Modifier.height(17.dp))
        ApparkaButton(text = stringResource(id = R.string.suscriptor_welcome_label12), onClick = onDone)
    }
}

@Composable
private fun ReciboPagadoRow(@StringRes label: Int, value: String?) {
    Row(modifier = Modifier.padding(vertical = 5.dp)) {
        // The label keeps a fixed 130 dp column so all four values line up.
        Text(text = stringResource(id = label), modifier = Modifier.width(130.dp), style = ApparkaLabel04Style400)
        // weight(1f) gives the value the rest of the row, right-aligned. orEmpty turns a null
        // value into an empty string.
        Text(text = value.orEmpty(), modifier = Modifier.weight(1f), textAlign = TextAlign.Right, style = ApparkaLabel04Style400)
    }
}
