/*
 * Builds the payment methods menu from three fixed entries and sends the user to the screen
 * matching the tapped entry. The entries flow into PaymentMenuContent, which draws one
 * ApparkaMenuItem01 per entry and hands the tapped entry back to the onClick lambda. That lambda
 * picks the route by itemId. The scaffold's back action returns to HomeScreen.
 */
package pe.jaltavex.portales.features.payMethods.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaMenuItem01
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenSubTitle02

/**
 * Pantalla con el menú de métodos de pago: wallet, tarjetas y facturas.
 *
 * @param navController Controlador de navegación utilizado para dirigir a otras pantallas.
 * @see ApparkaMenuItem01
 */
@Composable
fun PaymentMenuScreen(
    navController: NavController
) {
    // Rebuilt on every recomposition. Each itemId must match a branch of the when below, because
    // an entry with no matching branch does nothing when tapped.
    val options = listOf<MenuItemModel>(
        MenuItemModel(
            itemId = 1,
            iconResourceId = R.drawable.icons_wallet,
            titleResourceId = R.string.payment_menu_label01
        ),
        MenuItemModel(
            itemId = 2,
            iconResourceId = R.drawable.icons_card,
            titleResourceId = R.string.payment_menu_label02
        ),
        MenuItemModel(
            itemId = 3,
            iconResourceId = R.drawable.icons_invoce,
            titleResourceId = R.string.payment_menu_label03
        ),
    )
    // Going back navigates to HomeScreen instead of popping the stack, so the result does not
    // depend on how this screen was reached.
    ApparkaScaffold(
        goBack = {
            navController.navigate(route = "HomeScreen") {
                // Non-inclusive, so entries above HomeScreen are removed and HomeScreen itself
                // stays.
                popUpTo(route = "HomeScreen") {
                    inclusive = false
                }
                // Keeps a second HomeScreen from being pushed when it is already on top.
                launchSingleTop = true
            }
        },
        screenTitle = R.string.payment_menu_label04
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            PaymentMenuContent(
                modifier = Modifier,
                options = options,
                onClick = { item ->
                    when(item.itemId){
                        // Entry 1 opens WalletScreen.
                        1-> {
                            navController.navigate(route = "WalletScreen"){
                                // Popping up to this menu, non-inclusive, leaves the menu directly
                                // under the new screen. Anything that was above it is discarded.
                                popUpTo(route = "PaymentMenuScreen"){
                                    inclusive = false
                                    // With saveState and restoreState both false, the discarded
                                    // entries' state is dropped, and the target screen starts
                                    // fresh.
                                    saveState = false
                                }
                                launchSingleTop = true
                                restoreState = false
                            }
                        }
                        // Entry 2 opens CardsScreen, using the same back stack rules as entry 1.
                        2->{
                            navController.navigate(route = "CardsScreen"){
                                popUpTo(route = "PaymentMenuScreen"){
                                    inclusive = false
                                    saveState = false
                                }
                                launchSingleTop = true
                                restoreState = false
                            }
                        }
                        // Entry 3 opens InvoceDetailsScreen, using the same back stack rules as
                        // entry 1.
                        3-> {
                            navController.navigate(route = "InvoceDetailsScreen"){
                                popUpTo(route = "PaymentMenuScreen"){
                                    inclusive = false
                                    saveState = false
                                }
                                launchSingleTop = true
                                restoreState = false
                            }
                        }

                    }
                }
            )
        }
    }
}

/**
 * Subtítulo y lista de opciones del menú; cada opción notifica su selección a [onClick].
 */
@Composable
fun PaymentMenuContent(
    modifier: Modifier = Modifier,
    options: List<MenuItemModel> = listOf(),
    onClick: (MenuItemModel) -> Unit = {}
) {
    // The layout always fills the available space. The caller's modifier is applied to the
    // subtitle instead.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (title, lazyColumn) = createRefs()
        // The subtitle sits 24dp from the top. The list is inset 16dp from each side.
        val guidelineTop = createGuidelineFromTop(24.dp)
        val guidelineStar = createGuidelineFromStart(16.dp)
        val guidelineEnd = createGuidelineFromEnd(16.dp)
        ScreenSubTitle02(
            modifier = modifier.constrainAs(title) {
                top.linkTo(guidelineTop, margin = 0.dp)
                start.linkTo(guidelineStar)
            },
            title = R.string.payment_menu_label05,
        )
        LazyColumn(
            modifier = Modifier.constrainAs(lazyColumn) {
                // The list starts 20dp below the subtitle's bottom edge.
                top.linkTo(title.bottom, margin = 20.dp)
                start.linkTo(guidelineStar)
                end.linkTo(guidelineEnd)
                // Width spans the space between the two guidelines, so on a 360dp-wide screen the
                // list is 360 − 16 − 16 = 328dp wide.
                width = Dimension.fillToConstraints
            }
        ) {
            // Items carry no key, so each row is identified by its position in options.
            items(options) { item ->
                ApparkaMenuItem01(itemMenu = item, onClick = { onClick(it) })
            }
        }
    }

}
