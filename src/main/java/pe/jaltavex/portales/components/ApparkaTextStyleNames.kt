/*
 * Aliases for the shared text styles, so screens can reach them as capitalised properties or as
 * get-prefixed functions; each alias reads the matching top-level style, so a change to a style
 * shows under all its names. The @JvmName annotations give the functions JVM names ending in Of,
 * because each function would otherwise compile to the same JVM name as a property getter, such as
 * getApparkaLabel01Style700. getNonScaledSp takes fontSize when it is specified and size
 * otherwise: getNonScaledSp(size = 14.sp) gives 14.sp.nonScaledSp.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

// The text styles under the other names screens use: capitalised, or as getter functions. Each
// returns the style of ApparkaTextStyles.kt.

val ApparkaLabel01Style700: TextStyle get() = apparkaLabel01Style700
val ApparkaLabel02Style600: TextStyle get() = apparkaLabel02Style600
val ApparkaLabel03Style400: TextStyle get() = apparkaLabel03Style400
val ApparkaLabel03Style600: TextStyle get() = apparkaLabel03Style600
val ApparkaLabel03Style700: TextStyle get() = apparkaLabel03Style700
val ApparkaLabel04Style400: TextStyle get() = apparkaLabel04Style400
val ApparkaLabel04Style600: TextStyle get() = apparkaLabel04Style600
val ApparkaLabel04Style700: TextStyle get() = apparkaLabel04Style700

/**
 * Java callers see these Of names, while Kotlin callers still write getApparkaLabel01Style700().
 * Every call returns the same TextStyle instance that the top-level val holds.
 */
@JvmName("apparkaLabel01Style700Of") fun getApparkaLabel01Style700(): TextStyle = apparkaLabel01Style700
@JvmName("apparkaLabel02Style600Of") fun getApparkaLabel02Style600(): TextStyle = apparkaLabel02Style600
@JvmName("apparkaLabel03Style400Of") fun getApparkaLabel03Style400(): TextStyle = apparkaLabel03Style400
@JvmName("apparkaLabel03Style600Of") fun getApparkaLabel03Style600(): TextStyle = apparkaLabel03Style600
@JvmName("apparkaLabel03Style700Of") fun getApparkaLabel03Style700(): TextStyle = apparkaLabel03Style700
@JvmName("apparkaLabel04Style400Of") fun getApparkaLabel04Style400(): TextStyle = apparkaLabel04Style400
@JvmName("apparkaLabel04Style500Of") fun getApparkaLabel04Style500(): TextStyle = apparkaLabel04Style500
@JvmName("apparkaLabel04Style700Of") fun getApparkaLabel04Style700(): TextStyle = apparkaLabel04Style700
@JvmName("apparkaLabel10Style500Of") fun getApparkaLabel10Style500(): TextStyle = apparkaLabel10Style500

/** fontSize.nonScaledSp as a function (some screens name the argument size). */
@Composable
fun getNonScaledSp(fontSize: TextUnit = TextUnit.Unspecified, size: TextUnit = TextUnit.Unspecified): TextUnit =
    (if (fontSize.isSpecified) fontSize else size).nonScaledSp

/** nonScaledSp as a function of the size: 19.sp.getNonScaledSp(). */
@JvmName("nonScaledSpOf")
@Composable
fun TextUnit.getNonScaledSp(): TextUnit = nonScaledSp
