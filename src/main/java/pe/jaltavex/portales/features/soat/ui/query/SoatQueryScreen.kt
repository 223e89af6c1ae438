/*
 * Shows a SOAT query screen: the user types into a character field, runs a query and, when a
 * SoatModel is present, sees a status card. SoatQueryScreen hands its view model to
 * SoatQueryScaffold, which collects the UI state and the session-error logout flag, works out
 * whether the current message signals an authorization failure, and passes all of it to
 * SoatQueryBody inside the app scaffold. SoatQueryContent lays out the input, a query button gated
 * by isValid, and the detail section. ApparkaSoatText keeps a local TextFieldValue in step with
 * the caller's list and reports edits back as (Int, String) pairs through onTextChange.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

/**
 * Public entry point; the view model defaults to hiltViewModel but can be supplied by the caller,
 * and it is passed unchanged to the scaffold.
 */
@Composable
fun SoatQueryScreen(
    navController: NavController,
    model: SoatQueryViewModel = hiltViewModel()
) {
    SoatQueryScaffold(
        controller = navController,
        model = model
    )
}

@Composable
private fun SoatQueryScaffold(
    controller: NavController,
    model: SoatQueryViewModel = hiltViewModel()
) {
    // The State holder itself, not its current value, is passed down, so SoatQueryBody reads the
    // latest state on its own; lifecycle-aware collection pauses while the screen is below
    // STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Registrar receptor de logout
    LogoutReceiver(context, controller)

    // Obtener el modelo de SessionError para saber si se debe mostrar el diálogo de logout
    val sessionErrorModel = hiltViewModel<SessionErrorViewModel>()
    // Collected the same way as uiState and forwarded as a State so the body decides when to show
    // the logout dialog.
    val showLogoutDialog = sessionErrorModel.showLogoutDialog.collectAsStateWithLifecycle()

    // Verificar si hay un error de autorización en el estado de la UI
    val is401Message = uiState.value.message.let { 
        // A case-insensitive substring test on the message: "HTTP 401" or "unauthorized request"
        // both set the flag, while an empty message gives false; message is used directly, so it
        // is expected to be non-null.
        it.contains("401", ignoreCase = true) || it.contains("Unauthorized", ignoreCase = true)
    }

    ApparkaScaffold(
        onClick = {
            controller.navigate("SoatMenuScreen") {
                // launchSingleTop prevents a second copy of the "SoatMenuScreen" route from being
                // pushed when that destination is already on top of the back stack.
                launchSingleTop = true
            }
        },
        titleResId = R.string.suscriptor_query_label01,
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Every value the body needs is passed explicitly, including the same model instance
            // used above, so both read one state source.
            SoatQueryBody(
                model = model, is401Message = is401Message,
                uiState = uiState, controller = controller,
                showLogoutDialog = showLogoutDialog
            )
        }
    }
}

/**
 * Stateless layout: every parameter has a no-op or empty default, so it renders with nothing
 * supplied, and all changes leave through onUpdate, onClick and onNewSoatClick.
 */
@Composable
fun SoatQueryContent(
    modifier: Modifier = Modifier,
    soatModel: SoatModel? = null,
    onUpdate: (Int, String) -> Unit = { _, _ -> },
    placa: List<String> = listOf(),
    isValid: Boolean = false,
    onClick: () -> Unit = {},
    onNewSoatClick: () -> Unit = {}
) {
    // Attached to the input's modifier so the LaunchedEffect at the end of this Column can focus
    // the field when the screen appears.
    val focusRequester: FocusRequester = remember { FocusRequester() }

    // verticalScroll comes before padding, so the padding scrolls with the content; scrolling lets
    // the detail card and renewal button fit on short screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(
                rememberScrollState()
            )
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
    ) {
        ScreenSubTitle02(subTitle = R.string.suscriptor_query_label02)

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ApparkaSoatText(
                modifier = Modifier.focusRequester(focusRequester = focusRequester),
                list = placa,
                onTextChange = onUpdate
            )
        }

        Spacer(Modifier.height(12.dp))

        // The button is enabled only while the caller reports isValid as true; this layout does no
        // validation of its own.
        ApparkaButton(
            text = stringResource(id = R.string.suscriptor_query_label03),
            onClick = onClick,
            enabled = isValid,
        )

        Spacer(Modifier.height(32.dp))

        // The detail section is composed only once a SoatModel exists; a null model leaves the
        // area below the button empty.
        if(soatModel != null) {
            // Sección de detalles SOAT
            SoatDetailSection(modifier = Modifier, model = soatModel, onNewSoatClick = onNewSoatClick)
        }

        // Solicitar foco automáticamente cuando se carga la pantalla
        LaunchedEffect(Unit) {
            // Keyed on Unit, so focus is requested once when this content enters composition, not
            // on every recomposition.
            focusRequester.requestFocus()
        }
    }
}

/**
 * A BasicTextField whose text, cursor and selection are all transparent; what the user sees is
 * drawn by soatDecorationBox from the list, the field state, the screen width, focus and the
 * blinking alpha.
 */
