/*
 * Renders the account screen body inside a ConstraintLayoutScope owned by the caller, doing the
 * per-pass setup itself: it marks the tracker, records the composition source, resets the scope,
 * then constrains one scrolling column to zero-offset guidelines. The column holds a user item
 * built from viewModel.nameUser, one menu entry per option wired to navController, two centred
 * links and a small label. After each composition a SideEffect snapshots the scope's constraints,
 * storing the first snapshot in both start and end and sending later ones to the channel. The
 * file-level suppression lets this code use library members not publicly visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaLinkV2
import pe.jaltavex.portales.components.ApparkaMenuItem01
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.ui.theme.apparka_color7

// Composable function for account page layout with scrollable column containing profile info and menu items
@Composable
fun AccountContentLayout(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    viewModel: HomeViewModel,
    options: List<MenuItemModel>,
    navController: NavController
) {
    // Written on every composition of this body, so readers of contentTracker can tell the content
    // ran again; whether the write counts as a change depends on that state's equality policy.
    contentTracker.value = Unit
    // Only the first pass moves the source from Unknown to Content; later passes leave any other
    // value in place.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    with(scope) {
        // Clears refs and constraints left from the previous pass, so the guidelines and ref below
        // replace old ones instead of piling up.
        reset()
        // Drives the horizontal padding below: a 360 dp wide screen gets 16.dp per side, while 300
        // or less gets 1.dp.
        val widthDp = LocalConfiguration.current.screenWidthDp

        // Zero offsets pin the column to the container's top, start and end edges.
        val topAnchor = createGuidelineFromTop(0.dp)
        val startAnchor = createGuidelineFromStart(0.dp)
        val endAnchor = createGuidelineFromEnd(0.dp)
        val content = createRef()

        Column(
            modifier = Modifier
                .constrainAs(
                    content,
                    remember(topAnchor, startAnchor, endAnchor) {
                        ConstrainGuidelines(topAnchor, startAnchor, endAnchor)
                    }
                )
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = if (widthDp > 300) 16.dp else 1.dp,
                    vertical = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AccountContentItem(
                Modifier.padding(top = 40.dp),
                viewModel.nameUser
            )
            Spacer(Modifier.height(20.dp))
            // One menu entry per option, in list order; an empty list shows none and the two
            // spacers meet.
            options.forEach {
                ApparkaMenuItem01(
                    it,
                    AccountContentMenuItemClick(it, navController))
            }
            Spacer(Modifier.height(24.dp))

            // The title and the link text come from the same string resource; the fixed 200.dp
            // width is centred in the column.
            ApparkaLinkV2(
                modifier = Modifier
                    .width(200.dp)
                    .align(Alignment.CenterHorizontally),
                title = stringResource(R.string.help_center_label19),
                linkText = stringResource(R.string.help_center_label19),
                url = stringResource(R.string.terminos_link),
            )

            Spacer(Modifier.height(20.dp))

            ApparkaLinkV2(
                modifier = Modifier
                    .width(200.dp)
                    .align(Alignment.CenterHorizontally),
                title = stringResource(R.string.help_center_label20),
                linkText = stringResource(R.string.help_center_label20),
                url = stringResource(R.string.terminosdatosuso_link),
            )

            Spacer(Modifier.height(10.dp))

            // Its 10.sp size goes through getNonScaledSp before use.
            Text(
                modifier = Modifier
                    .width(180.dp)
                    .align(Alignment.CenterHorizontally),
                text = "v7.2.31",
                textAlign = TextAlign.Center,
                style = apparkaLabel04Style700.copy(color = apparka_color7, fontSize = 10.sp.getNonScaledSp())
            )
            Spacer(Modifier.height(30.dp))
        }

        // Runs after each successful composition; the snapshot object is remembered by scope and
        // channel only, so the start and end states captured at first creation stay in use.
        SideEffect(
            remember(scope, channel) { SnapshotConstraintSet(scope, start, end, channel) }
        )
    }
}
