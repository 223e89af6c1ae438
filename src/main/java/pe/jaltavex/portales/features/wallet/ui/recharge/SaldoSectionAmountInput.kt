/*
 * Turns typed amount text into an Int for onAmountChange: empty text sends 0, and text with a
 * non-digit or too large for Int is dropped.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private class SaldoSectionAmountInput(
    private val onAmountChange: (Int) -> Unit,
) : (String) -> Unit {
    override fun invoke(amountString: String) {
        if (amountString.isEmpty()) {
            onAmountChange(0)
            return
        }

        val newValue =
            if (amountString.all { it.isDigit() }) {
                // Ignora montos que no caben en un Int
                amountString.toIntOrNull() ?: return
            } else {
                return
            }
        onAmountChange(newValue)
    }
}
