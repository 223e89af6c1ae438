/*
 * Draws the invoice-data part of a wallet recharge form: a business-name field, a RUC field and a
 * switch for remembering the invoice. It holds no state of its own. The caller owns every value
 * and validity flag and gets each edit back through the callbacks, so the screen changes only
 * after the caller updates its state.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.getApparkaLabel03Style600

/**
 * This is an extension on AnimatedVisibilityScope, so it can only be called inside content that
 * provides that scope.
 */
@Composable
fun AnimatedVisibilityScope.InvoiceDataContent(
    razonSocial: String,
    onRazonSocialChange: (String) -> Unit,
    isRazonSocialValid: Boolean,
    ruc: String,
    onRucChange: (String) -> Unit,
    rucIsValid: Boolean,
    isRememberInvoice: Boolean,
    onRememberInvoiceCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Validation happens in the caller; this field only shows an error when isRazonSocialValid
        // is false, and it limits input to one line of 100 characters.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = razonSocial,
            label = stringResource(id = R.string.wallet_recharge_label04),
            maxLine = 1,
            maxLength = 100,
            onChange = { onRazonSocialChange(it) },
            isError = !isRazonSocialValid,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 11-character cap and the digit filter below work together. A number keyboard does
        // not stop pasted text, so an edit like "2010a" is dropped and the old value stays. An
        // emptied field passes the digit check, so clearing is still allowed.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = ruc,
            label = stringResource(id = R.string.wallet_recharge_label05),
            maxLine = 1,
            maxLength = 11,
            // The RUC only accepts digits; other input is ignored
            onChange = { if (it.all { it.isDigit() }) onRucChange(it) },
            isError = !rucIsValid,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch shows isRememberInvoice and forwards each toggle unchanged, so it moves
            // only when the caller changes that flag.
            Switch(checked = isRememberInvoice, onCheckedChange = onRememberInvoiceCheckedChange)
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(id = R.string.wallet_recharge_label12),
                style = getApparkaLabel03Style600()
            )
        }
    }
}
