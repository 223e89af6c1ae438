/*
 * Bridges JavaScript messages from a WebView to the payments fragment: webViewListener parses the
 * posted JSON into a LyraInstruction, flattens its nested fields into an AuthenticationPayment and
 * passes that to PaymentsFragment.sendPaymentCard on the main thread.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.LyraInstruction
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebAppInterfacePaymentsFragment (
        var activity: PaymentsFragment
) {
    @JavascriptInterface
    fun webViewListener(result: String) {
        val gsonLyra = Gson()
        val lyraInstruction = gsonLyra.fromJson(result, LyraInstruction::class.java)

        val idAuth = lyraInstruction.idAuth
        val idLogMPI = lyraInstruction.idLogMPI
        // Nested fields are read with safe calls, so a missing value or protocol object leaves the
        // matching AuthenticationPayment fields null instead of throwing.
        val name = lyraInstruction.value?.name
        val protocolName = lyraInstruction.value?.protocol?.name
        val version = lyraInstruction.value?.protocol?.version
        val network = lyraInstruction.value?.protocol?.network
        val challengePreference = lyraInstruction.value?.protocol?.challengePreference
        val value = lyraInstruction.value?.value
        val simulation = lyraInstruction.value?.protocol?.simulation

        val authenticationPayment = AuthenticationPayment(idAuth, idLogMPI, name, protocolName, version, network, challengePreference, value, simulation)
        // JavascriptInterface methods are called on a WebView background thread, so the hand-off
        // to the fragment is posted to the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            activity.sendPaymentCard(authenticationPayment)
        }

    }
}
