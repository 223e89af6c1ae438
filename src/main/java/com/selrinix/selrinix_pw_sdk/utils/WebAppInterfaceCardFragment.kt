/*
 * Bridges a web view's JavaScript to a CardFragment: the page calls webViewListener with a JSON
 * string, Gson parses it into a LyraInstruction, that is flattened into an AuthenticationPayment,
 * and the payment is passed to the fragment's sendPayment on the main thread.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.LyraInstruction
import com.selrinix.selrinix_pw_sdk.ui.card.CardFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebAppInterfaceCardFragment(var activity: CardFragment) {
    // Called from the web view's JavaScript with the authentication result as JSON
    @JavascriptInterface
    fun webViewListener(result: String) {
        val lyraInstruction = Gson().fromJson(result, LyraInstruction::class.java)
        // A missing value or protocol puts nulls into the matching payment fields rather than
        // failing.
        val payMPI = AuthenticationPayment(
            lyraInstruction.idAuth, lyraInstruction.idLogMPI,
            lyraInstruction.value?.name, lyraInstruction.value?.protocol?.name,
            lyraInstruction.value?.protocol?.version,
            lyraInstruction.value?.protocol?.network, lyraInstruction.value?.protocol?.challengePreference,
            lyraInstruction.value?.value, lyraInstruction.value?.protocol?.simulation
        )
        // JavaScript interface calls arrive off the main thread, so the fragment call is posted to
        // Main.
        GlobalScope.launch(Dispatchers.Main) {
            activity.sendPayment(payMPI)
        }
    }
}
