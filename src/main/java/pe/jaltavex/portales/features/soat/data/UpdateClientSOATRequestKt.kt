/*
 * Maps between the SOAT domain models and the client-update request and response types. asRaw
 * flattens a quotation and its nested client into the request, and asModel reduces the response
 * back to a customer model.
 */
@file:JvmName("UpdateClientSOATRequestKt")

package pe.jaltavex.portales.features.soat.data

import pe.jaltavex.portales.features.soat.model.CustomerSoatModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.util.Constants
import pe.jaltavex.portales.util.Constants.toApparkaFormat06

/**
 * A null cliente leaves every client field null except documentType, birthDate and email, which
 * are still filled.
 */
fun SoatCotizacionModel.asRaw(): UpdateClientSOATRequest {
    // documentType is translated between two catalogs: a match on the first DOCUMENTS_TYPE id
    // yields the first DOCUMENTS_TYPE_SOAT id, and any other value, including a missing client,
    // yields the second.
    return UpdateClientSOATRequest(
        cotizacionId = this.cotizacionId,
        clientId = cliente?.clientId,
        documentType = if (cliente?.documentType == Constants.DOCUMENTS_TYPE[0].id)
            Constants.DOCUMENTS_TYPE_SOAT[0].id else Constants.DOCUMENTS_TYPE_SOAT[1].id,
        documentNumber = cliente?.documentNumber,
        name = cliente?.name,
        fatherLastName = cliente?.fatherLastName,
        motherLastName = cliente?.motherLastName,
        birthDate = cliente?.birthDate?.let { it.toApparkaFormat06() } ?: "",
        gender = cliente?.gender,
        email = cliente?.email ?: "",
        phoneNumber = cliente?.phoneNumber,
        district = cliente?.district?.toString(),
        roadType = cliente?.roadType,
        roadName = cliente?.roadName,
        roadNumber = cliente?.roadNumber
    )
}

/**
 * Only the quotation id is carried over; the price, validity dates, policy, validation and message
 * are dropped.
 */
fun UpdateClientSOATResponse.asModel(): CustomerSoatModel {
    return CustomerSoatModel(
        cotizacionId = this.cotizacionId
    )
}
