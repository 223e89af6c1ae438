/*
 * Navigation options that pop back to "PaymentMenuScreen" using InvoceDetailsPopUpBuilder,
 * launched single-top to avoid stacking duplicates.
 */
package pe.jaltavex.portales.features.invoce.ui

import androidx.navigation.NavOptionsBuilder

object NavigateToPaymentMenu : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(route = "PaymentMenuScreen", popUpToBuilder = InvoceDetailsPopUpBuilder)
        builder.launchSingleTop = true
    }
}
