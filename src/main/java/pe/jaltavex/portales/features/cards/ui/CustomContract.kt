/*
 * Starts AddNewCardActivity with the input string stored under the TOKEN_PAYMENT_REQUEST extra.
 * The string that comes back is read from the TOKEN_PAYMENT_RESPONSE extra.
 */
package pe.jaltavex.portales.features.cards.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import pe.jaltavex.portales.activities.AddNewCardActivity

class CustomContract : ActivityResultContract<String, String?>() {

    companion object {
        const val TOKEN_PAYMENT_REQUEST = "TOKEN_SDK_REQUEST"
        const val TOKEN_PAYMENT_RESPONSE = "TOKEN_SDK_RESPONSE"
    }

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, AddNewCardActivity::class.java).apply {
            putExtra(TOKEN_PAYMENT_REQUEST, input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A cancelled result or a missing intent gives null. So does an absent response extra.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.getStringExtra(TOKEN_PAYMENT_RESPONSE)
        }
        return null
    }

}
