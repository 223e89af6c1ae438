package pe.jaltavex.portales.features.registerUser.ui

import kotlin.jvm.functions.Function1

internal class EmailChangeHandler(private val viewModel: RegisterEmailViewModel) :
    Function1<String, Unit> {
    override operator fun invoke(email: String) {
        // Filtrar caracteres no alfanuméricos ni símbolos comunes de email
        if (email.all { it.isLetterOrDigit() || it == '@' || it == '.' || it == '-' || it == '_' }) {
            viewModel.updateEmail(email)
        }
    }
}
