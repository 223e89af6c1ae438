/*
 * Builds the movements screen. The entry composable registers the logout listener, then shows a
 * scaffold that collects the view model's UI state and hands it to the content composable. Back
 * navigation goes to HomeScreen. MovementsContent places a title and a card in a ConstraintLayout,
 * and the card lists each balance detail as a row drawn by ApparkaMovementItem. Each row shows the
 * playa name, the amount tinted with that detail's own color, the concept and the formatted date,
 * followed by a divider.
 */
package pe.jaltavex.portales.features.movimientos.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import java.time.LocalDateTime
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.movimientos.model.BalanceDetailsModel
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

@Composable
fun MovementsScreen(
    navController: NavController,
    model: MovementsViewModel = hiltViewModel()
) {
    //IMPLEMENTACIÓN DEL RECEIVER QUE ESCUCHA AL NAVIGATION EN CASO SE CIERRE LA SESIÓN DE LA APP, Y SE REDIRIJA EL USUARIO
    val context = LocalContext.current
    // Called before the scaffold so the listener is in composition whenever this screen is,
    // letting a closed session move the user away from it.
    LogoutReceiver(context, navController)
    MovementsScreenScaffold(navController, model)
}

@Composable
fun MovementsScreenScaffold(
    navController: NavController,
    model: MovementsViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so the flow is only gathered while the screen is at least
    // started; the State object itself, not its value, is passed down for the content to read.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    ApparkaScaffold(
        onBack = {
            navController.navigate("HomeScreen") {
                // popUpTo with inclusive also pops the existing HomeScreen entry, so going back
                // leaves one HomeScreen on the stack instead of stacking a new copy over the old
                // one.
                popUpTo("HomeScreen") { inclusive = true }
            }
        },
        title = R.string.movements_label01
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The same view model instance is passed on, so the content works against the state
            // collected above.
            MovementsScreenScaffoldContent(uiState, model)
        }
    }
}

@Composable
fun MovementsContent(
    modifier: Modifier = Modifier,
    model: BalanceModel? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .background(apparka_color18)
            .fillMaxSize()
    ) {
        // The guidelines put the title 24dp below the top and keep both the title and the card
        // 16dp in from each side.
        val (title, card) = createRefs()
        val topGuideline = createGuidelineFromTop(24.dp)
        val startGuideline = createGuidelineFromStart(16.dp)
        val endGuideline = createGuidelineFromEnd(16.dp)

        // Only the title receives the caller's modifier; the layout and the card build fresh
        // modifiers.
        ScreenTitle3(
            modifier = modifier.constrainAs(title) {
                top.linkTo(topGuideline)
                start.linkTo(startGuideline)
            },
            title = R.string.movements_label02
        )

        Card(
            modifier = Modifier.constrainAs(card) {
                // The card sits directly under the title and is stretched between the two side
                // guidelines.
                top.linkTo(title.bottom)
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
            },
            shape = RoundedCornerShape(20.dp)
        ) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // A null model or null details gives an empty list, so the card renders with no
                // rows instead of failing.
                items(model?.details.orEmpty()) { item ->
                    ApparkaMovementItem(item)
                }
            }
        }
    }
}

@Composable
internal fun ApparkaMovementItem(
    item: BalanceDetailsModel = BalanceDetailsModel(
        LocalDateTime.now(),
        "100",
        "#43B553",
        "100",
        "RECARGA",
        "Playa01"
    ),
) {
    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on a string it cannot parse, so each detail's color must be in an
    // accepted form; the default preview item uses a six-digit hex.
    val colorCustom = Color(AndroidColor.parseColor(item.color))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The name takes all the width left after the 105dp amount column and is cut
                    // to one ellipsized line, so a long name never pushes the amount out of the
                    // row.
                    Text(
                        modifier = Modifier.weight(1F),
                        text = item.playa,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = apparkaLabel03Style700.copy(
                            color = Color.Black,
                            lineHeight = 20.sp.nonScaledSp,
                            letterSpacing = 2.sp.nonScaledSp
                        )
                    )

                    // A fixed width with right alignment keeps amounts lined up at the right edge
                    // across rows; longer amounts are ellipsized to one line.
                    Text(
                        modifier = Modifier.width(105.dp),
                        text = item.amount,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = apparkaLabel03Style700.copy(
                            color = colorCustom,
                            lineHeight = 20.sp.nonScaledSp,
                            letterSpacing = 2.sp.nonScaledSp,
                            textAlign = TextAlign.Right
                        )
                    )
                }

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.concepto,
                    style = apparkaLabel03Style400.copy(
                        color = Color.Black,
                        lineHeight = 16.sp.nonScaledSp,
                        letterSpacing = 2.sp.nonScaledSp
                    )
                )

                // toApparkaFormat04 is an extension declared inside Constants, so with(Constants)
                // brings it into scope for the LocalDateTime.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = with(Constants) { item.date.toApparkaFormat04() },
                    style = apparkaLabel03Style400.copy(
                        color = Color.Black,
                        lineHeight = 16.sp.nonScaledSp,
                        letterSpacing = 2.sp.nonScaledSp
                    )
                )
            }
        }

        // Drawn after every item, including the last, separating rows inside the list.
        Divider(
            modifier = Modifier.padding(top = 10.dp, bottom = 2.dp)
        )
    }
}
