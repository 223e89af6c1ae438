/*
 * Builds the second step of user registration as a ConstraintLayout screen and then publishes the
 * constraints that composition produced. Its widgets form one vertical chain: a spacer, a logo, a
 * title and subtitle, an email field, two password fields, three checkbox rows with links, a
 * progress bar and two buttons. The side widgets sit between guidelines 16dp in from each edge.
 * Field values and change handlers come from RegisterEmailViewModel, and the three State<Boolean>
 * parameters drive the error and enabled flags. The file-level Suppress lets this code reach
 * non-public ConstraintLayout members such as RawConstraintSet, CompositionSource and
 * scope.containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.registerUser.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.ApparkaPassword
import pe.jaltavex.portales.components.CustomProgressBar
import pe.jaltavex.portales.components.ScreenSubTitle01
import pe.jaltavex.portales.components.ScreenTitle01

/**
 * Holds state it shares with its caller: the content tracker, the composition-source ref, the
 * layout scope, and the start/end sets with their channel. The caller owns these, and invoke
 * writes to each of them on every composition.
 */
internal class RegisterUserStep2ConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val outerModifier: Modifier,
    private val viewModel: RegisterEmailViewModel,
    private val emailHasErrorDelegate: State<Boolean>,
    private val passwordHasErrorDelegate: State<Boolean>,
    private val step02HasErrorDelegate: State<Boolean>
) {
    /**
     * The order of steps matters. It marks the content as read, records the composition source,
     * resets the scope, declares every constrained child, and only then snapshots the scope's
     * constraints in a SideEffect. The snapshot runs after the composition is applied, so it sees
     * the constraints from this pass.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    fun invoke() {
        // Writing the tracker makes its readers recompose in the same pass as the content
        contentTracker.value = Unit
        // Content is set only while the source is still Unknown, so a source that was already
        // recorded is never overwritten.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded in the scope, so this pass's refs, guidelines and
        // constraints are declared afresh rather than added to the old ones.
        scope.reset()
        with(scope) {
            val configuration = LocalConfiguration.current
            val screenWidthDp = configuration.screenWidthDp
            // A guideline at 0dp from the top. Only the spacer's bottom links to it.
            val anchor = scope.createGuidelineFromTop(0.dp)
            val anchor1 = scope.createGuidelineFromStart(16.dp)
            val anchor2 = scope.createGuidelineFromEnd(16.dp)
            // The destructured refs are used in declaration order except at the bottom. The
            // progress bar uses reference10 and sits above the register button, which uses
            // reference9. In the chain, each widget's top links to the bottom of the widget above
            // it.
            val references = scope.createRefs()
            val reference = references.component1()
            val reference1 = references.component2()
            val reference2 = references.component3()
            val reference3 = references.component4()
            val reference4 = references.component5()
            val reference5 = references.component6()
            val reference6 = references.component7()
            val reference7 = references.component8()
            val reference8 = references.component9()
            val reference9 = references.component10()
            val reference10 = references.component11()
            val reference11 = references.component12()
            val reference12 = references.component13()

            // A 20dp spacer whose bottom edge is the anchor the logo hangs from.
            Spacer(
                modifier = Modifier
                    .height(20.dp)
                    .constrainAs(reference12) {
                        bottom.linkTo(anchor)
                        top.linkTo(parent.top)
                    }
            )

            // The logo is centred horizontally by linking both start and end to the parent.
            ApparkaLila(
                modifier = outerModifier
                    .constrainAs(reference) {
                        top.linkTo(reference12.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                size = (if (screenWidthDp <= 300) 150 else 230).dp
            )

            // The title and subtitle are pinned only at the start guideline. With no end link,
            // they keep their natural width.
            ScreenTitle01(
                modifier = outerModifier
                    .constrainAs(reference1) {
                        top.linkTo(reference.bottom)
                        start.linkTo(anchor1)
                    },
                title = stringResource(id = R.string.basic_information_step2_title)
            )

            ScreenSubTitle01(
                modifier = outerModifier
                    .constrainAs(reference2) {
                        top.linkTo(reference1.bottom)
                        start.linkTo(anchor1)
                    },
                subTitleId =  R.string.basic_information_step2_subtitle,
            )

            // fillToConstraints stretches the field between the two 16dp guidelines. On a
            // 360dp-wide container that makes it 360 − 16 − 16 = 328dp wide. The email is read
            // from viewModel.email, and each edit goes to updateEmail.
            ApparkaInputTextV2(
                modifier = Modifier
                    .constrainAs(reference3) {
                        top.linkTo(reference2.bottom, 10.dp)
                        end.linkTo(anchor2)
                        start.linkTo(anchor1)
                        width = Dimension.fillToConstraints
                    },
                labelText = viewModel.email,
                hint = stringResource(id = R.string.basic_information_step2_label01),
                onChange = viewModel::updateEmail,
                isError = emailHasErrorDelegate.value,
                keyboardType = KeyboardType.Email,
                imeActionType = ImeAction.Next
            )
            // Passwords are capped at 30 characters. Both password fields read
            // passwordHasErrorDelegate, so they always show the error state together.
            ApparkaPassword(
                modifier = Modifier
                    .constrainAs(reference4) {
                        top.linkTo(reference3.bottom, 10.dp)
                        end.linkTo(anchor2)
                        start.linkTo(anchor1)
                        width = Dimension.fillToConstraints
                    },
                textPassword = viewModel.password,
                label = stringResource(id = R.string.basic_information_step2_label02),
                maxLength = 30,
                onChange = viewModel::updatePassword,
                errorState = passwordHasErrorDelegate.value,
                keyboardType = KeyboardType.Password,
                imeActionType = ImeAction.Next
            )

            // The repeat field uses ImeAction.Done because it is the last text input before the
            // checkboxes.
            ApparkaPassword(
                modifier = Modifier
                    .constrainAs(reference5) {
                        top.linkTo(reference4.bottom, 10.dp)
                        end.linkTo(anchor2)
                        start.linkTo(anchor1)
                        width = Dimension.fillToConstraints
                    },
                textPassword = viewModel.repeatPassword,
                label = stringResource(id = R.string.basic_information_step2_label09),
                maxLength = 30,
                onChange = viewModel::updateRepeatPassword,
                errorState = passwordHasErrorDelegate.value,
                keyboardType = KeyboardType.Password,
                imeActionType = ImeAction.Done
            )
            // Each checkbox row pairs plain text with a linked text and a URL string resource. The
            // checked state comes from the view model, and toggles go back to it through the
            // matching update method.
            pe.jaltavex.portales.components.ApparkaCheckTextV2(
                modifier = Modifier
                    .constrainAs(reference6) {
                        top.linkTo(reference5.bottom, 10.dp)
                        end.linkTo(anchor2)
                        start.linkTo(anchor1)
                        width = Dimension.fillToConstraints
                    },
                text01 = stringResource(id = R.string.basic_information_step2_label04),
                text02 = stringResource(id = R.string.basic_information_step2_label04_link),
                url = stringResource(id = R.string.terminos_link),
                checkedState = viewModel.isCheckedTerms,
                onCheckedChanged = viewModel::updateCheckedTerms
            )
            pe.jaltavex.portales.components.ApparkaCheckTextV2(
                modifier = Modifier
                    .constrainAs(reference7) {
                        top.linkTo(reference6.bottom, 10.dp)
                        end.linkTo(anchor2)
                        start.linkTo(anchor1)
                        width = Dimension.fillToConstraints
                    },
                text01 = stringResource(id = R.string.basic_information_step2_label05),
                text02 = stringResource(id = R.string.basic_information_step2_label05_link),
                url = stringResource(id = R.string.terminosdatosuso_link),
                checkedState = viewModel.isCheckedPolicy,
                onCheckedChanged = viewModel::updateCheckedPolicy
            )

            pe.jaltavex.portales.components.ApparkaCheckTextV2(
                modifier = Modifier
                    .constrainAs(reference8) {
                        top.linkTo(reference7.bottom, 10.dp)
                        end.linkTo(anchor2)
                        start.linkTo(anchor1)
                        width = Dimension.fillToConstraints
                    },
                text01 = stringResource(id = R.string.basic_information_step2_label10),
                text02 = stringResource(id = R.string.basic_information_step2_label10_link),
                url = stringResource(id = R.string.autorizacion_nuevos_clientes_link),
                checkedState = viewModel.isPersonalData,
                onCheckedChanged = viewModel::updatePersonalData
            )

            // The progress bar sits 60dp below the last checkbox, which is a wider gap than the
            // 10dp between the fields. Its progress is fixed at 100 for this step.
            CustomProgressBar(
                modifier = outerModifier.constrainAs(reference10) {
                    top.linkTo(reference8.bottom, 60.dp)
                    end.linkTo(anchor2)
                    start.linkTo(anchor1)
                    width = Dimension.fillToConstraints
                },
                progress = 100,
                text = stringResource(id = R.string.basic_information_step2_label08)
            )

            // The register button is enabled only while step02HasErrorDelegate is false. Clicking
            // it calls viewModel.doRegister.
            pe.jaltavex.portales.components.ApparkaButton(
                modifier = outerModifier.constrainAs(reference9) {
                    top.linkTo(reference10.bottom, 10.dp)
                    end.linkTo(anchor2)
                    start.linkTo(anchor1)
                    width = Dimension.fillToConstraints
                },
                label = stringResource(id = R.string.basic_information_step2_label06),
                onClick = viewModel::doRegister,
                isEnable = !step02HasErrorDelegate.value
            )
            // The flat button sits 8dp below the register button and calls goToPreviousStep.
            pe.jaltavex.portales.components.ApparkaButtonFlat(
                modifier = outerModifier.constrainAs(reference11) {
                    top.linkTo(reference9.bottom, 8.dp)
                    end.linkTo(anchor2)
                    start.linkTo(anchor1)
                    width = Dimension.fillToConstraints
                },
                title = stringResource(id = R.string.basic_information_step2_label07),
                onClick = viewModel::goToPreviousStep
            )
        }
        // Publishes the constraints built during this composition
        SideEffect {
            // Wraps a clone of the scope's container object, the constraints declared above, as a
            // RawConstraintSet.
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first publish, one of start or end is still null, so both are set to the same
            // set and there is nothing to move between. Every later set goes through the channel
            // instead.
            if (start.value == null || end.value == null) {
                start.value = newConstraintSet
                end.value = newConstraintSet
            } else {
                // trySend returns without suspending, which fits the SideEffect block because it
                // is not a coroutine. Its result is not checked.
                channel.trySend(newConstraintSet)
            }
        }
    }
}
