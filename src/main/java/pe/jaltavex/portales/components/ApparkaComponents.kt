/*
 * Compose building blocks shared by the app's screens: buttons, text fields, a licence-plate
 * input, the screen frame and top bar, progress, dialogs, titles, links, check boxes, drop-downs
 * and a permission gate. Most components fold their alternative parameters through firstText,
 * firstRes and firstColor, so the earliest non-empty text, non-zero id or specified colour wins,
 * and they run every passed callback in a fixed order. The dialogs that take a show flag or
 * MutableState draw nothing while it is false, and most of them lay out their card through
 * ApparkaDialogCard. Colours come from the theme's apparka_color values, and text from the
 * apparkaLabel styles.
 */
package pe.jaltavex.portales.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color12
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color4
import pe.jaltavex.portales.ui.theme.apparka_color5
import pe.jaltavex.portales.ui.theme.apparka_color8
import pe.jaltavex.portales.ui.theme.apparka_color9
import pe.jaltavex.portales.ui.theme.button_color1
import pe.jaltavex.portales.ui.theme.button_text_color1
import pe.jaltavex.portales.ui.theme.defaultFontFamily

// The app's shared components. The screens come from several versions of the app and pass the
// same things under different names (text / label / title, onClick / action / onAction, ...), so
// each component takes every name its callers use: the first non-empty text, every click action,
// and so on. The list at the top of each parameter block holds the main names, the rest follow.

/** The first of the texts that is not empty, or "". */
private fun firstText(vararg texts: String): String = texts.firstOrNull { it.isNotEmpty() } ?: ""

/** The first of the resource ids that is set (not 0), or 0. */
private fun firstRes(vararg ids: Int): Int = ids.firstOrNull { it != 0 } ?: 0

/** The first of the colours that is specified, or [default]. */
private fun firstColor(default: Color, colors: List<Color>): Color =
    colors.firstOrNull { it.isSpecified } ?: default

/** The text of a string resource, or "" for 0. */
@Composable
private fun resText(@StringRes id: Int): String = if (id != 0) stringResource(id) else ""

/**
 * Only the scheme prefix is checked, and case-sensitively, so an address in capitals or without a
 * scheme counts as plain text. ApparkaLinkV2 and ApparkaCheckTextV2 use it to tell an address
 * apart from the words of a link.
 */
private fun isUrl(text: String) = text.startsWith("http://") || text.startsWith("https://")

// ------------------------------------------------------------------------------------------------
// Buttons
// ------------------------------------------------------------------------------------------------

/**
 * The app's filled button: a rounded lila button with bold text and an optional leading icon.
 * Disabled, it turns grey and ignores clicks. A white button gets a border in its text colour.
 */
@Composable
fun ApparkaButton(
    modifier: Modifier? = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    backgroundColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    @DrawableRes icon: Int = 0,
    fontSize: TextUnit = TextUnit.Unspecified,
    label: String = "",
    labelId: String = "",
    title: String = "",
    buttonText: String = "",
    buttonTextString: String = "",
    textButton: String = "",
    proceed: Boolean = true,
    isEnable: Boolean = true,
    isEnabled: Boolean = true,
    enabledButton: Boolean = true,
    btnDisabled: Boolean = false,
    disabled: Boolean = false,
    disable: Boolean = false,
    containerColor: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    @DrawableRes iconResId: Int = 0,
    @DrawableRes iconLetterId: Int = 0,
    @DrawableRes imageId: Int = 0,
    @DrawableRes iconButton: Int = 0,
    click: () -> Unit = {},
    onAccepted: () -> Unit = {},
    onClickAction: () -> Unit = {},
    onClicked: () -> Unit = {},
    onAction: () -> Unit = {},
    action: () -> Unit = {},
) {
    // Every enabling flag must be true and every disabling flag false. A single caller passing
    // disabled = true turns the button off, even with enabled left at its default of true.
    val isActive = enabled && proceed && isEnable && isEnabled && enabledButton &&
        !btnDisabled && !disabled && !disable
    // The first specified of the three colours wins, else the theme's button_color1. Example:
    // backgroundColor unspecified and containerColor White gives a white button, which the border
    // rule below then outlines.
    val containerTone = firstColor(button_color1, listOf(backgroundColor, containerColor, background))
    val textTone = firstColor(button_text_color1, listOf(textColor, contentColor))
    // An explicit borderColor always wins. Otherwise only an exactly white container, compared
    // with ==, gets a 1 dp border in the text colour. The border is applied only while the button
    // is active, so a disabled grey button never has one.
    val border = when {
        borderColor.isSpecified -> BorderStroke(1.dp, borderColor)
        containerTone == Color.White -> BorderStroke(1.dp, textTone)
        else -> null
    }
    // 18 sp unless fontSize or textSize is specified, fontSize being checked first.
    val size = listOf(fontSize, textSize).firstOrNull { it.isSpecified } ?: 18.sp
    // The first non-zero drawable id among the five icon parameters; 0 means no icon is drawn.
    val iconId = firstRes(icon, iconResId, iconLetterId, imageId, iconButton)
    // Each click runs all seven callbacks in this order. The ones a caller did not pass are empty
    // lambdas, so an action passed under two names runs twice. A null modifier is treated as the
    // plain Modifier.
    Button(
        onClick = {
            onClick()
            click()
            onAccepted()
            onClickAction()
            onClicked()
            onAction()
            action()
        },
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        enabled = isActive,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerTone,
            contentColor = textTone,
            disabledContainerColor = apparka_color5,
            disabledContentColor = apparka_color18
        ),
        border = if (isActive) border else null
    ) {
        // Icon with a painter is tinted with the button's content colour, so the icon follows
        // textTone while active and the grey disabled colour otherwise.
        if (iconId != 0) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp)
            )
        }
        // The first non-empty of the seven text parameters. With none passed, the button shows an
        // empty label.
        Text(
            text = firstText(text, label, labelId, title, buttonText, buttonTextString, textButton),
            fontSize = size.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = defaultFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/** A filled button that can be hidden: with visible false nothing is drawn. */
@Composable
fun ApparkaButton01(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    enabled: Boolean = true,
    text: String = "",
    onClick: () -> Unit = {},
) {
    // Returning before Button means a hidden button takes no space at all, unlike a button that is
    // only disabled.
    if (!visible) return
    // Unlike ApparkaButton, it does not fill the width: the caller's modifier decides its size,
    // and only a 48 dp minimum height is added.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = button_color1,
            contentColor = button_text_color1,
            disabledContainerColor = apparka_color5,
            disabledContentColor = apparka_color18
        )
    ) {
        Text(text = text, style = apparkaButton01Style(), textAlign = TextAlign.Center)
    }
}

/** An image button: the drawable at [wContang5] dp, clickable while enabled. */
@Composable
fun ApparkaButton08(
    @DrawableRes idDrawableImage: Int,
    wContang5: Int = 24,
    contentDescription: String = "",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // IconButton supplies the touch target and the disabled state. The Image inside is not tinted
    // by the content colour, so the drawable keeps its own colours even while disabled.
    IconButton(onClick = onClick, enabled = enabled) {
        // wContang5 is used as a dp count: the default 24 draws a 24 by 24 dp image.
        Image(
            painter = painterResource(id = idDrawableImage),
            contentDescription = contentDescription,
            modifier = Modifier.size(wContang5.dp)
        )
    }
}

/** A text-only lila button, for the secondary action under a filled one. */
@Composable
fun ApparkaButtonFlat(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    label: String = "",
    clickAction: () -> Unit = {},
    action: () -> Unit = {},
    onClickAction: () -> Unit = {},
    title: String = "",
) {
    // All four callbacks run on each tap, in this order; the ones not passed are empty.
    TextButton(
        onClick = {
            onClick()
            clickAction()
            action()
            onClickAction()
        },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
    ) {
        // Text comes from text, then label, then title. The style's colour is replaced with lila,
        // and its size with 16.sp passed through nonScaledSp.
        Text(
            text = firstText(text, label, title),
            style = apparkaLabel03Style700.copy(color = apparka_color10, fontSize = 16.sp.nonScaledSp),
            textAlign = TextAlign.Center
        )
    }
}

/** A white outlined button with a lila border and text. */
@Composable
fun OutlinedButton1(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    label: String = "",
    enable: Boolean = true,
) {
    // Only the border switches to grey when enable is false. The disabled text colour is the
    // Material default, because only contentColor is set here.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enable,
        shape = RoundedCornerShape(32.dp),
        border = BorderStroke(1.dp, if (enable) apparka_color10 else apparka_color5),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = apparka_color10)
    ) {
        Text(text = label, style = apparkaLabel03Style700)
    }
}

/** "Continue with Google": a white outlined button with the Google logo. */
@Composable
fun GoogleButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) {
    // Always full width and always enabled: there is no enabled parameter, so only the caller's
    // onClick decides what a tap does.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        shape = RoundedCornerShape(32.dp),
        border = BorderStroke(1.dp, apparka_color5),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = apparka_color4
        )
    ) {
        // The logo is an Image, not an Icon, so the button's content colour does not tint it.
        Image(
            painter = painterResource(id = R.drawable.icons_google),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(20.dp)
        )
        Text(text = text, style = apparkaLabel03Style600)
    }
}

/**
 * A tile of the home screen: icon and label on a light lila card, 132 dp wide so two fit side by
 * side (a caller's fillMaxWidth makes it full width). useColor0 false gives the grey look of a
 * service that is not available yet; isChecked outlines the tile in lila.
 */
