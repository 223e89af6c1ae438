/*
 * Builds the account screen in Compose. The screen has a header with a round avatar showing the
 * user's initials and their name, a fixed list of five menu entries, two centered links whose
 * texts come from string resources, and a small version label. AccountContent owns the layout and
 * the menu list, reads the name from the view model and hands it to AccountContentItem, which
 * derives the initials and draws the header. Each menu entry gets a click handler from
 * AccountContentMenuItemClick, built from that entry and the navigation controller.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaLinkV2
import pe.jaltavex.portales.components.ApparkaMenuItem01
import pe.jaltavex.portales.components.apparkaLabel02Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.apparka_color8
import java.util.Locale

/**
 * Called without arguments, the view model comes from hiltViewModel and the navigation controller
 * from rememberNavController, so menu clicks receive either the controller the caller passes or
 * that freshly remembered one.
 */
@Composable
fun AccountContent(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
    navController: NavController = rememberNavController()
) {
    // Entries render in list order; itemId runs 1 to 5, and each pairs an icon drawable with a
    // title string resource.
    val options = listOf(
        MenuItemModel(
            itemId = 1,
            iconResourceId = R.drawable.icons_account_cash,
            titleResourceId = R.string.home_account_label01
        ),
        MenuItemModel(
            itemId = 2,
            iconResourceId = R.drawable.icons_account_txs,
            titleResourceId = R.string.home_account_label02
        ),
        MenuItemModel(
            itemId = 3,
            iconResourceId = R.drawable.icons_account_car,
            titleResourceId = R.string.home_account_label03
        ),
        MenuItemModel(
            itemId = 4,
            iconResourceId = R.drawable.icons_account_profile,
            titleResourceId = R.string.home_account_label04
        ),
        MenuItemModel(
            itemId = 5,
            iconResourceId = R.drawable.icons_account_help,
            titleResourceId = R.string.home_account_label05
        )
    )
    ConstraintLayout(
        modifier = modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // Screen width in dp from the current configuration picks the side padding below: a width
        // of 360 gives 16 dp, while 300 or less gives 1 dp.
        val widthConf = LocalConfiguration.current.screenWidthDp
        // All three guidelines sit at zero offset, so the column is pinned to the top and to both
        // side edges of the layout.
        val topGuideline = createGuidelineFromTop(0.dp)
        val startGuideline = createGuidelineFromStart(0.dp)
        val endGuideline = createGuidelineFromEnd(0.dp)
        val content = createRef()
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(topGuideline)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    // fillToConstraints stretches the column between the start and end guidelines,
                    // the full layout width, and the scroll and padding modifiers then apply
                    // inside that width.
                    width = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
                .padding(horizontal = if (widthConf > 300) 16.dp else 1.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            AccountContentItem(
                modifier = Modifier.padding(top = 40.dp),
                userName = viewModel.nameUser
            )
            Spacer(modifier = Modifier.height(20.dp))
            // One menu row per entry; the click handler is built per item so each row passes its
            // own entry along.
            options.forEach { item ->
                ApparkaMenuItem01(
                    model = item,
                    click = AccountContentMenuItemClick(item, navController)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Both links are 200 dp wide and centered inside the otherwise start-aligned column;
            // the visible text and the link target come from separate string resources.
            ApparkaLinkV2(
                modifier = Modifier
                    .width(200.dp)
                    .align(Alignment.CenterHorizontally),
                txt = stringResource(id = R.string.help_center_label19),
                url = stringResource(id = R.string.help_center_label19),
                link = stringResource(id = R.string.terminos_link)
            )
            Spacer(modifier = Modifier.height(20.dp))
            ApparkaLinkV2(
                modifier = Modifier
                    .width(200.dp)
                    .align(Alignment.CenterHorizontally),
                txt = stringResource(id = R.string.help_center_label20),
                url = stringResource(id = R.string.help_center_label20),
                link = stringResource(id = R.string.terminosdatosuso_link)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Version text is drawn at 10 sp through getNonScaledSp, centered in a 180 dp box.
            Text(
                text = "v7.2.31",
                modifier = Modifier
                    .width(180.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = apparkaLabel04Style700.copy(
                    color = apparka_color7,
                    fontSize = getNonScaledSp(size = 10.sp)
                )
            )
            // Bottom spacer leaves room below the version label when the column is scrolled to its
            // end.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Header row: a circular avatar with the initials, then a label string above the user name.
 */
@Composable
fun AccountContentItem(
    modifier: Modifier = Modifier,
    userName: String = "Juana"
){
    // For "red  blue green", splitting on single spaces gives "red", "", "blue", "green"; the
    // empty word has no first char and is dropped, leaving R, B, G, and take(2) yields "RB". An
    // empty name yields empty initials, leaving the circle blank.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Up to two initials taken from the first letters of the name's words
        val initials = userName
            .split(" ")
            .mapNotNull { words ->
                words.firstOrNull()?.toString()?.uppercase()
            }.take(2).joinToString("")
        // Clipping to CircleShape before the background keeps the color inside the 63 dp circle.
        Box(
            modifier = Modifier
                .size(63.dp)
                .clip(CircleShape)
                .background(apparka_color7),
            contentAlignment = Alignment.Center
        ){
            Text(
                text = initials,
                style = apparkaLabel02Style700.copy(
                    color = Color.White,
                    fontSize = 20.sp
                )
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 17.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The label and the name share a 20 sp line height given through getNonScaledSp, with
            // 5 dp of padding between them.
            Text(
                text = stringResource(id = R.string.home_account_label06),
                modifier = Modifier
                    .padding(bottom = 5.dp),
                style = apparkaLabel03Style400.copy(
                    color = apparka_color8,
                    lineHeight = getNonScaledSp(size = 20.sp)
                )
            )
            // The full name is shown unchanged, while the avatar shows only the derived initials.
            Text(
                text = userName,
                style = apparkaLabel02Style700.copy(
                    color = apparka_color8,
                    lineHeight = getNonScaledSp(size = 20.sp)
                )
            )
        }
    }
}
