/*
 * Draws a scrolling subscription confirmation screen with headings, a summary of the chosen
 * payment card, the user's email, a policy checkbox and a confirm button. The screen keeps no
 * state of its own. The caller passes in the checkbox value, gets changes back through
 * onCheckedChange, and gets button presses through onClick. SubscriptionConfirmContent builds the
 * layout. It calls ApparkaCardSelectedContent for the card summary and ApparkaIconLabel for the
 * email row. A null item or user still renders the rest of the screen.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.TokenBrand
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * All parameters have defaults, so the screen can be called with none. It then shows no card, an
 * empty email row, an unchecked box and a disabled button.
 */
@Composable
fun SubscriptionConfirmContent(
    modifier: Modifier = Modifier,
    item: PaymentTokenModel? = null,
    user: UserModel? = null,
    isCheckedPolicy: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Modifier order matters here. The background comes before verticalScroll, so it fills the
    // visible area rather than scrolling away. The padding comes after the scroll, so it moves
    // with the content as part of the scrollable height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //screenTitle03
        ScreenTitle3(null, R.string.subscription_confirm_label01)
        Spacer(modifier = Modifier
            .height(12.dp))
        //screenSubTitle02
        ScreenSubTitle02(null, R.string.subscription_confirm_label02)
        Spacer(modifier = Modifier
            .height(32.dp))
        //screenTitle04
        ScreenTitle4(null, R.string.subscription_confirm_label03)
        Spacer(modifier = Modifier
            .height(12.dp))
        //cardSelectedContent
        item?.let {
            // The card appears only when item is non-null. The spacers around it are drawn either
            // way, so a null item leaves a 44dp gap (12 + 32) between the two headings.
            ApparkaCardSelectedContent(it)
        }
        Spacer(modifier = Modifier
            .height(32.dp))
        //screenTitle04
        ScreenTitle4(null, R.string.subscription_confirm_label04)
        Spacer(modifier = Modifier
            .height(14.dp))
        //iconInfo
        ApparkaIconLabel(R.drawable.icons_mail, user?.email ?: "")
        Spacer(modifier = Modifier
            .height(17.dp))
        //onceClickHint
        ScreenSubTitle02(null, R.string.subscription_confirm_label05)
        Spacer(modifier = Modifier
            .height(17.dp))
        //checkText
        val text = stringResource(R.string.subscription_confirm_label07)
        val subText = stringResource(R.string.subscription_confirm_label07_link)
        val urlApparkaCard = stringResource(R.string.afiliar_automatico_link)
        // The checkbox reads isCheckedPolicy, and the same value enables the confirm button below.
        // The button only becomes active if the caller stores the value from onCheckedChange and
        // passes it back in.
        ApparkaCheckTextV2(null, text, subText, urlApparkaCard, isCheckedPolicy, onCheckedChange)
        Spacer(modifier = Modifier
            .weight(1f))
        //button
        ApparkaButton(null,
            stringResource(R.string.subscription_confirm_label06), onClick,
            enabled = isCheckedPolicy)

    }
} @Composable
/**
 * Shows an icon and a single label on one row. The screen uses it with the mail icon and the
 * user's email, or an empty string when user or its email is null.
 */
fun ApparkaIconLabel(@DrawableRes iconResourceId: Int = R.drawable.icons_wallet, title: String = "") {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon takes a fixed 25x25dp. With 2dp padding before it and 14dp after, it uses 41dp
        // of the row's width.
        Image(
            painter = painterResource(id = iconResourceId),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            modifier = Modifier
                .padding(start = 2.dp, end = 14.dp)
                .height(25.dp)
                .width(25.dp)
        )
        // The weight makes the text take all the width left after the icon, so long values wrap
        // instead of pushing the icon aside. The line height is set through getNonScaledSp(16.sp).
        Text(
            text = title, modifier = Modifier.weight(1f),
            style = apparkaLabel03Style400.copy(lineHeight = getNonScaledSp(16.sp))
        )
    }
}
/**
 * Renders a white elevated card for one PaymentTokenModel. It shows the brand name and brand icon,
 * then the pan, then a name line and a right-aligned short line. Callers that pass no item get
 * Constants.defaultPaymentTokenModel.
 */
@Composable
fun ApparkaCardSelectedContent(item: PaymentTokenModel = Constants.defaultPaymentTokenModel) {

    Card(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 10.dp
        )
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //rowBrand
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The brand string is shown as stored. The weight pushes the icon to the right
                // edge.
                Text(text = item.brand, modifier = Modifier.weight(1f), style = apparkaLabel01Style700)
                // The icon is chosen by exact string comparison with TokenBrand values. A brand
                // equal to TokenBrand.VISA.value gets the Visa icon, one equal to
                // TokenBrand.MASTERCARD.value gets the Mastercard icon, and any other string falls
                // back to the generic card icon. FillBounds stretches the drawable to exactly
                // 25x22dp without keeping its aspect ratio.
                Image(
                    painter = painterResource(
                        id = when (item.brand) {
                            TokenBrand.VISA.value -> R.drawable.icons_card_visa
                            TokenBrand.MASTERCARD.value -> R.drawable.icons_card_mastercard
                            else -> R.drawable.icons_card
                        }
                    ),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(22.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
            //rowNumberCard
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null or empty pan becomes an empty string, so the Text never receives null.
                // The row still takes up space.
                val starList = if (item.pan.isNullOrEmpty()) "" else item.pan
                Text(
                    text = starList,
                    modifier = Modifier.weight(1f),
                    style = apparkaLabel01Style700.copy(color = apparka_color2)
                )

            }

            //rowNameCard
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These are fixed texts, not fields of item. The weight plus 5dp end padding gives
                // this text whatever width the 100dp text beside it leaves. It is cut to one line
                // with an ellipsis.
                Text(
                    text = "JUAN PEREZ - NH",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 5.dp),
                    style = apparkaLabel03Style700,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A fixed 100dp width keeps this text aligned at the card's right edge whatever
                // the name length. Longer content is cut with an ellipsis rather than wrapped.
                Text(
                    text = "12/2023- NH",
                    modifier = Modifier.width(100.dp),
                    style = apparkaLabel03Style700,
                    textAlign = TextAlign.Right,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
