/*
 * Forwards typed text to viewModel.updateNombres only when every character is a letter or
 * whitespace; any other input is ignored.
 */
package pe.jaltavex.portales.features.registerUser.ui

internal class RegisterUserContentStep1NombresInput(
    private val viewModel: RegisterEmailViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only letters and whitespace are accepted
        if (it.all { char -> char.isLetter() || char.isWhitespace() }) {
            viewModel.updateNombres(it)
        }
    }
}
