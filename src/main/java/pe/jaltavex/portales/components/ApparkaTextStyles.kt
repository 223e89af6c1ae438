package pe.jaltavex.portales.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.button_text_color1
import pe.jaltavex.portales.ui.theme.defaultFontFamily
import pe.jaltavex.portales.ui.theme.interFontFamily

/**
 * The same size whatever font scale the user set: 16.sp.nonScaledSp stays 16 sp on screen.
 */
val TextUnit.nonScaledSp: TextUnit
    @Composable get() = (this.value / LocalDensity.current.fontScale).sp

// The app's text styles: apparkaLabelNN gives the size step (01 titles, 02 subtitles, 03 body,
// 04 small text, 10 captions), StyleNNN the font weight. They carry no colour, so text takes the
// content colour of where it sits unless the caller copies one in.

private fun apparkaLabel(size: Int, weight: FontWeight) = TextStyle(
    fontFamily = defaultFontFamily,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = (size + 6).sp
)

val apparkaLabel01Style700 = apparkaLabel(24, FontWeight.Bold)
val apparkaLabel02Style600 = apparkaLabel(20, FontWeight.SemiBold)
val apparkaLabel02Style700 = apparkaLabel(20, FontWeight.Bold)
val apparkaLabel03Style400 = apparkaLabel(16, FontWeight.Normal)
val apparkaLabel03Style600 = apparkaLabel(16, FontWeight.SemiBold)
val apparkaLabel03Style700 = apparkaLabel(16, FontWeight.Bold)
val apparkaLabel04Style400 = apparkaLabel(14, FontWeight.Normal)
val apparkaLabel04Style500 = apparkaLabel(14, FontWeight.Medium)
val apparkaLabel04Style600 = apparkaLabel(14, FontWeight.SemiBold)
val apparkaLabel04Style700 = apparkaLabel(14, FontWeight.Bold)
val apparkaLabel10Style500 = apparkaLabel(12, FontWeight.Medium)

/** Body text as a function: same as apparkaLabel03Style400. */
fun apparkaLabel03(): TextStyle = apparkaLabel03Style400

/** Text inside filled buttons. */
fun apparkaButton01Style(): TextStyle =
    apparkaLabel(16, FontWeight.SemiBold).copy(color = button_text_color1)

/** Large figures (points, codes) in Inter. */
fun getJaltavexImageNumber02Style(): TextStyle = TextStyle(
    fontFamily = interFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 32.sp,
    lineHeight = 36.sp,
    color = apparka_color2
)

/** Lila gradient for selected labels and underlines. */
val apparkaBrush2: Brush = Brush.horizontalGradient(listOf(apparka_color7, apparka_color10))
