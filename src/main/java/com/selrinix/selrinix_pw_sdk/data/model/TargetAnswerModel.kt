/*
 * Holds an element's display settings; every field is nullable, so any may be absent.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class TargetAnswerModel(
    val element: String?,
    val visible: Boolean?,
    val width: Long?,
    val height: Long?,
    val _type: String?,
    val showUrl: Boolean?,
    val fullscreen: Boolean?
)
