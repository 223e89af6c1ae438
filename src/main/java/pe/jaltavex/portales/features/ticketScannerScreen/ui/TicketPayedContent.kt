/*
 * Shows a success receipt for a paid parking ticket, plays a sound once, and leaves the screen
 * when the user taps the button or the tolerance countdown ends. TicketPayedContent reads the
 * ticket from the view model's UI state and passes it to the private TicketPayedSection.
 * TicketPayedSection only renders the data it receives, taking each field from the nullable
 * payment through safe calls. Its rows are operation number, ticket, payment date, optional second
 * date, amount, and, for card or wallet payments, the payment method and earned points. Both exit
 * paths pop the navigation back stack through safePopBackStack.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.TokenBrand
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.ticketScannerScreen.component.ParkingIndicator
import pe.jaltavex.portales.features.ticketScannerScreen.model.FormaPagoType
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants
import kotlin.math.round

/**
 * Entry composable for the paid-ticket screen. The navigation controller and the view model are
 * injected, and every state change recomposes the section with the latest ticket data.
 */
@Composable
fun TicketPayedContent(
    controller: NavController = rememberNavController(),
    model: TicketScannerViewModel = hiltViewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED. The screen therefore
    // stops observing the view model when it goes to the background and picks up the current value
    // when it returns.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The composition's context is needed to create the MediaPlayer for the confirmation sound.
    val context = LocalContext.current;

    // Keyed on Unit, so the sound plays once when the screen enters composition and not on later
    // recompositions driven by uiState.
    LaunchedEffect(key1 = Unit) {
        MediaPlayer.create(context, R.raw.auto).also {
            // The inner it is the player handed to the completion callback, so the player is
            // released as soon as the sound finishes. Nothing else keeps a reference to it.
            it.setOnCompletionListener {
                it?.release()
            }
        }.start()
    }

    // The back-stack pop is passed as onDone, so the button inside the section closes this screen.
    // The timer's own callback leads to the same exit.
    TicketPayedSection(
        controller = controller,
        model = uiState.data,
        onDone = { controller.safePopBackStack() }
    )
}

/**
 * Stateless layout of the receipt. With a null model every field falls back to its placeholder:
 * empty text, "---", 0 points or a 0-second timer.
 */
