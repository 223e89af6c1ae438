/*
 * Binds a fixed beneficiario index to the edit callback as a no-argument action.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal class EditBeneficiarioAction(
    private val onEditBeneficiario: (beneficiarioIndex: Int) -> Unit,
    private val beneficiarioIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        onEditBeneficiario(beneficiarioIndex)
    }
}