@Composable
fun HomeButton(
    modifier: Modifier = Modifier,
    @StringRes label: Int = 0,
    icon: (@Composable RowScope.() -> Unit)? = null,
    enabled: Boolean = true,
    isChecked: Boolean = false,
    useColor0: Boolean = true,
    onHistory: () -> Unit = {},
    @StringRes labelRes: Int = 0,
    @StringRes textId: Int = 0,
    @StringRes text: Int = 0,
    action: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // onHistory is taken for the callers that pass it; the tile shows no history entry.
    val tone = if (useColor0) apparka_color10 else apparka_color5
    // The outline is added as a modifier only when isChecked, so an unchecked tile has no border
    // at all. clickable follows it in the chain and covers the whole tile.
    Card(
        modifier = modifier
            .width(132.dp)
            .heightIn(min = 72.dp)
            .then(if (isChecked) Modifier.border(2.dp, apparka_color10, RoundedCornerShape(12.dp)) else Modifier)
            .clickable(enabled = enabled) {
                // onClick runs before action; while enabled is false, neither runs.
                onClick()
                action()
            },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (useColor0) apparka_color13 else apparka_color18,
            contentColor = tone
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon leaves no gap: the Box with its 12 dp end padding exists only around a
            // given icon.
            if (icon != null) {
                // icon is a RowScope extension, so it is called with the Row as its receiver and
                // can use weight or align.
                Box(modifier = Modifier.padding(end = 12.dp)) { icon(this@Row) }
            }
            // The label comes from the first non-zero of the four ids, through resText, so with
            // every id at 0 the text is empty. weight(1f) gives it the rest of the row after the
            // icon.
            Text(
                text = resText(firstRes(label, labelRes, textId, text)),
                style = apparkaLabel03Style700.copy(color = if (useColor0) apparka_color2 else apparka_color5),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// ------------------------------------------------------------------------------------------------
// Inputs
// ------------------------------------------------------------------------------------------------

@Composable
private fun apparkaFieldColors(container: Color) = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = container,
    unfocusedContainerColor = container,
    disabledContainerColor = container,
    errorContainerColor = container,
    focusedBorderColor = apparka_color10,
    unfocusedBorderColor = apparka_color5,
    focusedLabelColor = apparka_color10,
    unfocusedLabelColor = apparka_color5,
    cursorColor = apparka_color10,
    focusedTextColor = apparka_color4,
    unfocusedTextColor = apparka_color4,
    errorBorderColor = apparka_color9,
    errorLabelColor = apparka_color9,
)

/**
 * The app's text field: an outlined field with a floating label. Input longer than maxLength (0:
 * no limit), or with other than digits when isNumeric, is refused. A trailing or leading icon
 * reacts to clicks (date and time pickers open from it); endIcon is a text shown at the end, such
 * as the currency. readOnly fields show their value but take no typing; disabled ones are greyed.
 */
@Composable
fun ApparkaInputTextV2(
    modifier: Modifier = Modifier,
    value: String? = "",
    label: String = "",
    onValueChange: (String) -> Unit = {},
    isError: Boolean = false,
    maxLength: Int = 0,
    maxLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    icon: ImageVector? = null,
    onClickActionIcon: () -> Unit = {},
    color: Color = Color.Unspecified,
    text: String = "",
    inputText: String = "",
    state: String = "",
    labelText: String = "",
    labelId: String = "",
    placeHolderText: String = "",
    placeholder: String = "",
    placeHolder: String = "",
    hint: String = "",
    contentDescription: String = "",
    onTextChanged: (String) -> Unit = {},
    onValueChangeListener: (String) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onChange: (String) -> Unit = {},
    onEvent: (String) -> Unit = {},
    onChanged: (String) -> Unit = {},
    onValueChanged: (String) -> Unit = {},
    validation: (String) -> Unit = {},
    error: Boolean = false,
    hasError: Boolean = false,
    maxChar: Int = 0,
    maxCharacters: Int = 0,
    maxCharacter: Int = 0,
    length: Int = 0,
    limit: Int = 0,
    maxLine: Int = 0,
    start: Int = 0,
    max: Int = 0,
    type: KeyboardType? = null,
    kbdType: KeyboardType? = null,
    action: ImeAction? = null,
    imeActionType: ImeAction? = null,
    trailingIcon: ImageVector? = null,
    csSvgIcon: ImageVector? = null,
    leadingIcon: ImageVector? = null,
    onClick: () -> Unit = {},
    onClickListener: () -> Unit = {},
    onClickIcon: () -> Unit = {},
    containerColor: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    colors: Color = Color.Unspecified,
    disabled: Boolean = false,
    endIcon: String = "",
    isNumeric: Boolean = false,
    isItalic: Boolean = false,
    isRequired: Boolean = false,
) {
    // The first positive of the six limits; 0 means no limit. Example: maxLength 0 and maxChar 9
    // give 9, so a tenth character is refused.
    val limitLength = listOf(maxLength, maxChar, maxCharacters, maxCharacter, length, limit)
        .firstOrNull { it > 0 } ?: 0
    // start and max give the height in lines of the fields that pass them.
    val lines = listOf(max, maxLine, maxLines).firstOrNull { it > 0 } ?: 1
    val minLines = start.coerceIn(1, lines)
    // The label falls back from label through the placeholder and hint names to
    // contentDescription. The same text becomes the content description of both icons.
    val fieldLabel = firstText(label, labelId, placeHolderText, placeholder, placeHolder, hint, contentDescription)
    // trailingIcon wins over icon, then csSvgIcon. leadingIcon is separate, so a field can show
    // icons at both ends.
    val end = trailingIcon ?: icon ?: csSvgIcon
    // The leading and the trailing icon share this lambda, so the four icon callbacks run
    // whichever side is tapped.
    val iconClick = {
        onClickActionIcon()
        onClick()
        onClickListener()
        onClickIcon()
    }
    // The shown value is value unless it is empty, then the first non-empty of text, inputText,
    // state and labelText. The keyboard type is kbdType, then type, then Number when isNumeric,
    // then keyboardType. The IME action is action, then imeActionType, then imeAction.
    OutlinedTextField(
        value = firstText(value ?: "", text, inputText, state, labelText),
        onValueChange = { newValue ->
            val fits = limitLength == 0 || newValue.length <= limitLength
            val numeric = !isNumeric || newValue.all { it.isDigit() }
            if (fits && numeric) {
                // Reached only when the change fits the limit and, with isNumeric, every character
                // is a digit; isDigit also accepts non-ASCII digits. An empty value passes both
                // tests, so the field can be cleared. A refused change calls nothing, so the field
                // keeps showing the caller's old text.
                onValueChange(newValue)
                onTextChanged(newValue)
                onValueChangeListener(newValue)
                onTextChange(newValue)
                onChange(newValue)
                onEvent(newValue)
                onChanged(newValue)
                onValueChanged(newValue)
                validation(newValue)
            }
        },
        modifier = modifier.fillMaxWidth(),
        enabled = !disabled,
        readOnly = readOnly,
        textStyle = apparkaLabel03Style400.copy(
            color = apparka_color4,
            fontStyle = if (isItalic) FontStyle.Italic else FontStyle.Normal
        ),
        label = if (fieldLabel.isEmpty()) null else ({
            // With isRequired, the label gets a trailing " *".
            Text(text = if (isRequired) "$fieldLabel *" else fieldLabel, style = apparkaLabel04Style400)
        }),
        leadingIcon = leadingIcon?.let { image ->
            { IconButton(onClick = iconClick) { Icon(imageVector = image, contentDescription = fieldLabel) } }
        },
        trailingIcon = end?.let { image ->
            { IconButton(onClick = iconClick) { Icon(imageVector = image, contentDescription = fieldLabel) } }
        },
        suffix = if (endIcon.isNotEmpty()) ({ Text(text = endIcon, style = apparkaLabel03Style600) }) else null,
        isError = isError || error || hasError,
        keyboardOptions = KeyboardOptions(
            keyboardType = kbdType ?: type ?: if (isNumeric) KeyboardType.Number else keyboardType,
            imeAction = action ?: imeActionType ?: imeAction
        ),
        singleLine = singleLine && lines == 1,
        maxLines = lines,
        minLines = minLines,
        shape = RoundedCornerShape(8.dp),
        colors = apparkaFieldColors(firstColor(Color.White, listOf(color, containerColor, background, colors)))
    )
}

/**
 * Plain read of the remembered visibility state. ApparkaPassword uses it both to pick the eye icon
 * and to choose the visual transformation.
 */
internal fun isPasswordVisible(passwordVisible: MutableState<Boolean>): Boolean = passwordVisible.value

internal fun setPasswordVisible(passwordVisible: MutableState<Boolean>, visible: Boolean) {
    passwordVisible.value = visible
}

/**
 * A password field: the text is hidden behind dots until the eye button at its end shows it; a
 * second tap hides it again.
 */
@Composable
fun ApparkaPassword(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    maxLines: Int = 1,
    maxLength: Int = 0,
    onValueChange: (String) -> Unit = {},
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Password,
    imeAction: ImeAction = ImeAction.Done,
    textPassword: String = "",
    text: String = "",
    hint: String = "",
    onChange: (String) -> Unit = {},
    onChanged: (String) -> Unit = {},
    errorState: Boolean = false,
    error: Boolean = false,
    hasError: Boolean = false,
    type: KeyboardType? = null,
    action: ImeAction? = null,
    imeActionType: ImeAction? = null,
) {
    // The calculation object runs once, on first composition, to create the visibility state that
    // later recompositions reuse.
    val passwordVisible = remember(calculation = ApparkaPasswordVisibleInitializer)
    // Keyed on the state holder, so the toggle object is built once and rebuilt only if the holder
    // changes.
    val toggle = remember(passwordVisible) { ApparkaPasswordVisibilityToggle(passwordVisible) }
    // label first, then hint. An empty result drops the floating label entirely, since label is
    // then null.
    val fieldLabel = firstText(label, hint)
    // The shown text is value, then textPassword, then text, whichever is first non-empty.
    OutlinedTextField(
        value = firstText(value, textPassword, text),
        onValueChange = { newValue ->
            if (maxLength == 0 || newValue.length <= maxLength) {
                // Applied only within maxLength, where 0 means unbounded. A longer paste is
                // dropped whole rather than cut.
                onValueChange(newValue)
                onChange(newValue)
                onChanged(newValue)
            }
        },
        modifier = modifier.fillMaxWidth(),
        textStyle = apparkaLabel03Style400.copy(color = apparka_color4),
        label = if (fieldLabel.isEmpty()) null else ({ Text(text = fieldLabel, style = apparkaLabel04Style400) }),
        trailingIcon = {
            // The icon is called directly: passed as a composable lambda, an instance of a class
            // that implements the composable function type misses its generic invoke bridge.
            IconButton(onClick = toggle) {
                // The same flag also picks the visualTransformation below, so the icon and the
                // dots always change together.
                ApparkaPasswordIcon(
                    if (isPasswordVisible(passwordVisible)) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
                ).invoke()
            }
        },
        isError = isError || errorState || error || hasError,
        visualTransformation = if (isPasswordVisible(passwordVisible)) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = type ?: keyboardType,
            imeAction = action ?: imeActionType ?: imeAction
        ),
        singleLine = maxLines <= 1,
        maxLines = maxLines.coerceAtLeast(1),
        shape = RoundedCornerShape(8.dp),
        colors = apparkaFieldColors(Color.White)
    )
}

/**
 * The licence-plate field's text state is read through this accessor, both for the field value and
 * for drawing the slots in the decoration box.
 */
internal fun getPlacaTextValue(textFieldValueState: MutableState<TextFieldValue>): TextFieldValue =
    textFieldValueState.value

internal fun setPlacaTextValue(textFieldValueState: MutableState<TextFieldValue>, textFieldValue: TextFieldValue) {
    textFieldValueState.value = textFieldValue
}

internal fun setPlacaHasFocus(hasFocus: MutableState<Boolean>, focused: Boolean) {
    hasFocus.value = focused
}

/**
 * A licence plate typed into one box per character of [list] (a slot holds "-" while empty).
 * Letters and digits only, upper-cased; every change reports each slot to onTextChange with
 * whether all are filled. The box the next character goes to shows a cursor line while focused.
 */
@JvmName("ApparkaPlacaText_rvJmuoc")
@Composable
fun ApparkaPlacaText(
    modifier: Modifier = Modifier,
    list: List<String>,
    onTextChange: (Int, String, Boolean) -> Unit = ApparkaPlacaTextNoOpChange,
    imeAction: ImeAction = ImeAction.Done,
) {
    // Captured during composition, because the keyboard actions run later, outside composition,
    // and can not read the CompositionLocal there.
    val focusManager = LocalFocusManager.current
    // Seeded once from list, dropping "-" placeholders and empty slots, with the cursor at the
    // end. Example: ["A", "B", "-", "-"] starts as "AB" with the cursor at 2. remember has no key,
    // so a later change to list does not re-seed the text.
    val textFieldValueState = remember {
        val typed = list.filter { it != "-" && it.isNotEmpty() }.joinToString("")
        mutableStateOf(TextFieldValue(typed, TextRange(typed.length)))
    }
    // Focus is tracked only for drawing: the cursor line and the lila border of the next slot
    // appear only while the field has focus.
    val hasFocus = remember { mutableStateOf(false) }
    // The value-change and backspace handlers receive the same list, text state and callback, so
    // typing and deleting both go through one text state and report to onTextChange.
    // onPreviewKeyEvent sees key events before the text field handles them.
    BasicTextField(
        value = getPlacaTextValue(textFieldValueState),
        onValueChange = ApparkaPlacaTextValueChangeHandler(list, textFieldValueState, onTextChange),
        modifier = modifier
            .onFocusChanged(ApparkaPlacaTextFocusListener(hasFocus))
            .onPreviewKeyEvent(ApparkaPlacaTextBackspaceHandler(list, textFieldValueState, onTextChange)),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = ApparkaPlacaTextClearFocusAction(focusManager),
            onNext = ApparkaPlacaTextNextFocusAction(focusManager)
        ),
        singleLine = true,
        decorationBox = {
            val typed = getPlacaTextValue(textFieldValueState).text
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One 40 by 48 dp box per entry of list, so the number of slots is list.size, not
                // the text length. The box at index typed.length is the next to fill. Example: six
                // slots with "AB1" typed show A, B and 1, and the fourth box gets the lila border
                // and cursor line while focused. With all six filled, no index equals 6, so no box
                // is highlighted.
                list.indices.forEach { index ->
                    Box(
                        modifier = Modifier
                            .size(width = 40.dp, height = 48.dp)
                            .border(
                                width = 1.dp,
                                color = if (hasFocus.value && index == typed.length) apparka_color10 else apparka_color5,
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // getOrNull gives null past the typed text, which leaves the later boxes
                        // empty.
                        val slot = typed.getOrNull(index)?.toString()
                        if (slot != null) {
                            Text(text = slot, style = apparkaLabel02Style700.copy(color = apparka_color4))
                        } else if (hasFocus.value && index == typed.length) {
                            // Drawn only in the empty box at the cursor position, and only while
                            // the field has focus; ApparkaPlacaTextCanvasLine draws it inside a 2
                            // by 24 dp area.
                            Canvas(
                                modifier = Modifier.size(width = 2.dp, height = 24.dp),
                                onDraw = ApparkaPlacaTextCanvasLine
                            )
                        }
                    }
                }
            }
        }
    )
}

