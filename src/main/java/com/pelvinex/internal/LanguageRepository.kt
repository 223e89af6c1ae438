/*
 * Loads the languages raw resource once, at construction. It keeps a map from each top-level JSON
 * key to a Language holding its name, code and font fields plus its approve, success and complete
 * texts.
 */
package com.pelvinex.internal

import android.content.Context
import android.util.Log
import com.pelvinex.R
import org.json.JSONObject

class LanguageRepository(context: Context) {
    val languages: HashMap<String, Language>

    init {
        val inputStream = context.resources.openRawResource(R.raw.languages)
        // use closes the stream even if reading throws.
        val text = inputStream.bufferedReader().use { it.readText() }
        // The cast holds because parseLanguages builds a HashMap. A missing field or malformed
        // JSON throws from the JSONObject getters, so construction fails.
        languages = parseLanguages(text) as HashMap<String, Language>
        Log.d("VisaSensoryBranding", "${languages.size} supported languages has been loaded into the memory cache.")
    }

    fun parseLanguages(json: String): Map<String, Language> {
        var list = HashMap<String, Language>()
        val rootObject = JSONObject(json)

        for (key in rootObject.keys()) {
            val languageObject = rootObject.getJSONObject(key)

            val name = languageObject.getString("name")
            val code = languageObject.getString("code")
            val fontFamily = languageObject.getString("fontFamily")
            val fontNames = languageObject.getString("fontNames")
            val dataObject = languageObject.getJSONObject("data")
            val approve = dataObject.getString("approve")
            val success = dataObject.getString("success")
            val complete = dataObject.getString("complete")

            val languageData = TextOptionData(approve, success, complete)
            val language = Language(name, code, fontFamily, fontNames, languageData)

            // The map is keyed by the JSON key, which need not match the code field.
            list[key] = language
        }

        return list
    }

    data class Language(
        val name: String,
        val code: String,
        val fontFamily: String,
        val fontNames: String,
        val data: TextOptionData
    )

    data class TextOptionData(
        val approve: String,
        val success: String,
        val complete: String
    )
}
