/*
 * Converts debt entries in both directions between the Gson raw type and the domain DebtModel.
 * Each field is copied unchanged in the same order, and only fecha goes through the Constants date
 * helpers.
 */
@file:JvmName("SubscriberDebtResponseKt")

package pe.jaltavex.portales.features.suscriptor.data

import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.util.Constants.toApparkaFormat07
import pe.jaltavex.portales.util.Constants.toLocalDateTime

fun DebtRaw.AsDebtModel(): DebtModel {
    // Arguments are positional, so their order must match the constructor; reordering same-typed
    // fields there would silently swap values.
    return DebtModel(
        imp,
        fecha.toLocalDateTime(),
        mon,
        ped,
        tid,
        nrd,
        com,
        ndo,
        cop,
        idm,
        cin,
        pep,
        dep,
        memberType,
        fechaSAP
    )
}

fun DebtModel.AsDebtRaw(): DebtRaw {
    return DebtRaw(
        imp,
        fecha.toApparkaFormat07(),
        mon,
        ped,
        tid,
        nrd,
        com,
        ndo,
        cop,
        idm,
        cin,
        pep,
        dep,
        memberType,
        fechaSAP
    )
}
