/*
 * Maps the palette onto Material 3 colour roles and installs them, with the Nunito type scale,
 * through Apparka20Theme. Components that read MaterialTheme therefore get lila primaries, white
 * backgrounds, and white containers except the highest, which is light grey.
 */
package pe.jaltavex.portales.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The app has a single light look: lila accents on white screens.
private val ApparkaColorScheme = lightColorScheme(
    primary = apparka_color10,
    onPrimary = apparka_color18,
    primaryContainer = apparka_color6,
    onPrimaryContainer = apparka_color2,
    secondary = apparka_color7,
    onSecondary = apparka_color18,
    tertiary = apparka_color2,
    onTertiary = apparka_color18,
    background = apparka_color18,
    onBackground = apparka_color4,
    surface = apparka_color18,
    onSurface = apparka_color4,
    surfaceVariant = apparka_color13,
    onSurfaceVariant = apparka_color8,
    outline = apparka_color5,
    outlineVariant = apparka_color12,
    error = apparka_color9,
    onError = apparka_color18,
    surfaceContainerLowest = apparka_color18,
    surfaceContainerLow = apparka_color18,
    surfaceContainer = apparka_color18,
    surfaceContainerHigh = apparka_color18,
    surfaceContainerHighest = apparka_color11,
)

/** Wraps the app (MainActivity) in the Apparka colours and type. */
@Composable
fun Apparka20Theme(content: @Composable () -> Unit) {
    // MaterialTheme exposes the scheme and ApparkaTypography from Type.kt to everything inside
    // content through composition locals.
    MaterialTheme(
        colorScheme = ApparkaColorScheme,
        typography = ApparkaTypography,
        content = content
    )
}

// The names some screens use for the same palette and face.
val DefaultFontFamily = defaultFontFamily
/**
 * Aliases: top-level vals holding the same Color as the lower-case originals, which are vals too,
 * so the two names never differ.
 */
val Apparka_color2: Color = apparka_color2
val Apparka_color5: Color = apparka_color5
val Apparka_color7: Color = apparka_color7
val Apparka_color10: Color = apparka_color10
val Apparka_color14: Color = apparka_color14
val Apparka_color18: Color = apparka_color18
val Apparka_color23: Color = apparka_color23