// ------------------------------------------------------------------------------------------------
// Screen frame
// ------------------------------------------------------------------------------------------------

/**
 * The frame of a screen: a lila top bar with a back button, the title (a string resource, or any
 * composable given as appBar) and actions at the end, then the content below it. A navigationIcon
 * replaces the back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApparkaScaffold(
    onClickBack: () -> Unit = {},
    @StringRes title: Int = 0,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: (@Composable () -> Unit)? = null,
    appBar: (@Composable () -> Unit)? = null,
    bottomBar: @Composable () -> Unit = {},
    onBack: () -> Unit = {},
    onBackClick: () -> Unit = {},
    action: () -> Unit = {},
    onClickActionBack: () -> Unit = {},
    onClick: () -> Unit = {},
    back: () -> Unit = {},
    onBackClicked: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onBackPress: () -> Unit = {},
    goBack: () -> Unit = {},
    onBackIconClick: () -> Unit = {},
    onBackNavigationClicked: () -> Unit = {},
    topAction: () -> Unit = {},
    onClickExitApp: () -> Unit = {},
    onBackAction: () -> Unit = {},
    goBackHandler: () -> Unit = {},
    backPressed: () -> Unit = {},
    @StringRes titleResId: Int = 0,
    @StringRes titleRes: Int = 0,
    @StringRes screenTitle: Int = 0,
    @StringRes label: Int = 0,
    @StringRes screenTitleResId: Int = 0,
    @StringRes headerTitle: Int = 0,
    @StringRes appBarTitle: Int = 0,
    @StringRes titleScreenResourceId: Int = 0,
    @StringRes titleTopBar: Int = 0,
    actionBack: @Composable RowScope.() -> Unit = {},
    action2: (@Composable () -> Unit)? = null,
    action3: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // One back press runs all eighteen callbacks in this order. The ones not passed are empty
    // lambdas, so whichever name a caller uses gets called.
    val goBackAction = {
        onBack(); onClickBack(); onBackClick(); action(); onClickActionBack(); onClick(); back()
        onBackClicked(); onBackPressed(); onBackPress(); goBack(); onBackIconClick()
        onBackNavigationClicked(); topAction(); onClickExitApp(); onBackAction(); goBackHandler()
        backPressed()
    }
    // The first non-zero of the ten title ids. If all are 0, resText gives an empty title.
    val titleId = firstRes(
        title, titleResId, titleRes, screenTitle, label, screenTitleResId, headerTitle, appBarTitle,
        titleScreenResourceId, titleTopBar
    )
    // A composable title wins over the string title: appBar first, then action2.
    val titleContent = appBar ?: action2
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    if (titleContent != null) {
                        titleContent()
                    } else {
                        // Kept to one line and cut with an ellipsis when it is wider than the
                        // space between the navigation icon and the actions.
                        Text(text = resText(titleId), style = apparkaLabel03Style700, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                },
                navigationIcon = navigationIcon ?: {
                    // Used only when no navigationIcon is given. The helper receives goBackAction
                    // and the arrow icon, and the trailing () composes what it returns.
                    ApparkaScaffoldBackButton(goBackAction) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.scanner_screen_label02)
                        )
                    }()
                },
                actions = {
                    actions()
                    actionBack()
                    action3()
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = apparka_color10,
                    titleContentColor = apparka_color18,
                    navigationIconContentColor = apparka_color18,
                    actionIconContentColor = apparka_color18
                )
            )
        },
        bottomBar = bottomBar,
        containerColor = apparka_color18
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Content is laid out inside the Scaffold's padding, so it starts below the top bar
            // and ends above bottomBar.
            content()
        }
    }
}

/** The same frame with a composable title in place of a string resource. */
@Composable
fun ApparkaScaffold(
    onBack: () -> Unit = {},
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Only onBack is wired, so in this overload a back press runs onBack alone. title goes in as
    // appBar, which outranks any string title.
    ApparkaScaffold(onBack = onBack, appBar = title, actions = actions, content = content)
}

