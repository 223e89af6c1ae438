/*
 * Builds the content of a ConstraintLayout for the home services section: a header row, four
 * HomeButtons whose click actions are built from the NavController, and a footer row. Each
 * composition touches the tracker state, resets the scope, creates edge guidelines and refs, and
 * then constrains each child through the helper functions in a fixed order. When the width is 600
 * dp or more, the button pairs are also joined in spread horizontal chains. After composition, a
 * side effect snapshots the constraint container and either seeds the start and end states or
 * sends the snapshot on the channel.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.HomeButton

internal class ServicesContentConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val isPhoneInLandscape: Boolean,
  private val widthDp: Int,
  private val header: @Composable () -> Unit,
  private val navController: NavController,
  private val footer: @Composable () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Writes the shared tracker state on every invocation, so anything reading it sees one write
    // per composition.
    contentTracker.value = Unit
    // Only an Unknown source is switched to Content, so a source that is already set is left
    // unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Clearing the scope first drops the refs and helpers of the previous pass, so the guidelines
    // and refs below start fresh on each recomposition.
    scope.reset()
    // All four guidelines use a zero offset, so each one coincides with its container edge.
    val vertMargin = scope.createGuidelineFromTop(0.dp)
    val vertMargin2 = scope.createGuidelineFromBottom(0.dp)
    val horizontalMargin = scope.createGuidelineFromStart(0.dp)
    val horizontalMargin2 = scope.createGuidelineFromEnd(0.dp)
    // Destructuring takes the first six refs the scope creates, one for each child placed below.
    val (headerRef, bt1, bt2, bt3, bt4, footerRef) = scope.createRefs()
    Row(scope.constrainAs(Modifier, headerRef, headerConstraints(
      vertMargin = vertMargin,
      isPhoneInLandscape = isPhoneInLandscape,
      horizontalMargin = horizontalMargin,
      horizontalMargin2 = horizontalMargin2
    )),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = { header() })
    // headerRef is passed as the vertMargin argument, so button 1's constraints are built against
    // the header rather than the top guideline.
    HomeButton(modifier = scope.constrainAs(Modifier, bt1,
      homeButton1Constraints(vertMargin = headerRef, isPhoneInLandscape = isPhoneInLandscape,
        horizontalMargin = horizontalMargin)),
        labelRes = R.string.home_services_label01,
        icon = ServicesContentSingletons.HOMEBUTTON_ICON1,
        isChecked = false,
        action = homeButton1Click(navController = navController))
    HomeButton(modifier = scope.constrainAs(Modifier, bt2,
      homeButton2Constraints(vertMargin = headerRef, isPhoneInLandscape = isPhoneInLandscape,
        horizontalMargin2 = horizontalMargin2)),
        labelRes = R.string.home_services_label02,
        icon = ServicesContentSingletons.HOMEBUTTON_ICON2,
        isChecked = false,
        action = homeButton2Click(navController = navController))
    // Chains only from 600 dp up. For example, widthDp 599 skips the chain and leaves bt1 and bt2
    // with only their own constraints, while 600 spreads them across the row.
    if (widthDp >= 600) {
      scope.createHorizontalChain(bt1, bt2, chainStyle = ChainStyle.Spread)
    }
    HomeButton(modifier = scope.constrainAs(Modifier, bt3,
      homeButton3Constraints(horizontalTo = bt1, horizontalMargin = horizontalMargin)),
        labelRes = R.string.home_services_label06,
        icon = ServicesContentSingletons.HOMEBUTTON_ICON3,
        isChecked = false, action = homeButton3Click(navController = navController))
    // Button 4 is the only button passed isChecked = true.
    HomeButton(modifier = scope.constrainAs(Modifier, bt4,
      homeButton4Constraints(horizontalFrom = bt2,
        horizontalMargin2 = horizontalMargin2)),
        labelRes = R.string.home_services_label04,
        icon = ServicesContentSingletons.HOMEBUTTON_ICON4,
        isChecked = true, action = homeButton4Click(navController = navController))
    // The same 600 dp threshold decides whether the second pair, bt3 and bt4, is chained.
    if (widthDp >= 600) {
      scope.createHorizontalChain(bt3, bt4, chainStyle = ChainStyle.Spread)
    }
    // The footer's constraints are built from bt3, both horizontal guidelines and the bottom
    // guideline.
    Row(scope.constrainAs(Modifier, footerRef,
      homeButton5Constraints(horizontalFrom = bt3,
        horizontalMargin = horizontalMargin, horizontalMargin2 = horizontalMargin2,
        vertMargin = vertMargin2)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = { footer() })
    // Seeds both states on the first pass; afterwards publishes each new set through the channel
    SideEffect {
      // Cloning captures the constraints as they stand after this pass, so the next scope reset
      // does not change the snapshot.
      val updatedSet = RawConstraintSet(scope.containerObject.clone())
      when {
        // trySend does not suspend, and it returns a failed result instead of blocking when the
        // channel cannot take the set.
        start.value != null && end.value != null -> {
          channel.trySend(updatedSet)
        }
        else -> {
          start.value = updatedSet
          // end takes start.value after start has been assigned, so both states hold the same
          // snapshot after seeding.
          end.value = start.value
        }
      }
    }
  }
}
