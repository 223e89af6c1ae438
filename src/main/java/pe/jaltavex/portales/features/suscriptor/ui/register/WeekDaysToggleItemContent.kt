/*
 * Draws one weekday cell of a toggle grid. The item at the given index is read as a DayOfWeek, and
 * its checked state picks the cell's fill, stroke and text colors. Tapping the cell writes a new
 * checked value. The canSelectCheck flag limits that value, and itemChange runs after every tap so
 * the caller can react.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.components.ApparkaLabel04Style600
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.suscriptor.model.DayOfWeek
import pe.jaltavex.portales.ui.theme.Apparka_color10
import pe.jaltavex.portales.ui.theme.Apparka_color18
import pe.jaltavex.portales.ui.theme.Apparka_color23
import pe.jaltavex.portales.ui.theme.Apparka_color5

private class WeekDaysToggleItemContent(
    private val items: List<Any>,
    private val canSelectCheck: Boolean,
    private val itemChange: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // Every entry must be a DayOfWeek; any other type throws ClassCastException here.
        val item = items[index] as DayOfWeek
        // With this false, tapping a checked day sets it to false and tapping an unchecked day
        // leaves it false, so days can be cleared but never added.
        val selectedDay = canSelectCheck
        val backgroundColor =
            if (item.checked.value) Apparka_color10 else Apparka_color18
        val borderColor =
            if (item.checked.value) Apparka_color18 else Apparka_color5
        val strokeColor =
            if (item.checked.value) Apparka_color10 else Apparka_color23
        // A fixed 60 by 30 dp cell; the border and the fill use the same 5 dp rounded shape so
        // their corners match.
        val modifier =
            Modifier
                .width(60.dp)
                .height(30.dp)
                .border(1.dp, strokeColor, RoundedCornerShape(5.dp))
                .background(backgroundColor, RoundedCornerShape(5.dp))
                .padding(2.dp, 2.dp)
                .toggleable(item.checked.value) {
                    // A day can only end up checked when selection is currently allowed
                    item.checked.value = selectedDay && it
                    // Runs after the state write on every tap, even when the write left the value
                    // unchanged.
                    itemChange.invoke()
                }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
        ) {
            // The explicit color argument takes precedence over the black in the style, so the
            // label is drawn in borderColor.
            Text(
                item.label,
                color = borderColor,
                maxLines = 1,
                style = ApparkaLabel04Style600.copy(
                    lineHeight = 22.sp.nonScaledSp,
                    color = Color.Black,
                    letterSpacing = 2.sp.nonScaledSp,
                ),
            )
        }
    }
}
