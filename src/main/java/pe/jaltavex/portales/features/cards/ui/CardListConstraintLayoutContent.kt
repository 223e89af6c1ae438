/*
 * Builds the card list screen's body inside a ConstraintLayout: a title and an add-card button
 * anchored to guidelines, and a lazy list of cards placed below the title between the side
 * guidelines. Each run resets the constraint scope, creates guidelines and refs, and remembers one
 * constraint block per child, keyed on the anchors it uses. It finally schedules
 * ConstraintSetAction as a side effect, which snapshots the scope into the shared start and end
 * states or the channel. So all constraints must be declared before that action runs. The add,
 * set-default and delete callbacks pass straight through to the button and to the list items built
 * by CardListItems.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.cards.model.CardModel

/**
 * dirty carries the change bits of the enclosing call and is read only to decide whether the
 * add-card handler must be rebuilt.
 */
class CardListConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val modifier: Modifier,
    private val dirty: Int,
    private val addCard: () -> Unit,
    private val cards: List<CardModel>,
    private val onSetDefaultToken: (CardModel) -> Unit,
    private val onDeleteToken: (CardModel) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // Skips only when the low two bits equal 2 and the composer allows skipping, e.g. changed
        // = 2 skips, while changed = 0 or 1 always runs the body.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }

        // Written on every run that isn't skipped, so this content's recomposition is recorded in
        // contentTracker.
        contentTracker.value = Unit
        // Sets the source only while it is still Unknown, so a source recorded earlier is never
        // overwritten.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before any guideline or ref is created, so this pass declares its
        // constraints from a fresh state.
        scope.reset()
        // Opens the group that the endReplaceGroup after the Box closes; the remember groups
        // nested inside rely on it to keep their slots aligned.
        composer.startReplaceGroup(-308620414)
        sourceInformation(composer, "C302@11989L7,313@12329L178,313@12288L262,322@12633L116,327@12832L43,330@12988L48,320@12560L486,338@13190L340,335@13056L998:CardListScreen.kt#wjtrvx")
        sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
        // Reading the composition local subscribes this content to configuration changes, so a new
        // screen width triggers recomposition.
        val configuration = composer.consume(LocalConfiguration)
        sourceInformationMarkerEnd(composer)
        val screenWidthDp = configuration.screenWidthDp
        // Guidelines sit 24dp below the top and 16dp in from each side; the title, button and list
        // all anchor to them.
        val topGuideline = scope.createGuidelineFromTop(24.dp)
        val startGuideline = scope.createGuidelineFromStart(16.dp)
        val endGuideline = scope.createGuidelineFromEnd(16.dp)
        val (titleRef, buttonRef, listRef) = scope.createRefs()

        // Constraint blocks are remembered until one of their anchors changes.
        composer.startReplaceGroup(-1811060613)
        sourceInformation(composer, "CC(remember):CardListScreen.kt#9igjgp")
        // Uses or rather than || so every changed() call runs, because each call also stores its
        // argument for the next comparison; short-circuiting would leave later keys unrecorded.
        val titleInvalid = composer.changed(topGuideline) or composer.changed(startGuideline) or composer.changed(buttonRef)
        var titleConstraints = composer.rememberedValue()
        if (titleInvalid || titleConstraints === Composer.Companion.Empty) {
            titleConstraints = CardListTitleConstraints(topGuideline, startGuideline, buttonRef)
            composer.updateRememberedValue(titleConstraints)
        }
        composer.endReplaceGroup()
        ScreenTitle3(
            modifier = with(scope) { Modifier.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit) },
            sectionTitle = R.string.cards_label02,
            `$composer` = composer,
            `$changed` = 0,
            `$default` = 4,
        )

        composer.startReplaceGroup(-1811050947)
        sourceInformation(composer, "CC(remember):CardListScreen.kt#9igjgp")
        // The button's block depends only on the top guideline, so that is its only key.
        val buttonInvalid = composer.changed(topGuideline)
        var buttonConstraints = composer.rememberedValue()
        if (buttonInvalid || buttonConstraints === Composer.Companion.Empty) {
            buttonConstraints = CardListButtonConstraints(topGuideline)
            composer.updateRememberedValue(buttonConstraints)
        }
        composer.endReplaceGroup()
        // The width depends on the screen: 300dp or less gives 120dp, anything wider gives 160dp,
        // e.g. a 320dp screen yields a 160dp button.
        val buttonModifier = with(scope) { Modifier.constrainAs(buttonRef, buttonConstraints as ConstrainScope.() -> Unit) }
            .width((if (screenWidthDp <= 300) 120 else 160).dp)
        val buttonTitle = stringResource(R.string.cards_label03, composer, 0)
        composer.startReplaceGroup(-1811039655)
        sourceInformation(composer, "CC(remember):CardListScreen.kt#9igjgp")
        // The click handler is only re-created when addCard changed.
        val addCardInvalid = (dirty and 0x380) == 256
        var addCardAction = composer.rememberedValue()
        if (addCardInvalid || addCardAction === Composer.Companion.Empty) {
            addCardAction = AddCardAction(addCard)
            composer.updateRememberedValue(addCardAction)
        }
        composer.endReplaceGroup()
        ApparkaButton(
            modifier = buttonModifier,
            title = buttonTitle,
            action = addCardAction as () -> Unit,
            icon = R.drawable.icons_plus_white,
            fontSize = 14.sp,
            `$composer` = composer,
            `$changed` = 12582912,
            `$default` = 56,
        )

        // The list container's background is transparent, so whatever lies behind the layout shows
        // through around the cards.
        val listBackground = Modifier.background(Color.Transparent)
        composer.startReplaceGroup(-1811032899)
        sourceInformation(composer, "CC(remember):CardListScreen.kt#9igjgp")
        // The list hangs below the title and spans from the start guideline to the end guideline,
        // so those three anchors are its keys.
        val listInvalid = composer.changed(titleRef) or composer.changed(startGuideline) or composer.changed(endGuideline)
        var listConstraints = composer.rememberedValue()
        if (listInvalid || listConstraints === Composer.Companion.Empty) {
            listConstraints = CardListBoxConstraints(titleRef, startGuideline, endGuideline)
            composer.updateRememberedValue(listConstraints)
        }
        composer.endReplaceGroup()
        Box(
            modifier = with(scope) { listBackground.constrainAs(listRef, listConstraints as ConstrainScope.() -> Unit) },
            contentAlignment = Alignment.TopStart,
        ) {
            // Fills the constrained Box; the 12dp top and bottom padding and 12dp spacing separate
            // the cards from each other and from the box edges.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    top = 12.dp,
                    bottom = 12.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = CardListItems(cards, onSetDefaultToken, onDeleteToken),
            )
        }
        composer.endReplaceGroup()

        sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
        // Uses identity comparison, so a new scope or channel instance rebuilds the action even
        // when it would compare equal.
        val sideEffectInvalid = composer.changedInstance(scope) or composer.changedInstance(channel)
        var sideEffect = composer.rememberedValue()
        if (sideEffectInvalid || sideEffect === Composer.Companion.Empty) {
            sideEffect = ConstraintSetAction(scope, start, end, channel)
            composer.updateRememberedValue(sideEffect)
        }
        sourceInformationMarkerEnd(composer)
        // Runs the action after this composition is applied, so the snapshot it takes includes
        // every constraint declared above.
        SideEffect(sideEffect as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
