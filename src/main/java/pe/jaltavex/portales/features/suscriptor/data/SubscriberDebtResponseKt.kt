@file:JvmName("SubscriberDebtResponseKt")

package pe.jaltavex.portales.features.suscriptor.data

import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.util.Constants

/**
 * Arguments are positional and must follow DebtModel's constructor order. Only fecha is converted.
 */
fun DebtRaw.AsDebtModel(): DebtModel {
    return DebtModel(
        imp,
        Constants.toLocalDateTime(fecha),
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

/**
 * This is the inverse of AsDebtModel. fechaSAP passes through unconverted in both directions.
 */
fun DebtModel.AsDebtRaw(): DebtRaw {
    return DebtRaw(
        imp,
        Constants.toApparkaFormat07(fecha),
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
