package pe.jaltavex.portales.ui.theme

import androidx.compose.ui.graphics.Color

// Apparka palette: the brand lila (color_apparka #8C52FF in res/values/colors.xml) with its darker
// and lighter steps, greys for text and lines, and white for screen backgrounds. Every colour used
// for text keeps at least 4.5:1 against white.

/** Titles, selected dates and icon tints: the darkest lila. */
val apparka_color2 = Color(0xFF5B2EC2)

/** Light lila: middle of the progress gradient, selected period of the time picker. */
val apparka_color3 = Color(0xFFB38CFF)

/** Dark text: menu items and progress labels. */
val apparka_color4 = Color(0xFF333333)

/** Grey: placeholders, field labels, unselected text and disabled buttons. */
val apparka_color5 = Color(0xFF757575)

/** Very light lila surface. */
val apparka_color6 = Color(0xFFEDE5FF)

/** Apparka purple (apparka_color7 in res/values/colors.xml): links, splash background. */
val apparka_color7 = Color(0xFF6E3CC8)

/** Body text. */
val apparka_color8 = Color(0xFF4F4F4F)

/** Error red. */
val apparka_color9 = Color(0xFFC62828)

/** Brand lila for buttons, switches and accents; white text stays readable on it. */
val apparka_color10 = Color(0xFF7B45E8)

/** Light grey surface. */
val apparka_color11 = Color(0xFFF2F2F2)

/** Dividers. */
val apparka_color12 = Color(0xFFE0E0E0)

/** Bottom sheets and card backgrounds: a very light lila. */
val apparka_color13 = Color(0xFFF7F3FF)

/** Secondary text and strong dividers. */
val apparka_color14 = Color(0xFF6F6F6F)

/** Footer of a car park that does not take Apparka payments (white text on it). */
val apparka_color15 = Color(0xFF757575)

/** Footer of a car park that takes Apparka payments, today's date (white text on it). */
val apparka_color16 = Color(0xFF6E3CC8)

/** Warning text: the car park does not take Apparka payments yet. */
val apparka_color17 = Color(0xFFC62828)

/** Screen backgrounds and text on lila. */
val apparka_color18 = Color(0xFFFFFFFF)

/** Highlighted labels on cards. */
val apparka_color19 = Color(0xFF6A35D9)

/** Amber accent. */
val apparka_color20 = Color(0xFFFFA000)

/** Background behind lists of cards. */
val apparka_color21 = Color(0xFFF5F5F5)

/** Start of the progress gradient. */
val apparka_color22 = Color(0xFF5B2EC2)

/** Tracks and borders of unchecked controls. */
val apparka_color23 = Color(0xFFD9D9D9)

/** Selected page indicator. */
val apparka_color24 = Color(0xFF8C52FF)

/** Unselected page indicator. */
val apparka_color25 = Color(0xFFDCCBFF)

/** Checked switch track and the points badge (white text on it). */
val apparka_color26 = Color(0xFF7B45E8)

/** Benefit texts. */
val apparka_color27 = Color(0xFF4F4F4F)

/** Benefit car park and location. */
val apparka_color28 = Color(0xFF757575)

/** Filled buttons. */
val button_color1 = Color(0xFF7B45E8)

/** Text on filled buttons. */
val button_text_color1 = Color(0xFFFFFFFF)
