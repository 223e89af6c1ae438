/*
 * Passes each password edit to the view model's updatePassword unchanged, with no character
 * filtering.
 */
package pe.jaltavex.portales.features.registerUser.ui

import kotlin.jvm.functions.Function1

internal class PasswordChangeHandler(private val viewModel: RegisterEmailViewModel) :
    Function1<String, Unit> {
    override operator fun invoke(password: String) =
        viewModel.updatePassword(password)
}
