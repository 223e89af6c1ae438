// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

/**
 * Suspend error handler for the card-list flow shaped like a catch action (collector, throwable,
 * continuation); the caught throwable goes to the view model's showError.
 */
@Suppress("UNCHECKED_CAST")
private class ListCardsErrorHandler(
    private val viewModel: SubscriptorRegisterViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(3, completion as Continuation<Any?>?),
    Function3<FlowCollector<Resource<List<PaymentTokenModel>>>, Throwable, Continuation<Unit>, Any?> {
    /**
     * Assigned by invoke on a fresh instance per call, so separate failures never share it; read
     * only in invokeSuspend.
     */
    private lateinit var error: Throwable

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        viewModel.showError(error)
        return Unit
    }

    /**
     * The collector p is ignored, so no value is emitted after the failure.
     */
    override fun invoke(p: FlowCollector<Resource<List<PaymentTokenModel>>>, e: Throwable, c: Continuation<Unit>): Any? {
        val l = ListCardsErrorHandler(viewModel, c)
        l.error = e
        return l.invokeSuspend(Result.success(Unit))
    }
}
