package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/** The confirmation card of ConfirmaPopup, sized by the space BoxWithConstraints offers. */
@Composable
internal fun BoxWithConstraintsScope.ConfirmaPopupContent(onAccepted: () -> Unit, onDimiss: () -> Unit) {
    with(ConfirmaPopupBoxWithConstraintsContent(onAccepted, onDimiss)) { Content() }
}
