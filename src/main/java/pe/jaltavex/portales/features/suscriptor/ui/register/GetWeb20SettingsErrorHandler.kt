// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

/**
 * Suspend catch-style handler (collector, throwable, continuation) for the Web20 settings flow;
 * unlike the other handlers here it neither stores nor reports the throwable.
 */
@Suppress("UNCHECKED_CAST")
private class GetWeb20SettingsErrorHandler(
    private val viewModel: SubscriptorRegisterViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(3, completion as Continuation<Any?>?),
    Function3<FlowCollector<Resource<Web20ConfigModel>>, Throwable, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        // Clearing the flag here as well as in GetWeb20SettingsCollector means a failed load does
        // not leave the loading state set.
        viewModel._isLoadingWeb20Settings.value = false
        return Unit
    }

    /**
     * Both p and e are ignored; a fresh instance is bound to c and run at once.
     */
    override fun invoke(p: FlowCollector<Resource<Web20ConfigModel>>, e: Throwable, c: Continuation<Unit>): Any? = GetWeb20SettingsErrorHandler(viewModel, c).invokeSuspend(Result.success(Unit))
}
