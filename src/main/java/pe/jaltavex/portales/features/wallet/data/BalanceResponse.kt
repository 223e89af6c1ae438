/*
 * Gson model of the wallet balance reply, plus a mapper to the domain balance model.
 */
package pe.jaltavex.portales.features.wallet.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel

data class BalanceResponse(
    @SerializedName("idPortalespass")
    val idPortalespass: String,
    @SerializedName("saldo")
    val saldo: Double,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)

/**
 * Keeps only the id and balance; validation and message are dropped.
 */
fun BalanceResponse.asBalanceModel(): WalletBalanceModel {
    return WalletBalanceModel(this.idPortalespass, this.saldo)
}
