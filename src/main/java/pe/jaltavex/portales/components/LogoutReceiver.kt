package pe.jaltavex.portales.components

import android.content.Context
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.util.Constants

/**
 * Listens, while the screen is shown, for the end-of-session broadcast that a request answered
 * with 401 sends. It then shows the session-expired dialog; its button clears the session and
 * opens LoginScreen with nothing left to go back to.
 */
@Composable
fun LogoutReceiver(context: Context, navController: NavController) {
    val viewModel: SessionErrorViewModel = hiltViewModel()
    val showDialog = remember { mutableStateOf(false) }
    DisposableEffect(context) {
        val broadcast = LogoutReceiverBroadcast(showDialog)
        ContextCompat.registerReceiver(
            context,
            broadcast,
            IntentFilter(Constants.APPARKA_BROADCAST_LOGOUT),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        LogoutReceiverDispose(context, broadcast)
    }
    ShowErrorDialog01(
        show = showDialog.value,
        message = stringResource(id = R.string.session_expired_message),
        onDismiss = remember(viewModel, navController) {
            LogoutReceiverLogoutAction(viewModel, navController, showDialog)
        }
    )
}
