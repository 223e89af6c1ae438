/*
 * Wraps RegisterEmailViewModel.goToPreviousStep as a zero-argument function bound to the receiver
 * given at construction.
 */
package pe.jaltavex.portales.features.registerUser.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToPreviousStep(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        RegisterEmailViewModel::class.java,
        "goToPreviousStep",
        "goToPreviousStep()V",
        0
    ),
    Function0<Any?> {
    /**
     * The receiver must be a RegisterEmailViewModel, or this cast throws.
     */
    override operator fun invoke() = (receiver as RegisterEmailViewModel).goToPreviousStep()
}
