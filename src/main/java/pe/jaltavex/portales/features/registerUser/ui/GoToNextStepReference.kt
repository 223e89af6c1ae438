/*
 * A zero-argument function reference bound to the view model's goToNextStep. Invoking it casts the
 * bound receiver back to RegisterEmailViewModel and calls that method.
 */
package pe.jaltavex.portales.features.registerUser.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToNextStepReference(
    private val viewModel: RegisterEmailViewModel
) : FunctionReferenceImpl(0, viewModel, RegisterEmailViewModel::class.java, "goToNextStep", "goToNextStep()V", 0), () -> Any? {
    override fun invoke() {
        (receiver as RegisterEmailViewModel).goToNextStep()
    }
}
