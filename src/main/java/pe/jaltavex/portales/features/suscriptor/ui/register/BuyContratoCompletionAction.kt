// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda that takes only its continuation and whose body does nothing but complete with
 * Unit.
 */
@Suppress("UNCHECKED_CAST")
private class BuyContratoCompletionAction(
    completion: Continuation<*>?,
) : SuspendLambda(1, completion as Continuation<Any?>?),
    Function1<Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows if resumed with a failure; the success passed by invoke falls through.
        result.getOrThrow()
        return Unit
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> = BuyContratoCompletionAction(completion)

    /**
     * Builds a fresh instance bound to the caller's continuation and runs its body at once,
     * returning Unit without suspending.
     */
    override fun invoke(completion: Continuation<Unit>): Any? = (create(completion) as BuyContratoCompletionAction).invokeSuspend(Result.success(Unit))
}
