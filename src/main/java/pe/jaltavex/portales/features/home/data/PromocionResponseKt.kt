/*
 * Converts a promotion entity to its model, mapping an empty externalURL to null like a missing
 * one.
 */
@file:JvmName("PromocionResponseKt")

package pe.jaltavex.portales.features.home.data

import pe.jaltavex.portales.features.home.model.PromocionModel

fun PromocionEntity.asModel(): PromocionModel =
    PromocionModel(
        imagenURL = imagenURL,
        externalURL = externalURL?.takeIf { it.isNotEmpty() }
    )
