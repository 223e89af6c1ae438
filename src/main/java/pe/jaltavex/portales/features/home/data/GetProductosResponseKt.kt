/*
 * Converts a product entity to its model, mapping an empty externalURL to null like a missing one.
 */
@file:JvmName("GetProductosResponseKt")

package pe.jaltavex.portales.features.home.data

import pe.jaltavex.portales.features.home.model.ProductoModel

fun ProductoEntity.asModel(): ProductoModel =
    ProductoModel(
        imagenURL = imagenURL,
        externalURL = externalURL?.takeIf { it.isNotEmpty() }
    )