/**
 * A top bar for screens that build their own Scaffold: the lila bar with a start slot
 * (navigationIcon, nav), a title slot (labelText, onContent, topBarline1/2) and end actions
 * (content, rowActions).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApparkaTopBar(
    navigationIcon: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
    onBack: () -> Unit = {},
    onContent: @Composable () -> Unit = {},
    labelText: @Composable () -> Unit = {},
    rowActions: @Composable RowScope.() -> Unit = {},
    topBarline1: @Composable () -> Unit = {},
    topBarline2: @Composable () -> Unit = {},
    nav: @Composable () -> Unit = {},
) {
    // onBack is taken for the callers that pass it; the bar's back buttons come in navigationIcon
    // or nav.
    CenterAlignedTopAppBar(
        title = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The four title slots stack top to bottom in this order. Unset ones are empty
                // lambdas and add nothing.
                labelText()
                onContent()
                topBarline1()
                topBarline2()
            }
        },
        navigationIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // navigationIcon, then nav, side by side in the start slot.
                navigationIcon()
                nav()
            }
        },
        actions = {
            content()
            rowActions()
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = apparka_color10,
            titleContentColor = apparka_color18,
            navigationIconContentColor = apparka_color18,
            actionIconContentColor = apparka_color18
        )
    )
}

/** The Apparka logo for the top bar. */
@Composable
fun ApparkaToolbarHeaderImage() {
    // Only the height is fixed at 32 dp; the width follows the drawable's aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.apparka_header),
        contentDescription = stringResource(id = R.string.image_default_content_description),
        modifier = Modifier.height(32.dp)
    )
}

/** A string resource as the top bar title, in the bar's content colour. */
@Composable
fun ApparkaToolbarHeaderText(@StringRes title: Int) {
    // LocalContentColor is the colour the enclosing top bar provides for its title, so the text
    // matches the bar it is placed in.
    Text(
        text = stringResource(id = title),
        style = apparkaLabel03Style700,
        color = LocalContentColor.current,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** The lila Apparka shape, [size] wide, pinned to the top-start of its place. */
@Composable
fun ApparkaLila(
    modifier: Modifier = Modifier,
    size: Dp = Dp.Unspecified,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    logoWidth: Dp = Dp.Unspecified,
) {
    // The first specified of the four sizes, in that order, else 230 dp. Whichever is used sets
    // the width, even when it came in as height.
    val lilaWidth = listOf(size, width, height, logoWidth).firstOrNull { it != Dp.Unspecified } ?: 230.dp
    ConstraintLayout(modifier = modifier) {
        val image = createRef()
        Image(
            painter = painterResource(id = R.drawable.apparka_lila),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            modifier = Modifier
                .constrainAs(image) { ApparkaLilaConstrain(this) }
                .width(lilaWidth)
        )
    }
}

/** The white Apparka logo, for lila backgrounds such as the splash screen. */
@Composable
fun ApparkaWhite(modifier: Modifier = Modifier) {
    // No size of its own: the caller's modifier decides it, else the drawable's own size.
    Image(
        painter = painterResource(id = R.drawable.apparka_white),
        contentDescription = stringResource(id = R.string.image_default_content_description),
        modifier = modifier
    )
}

/** A thin divider that closes a section. */
@Composable
fun EndSection(modifier: Modifier = Modifier) {
    // The vertical padding leaves 16 dp of space above and below the line.
    HorizontalDivider(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        thickness = 1.dp,
        color = apparka_color12
    )
}

/** A divider with a text in its middle, such as "¿Ya tienes una cuenta?". */
@Composable
fun EndSectionWithTitle(
    modifier: Modifier = Modifier,
    @StringRes text: Int = 0,
    @StringRes stringResId: Int = 0,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers take weight 1, so they split the width left over by the text equally and
        // keep the text centred.
        HorizontalDivider(modifier = Modifier.weight(1f), color = apparka_color12)
        Text(
            text = resText(firstRes(text, stringResId)),
            style = apparkaLabel04Style400.copy(color = apparka_color8),
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = apparka_color12)
    }
}

// ------------------------------------------------------------------------------------------------
// Progress
// ------------------------------------------------------------------------------------------------

/** While isLoading, a dialog with a spinner and "Cargando..." covers the screen and takes no input. */
@Composable
fun ShowLoading(
    isLoading: Boolean = false,
    show: Boolean = false,
    isLoader: Boolean = false,
    visible: Boolean = false,
    shouldShow: Boolean = false,
) {
    // Any one of the five flags shows the dialog; with all of them false nothing is drawn.
    if (!(isLoading || show || isLoader || visible || shouldShow)) return
    // onDismissRequest is empty and both dismiss flags are false, so neither a back press nor an
    // outside tap removes it. It goes away only when the caller clears the flag.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Card(
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = apparka_color10)
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(id = R.string.loading_message),
                    style = apparkaLabel04Style400.copy(color = apparka_color8)
                )
            }
        }
    }
}

/** The app's spinner in lila. */
@Composable
fun ApparkaCircularProgressIndicator(modifier: Modifier = Modifier) {
    // Only the colour is set. Size and stroke are the indicator's defaults unless the modifier
    // sets a size.
    CircularProgressIndicator(modifier = modifier, color = apparka_color10)
}

/** A step bar: progress in percent (50 for "Paso 1 de 2") with its text under the bar. */
@Composable
fun CustomProgressBar(
    modifier: Modifier = Modifier,
    progress: Int = 0,
    text: String = "",
    steps: Int = 0,
    label: String = "",
) {
    // progress wins unless it is 0, then steps, and the result is clamped to 0..100. Example:
    // progress 50 fills half the bar. progress -10 is taken, being non-zero, and clamped to 0.
    // steps 150 with progress 0 gives a full bar.
    val percent = (if (progress != 0) progress else steps).coerceIn(0, 100)
    Column(modifier = modifier.fillMaxWidth()) {
        // percent / 100f maps the 0..100 value onto the 0..1 range LinearProgressIndicator
        // expects.
        LinearProgressIndicator(
            progress = { percent / 100f },
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
            color = apparka_color10,
            trackColor = apparka_color12
        )
        Spacer(modifier = Modifier.height(6.dp))
        // text first, then label, under a 6 dp gap.
        Text(text = firstText(text, label), style = apparkaLabel04Style400.copy(color = apparka_color8))
    }
}

// ------------------------------------------------------------------------------------------------
// Dialogs
// ------------------------------------------------------------------------------------------------

/**
 * The body of the app's dialogs: a white card with an icon, the title in lila, the message lines
 * and one button. With onClose set, a close icon at the top right calls it.
 */
@Composable
private fun ApparkaDialogCard(
    @DrawableRes icon: Int,
    title: String,
    messages: List<String>,
    buttonText: String,
    onButton: () -> Unit,
    onClose: (() -> Unit)? = null,
    button: (@Composable RowScope.() -> Unit)? = null,
) {
    Card(
        modifier = Modifier.padding(horizontal = 10.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 32 dp row is there even without onClose, so the icon below sits at the same
            // height in dialogs with and without the close icon.
            Row(modifier = Modifier.fillMaxWidth().height(32.dp), horizontalArrangement = Arrangement.End) {
                if (onClose != null) {
                    Image(
                        painter = painterResource(id = R.drawable.icons_close),
                        contentDescription = stringResource(id = R.string.myvehicles_label11),
                        modifier = Modifier
                            .size(30.dp)
                            .clickable(onClick = onClose)
                    )
                }
            }
            // painterResource needs a real drawable id; each caller in this file passes a fixed
            // one.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            // An empty title drops both the text and its spacer.
            if (title.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    style = apparkaLabel01Style700.copy(color = apparka_color2, textAlign = TextAlign.Center)
                )
            }
            // Empty messages are skipped together with their spacers, so listOf("") adds no
            // message line.
            messages.filter { it.isNotEmpty() }.forEach { message ->
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = message,
                    style = apparkaLabel03Style400.copy(color = apparka_color8, textAlign = TextAlign.Center)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Given custom button content, the card uses it in place of ApparkaButton and ignores
            // buttonText; ShowConfirmDialog passes one.
            if (button != null) {
                Button(
                    onClick = onButton,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                    shape = RoundedCornerShape(32.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = button_color1, contentColor = button_text_color1),
                    content = button
                )
            } else {
                // The default button is a full-width ApparkaButton with buttonText and the theme's
                // button colours.
                ApparkaButton(text = buttonText, onClick = onButton)
            }
        }
    }
}

/** A dialog window that only its own buttons close. */
@Composable
private fun ApparkaDialogWindow(content: @Composable () -> Unit) {
    // The window has no dismiss action of its own, so the dialogs built on it close only from
    // their buttons, through their own or the caller's state.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = content
    )
}

/**
 * The error dialog: while shown, "¡Ups! Algo salió mal" (or the given title) with the message and
 * an "Aceptar" button that runs the action. Only the button closes it: through the caller's state,
 * and by itself until the caller stops showing it (for a caller that shows it with a fixed true).
 */