@Composable
private fun TicketPayedSection(
    controller: NavController = rememberNavController(),
    model: TicketModel? = null,
    onDone: () -> Unit = {}
) {
    // pago can be null either because model is null or because the model has no payment. Every
    // read below goes through safe calls.
    val pago = model?.pago

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .background(Color.White)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .padding(top = 12.dp)
                .height(76.dp),
            painter = painterResource(id = R.drawable.icons_success),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        Text(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.ticket_report_label01),
            textAlign = TextAlign.Center,
            style = apparkaLabel04Style400.copy(
                color = apparka_color2,
                fontSize = 36.sp.getNonScaledSp(),
                letterSpacing = 3.6f.sp.getNonScaledSp(),
                textAlign = TextAlign.Center,
                lineHeight = 40.sp.getNonScaledSp()
            )
        )
        // Detail block with a fixed width of 290 dp. In each row the label takes 130 dp and the
        // value gets the rest through weight(1f), right-aligned, so values line up on the right
        // edge.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                .width(width = 290.dp),
            horizontalAlignment = Alignment.Start
        ){

            // The safe-call chain gives null when pago or nroOperacion is null, and null == false
            // is false. The row therefore appears only for a non-null, non-empty operation number.
            if(pago?.nroOperacion?.isNullOrEmpty()==false) {
                Row(
                    modifier =
                        Modifier
                        .padding(
                            top=5.dp,
                            bottom=5.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    Text(
                        modifier = Modifier.width(width=130.dp),
                        text = stringResource(R.string.ticket_report_label02),
                        style = apparkaLabel04Style400
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = pago?.nroOperacion ?: "",
                        textAlign = TextAlign.Right,
                        style = apparkaLabel04Style400
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(top=5.dp,bottom=5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                Text(
                    modifier = Modifier.width(width=130.dp),
                    text = stringResource(R.string.ticket_report_label11),
                    style = apparkaLabel04Style400.copy(
                        letterSpacing = 1.4f.sp.getNonScaledSp()
                    )
                )
                // The ticket is trimmed before the emptiness check. For example, "  " becomes "",
                // takeIf rejects it, and "---" is shown, the same as for a null ticket.
                Text(
                    modifier = Modifier.weight(1f),
                    text = pago?.ticket?.trim()?.takeIf(String::isNotEmpty) ?: "---",
                    textAlign = TextAlign.Right,
                    style = apparkaLabel04Style400.copy(
                        letterSpacing = 1.4f.sp.getNonScaledSp()
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                Text(
                    modifier = Modifier.width(width=130.dp),
                    text = stringResource(R.string.ticket_report_label03),
                    style = apparkaLabel04Style400.copy(
                        letterSpacing = 1.4f.sp.getNonScaledSp()
                    )
                )
                // Inside with(Constants) the extension toApparkaFormat01 is called on the nullable
                // fechaPago directly. That function decides what a null date displays.
                Text(
                    modifier = Modifier.weight(1f),
                    text = with(Constants) { pago?.fechaPago.toApparkaFormat01() },
                    textAlign = TextAlign.Right,
                    style = apparkaLabel04Style400.copy(
                        letterSpacing = 1.4f.sp.getNonScaledSp()
                    )
                )
            }

            // The date is formatted a second time with format 08. The extra row is drawn only when
            // that formatter returns a non-empty string.
            val fechaPagoFormat08 = with(Constants) { pago?.fechaPago.toApparkaFormat08() }
            if (fechaPagoFormat08.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    Text(
                        modifier = Modifier.width(width=130.dp),
                        text = stringResource(R.string.ticket_report_label10),
                        style = apparkaLabel04Style400.copy(
                            letterSpacing = 1.4f.sp.getNonScaledSp()
                        )
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = fechaPagoFormat08,
                        textAlign = TextAlign.Right,
                        style = apparkaLabel04Style400.copy(
                            letterSpacing = 1.4f.sp.getNonScaledSp()
                        )
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                Text(
                    modifier = Modifier.width(width=130.dp),
                    text = stringResource(R.string.ticket_report_label04),
                    style = apparkaLabel04Style400.copy(
                        letterSpacing = 1.4f.sp.getNonScaledSp()
                    )
                )
                // The amount is converted to Double and formatted by Constants.formatPrice. A
                // missing amount leaves the value cell empty instead of showing a zero price.
                Text(
                    modifier = Modifier.weight(1f),
                    text = pago?.monto?.let { Constants.formatPrice(it.toDouble()) } ?: "",
                    textAlign = TextAlign.Right,
                    style = apparkaLabel04Style400.copy(
                        letterSpacing = 1.4f.sp.getNonScaledSp()
                    )
                )
            }

            // The payment-method row and the points row exist only for card (TARJETA) or wallet
            // payments. Every other payment type shows neither.
            if(pago?.type == FormaPagoType.TARJETA || pago?.type == FormaPagoType.WALLET) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp, bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier.width(width = 130.dp),
                        text = stringResource(R.string.ticket_report_label05),
                        style = apparkaLabel04Style400.copy(
                            letterSpacing = 1.4f.sp.getNonScaledSp()
                        )
                    )
                    // The Box takes the remaining width and aligns its content to the end, so the
                    // wallet or card widget sits flush right like the text values above it.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd

                    ) {
                        // Inside this block the type is either WALLET or TARJETA. Anything not
                        // WALLET is drawn as a card, using the brand in tipo and the number in
                        // nroTarjeta.
                        if(pago?.type == FormaPagoType.WALLET) {
                            ApparkaWallet()
                        }else {
                            ApparkaTC(
                                brand = pago?.tipo ?: "",
                                nroTarjeta = pago?.nroTarjeta ?: ""
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 5.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "Has acumulado",
                        style = apparkaLabel04Style400.copy(
                            letterSpacing = 1.4f.sp.getNonScaledSp()
                        )
                    )
                    // Points equal the amount rounded to a whole number. kotlin.math.round rounds
                    // halves to even, so 12.5 gives 12 AKM, 13.5 gives 14 AKM and 12.6 gives 13
                    // AKM. A null amount shows 0 AKM.
                    Text(
                        text = "${round(pago?.monto ?: 0.0).toInt()} AKM",
                        style = apparkaLabel04Style400.copy(
                            letterSpacing = 1.4f.sp.getNonScaledSp(),
                            fontWeight = FontWeight.Bold,
                            color = apparka_color2
                        )
                    )
                }
            }


        }

        // Equal 20 dp gaps above and below the divider separate the receipt details from the
        // tolerance timer section.
        Spacer(modifier = Modifier.height(height = 20.dp))

            Divider(
                modifier = Modifier
                    .height(height = 1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(color = apparka_color14)
            )

        Spacer(modifier = Modifier.height(height = 20.dp))

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Timer icon next to a 255 dp wide explanatory label that introduces the countdown.
            Row(
                modifier = Modifier
                    .padding(top = 3.dp, bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icons_timer),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    modifier = Modifier.width(width = 255.dp),
                    text = stringResource(R.string.ticket_report_label06),
                    style = apparkaLabel04Style400
                )
            }
            Spacer(modifier = Modifier.width(width = 20.dp))
            // The countdown gets the payment's tolerance in seconds, or 0 when it is missing. When
            // it ends it pops the back stack, so the screen can close without any user action.
            ParkingIndicator(
                timeInSeconds = pago?.tolerancia ?: 0L,
                onEndTime = { controller.safePopBackStack() }
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            Text(
                modifier = Modifier,
                text = stringResource(R.string.ticket_report_label07),
                style = apparkaLabel04Style400
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // The button only forwards to onDone, leaving the navigation decision with the caller.
            ApparkaButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.ticket_report_label08),
                onClick = { onDone() }
            )
        }
    }
}

/**
 * Payment-method widget for wallet payments: a wallet icon followed by a fixed resource label kept
 * on one line.
 */
@Composable
fun ApparkaWallet(){
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.icons_wallet),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            modifier = Modifier,
            text = stringResource(R.string.ticket_report_label09),
            maxLines = 1,
            style = apparkaLabel04Style400
        )
    }
}

/**
 * Payment-method widget for card payments. It picks a brand icon and shows the card number exactly
 * as given, on one line.
 */
@Composable
fun ApparkaTC(brand: String, nroTarjeta: String){
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The brand string is compared with the values of TokenBrand.VISA and
        // TokenBrand.MASTERCARD. Any other value, including an empty string from a null tipo, gets
        // the generic card icon.
        val drawable = when(brand){
            TokenBrand.VISA.value -> R.drawable.icons_card_visa
            TokenBrand.MASTERCARD.value -> R.drawable.icons_card_mastercard
            else -> R.drawable.icons_card
        }
        // The icon box is 25 by 22 dp, and FillBounds stretches each brand drawable to exactly
        // that size, so every brand occupies the same space next to the number.
        Image(
            modifier = Modifier
                .width(23.dp + 2.dp)
                .height(20.dp +2.dp),
            painter = painterResource(id = drawable),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            modifier = Modifier,
            text = nroTarjeta,
            maxLines = 1,
            style = apparkaLabel04Style400
        )
    }
}
