/*
 * Profile action that runs the logout callback only when isLogin is 1, then always runs the
 * current state's onAction.
 */
package pe.jaltavex.portales.features.profile.ui

import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.screens.MainViewState

private class ProfileScreenLogoutAction(
    private val isLogin: Int,
    private val logout: Ref.ObjectRef<() -> Unit>,
    private val uiState: State<MainViewState<UserModel>>,
) : () -> Unit {
    override fun invoke() {
        // The Ref is read at call time, so later reassignments apply.
        if (isLogin == 1) logout.element.invoke()
        uiState.value.onAction.invoke()
    }
}
