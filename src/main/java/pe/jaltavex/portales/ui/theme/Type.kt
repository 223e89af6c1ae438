/*
 * Builds the app's two font families from res/font and a Material 3 type scale that uses one of
 * them. Each family pairs every weight with an upright and an italic file, so Compose picks a face
 * by the requested FontWeight and FontStyle. Nunito starts at ExtraLight, while Inter also has
 * Thin. Only the Nunito family enters the type scale, so Inter appears only where a TextStyle
 * names interFontFamily itself. Apparka20Theme in Theme.kt installs the scale for the whole app.
 */
package pe.jaltavex.portales.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import pe.jaltavex.portales.R

/** Nunito, the app's text face, in every weight res/font holds. */
val defaultFontFamily = FontFamily(
    Font(R.font.nunito_extralight, FontWeight.ExtraLight),
    Font(R.font.nunito_extralight_italic, FontWeight.ExtraLight, FontStyle.Italic),
    Font(R.font.nunito_light, FontWeight.Light),
    Font(R.font.nunito_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.nunito_regular, FontWeight.Normal),
    Font(R.font.nunito_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.nunito_medium, FontWeight.Medium),
    Font(R.font.nunito_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.nunito_semibold, FontWeight.SemiBold),
    Font(R.font.nunito_semibold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.nunito_bold, FontWeight.Bold),
    Font(R.font.nunito_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.nunito_extrabold, FontWeight.ExtraBold),
    Font(R.font.nunito_extrabold_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.nunito_black, FontWeight.Black),
    Font(R.font.nunito_black_italic, FontWeight.Black, FontStyle.Italic),
)

/** Inter (18pt optical size), for figures. */
val interFontFamily = FontFamily(
    Font(R.font.inter_18pt_thin, FontWeight.Thin),
    Font(R.font.inter_18pt_thinitalic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.inter_18pt_extralight, FontWeight.ExtraLight),
    Font(R.font.inter_18pt_extralightitalic, FontWeight.ExtraLight, FontStyle.Italic),
    Font(R.font.inter_18pt_light, FontWeight.Light),
    Font(R.font.inter_18pt_lightitalic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.inter_18pt_regular, FontWeight.Normal),
    Font(R.font.inter_18pt_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.inter_18pt_medium, FontWeight.Medium),
    Font(R.font.inter_18pt_mediumitalic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.inter_18pt_semibold, FontWeight.SemiBold),
    Font(R.font.inter_18pt_semibolditalic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.inter_18pt_bold, FontWeight.Bold),
    Font(R.font.inter_18pt_bolditalic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.inter_18pt_extrabold, FontWeight.ExtraBold),
    Font(R.font.inter_18pt_extrabolditalic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.inter_18pt_black, FontWeight.Black),
    Font(R.font.inter_18pt_blackitalic, FontWeight.Black, FontStyle.Italic),
)

/** Material's type scale set in the app's face, so plain Text and Material parts match it. */
private val defaultTypography = Typography()

/**
 * Starts from Material's default Typography and copies each of the fifteen styles listed, changing
 * only fontFamily, so sizes, weights, line heights and letter spacing stay Material's. For
 * example, bodyLarge keeps its default size and weight but draws in Nunito Regular, the face
 * registered for FontWeight.Normal. A request for a weight Nunito lacks, such as Thin, resolves to
 * one of the listed faces through Compose's font matching rather than failing.
 */
internal val ApparkaTypography = Typography(
    displayLarge = defaultTypography.displayLarge.copy(fontFamily = defaultFontFamily),
    displayMedium = defaultTypography.displayMedium.copy(fontFamily = defaultFontFamily),
    displaySmall = defaultTypography.displaySmall.copy(fontFamily = defaultFontFamily),
    headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = defaultFontFamily),
    headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = defaultFontFamily),
    headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = defaultFontFamily),
    titleLarge = defaultTypography.titleLarge.copy(fontFamily = defaultFontFamily),
    titleMedium = defaultTypography.titleMedium.copy(fontFamily = defaultFontFamily),
    titleSmall = defaultTypography.titleSmall.copy(fontFamily = defaultFontFamily),
    bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = defaultFontFamily),
    bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = defaultFontFamily),
    bodySmall = defaultTypography.bodySmall.copy(fontFamily = defaultFontFamily),
    labelLarge = defaultTypography.labelLarge.copy(fontFamily = defaultFontFamily),
    labelMedium = defaultTypography.labelMedium.copy(fontFamily = defaultFontFamily),
    labelSmall = defaultTypography.labelSmall.copy(fontFamily = defaultFontFamily),
)
