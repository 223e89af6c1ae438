/*
 * Copies a settings response into Web20ConfigModel field by field. It leaves out the validation
 * flag and message, which Web20Repository checks before calling this.
 */
package pe.jaltavex.portales.features.shared.web20.data

import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

fun SettingResponse.asModel(): Web20ConfigModel {
    return Web20ConfigModel(
        environment = environment,
        publicKey = publicKey,
        merchantCode = merchantCode,
        currency = currency,
        channel = channel,
        logo = logo,
        urlIPN = urlIPN,
        limit = limit,
        street = street,
        city = city,
        state = state,
        country = country,
        postalCode = postalCode,
    )
}
