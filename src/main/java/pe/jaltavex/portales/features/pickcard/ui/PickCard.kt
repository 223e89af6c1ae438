/*
 * Shows a list of saved payment cards, each with a radio button, and can add a button below it for
 * choosing another card. PickCard keeps no selection state of its own. The caller passes in the
 * cards and the current choice, and each tap is sent back through onSelectedItem so the caller can
 * update cardSelected and recompose. CardItemContent draws one row: it decides selection by
 * comparing tokens and picks the icon and label from the brand string.
 */
package pe.jaltavex.portales.features.pickcard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.TokenBrand
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.util.Constants

@Composable
fun PickCard(
    modifier: Modifier = Modifier,
    cardSelected: PaymentTokenModel? = null,
    cards: List<PaymentTokenModel> = emptyList(),
    showOtherCards: Boolean = false,
    otherCardClick: () -> Unit = {},
    onSelectedItem: (PaymentTokenModel) -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        // The weight gives the list all the height left after the optional button row, so that row
        // stays pinned at the bottom while the list scrolls. When showOtherCards is false, the
        // list takes the whole column.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 10.dp,
                end = 0.dp,
                bottom = 10.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Every card gets one row, and each row receives the same cardSelected and callback,
            // so at most the rows whose token matches show as selected.
            items(cards) { item ->
                CardItemContent(item, cardSelected, onSelectedItem)
            }
        }
        if (showOtherCards) {
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button only forwards the tap to otherCardClick. Whatever happens next, such
                // as opening another screen, is up to the caller.
                ApparkaButtonFlat(
                    modifier = Modifier.height(40.dp),
                    label = stringResource(R.string.apparka_otra_tarjeta),
                    clickAction = {
                        otherCardClick()
                    })
            }
        }
    }
}

@Composable
private fun CardItemContent(
    item: PaymentTokenModel = Constants.defaultPaymentTokenModel,
    cardSelected: PaymentTokenModel? = null,
    onSelectedItem: (PaymentTokenModel) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Selection is matched by token rather than object equality, so a different instance
            // with the same token still counts. A null cardSelected leaves every row unselected,
            // and two cards sharing a token would both appear selected.
            val isSelected = cardSelected != null && cardSelected.token == item.token
            // The click only reports the item. The radio button changes appearance only after the
            // caller passes the new card back as cardSelected.
            RadioButton(
                selected = isSelected,
                onClick = { onSelectedItem(item) }
            )
            Image(
                painter = painterResource(
                    id = when (item.brand) {
                        TokenBrand.VISA.value -> R.drawable.icons_card_visa
                        TokenBrand.MASTERCARD.value -> R.drawable.icons_card_mastercard
                        TokenBrand.APPARKA.value -> R.drawable.icons_wallet
                        else -> R.drawable.icons_card
                    }
                ),
                contentDescription = stringResource(R.string.image_default_content_description),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(25.dp)
                    .height(22.dp),
                contentScale = ContentScale.FillBounds
            )
            // Cards of the APPARKA brand show a fixed title instead of a number. Any other brand
            // needs a non-null pan, because the assertion throws NullPointerException when pan is
            // null.
            Text(
                text = if (item.brand == TokenBrand.APPARKA.value) stringResource(R.string.apparka_card_title) else item.pan!!,
                modifier = Modifier.weight(1f),
                style = apparkaLabel03Style400,
            )
        }
    }
}
