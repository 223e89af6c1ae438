/*
 * Draws one row of a lazy list of payment cards: the card at `index` in `items`, shown as a radio
 * button, an icon chosen by token type, and its bin and pan as text. The row is marked selected
 * when its id matches `cardSelected`'s id. Tapping the radio button passes this card to
 * `onCheckedChange`. The row keeps no selection state of its own, so the caller must update
 * `cardSelected` for the change to show.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.ui.theme.DefaultFontFamily

@Composable
fun LazyItemScope.PaymentListItem(
    items: List<CardModel>,
    cardSelected: CardModel?,
    onCheckedChange: (CardModel) -> Unit,
    index: Int,
) {
    // `index` must be within `items`, or the list lookup throws IndexOutOfBoundsException.
    val cardModel = items[index]
    val boxModifier = Modifier
        .padding(0.dp)
        .height(35.dp)
        .fillMaxWidth()
    // Selection is compared by id, not by object identity, so another instance with the same id
    // still marks this row as selected.
    val isPaymentSelected = cardSelected?.id == cardModel.id
    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keying `remember` on both the callback and the card reuses one lambda across
        // recompositions, and makes a new one when either key changes.
        val onClick: () -> Unit = remember(onCheckedChange, cardModel) {
            {
                onCheckedChange(cardModel)
            }
        }
        RadioButton(
            selected = isPaymentSelected,
            onClick = onClick
        )
        // Tokenized cards show the card icon, anything else the wallet icon
        val painterResId = if (cardModel.cardTokenType == CartTokenType.TOKEN_CARD) {
            R.drawable.icons_card_visa
        } else {
            R.drawable.icons_wallet
        }
        Image(
            painter = painterResource(painterResId),
            contentDescription = stringResource(R.string.image_default_content_description),
            modifier = Modifier.padding(
                start = 12.dp,
                end = 8.dp
            )
        )
        // The bin and pan are joined by one space, for example "123456" and "7890" give "123456
        // 7890".
        val cardText =
            cardModel.bin + " " + cardModel.pan
        Text(
            text = cardText,
            fontSize = 16.sp.nonScaledSp,
            fontFamily = DefaultFontFamily
        )
    }
}
