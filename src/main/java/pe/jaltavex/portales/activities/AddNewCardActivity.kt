/*
 * Turns a form token from the launching Intent into a payment SDK session and returns its outcome
 * to the caller. onCreate sets up the SDK with a server name and key from resources, reads the
 * token, and passes it to the SDK's process call with a handler. Success puts the "kr-answer"
 * string into the result with RESULT_OK. A missing token or any SDK error ends with
 * RESULT_CANCELED.
 */
package pe.jaltavex.portales.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.ixleria.sdk.Lyra
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.exception.LyraException

import pe.jaltavex.portales.R

class AddNewCardActivity : FragmentActivity() {
    /**
     * Filled in onCreate just before initialize, with only the API server name.
     */
    private val options = HashMap<String, Any>()
    private val TAG = AddNewCardActivity::class.java.canonicalName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout)
        options["apiServerName"] = getString(R.string.selrinix_sdk_url)
        Lyra.initialize(applicationContext, getString(R.string.selrinix_sdk_key), options)
        val data:String? = intent.getStringExtra("TOKEN_SDK_REQUEST")
        // Without a token the caller gets RESULT_CANCELED with no extras, and the return skips the
        // SDK call below.
        if (data == null) {
            Log.e(TAG, "ERROR: TOKEN_PAYMENT_REQUEST no se encontró en el Intent o es nulo.");
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        Log.d(TAG, "FormToken enviado a Selrinix")
        val handler = object : LyraHandler {
            override fun onSuccess(response: LyraResponse) {
                Log.d(TAG, "=============onSuccess==============")
                // The caller reads this value unchanged from the TOKEN_SDK_RESPONSE extra of the
                // result Intent.
                val answer = response.getString("kr-answer")
                val resultIntent = Intent().apply {
                    putExtra("TOKEN_SDK_RESPONSE", answer)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            // Every error is logged and ends as RESULT_CANCELED with no data, the same result as
            // a missing token.
            override fun onError(exception: LyraException, response: LyraResponse?) {
                Log.e(TAG, "=============onError============== $response", exception)
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        // After this call onCreate returns, and the activity stays open until a handler callback
        // calls finish.
        Lyra.process(supportFragmentManager, data, handler)
    }
}
