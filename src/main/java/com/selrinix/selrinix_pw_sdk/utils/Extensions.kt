/*
 * Small standalone Android helpers: a long toast with a fallback text, opening a URL in an outside
 * app, finding the LifecycleOwner behind a possibly wrapped Context, building key bytes from
 * string pieces, and setting a view's margins. No helper shares state with another.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner

import java.nio.charset.Charset

fun Context.showToast(msg: String?) {
    // A null message falls back to a fixed generic error text, so the toast always has something
    // to show.
    Toast.makeText(this, msg ?: "No se pudo procesar la solicitud", Toast.LENGTH_LONG).show()
}

fun openBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // Throws ActivityNotFoundException when no installed app can handle the parsed URI.
    context.startActivity(intent)
}

// Walks up the wrapped base contexts (at most 20 levels) looking for a LifecycleOwner
fun Context.lifecycleOwner(): LifecycleOwner? {
    var curContext = this
    var maxDepth = 20
    while (maxDepth-- > 0 && curContext !is LifecycleOwner) {
        // Reaching a context that is neither a LifecycleOwner nor a ContextWrapper
        // returns null.
        curContext = (curContext as? ContextWrapper)?.baseContext ?: return null
    }
    // The loop can also end because the depth budget ran out, so the type is checked again here.
    return if (curContext is LifecycleOwner) {
        curContext
    } else {
        null
    }
}

fun secretKey(): ByteArray {
    val cadena = arrayOf("YOUR", "_SEC", "RET_", "KEY_", "HERE")
    var value = ""
    // Joins the pieces in array order, and the returned bytes are the UTF-8 encoding of the
    // result.
    for (element in cadena) {
        value = value + element
    }
    return value.toByteArray(Charset.forName("UTF-8"))
}

fun secretKeyNew(): ByteArray {
    val cadena = arrayOf("YOUR", "_SEC", "RET_", "KEY_", "HERE")
    var value = ""
    for (element in cadena) {
        value = value + element
    }
    return value.toByteArray(Charset.forName("UTF-8"))
}

fun View.setMarginExtensionFunction(left: Int, top: Int, right: Int, bottom: Int) {
    // The cast throws unless the view's layout params already support margins.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    // Assigning the params back makes the view request a new layout.
    this.layoutParams = params
}
