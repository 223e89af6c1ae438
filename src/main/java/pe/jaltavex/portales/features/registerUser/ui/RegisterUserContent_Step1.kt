/*
 * Shows the first step of user registration. It collects given names, both surnames, document type
 * and number, and a mobile number. Each field reads its error flag from the view model as state
 * and sends every edit back through an update method, so the view model owns the form values. The
 * elements are stacked top to bottom in a scrolling ConstraintLayout and held between two side
 * guidelines. The submit button is enabled only while step01HasError is false, and a flat link
 * opens account recovery when the current route matches.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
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

@Composable
fun RegisterUserContent_Step1(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    model: RegisterEmailViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and any
    // flag change recomposes the field that uses it.
    val nombresHasError by model.nombresHasError.collectAsStateWithLifecycle()
    val paternoHasError by model.paternoHasError.collectAsStateWithLifecycle()
    val maternoHasError by model.maternoHasError.collectAsStateWithLifecycle()
    val nroDocumentoHasError by model.nroDocumentoHasError.collectAsStateWithLifecycle()
    val nroCelularHasError by model.nroCelularHasError.collectAsStateWithLifecycle()

    // This aggregate flag controls only the submit button's enabled state, not the individual
    // fields.
    val step01HasError by model.step01HasError.collectAsStateWithLifecycle()

    // Starts as an empty string until a country code is picked. remember keeps it across
    // recompositions but not across activity recreation, and the view model never receives it.
    val txtPhoneCountry = remember { mutableStateOf("") }

    // The status and navigation bar paddings are applied before verticalScroll, so the scrolling
    // content stays inside the system bars. Scrolling lets the lower buttons be reached on short
    // screens.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        // Read inside the layout scope only to choose the width of the header graphic below.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp

        // Every element's top chains down from this guideline. The 16dp start and end guidelines
        // set the side margins for every full-width element.
        val topParent = createGuidelineFromTop(0.dp)
        val greaterStart = createGuidelineFromStart(16.dp)
        val greaterEnd = createGuidelineFromEnd(16.dp)

        // Declaration of reference objects
        val (
            lilaRef, titleRef, subTitleRef, nombresRef, paternoRef, maternoRef, rowDocumentRef, rowCellphoneRef,
            submitBtnRef, progressRef, linkBtnRef, lblVoidRef) = createRefs()

        // The boundary is inclusive, so a screen 300dp or narrower gets 150dp (for example 280dp →
        // 150dp) and a 360dp screen gets 230dp.
        val lilaViewWidth = if (screenWidthDp <= 300) 150.dp else 230.dp

        // A 20dp gap at the top. The header graphic links to its bottom, not straight to the
        // guideline.
        Spacer(modifier = Modifier
            .height(20.dp)
            .constrainAs(lblVoidRef) {
                top.linkTo(topParent)
            })

        // Uses the caller's modifier parameter rather than a fresh Modifier, as the title,
        // subtitle, progress bar and buttons do. The input fields and rows start from Modifier, so
        // caller modifiers don't reach them.
        ApparkaLila(
            modifier
                .constrainAs(lilaRef) {
                    top.linkTo(lblVoidRef.bottom)
                }, lilaViewWidth
        )

        ScreenTitle01(
            model = modifier
                .constrainAs(titleRef) {
                    top.linkTo(lilaRef.bottom, margin = 25.dp)
                    start.linkTo(greaterStart)
                },
            title = stringResource(id = R.string.basic_information_step1_title)
        )

        ScreenSubTitle01(
            modifier = modifier
                .constrainAs(subTitleRef) {
                    top.linkTo(titleRef.bottom, margin = 16.dp)
                    start.linkTo(greaterStart)
                },
            text = R.string.basic_information_step1_subtitle
        )

        // Each edit goes to the view model, which checks the field again, so its error shows or
        // clears as the user types.
        ApparkaInputTextV2(
            modifier = Modifier
                .constrainAs(nombresRef) {
                    top.linkTo(subTitleRef.bottom, margin = 16.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    // fillToConstraints stretches the field between the guidelines, so on a 360dp
                    // screen it is 360 − 32 = 328dp wide.
                    width = Dimension.fillToConstraints
                },
            text = model.nombres,
            placeHolder = stringResource(id = R.string.basic_information_step1_label01),
            hasError = nombresHasError,
            onValueChange = {
                model.updateNombres(it)
            },
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )

        ApparkaInputTextV2(
            modifier = Modifier
                .constrainAs(paternoRef) {
                    top.linkTo(nombresRef.bottom, margin = 4.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                },
            text = model.paterno,
            placeHolder = stringResource(id = R.string.basic_information_step1_label02),
            hasError = paternoHasError,
            onValueChange = {
                model.updatePaterno(it)
            },
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )

        ApparkaInputTextV2(
            modifier = Modifier
                .constrainAs(maternoRef) {
                    top.linkTo(paternoRef.bottom, margin = 4.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                },
            text = model.materno,
            placeHolder = stringResource(id = R.string.basic_information_step1_label08),
            hasError = maternoHasError,
            onValueChange = {
                model.updateMaterno(it)
            },
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )

        Row(
            modifier = Modifier
                .constrainAs(rowDocumentRef) {
                    top.linkTo(maternoRef.bottom, margin = 4.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                }
        ) {
            // The dropdown takes a fixed 142dp, including its 8dp end padding. A selection stores
            // only the option's id, and default shows the view model's current type, so the choice
            // survives recomposition.
            ApparkaDropdownMenuModel(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                options = Constants.DOCUMENTS_TYPE,
                onSelect = {
                    model.updateDocumentType(it.id)
                },
                default = model.documentType
            )

            // This is the only weighted child, so it takes all the row width left after the
            // dropdown. Its maximum length is read from model.sizeDocument on each composition
            // rather than fixed.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                text = model.nroDocumento,
                placeHolder = stringResource(id = R.string.basic_information_step1_label03),
                onValueChange = {
                    model.updateNroDocumento(it)
                },
                length = model.sizeDocument,
                hasError = nroDocumentoHasError,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        }


        Row(
            modifier = Modifier
                .constrainAs(rowCellphoneRef) {
                    top.linkTo(rowDocumentRef.bottom, margin = 4.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                }
        ) {
            // Offers a single option, "+51", with a flag icon. The selection updates only the
            // local txtPhoneCountry state.
            ApparkaDropdownMenu(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                options = listOf("+51"),
                onSelect = {
                    txtPhoneCountry.value = it
                },
                prefix = R.drawable.icons_peru
            )

            // Input is capped at 9 characters. ImeAction.Done marks this as the last field, unlike
            // the Next action on the fields above.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                text = model.nroCelular,
                placeHolder = stringResource(id = R.string.basic_information_step1_label04),
                onValueChange = {
                    model.updateNroCelular(it)
                },
                length = 9,
                hasError = nroCelularHasError,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        }

        // The progress value is fixed at 50, so this step always shows as halfway.
        CustomProgressBar(
            modifier = modifier
                .constrainAs(progressRef) {
                    top.linkTo(rowCellphoneRef.bottom, margin = 4.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                }, progress = 50,
            text = stringResource(id = R.string.basic_information_step1_label05)
        )

        // Submitting only calls goToNextStep; this screen performs no navigation for it. The
        // button stays disabled while step01HasError is true.
        ApparkaButton(
            modifier = modifier
                .constrainAs(submitBtnRef) {
                    top.linkTo(progressRef.bottom, margin = 16.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(id = R.string.basic_information_step1_label06),
            onClick = model::goToNextStep,
            enabled = !step01HasError,
            icon = R.drawable.icons_letter
        )

        ApparkaButtonFlat(
            modifier = modifier
                .constrainAs(linkBtnRef) {
                    top.linkTo(submitBtnRef.bottom, margin = 8.dp)
                    end.linkTo(greaterEnd)
                    start.linkTo(greaterStart)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(id = R.string.basic_information_step1_label07),
            onClick = {
                controller?.run {
                    // With no current back stack entry the click does nothing.
                    currentBackStackEntry?.let {
                        // Navigates only when the current route contains "RegisterUser". A null
                        // route compares as not equal to true, so it is skipped.
                        if (it.destination.route?.contains("RegisterUser") == true) {
                            this.navigate(RegisterUserScreen.RecoveryAccount.route)
                        }
                    }
                }
            }
        )
    }
}