@Composable
fun ShowErrorDialog01(
    show: Boolean = false,
    message: String = "",
    title: String = "",
    showErrorMessage: Boolean = false,
    showDialog: Boolean = false,
    isError: Boolean = false,
    status: Boolean = false,
    openDialog: Boolean = false,
    showAlert: Boolean = false,
    state: Boolean = false,
    text: String = "",
    content: String = "",
    dialogText: String = "",
    uiMessage: String = "",
    onRetry: () -> Unit = {},
    onAction: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onAccept: () -> Unit = {},
    onClose: () -> Unit = {},
    onDone: () -> Unit = {},
    onOK: () -> Unit = {},
    tryAgainCallback: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Any one of the eight flags shows the dialog.
    if (!(show || showErrorMessage || showDialog || isError || status || openDialog || showAlert || state)) return
    // closed is remembered after the early return, so while no flag is set the state leaves
    // composition and the next showing starts open again. The button sets it before running the
    // callbacks. Example: a caller that passes a fixed show = true sees the dialog close on the
    // button and stay closed while this composable stays on screen.
    var closed by remember { mutableStateOf(false) }
    if (closed) return
    ApparkaDialogWindow {
        ApparkaDialogCard(
            icon = R.drawable.icons_error,
            title = firstText(title, stringResource(id = R.string.apparka_dialog_title02)),
            messages = listOf(firstText(message, text, content, dialogText, uiMessage)),
            buttonText = stringResource(id = R.string.wallet_recharge_label08),
            onButton = {
                closed = true
                onRetry(); onAction(); onConfirm(); onAccept(); onClose(); onDone(); onOK()
                tryAgainCallback(); onDismiss()
            }
        )
    }
}

/** The success dialog: while shown, "¡Listo!" (or the given title), the message and "Aceptar". */
@Composable
fun ShowDialogSuccess01(
    show: Boolean = false,
    message: String = "",
    title: String = "",
    onAceptar: () -> Unit = {},
    action: () -> Unit = {},
) {
    // There is no local closed state, so the dialog stays up until the caller sets show to false,
    // from onAceptar, action or elsewhere.
    if (!show) return
    ApparkaDialogWindow {
        ApparkaDialogCard(
            icon = R.drawable.icons_success,
            title = firstText(title, stringResource(id = R.string.apparka_dialog_title01)),
            messages = listOf(message),
            buttonText = stringResource(id = R.string.wallet_recharge_label08),
            onButton = {
                onAceptar()
                action()
            }
        )
    }
}

/** A success dialog with its own title, message and button text. */
@Composable
fun ShowSuccessDialog(
    showSuccess: Boolean = false,
    titulo: String = "",
    mensaje: String = "",
    buttonText: String = "",
    onDismiss: () -> Unit = {},
) {
    // An empty titulo leaves the card with only the success icon above the message.
    if (!showSuccess) return
    ApparkaDialogWindow {
        ApparkaDialogCard(
            icon = R.drawable.icons_success,
            title = titulo,
            messages = listOf(mensaje),
            buttonText = firstText(buttonText, stringResource(id = R.string.wallet_recharge_label08)),
            onButton = onDismiss
        )
    }
}

/**
 * A question: title, message and a "sí" button that runs onConfirm; the close icon and a back press
 * run onDismiss.
 */
@Composable
fun ShowConfirmDialog(
    showConfirm: Boolean = false,
    titulo: String = "",
    mensaje: String = "",
    si: String = "",
    onDismiss: () -> Unit = ShowConfirmDialogAction1,
    onConfirm: () -> Unit = ShowConfirmDialogAction2,
) {
    if (!showConfirm) return
    // Dialog's default properties let both a back press and a tap outside call onDismiss, just as
    // the close icon does.
    Dialog(onDismissRequest = onDismiss) {
        // Both buttonText and button receive si, but the card uses only the custom button content.
        ApparkaDialogCard(
            icon = R.drawable.warning_icon,
            title = titulo,
            messages = listOf(mensaje),
            buttonText = si,
            onButton = onConfirm,
            onClose = onDismiss,
            button = { ShowConfirmDialogButtonContent(si) }
        )
    }
}

/**
 * The body of an error dialog, for callers that show it inside their own Dialog: "¡Ups! Algo salió
 * mal", the message and one button (its text a string resource, "Aceptar" by default).
 */
@Composable
fun ApparkaDialogError01(
    message: String = "",
    @StringRes buttonText: Int = 0,
    label: String = "",
    text: String = "",
    description: String = "",
    bodyTitle: String = "",
    @StringRes txtButton: Int = 0,
    @StringRes btnText: Int = 0,
    @StringRes textButton: Int = 0,
    @StringRes labelButton: Int = 0,
    @StringRes accessibilityContentDescription: Int = 0,
    @StringRes buttonLabel: Int = 0,
    @StringRes confirmText: Int = 0,
    @StringRes btnLabel: Int = 0,
    @StringRes labelTexbButtom: Int = 0,
    action: () -> Unit = {},
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onClickYes: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onConfirmation: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The list ends with a fixed resource, so the id is never 0 and stringResource always gets a
    // real string.
    val buttonId = firstRes(
        buttonText, txtButton, btnText, textButton, labelButton, accessibilityContentDescription,
        buttonLabel, confirmText, btnLabel, labelTexbButtom, R.string.wallet_recharge_label08
    )
    // The button only runs the seven callbacks, in order; closing is left to the caller's Dialog
    // and state.
    ApparkaDialogCard(
        icon = R.drawable.icons_error,
        title = stringResource(id = R.string.apparka_dialog_title02),
        messages = listOf(firstText(message, label, text, description, bodyTitle)),
        buttonText = stringResource(id = buttonId),
        onButton = {
            action(); onAction(); onDismiss(); onClickYes(); onSuccess(); onConfirmation(); onClick()
        }
    )
}

/**
 * The body of a success dialog, for callers that show it inside their own Dialog: "¡Listo!", the
 * message and one button. The button sets openDialog to false, then runs the action.
 */
@Composable
fun ApparkaDialogSuccess01(
    openDialog: MutableState<Boolean>? = null,
    message: String = "",
    @StringRes buttonLabel: Int = 0,
    showDialog: MutableState<Boolean>? = null,
    @StringRes accessibiblityContentDescription: Int = 0,
    @StringRes blueTextRes: Int = 0,
    onClickYes: () -> Unit = {},
    onPositive: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Falls back to R.string.invoce_details_label7 when no label id is given.
    val buttonId = firstRes(buttonLabel, accessibiblityContentDescription, blueTextRes, R.string.invoce_details_label7)
    // Each given state is set to false before the callbacks run. Null holders are skipped through
    // ?., so a caller may pass openDialog, showDialog, both or neither.
    ApparkaDialogCard(
        icon = R.drawable.icons_success,
        title = stringResource(id = R.string.apparka_dialog_title01),
        messages = listOf(message),
        buttonText = stringResource(id = buttonId),
        onButton = {
            openDialog?.value = false
            showDialog?.value = false
            onClickYes(); onPositive(); onDismiss()
        }
    )
}

/**
 * The body of a success dialog with a title, for callers that show it inside their own Dialog. The
 * button sets openDialog to false, then runs the action. Given a paragraph, message is the title
 * and the paragraph the text.
 */
@Composable
fun ApparkaDialogSuccess02(
    openDialog: MutableState<Boolean>? = null,
    title: String = "",
    message: String = "",
    @StringRes buttonText: Int = 0,
    enabled: MutableState<Boolean>? = null,
    showDialog: MutableState<Boolean>? = null,
    openAlertDialog: MutableState<Boolean>? = null,
    headerTitle: String = "",
    title2: String = "",
    bodyTitle: String = "",
    text: String = "",
    description: String = "",
    paragraph: String = "",
    @StringRes txtButton: Int = 0,
    @StringRes btnText: Int = 0,
    @StringRes textButton: Int = 0,
    @StringRes buttonLabel: Int = 0,
    @StringRes topText: Int = 0,
    @StringRes confirmText: Int = 0,
    @StringRes titleCTA: Int = 0,
    @StringRes btnLabel: Int = 0,
    @StringRes labelTextButton: Int = 0,
    action: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onConfirmation: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    // The body and the heading each fall back through their alternative names.
    val body = firstText(message, bodyTitle, text, description)
    val head = firstText(title, headerTitle, title2)
    // Ends with R.string.invoce_details_label7, so the id is never 0. On a tap, all four states
    // are set to false before the four callbacks run.
    val buttonId = firstRes(
        buttonText, txtButton, btnText, textButton, buttonLabel, topText, confirmText, titleCTA,
        btnLabel, labelTextButton, R.string.invoce_details_label7
    )
    // With a paragraph, the heading is the title or else the body text, and the paragraph is the
    // only message. Example: an empty title, message "Pago registrado" and a paragraph give "Pago
    // registrado" as the heading with the paragraph under it. Without a paragraph, an empty
    // heading becomes the default success title and the body is the message.
    ApparkaDialogCard(
        icon = R.drawable.icons_success,
        title = if (paragraph.isNotEmpty()) firstText(head, body) else firstText(head, stringResource(id = R.string.apparka_dialog_title01)),
        messages = if (paragraph.isNotEmpty()) listOf(paragraph) else listOf(body),
        buttonText = stringResource(id = buttonId),
        onButton = {
            openDialog?.value = false
            enabled?.value = false
            showDialog?.value = false
            openAlertDialog?.value = false
            action(); onSuccess(); onConfirmation(); onAction()
        }
    )
}

