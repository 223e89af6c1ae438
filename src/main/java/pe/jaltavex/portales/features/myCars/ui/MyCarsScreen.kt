/*
 * Builds the screen that lists CarModel entries. Each entry is a card showing its placa, a query
 * button and a delete row. MyCarsScreen attaches LogoutReceiver and hands off to
 * MyCarsScreenScaffold. The scaffold collects the view model's uiState and uiSoatState as
 * lifecycle-aware State objects and keeps a saveable boolean for a dialog. It passes all of these
 * to MyCarsScreenScaffoldContent and invokes the value that call returns. SoatInformationContent
 * composes a card dialog only while its flag is true, and reports a dismiss by calling its
 * callback with false.
 */
package pe.jaltavex.portales.features.myCars.ui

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.features.myCars.model.CarModel
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color19
import pe.jaltavex.portales.util.Constants

//region PREVIEW
@Preview(device = Devices.PIXEL_4A)
@Composable
fun MyCarsScreenPreview() {
    // Only the navController is passed, so the viewModel comes from its default, hiltViewModel().
    MyCarsScreen(rememberNavController())
}
//endregion

//region ACTION DEFINITIONS
@Composable
fun MyCarsScreen(
    navController: NavController = rememberNavController(),
    viewModel: MyCarsViewModel = hiltViewModel()
) {

    // LogoutReceiver gets the same navController that the scaffold below uses for back navigation.
    LogoutReceiver(context = LocalContext.current, navController = navController)
    MyCarsScreenScaffold(navController = navController, viewModel = viewModel)
}

@Composable
fun MyCarsScreenScaffold(
    navController: NavController, viewModel: MyCarsViewModel = hiltViewModel()
) {
    // The State wrappers are passed on, not their current values, so reads of the ui state happen
    // inside the content that uses them.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val uiSoatState = viewModel.uiSoatState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the flag across configuration changes such as rotation. It starts at
    // false, so no dialog shows on first composition.
    val dialogState = rememberSaveable {
        mutableStateOf(false)
    }

    // Back goes to "HomeScreen" with launchSingleTop, so if that destination is already on top of
    // the back stack no second copy is pushed.
    ApparkaScaffold(
        onBackPressed = { navController.navigate("HomeScreen") { launchSingleTop = true } },
        title = R.string.mycars_label01
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The trailing () invokes whatever MyCarsScreenScaffoldContent returns, so that call
            // has to produce something invokable inside this composable scope.
            MyCarsScreenScaffoldContent(
                dialogState = dialogState,
                viewModel = viewModel,
                uiState = uiState,
                uiSoatState = uiSoatState
            )()
        }
    }

}

/**
 * The parameter defaults make the dialog visible with Constants.defaultSoatModel and a no-op close
 * handler. A real caller must set its own flag to false when onClosedDialog(false) fires, or the
 * dialog stays.
 */
@Composable
fun SoatInformationContent(
    dialogState: Boolean = true,
    onClosedDialog: (value: Boolean) -> Unit = {},
    soatModel: SoatModel = Constants.defaultSoatModel,
) {
    // When the flag is false nothing is composed, so the Dialog window is removed entirely rather
    // than hidden.
    if (dialogState) {
        Dialog(onDismissRequest = {
            onClosedDialog(false)
        }) {
            Card(
                shape = RoundedCornerShape(
                    15.dp
                ), colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                    contentColor = Color.White,
                ), elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                // The same close callback is passed into the card content, so a close action there
                // can take the same path as an outside-tap dismiss.
                SoatInformationCardContent(onClosedDialog, soatModel)
            }
        }
    }

}

//endregion

@Composable
fun MyCarsScreenContent(
    data: List<CarModel> = emptyList(),
    onNewCarAction: () -> Unit = {},
    onQueryAction: (model: CarModel) -> Unit = {},
    onDeleteAction: (model: CarModel) -> Unit = {},
) {
    // This is read from the current configuration, so the button width below is recomputed when
    // the screen width changes.
    val screenWidthDp: Int = LocalConfiguration.current.screenWidthDp

    // heightIn limits the column to between 100dp and 900dp. The LazyColumn's fillMaxSize then
    // fills only the space left under the header within that limit.
    Column(
        modifier = Modifier
            .heightIn(
                min = 100.dp,
                max = 900.dp
            )
            .background(apparka_color18)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title whatever width remains after the fixed-width button.
            ScreenTitle3(modifier = Modifier.weight(1f), label = R.string.mycars_label01)
            ApparkaButton(
                modifier = Modifier.width(
                    if (screenWidthDp > 300) {
                        180.dp
                    } else {
                        120.dp
                    }
                ),
                text = stringResource(R.string.mycars_label02),
                onClickAction = onNewCarAction,
                icon = R.drawable.icons_plus_white
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        // Rows are composed lazily as they scroll into view. An empty data list leaves only the
        // header row and spacer.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No key is given, so items are identified by their position in data.
            items(data) { item ->
                ItemTemplate(
                    model = item,
                    onDeleteAction = onDeleteAction,
                    onQueryAction = onQueryAction
                )
            }
        }
    }
}

/**
 * Renders one car card. Both callbacks receive this card's own model, so callers can tell which
 * entry was acted on.
 */
@Composable
internal fun ItemTemplate(
    model: CarModel = Constants.defaultCarModel,
    onDeleteAction: (model: CarModel) -> Unit = {},
    onQueryAction: (model: CarModel) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .padding(
                start = 8.dp,
                top = 6.dp,
                end = 8.dp,
                bottom = 6.dp
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icons_license_plate),
                    contentDescription = stringResource(id = R.string.image_default_content_description)
                )
                Spacer(modifier = Modifier.width(7.dp))
                // The placa is shown as-is next to the license plate icon.
                Text(text = model.placa, style = apparkaLabel01Style700)
            }
            // The lambda captures this item's model, so each card queries its own entry.
            ApparkaButtonFlat(
                text = stringResource(R.string.mycars_label03),
                onClickAction = { onQueryAction.invoke(model) },
            )
            // padding comes before clickable, so the 15dp top gap is outside the tappable area.
            // The icon and label together form the touch target.
            Row(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .clickable {
                        // The delete callback fires on the first tap. Any confirmation has to come
                        // from the caller's handler.
                        onDeleteAction(model)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Crop scales the icon to fill the 24x24dp box, clipping any overflow instead of
                // letterboxing.
                Image(
                    painter = painterResource(id = R.drawable.icons_delete),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    contentScale = ContentScale.Crop
                )
                // One line with ellipsis keeps a long translated label from pushing the card
                // taller.
                Text(
                    text = stringResource(id = R.string.mycars_label04),
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = apparkaLabel04Style700.copy(color = apparka_color19)
                )
            }
        }
    }
}
