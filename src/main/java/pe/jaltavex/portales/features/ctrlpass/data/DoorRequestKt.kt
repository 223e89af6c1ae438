/*
 * Maps a DoorResponse to a CtrlPassModel made from two fixed strings.
 */
@file:JvmName("DoorRequestKt")

package pe.jaltavex.portales.features.ctrlpass.data

import pe.jaltavex.portales.features.ctrlpass.model.CtrlPassModel

fun DoorResponse.asModel() = CtrlPassModel(
    "1", "12"
)