/**
 * A question that asks before a system step (such as a permission request): while openDialog is
 * true, the text with "Aceptar", which closes it and runs the action, and "Cancelar", which only
 * closes it.
 */
@Composable
fun CustomDialog(
    openDialog: MutableState<Boolean>? = null,
    title: String = "",
    confirmAction: () -> Unit = CustomDialogEmptyAction1,
    status: MutableState<Boolean>? = null,
    setShowDialog: MutableState<Boolean>? = null,
    content: String = "",
    message: String = "",
    onConfirm: () -> Unit = {},
    onDismissClickAction: () -> Unit = {},
) {
    // The first non-null of the three holders is used; with none passed, nothing is drawn.
    val dialogState = openDialog ?: status ?: setShowDialog ?: return
    // Hidden while the holder is false, and the OK and cancel actions both receive this same
    // holder.
    if (!dialogState.value) return
    // The OK action gets the holder and one lambda running confirmAction, onConfirm and
    // onDismissClickAction, in that order.
    val okAction = CustomDialogUIOkAction(dialogState) {
        confirmAction(); onConfirm(); onDismissClickAction()
    }
    // The cancel action gets the holder and an empty action, so it has no work of its own to run.
    val cancelAction = CustomDialogUICancelAction(dialogState, CustomDialogEmptyAction1)
    // A back press or an outside tap runs the same cancelAction as the second button.
    Dialog(onDismissRequest = cancelAction) {
        Card(
            modifier = Modifier.padding(horizontal = 10.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = firstText(title, content, message),
                    style = apparkaLabel03Style400.copy(color = apparka_color8, textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(24.dp))
                ApparkaButton(text = stringResource(id = R.string.suscriptor_welcome_label10), onClick = okAction)
                ApparkaButtonFlat(text = stringResource(id = R.string.basic_information_step1_label07), onClick = cancelAction)
            }
        }
    }
}

/** The card content of ConfirmDialog01 (see ConfirmDialog01Content). */
internal fun ConfirmDialog01CardContent(
    title: String,
    disableOkAfterFirstClick: Boolean,
    okClicked: MutableState<Boolean>,
    onOk: () -> Unit,
    showCloseButton: Boolean,
    disableCloseAfterOkClick: Boolean,
    onDimiss: () -> Unit,
    message: String
): @Composable ColumnScope.() -> Unit = {
    ConfirmDialog01Content(
        title, disableOkAfterFirstClick, okClicked, onOk, showCloseButton, disableCloseAfterOkClick,
        onDimiss, message
    )
}

/**
 * A confirmation before a payment: title, message, an "Aceptar" button that runs the confirm
 * action and a close icon that runs the cancel action. The five flags after the actions say
 * whether back and outside taps close it, whether the close icon shows, and whether OK and close
 * stop working once OK was pressed (so a payment cannot start twice).
 */
@Composable
fun ConfirmDialog01(
    showState: Boolean = false,
    confirmText: String = "",
    cancelText: String = "",
    confirm: () -> Unit = ConfirmDialog01NoOpFirst(),
    cancel: () -> Unit = ConfirmDialog01NoOpSecond(),
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    showCloseButton: Boolean = true,
    disableOkAfterFirstClick: Boolean = false,
    disableCloseAfterOkClick: Boolean = false,
    confirmDialog: Boolean = false,
    title: String = "",
    label: String = "",
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Either flag shows the dialog.
    if (!(showState || confirmDialog)) return
    // okClicked is remembered after the early return, so it is dropped whenever the dialog is
    // hidden and starts false again the next time it is shown.
    val okClicked = remember { mutableStateOf(false) }
    // confirm runs before onConfirm. The OK action receives disableOkAfterFirstClick and okClicked
    // along with them.
    val onOk = ConfirmDialog01OkAction(disableOkAfterFirstClick, { confirm(); onConfirm() }, okClicked)
    // The close icon and the window's dismiss request share this action: cancel, then onDismiss.
    val onDimiss = ConfirmDialog01DismissAction { cancel(); onDismiss() }
    // Back presses and outside taps follow the two flags; when allowed, they run onDimiss like the
    // close icon.
    Dialog(
        onDismissRequest = onDimiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        // confirmText, else title, goes in as the card's title, and cancelText, else label, as its
        // message. The flags, okClicked and both actions pass through unchanged.
        BoxWithConstraints(
            contentAlignment = Alignment.Center,
            content = ConfirmDialog01BoxContent(
                firstText(confirmText, title),
                disableOkAfterFirstClick,
                okClicked,
                onOk,
                showCloseButton,
                disableCloseAfterOkClick,
                onDimiss,
                firstText(cancelText, label)
            )
        )
    }
}

// ------------------------------------------------------------------------------------------------
// Titles and texts
// ------------------------------------------------------------------------------------------------

/** The big title of a form step, in lila. */
@Composable
fun ScreenTitle01(
    modifier: Modifier = Modifier,
    title: String = "",
    text: String = "",
    model: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then model.
    Text(
        text = firstText(title, text),
        modifier = modifier.then(model),
        style = apparkaLabel01Style700.copy(color = apparka_color2)
    )
}

/** A screen title from a string resource, in lila. */
@Composable
fun ScreenTitle2(modifier: Modifier = Modifier, @StringRes title: Int = 0) {
    // 22 sp overrides the style's font size.
    Text(
        text = resText(title),
        modifier = modifier,
        style = apparkaLabel01Style700.copy(color = apparka_color2, fontSize = 22.sp)
    )
}

/** The title of a screen section, in lila or the given colour. */
@Composable
fun ScreenTitle3(
    modifier: Modifier? = Modifier,
    @StringRes title: Int = 0,
    color: Color = apparka_color2,
    @StringRes valueResource: Int = 0,
    @StringRes text: Int = 0,
    @StringRes id: Int = 0,
    @StringRes label: Int = 0,
    @StringRes textId: Int = 0,
    @StringRes resourceId: Int = 0,
    @StringRes stringId: Int = 0,
    @StringRes labelRes: Int = 0,
    @StringRes sectionTitle: Int = 0,
) {
    // Passing a String title selects the text overload below. With every id at 0 it shows an empty
    // text.
    ScreenTitle3(
        modifier = modifier,
        title = resText(firstRes(title, valueResource, text, id, label, textId, resourceId, stringId, labelRes, sectionTitle)),
        color = color
    )
}

/** ScreenTitle3 with the resource as its only argument. */
@Composable
fun ScreenTitle3(@StringRes resId: Int) {
    // resId is an Int, so this resolves to the resource overload above, not back to itself.
    ScreenTitle3(modifier = Modifier, title = resId)
}

/** ScreenTitle3 with a text instead of a resource. */
@Composable
fun ScreenTitle3(modifier: Modifier? = Modifier, title: String, color: Color = apparka_color2) {
    // A null modifier is treated as Modifier.
    Text(
        text = title,
        modifier = modifier ?: Modifier,
        style = apparkaLabel02Style700.copy(color = color)
    )
}

/** A smaller title inside a section. */
@Composable
fun ScreenTitle4(
    modifier: Modifier? = Modifier,
    @StringRes title: Int = 0,
    @StringRes valueResource: Int = 0,
    @StringRes label: Int = 0,
    @StringRes resourceId: Int = 0,
    @StringRes textId: Int = 0,
    @StringRes id_title: Int = 0,
    @StringRes text: Int = 0,
) {
    // The resolved String goes to the text overload below.
    ScreenTitle4(
        modifier = modifier,
        text = resText(firstRes(title, valueResource, label, resourceId, textId, id_title, text))
    )
}

/** ScreenTitle4 with a text instead of a resource. */
@Composable
fun ScreenTitle4(modifier: Modifier? = Modifier, text: String = "", title: String = "") {
    // text first, then title.
    Text(
        text = firstText(text, title),
        modifier = modifier ?: Modifier,
        style = apparkaLabel03Style700.copy(color = apparka_color2)
    )
}

/** The text under a form title. */
@Composable
fun ScreenSubTitle01(
    modifier: Modifier = Modifier,
    @StringRes subTitle: Int = 0,
    @StringRes textRes: Int = 0,
    @StringRes text: Int = 0,
    @StringRes subTitleId: Int = 0,
) {
    // The first non-zero of the four ids; all zero gives an empty text.
    Text(
        text = resText(firstRes(subTitle, textRes, text, subTitleId)),
        modifier = modifier,
        style = apparkaLabel03Style400.copy(color = apparka_color8)
    )
}

/** The text under a section title. */
@Composable
fun ScreenSubTitle02(
    modifier: Modifier? = Modifier,
    @StringRes text: Int = 0,
    @StringRes valueResource: Int = 0,
    @StringRes title: Int = 0,
    @StringRes label: Int = 0,
    @StringRes subTitle: Int = 0,
    @StringRes id_title: Int = 0,
    @StringRes labelRes: Int = 0,
) {
    Text(
        text = resText(firstRes(text, valueResource, title, label, subTitle, id_title, labelRes)),
        modifier = modifier ?: Modifier,
        style = apparkaLabel04Style400.copy(color = apparka_color8)
    )
}

/** ScreenSubTitle02 with the resource as its only argument. */
@Composable
fun ScreenSubTitle02(@StringRes resId: Int) {
    // resId is an Int, so this resolves to the resource overload above.
    ScreenSubTitle02(modifier = Modifier, text = resId)
}

