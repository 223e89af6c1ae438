/*
 * Extension that reduces an OperationResponse to its order number and drops the validation and
 * message fields.
 */
@file:JvmName("OperationResponseKt")

package pe.jaltavex.portales.features.operations.data

fun OperationResponse.asModel() : String {
    return this.orderNumer
}
