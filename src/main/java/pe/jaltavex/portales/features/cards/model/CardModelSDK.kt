/*
 * Carries a result with a success flag, code and message, plus nullable pan, brand, token,
 * signature and transaction id.
 */
package pe.jaltavex.portales.features.cards.model

data class CardModelSDK(
    val isSucces : Boolean,
    val code : String,
    val message : String,
    val pan : String?,
    val brand:String?,
    val token : String?,
    val signature : String?,
    val transactionId : String?,
)