/** A text that wraps over as many lines as it needs. */
@Composable
fun ApparkaWrappedText(
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle = apparkaLabel03Style400,
    documentAlign: TextAlign = TextAlign.Start,
) {
    // An unspecified color falls back to the style's colour, and then to LocalContentColor.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        style = style,
        textAlign = documentAlign,
        softWrap = true
    )
}

/** One point of a list: a lila bullet and the text. */
@Composable
fun ApparkaOption(
    modifier: Modifier = Modifier,
    @StringRes description: Int = 0,
    @StringRes text: Int = 0,
    @StringRes labelOption: Int = 0,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The bullet is a fixed 12 dp drawable, not an Icon, so it keeps its own colour.
        Image(
            painter = painterResource(id = R.drawable.icons_circle_purple),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(12.dp)
        )
        Text(
            text = resText(firstRes(description, text, labelOption)),
            style = apparkaLabel03Style400.copy(color = apparka_color8)
        )
    }
}

// ------------------------------------------------------------------------------------------------
// Links and check boxes
// ------------------------------------------------------------------------------------------------

/** A lila underlined text that runs onClick, such as "¿Olvidaste tu contraseña?". */
@Composable
fun ApparkaLink(
    modifier: Modifier = Modifier,
    @StringRes labelId: Int = 0,
    onClick: () -> Unit = {},
) {
    // The whole text is the click target. An id of 0 gives an empty text that still takes clicks.
    Text(
        text = resText(labelId),
        modifier = modifier.clickable(onClick = onClick),
        style = apparkaLabel04Style700.copy(color = apparka_color10, textDecoration = TextDecoration.Underline)
    )
}

/**
 * A text whose linkText part (all of it when they are the same) is a link that opens the url in
 * the browser.
 */
@Composable
fun ApparkaLinkV2(
    modifier: Modifier = Modifier,
    text: String = "",
    linkText: String = "",
    url: String = "",
    title: String = "",
    txt: String = "",
    link: String = "",
    vincula: String = "",
) {
    // Some screens pass the address as link and the text as url; the address is the one that
    // starts with http.
    val address = listOf(url, link).firstOrNull { isUrl(it) } ?: url
    // shown is text, title or txt, and link only when link is not an address.
    val shown = firstText(text, title, txt, link.takeUnless { isUrl(it) } ?: "")
    // Example: text "Acepto los términos y condiciones", url "términos y condiciones" and an https
    // address in link. The address comes from link, shown is the text, and linkPart falls to url,
    // which is found in shown, so that phrase becomes the link.
    val linkPart = firstText(linkText, vincula, url.takeUnless { isUrl(it) } ?: "", shown)
    Text(
        text = linkedText(shown, linkPart, address),
        modifier = modifier,
        style = apparkaLabel04Style400.copy(color = apparka_color8)
    )
}

/** The text with its first linkPart turned into a link to address (appended if it is not in it). */
private fun linkedText(text: String, linkPart: String, address: String) = buildAnnotatedString {
    // -1 both for an empty linkPart and for one that is not in text. Only the first occurrence is
    // used.
    val at = if (linkPart.isEmpty()) -1 else text.indexOf(linkPart)
    val linkStyle = TextLinkStyles(
        SpanStyle(color = apparka_color10, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
    )
    // Not found: the whole text, then linkPart appended as the link, with no space added between
    // them. An empty linkPart adds nothing, so the text stays plain.
    if (at < 0) {
        append(text)
        if (linkPart.isNotEmpty()) {
            withLink(LinkAnnotation.Url(address, linkStyle)) { append(linkPart) }
        }
    } else {
        // Found: the text before it, the link, then the rest. Example: text "Lee los términos" and
        // linkPart "términos" give at = 8, so "Lee los " stays plain and "términos" becomes the
        // link.
        append(text.substring(0, at))
        withLink(LinkAnnotation.Url(address, linkStyle)) { append(linkPart) }
        append(text.substring(at + linkPart.length))
    }
}

/** A check box with its text beside it; tapping the text toggles it too. */
@Composable
fun ApparkaCheckText(
    modifier: Modifier = Modifier,
    text: String = "",
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Tapping anywhere on the row reports !checked, while the check box reports its own new value,
    // so both paths report the same toggle.
    Row(
        modifier = modifier.clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = apparka_color10, uncheckedColor = apparka_color5)
        )
        Text(text = text, style = apparkaLabel04Style400.copy(color = apparka_color8))
    }
}

/**
 * A check box for accepting terms: the text, then the link text that opens the link (the terms
 * page) in the browser.
 */
@Composable
fun ApparkaCheckTextV2(
    modifier: Modifier? = Modifier,
    text: String = "",
    linkText: String = "",
    link: String = "",
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    description: String = "",
    mainText: String = "",
    checkText: String = "",
    linkInit: String = "",
    extraText: String = "",
    check2Text: String = "",
    linkEnd: String = "",
    linkRef: String = "",
    selected: Boolean = false,
    isChecked: Boolean = false,
    onSelectedChange: (Boolean) -> Unit = {},
    onValueChanged: (Boolean) -> Unit = {},
    text01: String = "",
    text02: String = "",
    url: String = "",
    checkedState: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit = {},
) {
    // Some screens pass the address as linkText and the link's words as extraText; the address is
    // the one that starts with http.
    val address = listOf(link, linkEnd, linkRef, linkText, url).firstOrNull { isUrl(it) } ?: ""
    // The link words are linkText only when it is not an address, then linkInit, extraText,
    // check2Text and text02.
    val linkWords = firstText(linkText.takeUnless { isUrl(it) } ?: "", linkInit, extraText, check2Text, text02)
    // Checked when any of the four flags is.
    val isOn = checked || selected || isChecked || checkedState
    // All four change callbacks get the box's new value.
    val change = { value: Boolean ->
        onCheckedChange(value)
        onSelectedChange(value)
        onValueChanged(value)
        onCheckedChanged(value)
    }
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isOn,
            onCheckedChange = change,
            colors = CheckboxDefaults.colors(checkedColor = apparka_color10, uncheckedColor = apparka_color5)
        )
        // A space is added after non-empty main text that lacks one, because linkedText appends
        // link words it does not find. Example: "Acepto los" and "términos" give "Acepto los "
        // followed by the link "términos". Link words already inside the main text become the link
        // in place.
        val mainWords = firstText(text, description, mainText, checkText, text01)
        Text(
            text = linkedText(
                if (mainWords.isEmpty() || mainWords.endsWith(" ")) mainWords else "$mainWords ",
                linkWords,
                address
            ),
            style = apparkaLabel04Style400.copy(color = apparka_color8)
        )
    }
}

// ------------------------------------------------------------------------------------------------
// Menus
// ------------------------------------------------------------------------------------------------

/** A menu entry: icon, title and subtitle from its MenuItemModel, and an arrow; a tap reports it. */
@Composable
fun ApparkaMenuItem01(
    itemMenu: MenuItemModel? = null,
    onClick: (MenuItemModel) -> Unit = ApparkaMenuItem01Callback::invoke,
    model: MenuItemModel? = null,
    click: (MenuItemModel) -> Unit = ApparkaMenuItem01Callback::invoke,
) {
    // itemMenu, else model; with neither, nothing is drawn.
    val item = itemMenu ?: model ?: return
    // onClick, then click, both with the same item.
    ApparkaMenuRow(item) {
        onClick(item)
        click(item)
    }
}

/** A menu entry on a light lila card, for help and information links. */
@Composable
fun ApparkaMenuItem03(
    itemMenu: MenuItemModel,
    onClick: (MenuItemModel) -> Unit = ApparkaMenuItem03Callback::invoke,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = apparka_color13)
    ) {
        // The whole row inside the card is the click target and reports itemMenu.
        ApparkaMenuRow(itemMenu) { onClick(itemMenu) }
    }
}

@Composable
private fun ApparkaMenuRow(item: MenuItemModel, onClick: () -> Unit) {
    // clickable comes before padding, so the touch target includes the padding around the texts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and subtitle are optional, left out for id 0. The title is always drawn, and is
        // empty for id 0.
        if (item.iconResourceId != 0) {
            Image(
                painter = painterResource(id = item.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp)
            )
        }
        // weight(1f) gives the texts the width between the icon and the arrow.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = resText(item.titleResourceId), style = apparkaLabel03Style700.copy(color = apparka_color4))
            if (item.subTitleResourceId != 0) {
                Text(text = resText(item.subTitleResourceId), style = apparkaLabel04Style400.copy(color = apparka_color8))
            }
        }
        // The AutoMirrored arrow flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = apparka_color10
        )
    }
}

/**
 * ApparkaDropdownMenuModel reads the open state through this accessor for both the box and the
 * menu, so both always show the same value.
 */
internal fun getDropdownExpanded(expanded: MutableState<Boolean>): Boolean = expanded.value

internal fun setDropdownExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

internal fun setDropdownSelectedItem(selectedItem: MutableState<ItemModel?>, itemModel: ItemModel?) {
    selectedItem.value = itemModel
}

/** The text of one menu entry. */
@Composable
internal fun MenuItemText(itemModel: ItemModel) {
    // The entry's description in the semi-bold label style.
    Text(text = itemModel.description, modifier = Modifier.padding(1.dp), style = apparkaLabel03Style600)
}

