/*
 * Maps a category JSON object's appId to an AppId. With CARD the only constant, every value,
 * including an absent one, yields CARD.
 */
package com.ixleria.sdk.model.enum_

import org.json.JSONObject

internal enum class AppId {
    CARD;

    companion object {
        internal fun fromCategoryJsonObject(categoryJsonObject: JSONObject): AppId {
            // opt returns null for a missing key; a non-string appId makes the cast throw
            // ClassCastException.
            return when(categoryJsonObject.opt("appId") as String?) {
                "card" -> CARD
                else -> CARD
            }
        }
    }
}
