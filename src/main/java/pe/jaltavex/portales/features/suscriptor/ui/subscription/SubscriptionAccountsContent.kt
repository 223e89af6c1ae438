/*
 * Renders the subscription step where the user picks a stored payment card: a title and subtitle,
 * a card picker in the space below them, and a confirm button. The caller supplies the card list
 * and the current selection. A tap on a card is passed up through onSelectedItem, so the highlight
 * changes only when the caller supplies a new cardSelected. The picker's other-cards entry
 * navigates to the "CardsScreen" route on the given NavController. The confirm button calls
 * onClick once a card is selected.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun SubscriptionAccountsContent(
    modifier: Modifier = Modifier,
    navController : NavController = rememberNavController(),
    updateCards: Boolean = false,
    cards: List<PaymentTokenModel> = listOf(),
    cardSelected : PaymentTokenModel? = null,
    onSelectedItem : (PaymentTokenModel) -> Unit = {},
    onClick : () -> Unit = {},
) {
    // Seeded from updateCards on first composition only; remember has no key, so later values of
    // updateCards do not reset it.
    var refreshCards by remember { mutableStateOf(updateCards) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitle3(text = R.string.subscription_welcome_label02)
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(text = R.string.subscription_welcome_label03)
        Spacer(modifier = Modifier.height(12.dp))
        // The weighted box holds the card picker between the header texts and the confirm button.
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // showOtherCards = true shows the other-cards entry, whose click clears refreshCards
            // before navigating to the "CardsScreen" route.
            PickCard(
                modifier = Modifier.fillMaxHeight(),
                cardSelected = cardSelected,
                cards = cards,
                showOtherCards = true,
                otherCardClick = {
                    refreshCards = false
                    navController.navigate("CardsScreen")
                },
                onSelectedItem = onSelectedItem
            )
        }
        // Enabled only while cardSelected is non-null, so onClick cannot run with no card chosen;
        // for example, a non-empty cards list with cardSelected null keeps the button disabled.
        ApparkaButton(
            text = stringResource(id = R.string.subscription_welcome_label07),
            onClick = onClick,
            enabledButton = cardSelected != null
        )
    }
}
