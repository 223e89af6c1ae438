/*
 * Provides the content lambda for a ConstraintLayout on the invoice details screen. Each time it
 * runs in composition, it marks the tracker and records where the composition came from. It then
 * rebuilds the scope and lays out a scrollable form: a title, two inputs and an update button.
 * After the composition is applied, a SideEffect snapshots the resulting constraint state. The
 * first snapshot seeds both the start and end states, and every later one is sent to the channel.
 * Input values and callbacks come in through the constructor, so the form keeps no state of its
 * own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.invoce.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ScreenTitle3

// Content of the invoice details constraint layout: business name and RUC inputs plus the update button.
private class InvoceDetailsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val razonSocial: String,
    private val onRazonSocialChange: (String) -> Unit,
    private val razonHasError: Boolean,
    private val dirty: Int,
    private val ruc: String,
    private val rucHasError: Boolean,
    private val onUpdate: () -> Unit,
    private val isValidForm: Boolean,
    private val onRucChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the tracker each time the content runs, before the scope is rebuilt.
        contentTracker.value = Unit
        // The source is only set while it is still Unknown, so a source recorded earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and helpers from the previous pass so that the guideline and ref
        // below are created fresh and do not pile up across recompositions.
        scope.reset()
        // A guideline 0.dp from the top acts as the top anchor, which puts it at the parent's top
        // edge.
        val layoutStart = scope.createGuidelineFromTop(0.dp)
        val ConstraintLayoutContent = scope.createRef()
        Column(
            with(scope) {
                // The column is linked to the guideline and the parent edges with
                // fillToConstraints in both directions, so it takes the whole parent area. Because
                // padding comes after verticalScroll, the 16.dp padding sits inside the scrolled
                // content and moves with it.
                Modifier.constrainAs(
                    ref = ConstraintLayoutContent,
                    constrainBlock = {
                        val layoutEnd = parent.end
                        val layoutBottom = parent.bottom
                        val anchor = parent.start
                        this.top.linkTo(anchor = layoutStart)
                        this.bottom.linkTo(anchor = layoutBottom)
                        this.start.linkTo(anchor = anchor)
                        this.end.linkTo(anchor = layoutEnd)
                        this.width = Dimension.fillToConstraints
                        this.height = Dimension.fillToConstraints
                    })
            }
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                ScreenTitle3(
                    title = R.string.invoce_details_label2
                )
                Spacer(modifier = Modifier.height(24.dp))
                ApparkaInputTextV2(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentDescription = stringResource(id = R.string.invoce_details_label3),
                    value = razonSocial,
                    maxLines = 1,
                    maxLength = 100,
                    onValueChange =onRazonSocialChange,
                    isError = razonHasError,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                )
                Spacer(modifier = Modifier.height(16.dp))
                ApparkaInputTextV2(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentDescription = stringResource(id = R.string.invoce_details_label4),
                    value = ruc,
                    maxLines = 1,
                    maxLength = 11,
                    onValueChange = {
                        // Only digits are accepted for the RUC
                        val isAllNumbers = it.all { char -> char.isDigit() }
                        if (isAllNumbers){
                            // Empty input passes because all() is true on an empty string, so
                            // clearing the field still reaches onRucChange. Input such as "20A" is
                            // dropped and the previous value stays.
                            onRucChange(it)
                        }
                    },
                    isError = rucHasError,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next)
                Spacer(modifier = Modifier.height(70.dp))
                ApparkaButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.invoce_details_label5),
                    onAction = onUpdate, enabled = isValidForm
                )
            })
        // SideEffect runs after each applied composition. Cloning containerObject makes the set a
        // separate snapshot rather than the live container that the next reset will change.
        SideEffect(effect = {
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            if (start.value == null || end.value == null) {
                // When either state is still null, both are seeded with the same snapshot instead
                // of sending it, so the first layout has matching start and end.
                start.value = constraintSet
                // End receives the same instance as start. Later snapshots go through trySend,
                // which does not suspend inside the effect.
                end.value = start.value
            } else channel.trySend(element = constraintSet)
        })
    }
}
