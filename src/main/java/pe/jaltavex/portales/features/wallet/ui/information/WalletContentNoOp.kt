/*
 * A callback that does nothing wherever a () -> Unit is required.
 */
package pe.jaltavex.portales.features.wallet.ui.information

private object WalletContentNoOp : () -> Unit {
    override fun invoke() = Unit
}
