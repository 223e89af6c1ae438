/*
 * Builds the second registration screen in Jetpack Compose, where the user enters email, password
 * and repeated password and ticks three consent boxes. Every field reads its value from a
 * Hilt-provided RegisterEmailViewModel and sends each change back through an update method, so the
 * screen keeps no input state of its own. Three error flows collected from the view model drive
 * the field error display and the accept button's enabled state. Elements sit in a scrolling
 * ConstraintLayout, each chained below the previous one by the constrain* helpers between 16dp
 * start and end guidelines.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.ApparkaPassword
import pe.jaltavex.portales.components.CustomProgressBar
import pe.jaltavex.portales.components.ScreenSubTitle01
import pe.jaltavex.portales.components.ScreenTitle01

/**
 * The view model defaults to hiltViewModel(), which is scoped to the nearest ViewModelStoreOwner,
 * so a caller can pass in an instance shared with another registration step. The caller's modifier
 * is the base for the logo, titles, progress bar and buttons, while the inputs and checkboxes
 * start from a fresh Modifier.
 */
@Composable fun RegisterUserContent_Step2(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    model: RegisterEmailViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes the screen whenever a flow emits a new value.
    val emailError = model.emailHasError.collectAsStateWithLifecycle()
    val passwordError = model.passwordHasError.collectAsStateWithLifecycle()
    // Read as a Boolean further down and negated to set the accept button's enabled state.
    val step02HasError = model.step02HasError.collectAsStateWithLifecycle()

    // verticalScroll lets the chained column grow past the screen height on short devices, and the
    // status and navigation bar paddings keep content out from under the system bars.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(state = rememberScrollState())
    ) {

        // Alias for the ConstraintLayout scope, so the guideline and reference creators are called
        // on it by name.
        val scope = this
        // Together with endGuide, this sets the 16dp side margins that the inputs, checkboxes and
        // buttons stretch between.
        val startGuide = scope.createGuidelineFromStart(16.dp)
        val endGuide = scope.createGuidelineFromEnd(16.dp)
        // Destructuring createRefs yields the thirteen references, and each one is bound by
        // exactly one constrainAs call below.
        val (logo, title, subTitle,
            email, password, repeatPassword,
            cbBase, cbPolicy, cbExclusiveService,
            buttonAccept,
            progress,
            buttonCancel, spacer) = scope.createRefs()

        // A zero-offset top guideline anchors the spacer, so the chain of elements begins 20dp
        // below the top padding.
        val topGuide = scope.createGuidelineFromTop(0.dp)
        Spacer(modifier = Modifier.height(20.dp).constrainAs(spacer) {
            top.linkTo(topGuide)
        })

        //--------------------------------------------------------------------------------- - Logo --
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Narrow screens get a smaller logo: a 360dp-wide screen gives 230dp, while 300dp or less
        // gives 150dp, because the check is strictly greater than 300.
        val logoWith: Dp = if (screenWidthDp > 300) 230.dp else 150.dp
        ApparkaLila(
            modifier = modifier.constrainAs(logo) { constrainLila(constrainAs = spacer) },
            logoWidth = logoWith
        )

        //-------------------------------------------------------------------------------- - Texts --
        ScreenTitle01(
            modifier = modifier.constrainAs(title) {
                // The title is placed under the logo and aligned to the start guideline only, so
                // it keeps its own width.
                constrainTitle(constrainAs = logo, leftGuide = startGuide)
            },
            text = stringResource(id = R.string.basic_information_step2_title)
        )
        ScreenSubTitle01(
            modifier = modifier
                .constrainAs(subTitle) {
                    constrainSubtitle(constrainAs = title, leftGuide = startGuide)
                },
            text = R.string.basic_information_step2_subtitle
        )

        //------------------------------------------------------------------------------ - Inputs --
        ApparkaInputTextV2(
            modifier = Modifier.constrainAs(email) {
                // The field shows whatever model.email holds, so a typed character appears only
                // after updateEmail has stored it in the view model.
                constrainEmail(constrainAs = subTitle, rightGuide = endGuide, leftGuide = startGuide)
            },
            value = model.email,
            label = stringResource(id = R.string.basic_information_step2_label01),
            error = emailError.value,
            onChanged = { model.updateEmail(it) },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )
        //----------------------------------------------------------------------------- - Password --
        ApparkaPassword(
            modifier = Modifier.constrainAs(password) {
                // Input is capped at 30 characters; the same cap applies to the repeat field.
                constrainPassword(constrainAs = email, rightGuide = endGuide, leftGuide = startGuide)
            },
            value = model.password,
            label = stringResource(id = R.string.basic_information_step2_label02),
            maxLength = 30,
            error = passwordError.value,
            onChanged = { model.updatePassword(it) },
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        )
        //----------------------------------------------------------------------------- - Password --
        ApparkaPassword(
            modifier = Modifier.constrainAs(repeatPassword) {
                // The repeat field shows the same passwordError state as the password field, so
                // both show an error at the same time. ImeAction.Done marks it as the last text
                // field.
                constrainRepeatPassword(constrainAs = password, rightGuide = endGuide, leftGuide = startGuide)
            },
            value = model.repeatPassword,
            label = stringResource(id = R.string.basic_information_step2_label09),
            maxLength = 30,
            error = passwordError.value,
            onChanged = { model.updateRepeatPassword(it) },
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
        //-------------------------------------------------------------------------- - cAceptTerms --
        ApparkaCheckTextV2(
            modifier = Modifier.constrainAs(cbBase) {
                // Each checkbox shows a model flag and writes the new value back through its own
                // update method; linkText is passed alongside mainText and extraText.
                constrainTerms(
                    constrainAs = repeatPassword,
                    rightGuide = endGuide,
                    leftGuide = startGuide
                )
            },
            mainText = stringResource(id = R.string.basic_information_step2_label04),
            extraText = stringResource(id = R.string.basic_information_step2_label04_link),
            linkText = stringResource(id = R.string.terminos_link),
            checked = model.isCheckedTerms,
            onValueChanged = { model.updateCheckedTerms(it) }
        )
        //-------------------------------------------------------------------------- - cAceptTerms --
        ApparkaCheckTextV2(
            modifier = Modifier.constrainAs(cbPolicy) {
                // Chained under the terms checkbox and bound to isCheckedPolicy.
                constrainPolicy(
                    constrainAs = cbBase,
                    rightGuide = endGuide,
                    leftGuide = startGuide
                )
            },
            mainText = stringResource(id = R.string.basic_information_step2_label05),
            extraText = stringResource(id = R.string.basic_information_step2_label05_link),
            linkText = stringResource(id = R.string.terminosdatosuso_link),
            checked = model.isCheckedPolicy,
            onValueChanged = { model.updateCheckedPolicy(it) }
        )
        //--------------------------------------------------------- - cAceptTerms - ExclusiveService --
        ApparkaCheckTextV2(
            modifier = Modifier.constrainAs(cbExclusiveService) {
                // This third checkbox uses the constrainPersonalData helper and the isPersonalData
                // flag.
                constrainPersonalData(
                    constrainAs = cbPolicy,
                    rightGuide = endGuide,
                    leftGuide = startGuide
                )
            },
            mainText = stringResource(id = R.string.basic_information_step2_label10),
            extraText = stringResource(id = R.string.basic_information_step2_label10_link),
            linkText = stringResource(id = R.string.autorizacion_nuevos_clientes_link),
            checked = model.isPersonalData,
            onValueChanged = { model.updatePersonalData(it) }
        )
        //---------------------------------------------------------------------------- - progressBar --
        CustomProgressBar(
            modifier = modifier.constrainAs(progress) {
                // Sits between the last checkbox and the accept button, with the step label taken
                // from a string resource.
                constrainProgress(constrainAs = cbExclusiveService, rightGuide = endGuide, leftGuide = startGuide)
            },
            steps = 100,
            text = stringResource(id = R.string.basic_information_step2_label08)
        )
        //---------------------------------------------------------------------------- - buttonAccept --
        ApparkaButton(
            modifier = modifier.constrainAs(buttonAccept) {
                // Accept is disabled while step02HasError is true, and a click calls doRegister on
                // the view model.
                constrainButton(constrainAs = progress, rightGuide = endGuide, leftGuide = startGuide)
            },
            stringResource(id = R.string.basic_information_step2_label06),
            onClick = { model.doRegister() },
            enabled = !(step02HasError.value)
        )
        //---------------------------------------------------------------------------- - buttonCancel --
        ApparkaButtonFlat(
            modifier = modifier.constrainAs(buttonCancel) {
                // Cancel sits under accept and calls goToPreviousStep on the view model; the
                // controller parameter is not used here.
                constrainFlatButton(constrainAs = buttonAccept, rightGuide = endGuide, leftGuide = startGuide)
            },
            text = stringResource(id = R.string.basic_information_step2_label07),
            onClick = { model.goToPreviousStep() }
        )
    }
}