@Composable
fun ApparkaSoatText(
    modifier: Modifier = Modifier,
    list: List<String>,
    onTextChange: (Int, String) -> Unit = { _, _ -> },
    imeAction: ImeAction = ImeAction.Done,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val focusManager = LocalFocusManager.current
    // Separate from any FocusRequester the caller puts on modifier; both end up on the same
    // modifier chain of the field.
    val focusRequester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }
    val textFieldValueState = remember {
        // Remembered without a key, so this runs only on first composition: a list "A","B","-","1"
        // becomes "AB1" with the caret at 3; later list changes arrive through the LaunchedEffect
        // below.
        val initialText = list.joinToString("").replace("-", "")
        mutableStateOf(
            TextFieldValue(
                text = initialText,
                selection = TextRange(initialText.length)
            )
        )
    }

    // Sincronizar con cambios externos
    LaunchedEffect(list) {
        // Same normalization as the initial text, so the two values can be compared directly.
        val newText = list.joinToString("").replace("-", "")
        // Skipping equal text keeps the caret where the user left it when the list change came
        // from the user's own edit.
        if (textFieldValueState.value.text != newText) {
            // The old selection is kept if its start still fits; a caret at 5 against new text
            // "AB1" is moved to TextRange(3).
            val newSelection = if (textFieldValueState.value.selection.start <= newText.length) {
                textFieldValueState.value.selection
            } else {
                TextRange(newText.length)
            }
            textFieldValueState.value = TextFieldValue(
                text = newText,
                selection = newSelection
            )
        }
    }

    // Animación del cursor parpadeante
    val cursorAlpha by animateFloatAsState(
        targetValue = if (isFocused.value) 1f else 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Each 1000 ms cycle holds alpha 1 up to 499 ms and 0 from 500 ms on, giving a
                // hard on/off blink; the target is 1f only while the field has focus.
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = "cursor_alpha_animation"
    )

    // Transparent handles and highlight, together with the transparent text style and cursor brush
    // below, hide the native field's drawing so only the decoration box shows.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent
        )
    ) {
        // Edits reach onTextChange through two paths, onValueChange and onKeyEvent, both built
        // from the same list and state; width is IntrinsicSize.Min and height is fixed at 48dp.
        BasicTextField(
            value = textFieldValueState.value,
            onValueChange = ApparkaSoatTextValueChange(list, textFieldValueState, onTextChange),
            modifier = modifier
                .height(48.dp)
                .width(IntrinsicSize.Min)
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged(ApparkaSoatTextFocusChange(isFocused))
                .onKeyEvent(
                    ApparkaSoatTextKeyHandler(list, textFieldValueState, onTextChange)
                ),
            enabled = true,
            textStyle = LocalTextStyle.current.copy(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = ApparkaSoatTextClearFocusAction(focusManager),
                onNext = ApparkaSoatTextNextFocusAction(focusManager)
            ),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = soatDecorationBox(list, textFieldValueState, screenWidth, isFocused, cursorAlpha),
        )
    }
}

/**
 * isExpired drives the icon colour, the status label and whether the renewal prompt is shown;
 * without a model argument the default comes from Constants.defaultSoatModel.
 */
@Composable
private fun SoatDetailSection(
    modifier: Modifier = Modifier,
    model: SoatModel = Constants.defaultSoatModel,
    onNewSoatClick: () -> Unit = {}
) {
    Column {
        Card(
            elevation = CardDefaults.cardElevation(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
                contentColor = Color.White
            ),
            shape = RoundedCornerShape(size = 15.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(
                        id = if (model.isExpired) {
                            // Red icon for an expired SOAT, green otherwise; the same flag picks
                            // label04_A or label04_B below.
                            R.drawable.icons_ball_red
                        } else {
                            R.drawable.icons_ball_green
                        }
                    ),
                    contentDescription = stringResource(
                        id = R.string.image_default_content_description
                    ),
                    modifier = Modifier
                        .padding(start = 5.dp, top = 4.dp)
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                ) {
                    Text(
                        text = stringResource(
                            if (model.isExpired) {
                                R.string.suscriptor_query_label04_A
                            } else {
                                R.string.suscriptor_query_label04_B
                            }
                        ),
                        style = apparkaLabel03Style400,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.suscriptor_query_label05),
                        style = apparkaLabel03Style700,
                    )

                    Text(
                        text = with(Constants) { model.finVigencia.toApparkaFormat01() },
                        style = apparkaLabel03Style400,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.suscriptor_query_label06),
                        style = apparkaLabel03Style700,
                    )

                    Text(
                        text = model.company ?: "",
                        style = apparkaLabel03Style400,
                    )
                }
            }
        }

        // The renewal subtitle and button appear only for an expired model, and the button
        // forwards to the caller's onNewSoatClick.
        if (model.isExpired) {
            Spacer(modifier = Modifier.height(24.dp))

            ScreenSubTitle02(subTitle = R.string.suscriptor_query_label07)

            Spacer(modifier = Modifier.height(32.dp))

            ApparkaButton(
                text = stringResource(R.string.suscriptor_query_label08),
                onClick = onNewSoatClick
            )
        }
    }
}
