/*
 * Lays out a header, four navigation buttons and a footer inside a ConstraintLayout scope, then
 * hands the resulting constraint sets to shared state or a channel. Each composition declares edge
 * guidelines and six references, and attaches each child through a remembered constraint block. At
 * widths of 600dp or more, the buttons are also joined into two spread horizontal chains. The
 * first button checks the session before navigating and drives an error dialog through the shared
 * showSessionErrorDialog flag, while the other buttons navigate directly. A side effect after
 * every composition snapshots the container's constraints.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.HomeButton
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.managers.SessionManager

/**
 * Bundles the scope, the shared states and the callbacks so the layout can be passed anywhere a
 * plain composable lambda is expected.
 */
private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isPhoneInLandscape: Boolean,
    private val widthDp: Int,
    private val header: @Composable () -> Unit,
    private val footer: @Composable () -> Unit,
    private val sessionManager: SessionManager,
    private val navController: NavController,
    private val showSessionErrorDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already set elsewhere is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // All three guidelines sit at 0dp, so they coincide with the top, start and end edges
            // of the layout.
            val topGuideLine = createGuidelineFromTop(0.dp)
            val startGuideLine = createGuidelineFromStart(0.dp)
            val endGuideLine = createGuidelineFromEnd(0.dp)

            // One reference per child, destructured in the order the children are declared below.
            val (refHeader, refBtnBegin01, refBtnBegin02, refBtnBegin03, refBtnBegin04, refFooter) = createRefs()

            Row(
                modifier = Modifier.constrainAs(refHeader, remember(topGuideLine, isPhoneInLandscape, startGuideLine, endGuideLine) {
                    ConstrainButton1(
                        topGuideLine = topGuideLine,
                        isPhoneInLandscape = isPhoneInLandscape,
                        startGuideLine = startGuideLine,
                        endGuideLine = endGuideLine
                    )
                }),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) { header() }
            // Its constraint block depends on refHeader, so this button is positioned relative to
            // the header row.
            HomeButton(
                modifier = Modifier.constrainAs(refBtnBegin01, remember(refHeader, isPhoneInLandscape, startGuideLine) {
                    ConstrainButton2(
                        refHeader = refHeader,
                        isPhoneInLandscape = isPhoneInLandscape,
                        startGuideLine = startGuideLine
                    )
                }),
                text = R.string.home_begin_label01,
                icon = InicioContent01
            ) {
                // An inactive session raises the dialog flag instead of navigating, and an active
                // one clears the flag before navigating.
                if (!sessionManager.isActive()) {
                    showSessionErrorDialog.value = true
                } else {
                    showSessionErrorDialog.value = false
                    navController.navigate(Screens.TemarioCursos.name)
                }
            }
            // The dialog is composed on every pass, and its visibility is read from the flag, so
            // setting the flag in the click handler makes it appear on the next recomposition.
            ShowErrorDialog01(
                openDialog = showSessionErrorDialog.value,
                dialogText = stringResource(R.string.session_expired_message),
                onDismiss = SessionErrorDismiss(navController, showSessionErrorDialog)
            )
            HomeButton(
                modifier = Modifier.constrainAs(refBtnBegin02, remember(refHeader, isPhoneInLandscape, endGuideLine) {
                    ConstrainButton3(
                        refHeader = refHeader,
                        isPhoneInLandscape = isPhoneInLandscape,
                        endGuideLine = endGuideLine
                    )
                }),
                text = R.string.home_begin_label02,
                icon = InicioContent02
            ) { navController.navigate(Screens.Facturas.name) }
            // With widthDp 600 the two buttons are chained and spread across the row, but with
            // widthDp 599 no chain is made and only their own constraint blocks apply.
            if (widthDp >= 600) {
                createHorizontalChain(refBtnBegin01, refBtnBegin02, chainStyle = ChainStyle.Spread)
            }
            // This button is keyed on refBtnBegin01, so the second row of buttons is placed
            // relative to the first button.
            HomeButton(
                modifier = Modifier.constrainAs(refBtnBegin03, remember(refBtnBegin01, startGuideLine) {
                    ConstrainButton4(
                        refBtnBegin01 = refBtnBegin01,
                        startGuideLine = startGuideLine
                    )
                }),
                text = R.string.home_begin_label03,
                icon = InicioContent03
            ) { navController.navigate(Screens.Vida.name) }
            HomeButton(
                modifier = Modifier.constrainAs(refBtnBegin04, remember(refBtnBegin01, endGuideLine) {
                    ConstrainButton5(
                        refBtnBegin01 = refBtnBegin01,
                        endGuideLine = endGuideLine
                    )
                }),
                text = R.string.home_begin_label05,
                icon = InicioContent05
            ) { navController.navigate(Screens.About.name) }
            if (widthDp >= 600) {
                createHorizontalChain(refBtnBegin03, refBtnBegin04, chainStyle = ChainStyle.Spread)
            }
            // The footer hangs off refBtnBegin04 and spans the start and end edges.
            Row(
                modifier = Modifier.constrainAs(refFooter, remember(refBtnBegin04, startGuideLine, endGuideLine) {
                    ConstrainButton6(
                        refBtnBegin04 = refBtnBegin04,
                        startGuideLine = startGuideLine,
                        endGuideLine = endGuideLine
                    )
                }),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) { footer() }

            // The first constraint set seeds start/end; later ones are sent through the channel.
            val callbackHolder = remember(scope, channel) {
                {
                    // The snapshot is taken after every constraint above has been declared in this
                    // pass.
                    val set = RawConstraintSet(containerObject.clone())
                    if (start.value != null && end.value != null) {
                        // trySend never suspends, so if the channel cannot accept the set, that
                        // set is dropped.
                        channel.trySend(set)
                    } else {
                        start.value = set
                        // Both states receive the same first set, so on the next call both are
                        // non-null and the set goes to the channel.
                        end.value = start.value
                    }
                }
            }

            // SideEffect runs after each successful composition, so a snapshot is produced on
            // every recomposition and not only the first.
            SideEffect(callbackHolder)
        }
    }
}