/** Selecting one menu entry: it becomes the selected item, the menu closes, then onItemClick runs. */
internal class MenuItemClick(
    private val itemModel: ItemModel,
    private val onItemClick: (ItemModel) -> Unit,
    private val selectedItem: MutableState<ItemModel?>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * The selection and the closed state are written before onItemClick runs, so the callback runs
     * with the new selection already stored and the menu set to close.
     */
    override fun invoke() {
        setDropdownSelectedItem(selectedItem, itemModel)
        setDropdownExpanded(expanded, false)
        onItemClick(itemModel)
    }
}

/**
 * A drop-down of ItemModel entries: the field shows the selected entry (the one whose id is the
 * selected id, or the last one picked) or the placeholder entry's text in grey. Picking an entry
 * reports it. isEmpty keeps it closed (the value is already set and cannot change).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApparkaDropdownMenuModel(
    modifier: Modifier = Modifier,
    items: List<ItemModel>? = null,
    onItemSelected: (ItemModel) -> Unit = {},
    selectedId: String? = null,
    placeholder: ItemModel? = null,
    isError: Boolean = false,
    isEmpty: Boolean = false,
    values: List<ItemModel>? = null,
    options: List<ItemModel>? = null,
    listDataItems: List<ItemModel>? = null,
    source: List<ItemModel>? = null,
    onSelect: (ItemModel) -> Unit = {},
    onEvent: (ItemModel) -> Unit = {},
    onItemSelectedCallback: (ItemModel) -> Unit = {},
    onChange: (ItemModel) -> Unit = {},
    onSelected: (ItemModel) -> Unit = {},
    selectedItem: String? = null,
    seleccion: String? = null,
    defaultSelected: String? = null,
    default: String? = null,
    itemId: String? = null,
    defaultItem: String? = null,
    defaultId: String? = null,
    label: ItemModel? = null,
    emptyItem: ItemModel? = null,
    model: ItemModel? = null,
) {
    // The first non-null list; with none, the menu is empty.
    val entries = items ?: values ?: options ?: listDataItems ?: source ?: emptyList()
    // The first non-null of the eight selected-id names; null selects nothing.
    val selectId = selectedId ?: selectedItem ?: seleccion ?: defaultSelected ?: default ?: itemId ?: defaultItem ?: defaultId
    // The placeholder entry comes from placeholder, then label, emptyItem and model.
    val emptyEntry = placeholder ?: label ?: emptyItem ?: model
    val expanded = remember { mutableStateOf(false) }
    // Keyed on the id and the list: a pick stays until the caller passes a different id or list,
    // which re-runs the lookup. No matching id leaves the field empty, so the placeholder shows.
    val selected = remember(selectId, entries) { mutableStateOf(entries.firstOrNull { it.id == selectId }) }
    // Each pick runs all six callbacks, in this order.
    val onPick = { item: ItemModel ->
        onItemSelected(item); onSelect(item); onEvent(item); onItemSelectedCallback(item); onChange(item); onSelected(item)
    }
    // The requested state is ANDed with !isEmpty, so an isEmpty field never opens, whatever the
    // box asks for.
    ExposedDropdownMenuBox(
        expanded = getDropdownExpanded(expanded),
        onExpandedChange = { setDropdownExpanded(expanded, it && !isEmpty) },
        modifier = modifier
    ) {
        // Read-only, so the text changes only through selected. An empty text lets the placeholder
        // built from emptyEntry show.
        OutlinedTextField(
            value = selected.value?.description ?: "",
            onValueChange = {},
            readOnly = true,
            enabled = !isEmpty,
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, !isEmpty)
                .fillMaxWidth(),
            textStyle = apparkaLabel03Style400.copy(color = apparka_color4),
            placeholder = { DropdownLabelView(emptyEntry)() },
            trailingIcon = { ApparkaDropdownTrailingIcon(isError, expanded)() },
            isError = isError,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = apparkaFieldColors(Color.White)
        )
        // Closing the menu goes through DismissDropdownAction on the same expanded holder.
        ExposedDropdownMenu(
            expanded = getDropdownExpanded(expanded),
            onDismissRequest = DismissDropdownAction(expanded)::invoke,
            containerColor = Color.White
        ) {
            // The item builder receives entries, onPick and both state holders, and is invoked
            // with the menu's scope as its receiver.
            ApparkaDropdownMenuModelItems(entries, onPick, selected, expanded)(this)
        }
    }
}

/**
 * A small picker of texts with an icon in front, such as the phone prefix "+51" with the flag. The
 * first value shows until another is picked; picking reports it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApparkaDropdownMenu(
    modifier: Modifier = Modifier,
    values: List<String> = emptyList(),
    onItemSelected: (String) -> Unit = {},
    @DrawableRes startIcon: Int = 0,
    items: List<String>? = null,
    options: List<String>? = null,
    listDataItems: List<String>? = null,
    elements: List<String>? = null,
    itemSelected: (String) -> Unit = {},
    onSelected: (String) -> Unit = {},
    onSelect: (String) -> Unit = {},
    onItemSelectedCallback: (String) -> Unit = {},
    @DrawableRes image: Int = 0,
    @DrawableRes defaultIcon: Int = 0,
    @DrawableRes prefix: Int = 0,
    @DrawableRes icon: Int = 0,
) {
    // values is the last fallback, so any of the nullable lists overrides it.
    val entries = items ?: options ?: listDataItems ?: elements ?: values
    // The first non-zero of the five icon ids; 0 shows no icon.
    val iconId = firstRes(startIcon, image, defaultIcon, prefix, icon)
    var expanded by remember { mutableStateOf(false) }
    // Keyed on the list: a new list resets the shown value to its first entry, or "" when empty,
    // dropping the earlier pick. Example: values ["+51", "+1"] show "+51" until "+1" is picked.
    var selected by remember(entries) { mutableStateOf(entries.firstOrNull() ?: "") }
    // The Box holds both the row and the DropdownMenu, which opens from the Box's position.
    Box(modifier = modifier) {
        // A tap anywhere on the row opens the menu.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .border(1.dp, apparka_color5, RoundedCornerShape(8.dp))
                .clickable { expanded = true }
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (iconId != 0) {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp)
                )
            }
            // weight(1f) gives the text the space between the icon and the arrow.
            Text(text = selected, style = apparkaLabel03Style400.copy(color = apparka_color4), modifier = Modifier.weight(1f))
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
        }
        // Dismissal only closes the menu; the shown value is kept.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item sets the shown value and closes the menu before the five callbacks run.
            entries.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(text = entry, style = apparkaLabel03Style400) },
                    onClick = {
                        selected = entry
                        expanded = false
                        onItemSelected(entry); itemSelected(entry); onSelected(entry); onSelect(entry)
                        onItemSelectedCallback(entry)
                    }
                )
            }
        }
    }
}

/** A drop-down of texts whose open state and selection the caller keeps. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApparkaDropDown02(
    label: String = "",
    placeholder: String = "",
    options: List<String> = emptyList(),
    selectedOption: String = "",
    expanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
    onOptionSelected: (String) -> Unit = {},
    isError: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Fully controlled: the box never changes expanded itself, so the menu opens or closes only
    // when the caller passes a new value.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange, modifier = modifier) {
        OutlinedTextField(
            value = selectedOption,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                .fillMaxWidth(),
            textStyle = apparkaLabel03Style400.copy(color = apparka_color4),
            label = { Text(text = label, style = apparkaLabel04Style400) },
            placeholder = { Text(text = placeholder, style = apparkaLabel04Style400.copy(color = apparka_color5)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = isError,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = apparkaFieldColors(Color.White)
        )
        // A pick reports the option first, then asks to close. The shown text changes only when
        // the caller passes a new selectedOption.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option, style = apparkaLabel03Style400) },
                    onClick = {
                        onOptionSelected(option)
                        onExpandedChange(false)
                    }
                )
            }
        }
    }
}

// ------------------------------------------------------------------------------------------------
// Permissions
// ------------------------------------------------------------------------------------------------

/**
 * Runs the granted action once every permission is granted; until then, shows the caller's
 * explanation for each permission still missing (the explanation asks for it again).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ApparkaRequestPermission(
    permissionsState: MultiplePermissionsState? = null,
    onShowRationale: @Composable (PermissionState) -> Unit = {},
    onAllPermissionsGranted: () -> Unit = {},
    multiplePermissionsStates: MultiplePermissionsState? = null,
    permissionState: MultiplePermissionsState? = null,
    rationalContent: @Composable (PermissionState) -> Unit = {},
    onPermissionFailedAction: @Composable (PermissionState) -> Unit = {},
    content: @Composable (PermissionState) -> Unit = {},
    onPermissionGranted: () -> Unit = {},
    onAuthenticationPermission: () -> Unit = {},
    doAction: () -> Unit = {},
) {
    // The first non-null of the three states; with none, the function draws and runs nothing.
    val state = permissionsState ?: multiplePermissionsStates ?: permissionState ?: return
    if (state.allPermissionsGranted) {
        // Keyed on Unit, so it runs once when this branch enters composition. If a permission is
        // revoked and granted again, the branch leaves and re-enters, and the actions run again.
        LaunchedEffect(Unit) {
            onAllPermissionsGranted(); onPermissionGranted(); onAuthenticationPermission(); doAction()
        }
    } else {
        // revokedPermissions holds the permissions not yet granted. Each one gets all four
        // rationale lambdas composed for it, so a caller passing two of them shows both.
        state.revokedPermissions.forEach { permission ->
            onShowRationale(permission)
            rationalContent(permission)
            onPermissionFailedAction(permission)
            content(permission)
        }
    }
}
