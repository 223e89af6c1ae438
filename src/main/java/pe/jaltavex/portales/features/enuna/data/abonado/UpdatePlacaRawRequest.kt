/*
 * Gson writes this body with the AbonadoRaw list under the usuarios key.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class UpdatePlacaRawRequest(
    @SerializedName("usuarios") val usuarios: List<AbonadoRaw>,
)
