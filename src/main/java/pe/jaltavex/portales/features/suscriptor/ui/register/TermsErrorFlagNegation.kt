// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspend Boolean-to-Boolean transform that returns the negation of its input; invoke goes through
 * create so the input lands in a fresh instance's field.
 */
@Suppress("UNCHECKED_CAST")
private class TermsErrorFlagNegation(
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Boolean, Continuation<Boolean>, Any?> {
    /**
     * create overwrites this default before invokeSuspend reads it.
     */
    private var termsChecked: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        // Example: termsChecked true returns false, false returns true.
        return !termsChecked
    }

    /**
     * p must be a Boolean, or the cast throws.
     */
    override fun create(p: Any?, completion: Continuation<*>): Continuation<Unit> =
        TermsErrorFlagNegation(completion).apply { termsChecked = p as Boolean }

    override fun invoke(p1: Boolean, p2: Continuation<Boolean>): Any? = (create(p1, p2) as TermsErrorFlagNegation).invokeSuspend(Result.success(Unit))
}
