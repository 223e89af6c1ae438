/*
 * Builds the help center screen in Jetpack Compose. HelpCenterScreen hands off to
 * ToolBarHelpCenter, which wraps HelpCenterContent in a scaffold whose back action returns to the
 * home route. The content shows five fixed help topics, each drawn by HelpCenterItem. Tapping a
 * topic navigates to a question route that carries that topic's itemId, and a contact section
 * follows below the list. The single NavController given to HelpCenterScreen is passed down
 * through every layer, so all navigation acts on the same back stack.
 */
package pe.jaltavex.portales.features.helpCenter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.features.helpCenter.components.ContactSection
import pe.jaltavex.portales.ui.theme.apparka_color12
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * Entry point for the route; it only forwards the controller to the scaffolded layout.
 */
@Composable
fun HelpCenterScreen(
    navController: NavController
){

    ToolBarHelpCenter(navController)
}

@Composable
fun ToolBarHelpCenter(
    navController: NavController
){
    // On back, the app goes to "HomeScreen". popUpTo with inclusive = false clears entries above
    // an existing HomeScreen but keeps that entry. launchSingleTop stops a second HomeScreen from
    // being stacked on top.
    ApparkaScaffold(
        onBackClick = {
            navController.navigate("HomeScreen") {
                popUpTo("HomeScreen") { inclusive = false }
                launchSingleTop = true
            }
        },
        titleScreenResourceId = R.string.help_center_label01
    ){
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = {
                HelpCenterContent(
                    modifier = Modifier,
                    navController = navController
                )
            }
        )
    }
}

@Composable
fun HelpCenterContent(
    modifier: Modifier = Modifier,
    navController: NavController = rememberNavController()
){
    // The list is rebuilt on every recomposition. Its order is the display order, and each itemId
    // (1 to 5) is the value placed into the question route.
    val options = listOf(
        MenuItemModel(1,R.drawable.icons_wallet,R.string.help_center_menu_item01),
        MenuItemModel(2,R.drawable.icons_ticketv2,R.string.help_center_menu_item02),
        MenuItemModel(3,R.drawable.icons_enuna,R.string.help_center_menu_item03),
        MenuItemModel(4,R.drawable.icons_abonado,R.string.help_center_menu_item04),
        MenuItemModel(5,R.drawable.icons_user,R.string.help_center_menu_item05)
    )
    // The column scrolls vertically, so any lazy list inside it needs a bounded height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            )
    ){
        ScreenTitle3(
            resourceId = R.string.help_center_label02
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Compose rejects a vertically scrolling lazy list measured with unbounded height inside a
        // vertically scrolling parent. The fixed 250 dp height keeps it measurable.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
        ){
            // The row reports its own model back through the callback. For example, tapping the
            // third topic builds the route "HelpQuestionScreen/3".
            items(options){ model ->
                HelpCenterItem(
                    model = model,
                    onClick = { it ->
                        navController.navigate("HelpQuestionScreen/${it.itemId}") {
                            // Pops back to an entry routed "HelpScreen" and keeps it.
                            // launchSingleTop avoids duplicating the top question screen.
                            popUpTo("HelpScreen") { inclusive = false }
                            launchSingleTop = true
                        }
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        ScreenTitle3(
            resourceId = R.string.help_center_label03
        )
        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(resourceId = R.string.help_center_label04)
        Spacer(modifier = Modifier.height(15.dp))
        ContactSection()
    }

}

/**
 * Default arguments let the row be called with no parameters. The default onClick ignores taps.
 */
@Composable
fun HelpCenterItem(
    model: MenuItemModel = MenuItemModel(
        itemId = 0,
        iconResourceId = R.drawable.icons_wallet,
        titleResourceId = R.string.help_center_menu_item01,
        R.string.help_center_menu_item01
    ),
    onClick: (MenuItemModel) -> Unit = { _ -> }
){

    // The whole 50 dp row is the click target, and it passes the model back so the caller decides
    // where to navigate.
    Column(verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .height(50.dp)
            .clickable { onClick(model) }) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(painter = painterResource(id = model.iconResourceId),
                modifier = Modifier
                    .padding(end = 14.dp).height(25.dp).width(25.dp),
                contentDescription = stringResource(id = R.string.image_default_content_description))
            // weight(1f) gives the title all the width left over, which pushes the arrow image to
            // the row's right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = model.titleResourceId),
                style = apparkaLabel03Style400.copy(color = Color.Black)
            )
            Image(painter = painterResource(id = R.drawable.icons_arrow_right),
                modifier = Modifier.padding(end = 14.dp),
                contentDescription = stringResource(id = R.string.image_default_content_description))
        }

    }
    // The divider sits outside the clickable Column. It draws under each row as a sibling and is
    // not part of the tap area.
    Divider(modifier = Modifier.fillMaxWidth(), color = apparka_color12)
}
