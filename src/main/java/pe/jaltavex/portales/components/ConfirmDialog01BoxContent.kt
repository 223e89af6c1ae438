/*
 * Returns, rather than draws, the content of a confirmation dialog: a composable lambda run inside
 * a BoxWithConstraints that sizes a white Card with 10dp rounded corners from the box's maxWidth.
 * The Card's content comes from ConfirmDialog01CardContent, and every dialog parameter, including
 * the shared okClicked state, is passed to it unchanged.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The width test is strictly greater than 500dp. A 600dp box gives 400dp, a 360dp box gives 324dp,
 * and a box of exactly 500dp gives 450dp.
 */
@Composable
internal fun ConfirmDialog01BoxContent(
    title: String,
    disableOkAfterFirstClick: Boolean,
    okClicked: MutableState<Boolean>,
    onOk: () -> Unit,
    showCloseButton: Boolean,
    disableCloseAfterOkClick: Boolean,
    onDimiss: () -> Unit,
    message: String
): @Composable (BoxWithConstraintsScope.() -> Unit) = {
    val maxWidth = maxWidth
    // Wide screens get a fixed width, narrow ones 90% of the available width
    val dialogWidth = if (maxWidth > 500.dp) 400.dp else maxWidth * 0.9f
    Card(
        modifier = Modifier.width(dialogWidth),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = ConfirmDialog01CardContent(
            title,
            disableOkAfterFirstClick,
            okClicked,
            onOk,
            showCloseButton,
            disableCloseAfterOkClick,
            onDimiss,
            message
        )
    )
}
