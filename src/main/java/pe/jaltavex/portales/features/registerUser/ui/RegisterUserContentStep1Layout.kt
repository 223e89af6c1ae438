/*
 * Draws the first step of a user registration form inside a ConstraintLayoutScope and turns the
 * constraints built during composition into a ConstraintSet. Each call of the class marks the
 * content as composed, resets the scope, and then lays out every widget in one vertical chain
 * between two side guidelines. Field values and validation flags come from the view model and from
 * State objects that the caller passes in. User edits go back through view model update methods.
 * Once composition is applied, the resulting constraints go either into the shared start and end
 * states or onto a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaDropdownMenu
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.CustomProgressBar
import pe.jaltavex.portales.components.ScreenSubTitle01
import pe.jaltavex.portales.components.ScreenTitle01
import pe.jaltavex.portales.util.Constants

/**
 * Every constructor value is owned by the caller and only read or written here. The caller must
 * keep contentTracker, compositionSource, start, end and channel between calls, because this class
 * uses them to report each pass.
 */
@Suppress("RestrictedApi")
private class RegisterUserContentStep1Layout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val modifier: Modifier,
    private val viewModel: RegisterEmailViewModel,
    private val nombresHasError: State<Boolean>,
    private val paternoHasError: State<Boolean>,
    private val maternoHasError: State<Boolean>,
    private val nroDocumentoHasError: State<Boolean>,
    private val phoneCountry: MutableState<String>,
    private val nroCelularHasError: State<Boolean>,
    private val isStep01Complete: State<Boolean>,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // The write comes first in every pass, before any layout work, so whoever reads
        // contentTracker can see that the content block ran.
        contentTracker.value = Unit
        // The source is set only when it is still Unknown, so a value the caller has already set
        // is never overwritten.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints left from the previous pass. Without this, createRefs
        // and constrainAs would add to old state, and the container cloned in the SideEffect would
        // hold a mix of both passes.
        scope.reset()
        with(scope) {
            val configuration = LocalConfiguration.current
            // The screen width is read only to choose the image size below.
            val screenWidth = configuration.screenWidthDp
            // The top guideline sits at the edge, and the side guidelines sit 16 dp inside the
            // start and end. Every full-width item below spans guideStart to guideEnd.
            val guideTop = scope.createGuidelineFromTop(0.dp)
            val guideStart = scope.createGuidelineFromStart(16.dp)
            val guideEnd = scope.createGuidelineFromEnd(16.dp)
            // The twelve refs form a chain from top to bottom: spacer, image, titulo, subtitulo,
            // nombres, apePat, apeMat, tipoDni, phoneNumber, estadoPaso, btnSiguiente, btnAcceso.
            // Each item links its top to the bottom of the one before it, so reordering means
            // relinking the neighbouring items.
            val (image, titulo, subtitulo,
                nombres, apePat, apeMat,
                tipoDni,
                phoneNumber, btnSiguiente, estadoPaso,
                btnAcceso, spacer) = scope.createRefs()
            Spacer(modifier = Modifier
                .height(20.dp)
                .constrainAs(spacer) {
                    top.linkTo(guideTop)
                })
            // Only the top is constrained here. The size argument gives 150 dp when screenWidthDp
            // is 300 or less, for example 280, and 230 dp at 301 or more, for example 360.
            ApparkaLila(modifier.constrainAs(image) {
                top.linkTo(spacer.bottom)
            }, (if (screenWidth <= 300) 150.dp else 230.dp))
            ScreenTitle01(
                modifier.constrainAs(titulo) {
                    start.linkTo(guideStart)
                    top.linkTo(image.bottom)
                }, stringResource(R.string.basic_information_step1_title))
            ScreenSubTitle01(
                modifier.constrainAs(subtitulo) {
                    start.linkTo(guideStart)
                    top.linkTo(titulo.bottom)
                }, textRes = R.string.basic_information_step1_subtitle)
            // fillToConstraints makes the field exactly as wide as the space between the
            // guidelines. A 360 dp container gives 360 − 16 − 16 = 328 dp. The fields below follow
            // the same rule.
            ApparkaInputTextV2(modifier= Modifier
                .constrainAs(nombres) {
                    top.linkTo(subtitulo.bottom, 12.dp)
                    start.linkTo(guideStart)
                    end.linkTo(guideEnd)
                    width = Dimension.fillToConstraints
                }
                ,viewModel.nombres, stringResource(R.string.basic_information_step1_label01), imeAction = ImeAction.Next,keyboardType = KeyboardType.Ascii, isError = nombresHasError.value, onEvent = { viewModel.updateNombres(it) })
            ApparkaInputTextV2(modifier= Modifier
                .constrainAs(apePat) {
                    top.linkTo(nombres.bottom, 12.dp)
                    start.linkTo(guideStart)
                    end.linkTo(guideEnd)
                    width = Dimension.fillToConstraints
                }
                ,viewModel.paterno, stringResource(R.string.basic_information_step1_label02), imeAction = ImeAction.Next,keyboardType = KeyboardType.Ascii, isError = paternoHasError.value, onEvent = { viewModel.updatePaterno(it) })
            ApparkaInputTextV2(modifier= Modifier
                .constrainAs(apeMat) {
                    top.linkTo(apePat.bottom, 12.dp)
                    start.linkTo(guideStart)
                    end.linkTo(guideEnd)
                    width = Dimension.fillToConstraints
                }
                ,viewModel.materno, stringResource(R.string.basic_information_step1_label08), imeAction = ImeAction.Next,keyboardType = KeyboardType.Ascii, isError = maternoHasError.value, onEvent = { viewModel.updateMaterno(it) })
            Row(
                modifier = Modifier
                    .constrainAs(tipoDni) {
                        top.linkTo(apeMat.bottom, 12.dp)
                        start.linkTo(guideStart)
                        end.linkTo(guideEnd)
                        width = Dimension.fillToConstraints

                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The dropdown takes a fixed 142 dp, including 8 dp of end padding. The number
                // field is the only child with a weight, so it takes the rest of the row: 328 −
                // 142 = 186 dp in the example above. Only the id of the chosen item goes to the
                // view model.
                ApparkaDropdownMenuModel(Modifier
                    .width(142.dp)
                    .padding(end = 8.dp), Constants.DOCUMENTS_TYPE, onEvent = { viewModel.updateDocumentType(it.id) },defaultSelected = viewModel.documentType)
                // The character limit comes from viewModel.sizeDocument, which is read on each
                // recomposition, so it can change with the document type.
                ApparkaInputTextV2(Modifier.weight(3f),  viewModel.nroDocumento, stringResource(R.string.basic_information_step1_label03),  imeAction = ImeAction.Next,keyboardType = KeyboardType.Number, isError = nroDocumentoHasError.value, onEvent = { viewModel.updateNroDocumento(it) },
                    maxCharacters = viewModel.sizeDocument)
            }

            Row(
                modifier = Modifier
                    .constrainAs(phoneNumber) {
                        top.linkTo(tipoDni.bottom, 12.dp)
                        start.linkTo(guideStart)
                        end.linkTo(guideEnd)
                        width = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The prefix list has one entry. remember keeps a single lambda across
                // recompositions, so the dropdown receives the same callback each time. The choice
                // is written to phoneCountry, not to the view model.
                ApparkaDropdownMenu(Modifier
                    .width(142.dp)
                    .padding(end = 8.dp), listOf("+51"), onSelected = remember { { country: String -> phoneCountry.value = country } }, defaultIcon = R.drawable.icons_peru)
                // Done marks this as the last field that takes keyboard input. The phone number is
                // limited to 9 characters.
                ApparkaInputTextV2(Modifier.weight(3f),  viewModel.nroCelular, stringResource(R.string.basic_information_step1_label04),  imeAction = ImeAction.Done,keyboardType = KeyboardType.Number, isError = nroCelularHasError.value, onEvent = { viewModel.updateNroCelular(it) },
                    maxCharacters = 9)
            }
            // The progress value is fixed at 50 on this step.
            CustomProgressBar(
                modifier.constrainAs(estadoPaso) {
                    top.linkTo(phoneNumber.bottom, 12.dp)
                    start.linkTo(guideStart)
                    end.linkTo(guideEnd)
                    width = Dimension.fillToConstraints
                },
                progress = 50,
                label = stringResource(R.string.basic_information_step1_label05),
            )
            // The constrained modifier is built before the button call, then passed in by name.
            val modifBtnSiguiente = modifier.constrainAs(btnSiguiente) {
                top.linkTo(estadoPaso.bottom, 18.dp)
                start.linkTo(guideStart)
                end.linkTo(guideEnd)
                width = Dimension.fillToConstraints
            }

            // The button is disabled whenever isStep01Complete is false. It calls goToNextStep
            // through a method reference.
            ApparkaButton(modifier = modifBtnSiguiente, text = stringResource(R.string.basic_information_step1_label06) , onClick = viewModel::goToNextStep, disabled = isStep01Complete.value.not(), iconButton = R.drawable.icons_letter)
            // This button only pops the back stack and changes no view model state.
            ApparkaButtonFlat(modifier.constrainAs(btnAcceso) {
                top.linkTo(btnSiguiente.bottom, 12.dp)
                start.linkTo(guideStart)
                end.linkTo(guideEnd)
                width = Dimension.fillToConstraints
            }, stringResource(R.string.basic_information_step1_label07), { navController.popBackStack() })
        }
        // Publishes the constraints built in this pass: the first set seeds both
        // states, later sets are handed over through the channel.
        SideEffect {
            // The set wraps a clone of the container, not the container itself. The next pass
            // resets and rebuilds that same container.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // If either state is still null, both are given the same set, so start and end match
            // after the first pass. After that, both states are left as they are.
            if (start.value == null || end.value == null) {
                start.value = constraintSet
                end.value = constraintSet
            } else {
                // trySend does not suspend, which the plain SideEffect block needs because it is
                // not a coroutine. Every later pass offers its set to the channel instead of
                // writing to the states.
                channel.trySend(constraintSet)
            }
        }
    }

}
