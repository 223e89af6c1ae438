/*
 * Binds showGatewayUserFacingError of one SubscriptorRegisterViewModel as a one-argument String
 * function value.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowGatewayErrorReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    SubscriptorRegisterViewModel::class.java,
    "showGatewayUserFacingError",
    "showGatewayUserFacingError(Ljava/lang/String;)V",
    0,
),
    Function1<String, Any?> {
    /**
     * The receiver must be a SubscriptorRegisterViewModel; the message string is passed through
     * unchanged.
     */
    override fun invoke(p0: String) = (receiver as SubscriptorRegisterViewModel).showGatewayUserFacingError(p0)
}
