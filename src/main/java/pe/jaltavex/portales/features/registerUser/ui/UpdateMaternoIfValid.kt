/*
 * Forwards text to updateMaterno only when every character is a letter or whitespace. For example,
 * "De la Cruz" passes and "Cruz2" is ignored. An empty string also passes.
 */
package pe.jaltavex.portales.features.registerUser.ui

internal class UpdateMaternoIfValid(
    private val viewModel: RegisterEmailViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        val isValid = it.all { char -> char.isLetter() || char.isWhitespace() }
        if (isValid) {
            viewModel.updateMaterno(it)
        }
    }
}
