package com.ixleria.sdk.manager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixleria.sdk.engine.paymentForm.generator.WebViewCallback
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.SdkLogger

import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * This class handles all the communication and processing of the 3DS, redirect and receipt workflows
 *
 */
class WebManager(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

  enum class STATE { THREEDS, REDIRECT, RECEIPT, NONE }
  private lateinit var paymentFormGeneratorListener: WebViewCallback
  private val THREEDS_URL = "file:///android_asset/3ds.html"
  private val REDIRECT_URL = "file:///android_asset/redirect.html"
  private val RECEIPT_URL = "file:///android_asset/receipt.html"
  private var CURRENT_STATE: STATE = STATE.NONE

  private var instruction: String = ""
  private var answer: String = ""
  private var response: String = ""

  /**
   * JavaScript interface exposed to the WebView pages as "sdk",
   * acting as a callback listener for the WebView
   *
   */

  private val javascriptInterface = object {

    @JavascriptInterface
    fun instruction(): String {
      return instruction
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun success(res: String) {
      paymentFormGeneratorListener.onWebViewSuccess(res)
      CURRENT_STATE = STATE.NONE
    }

    @JavascriptInterface
    fun error(err: String) {
      paymentFormGeneratorListener.onWebViewError(err, instruction)
      CURRENT_STATE = STATE.NONE
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun redirectUrl(): String {
      return getRedirectUrl()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun choice(res: String) {
      paymentFormGeneratorListener.onDccChoiceSuccess(res)
      CURRENT_STATE = STATE.NONE
    }

    @JavascriptInterface
    fun cancel(res: String) {
      paymentFormGeneratorListener.onDccChoiceCancel()
      CURRENT_STATE = STATE.NONE
    }

    @JavascriptInterface
    fun dccError(res: String) {
      ErrorTracker.send(javaClass, "DCC encounter error, default case was called", answer = mapOf(
        "answer" to answer,
        "res" to res
      ))
      Handler(Looper.getMainLooper()).post {
        paymentFormGeneratorListener.onRedirectError(answer)
      }
      CURRENT_STATE = STATE.NONE
    }

    @JavascriptInterface
    fun ready() {
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun receiptUrl(): String {
      return JSONObject(response)
        .optJSONObject("_reserved")
        .optJSONObject("receipt").getString("url") + "&language=${Locale.getDefault().language}"
    }

    @JavascriptInterface
    fun closeReceipt() {
      Handler(Looper.getMainLooper()).post {
        paymentFormGeneratorListener.onReceiptClosed(response)
      }
      CURRENT_STATE = STATE.NONE
    }
  }

  init {
    // Enable JavaScript
    settings.javaScriptEnabled = true
    setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    settings.allowFileAccessFromFileURLs = true
    settings.allowUniversalAccessFromFileURLs = true
    settings.domStorageEnabled = true
    // Add a callback interface
    addJavascriptInterface(javascriptInterface, "sdk")
    webChromeClient = object: WebChromeClient() {
      override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
          if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            SdkLogger.error(("Blocking JavaScript Error in 3DS Process: " +
                it.message() + " -- line " + it.lineNumber() +
                " of " + it.sourceId() + " -- Instruction: " + instruction))
          }
        }
        return true
      }
    }
    webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        if(isRedirectRunning() || is3dsVisible() || isReceiptDisplayed()) {
          paymentFormGeneratorListener.onWebviewVisible(true)
        }
      }
    }
  }

  internal fun getResponse(): String{
    return response
  }

  /**
   * This function will extract the redirect url contained
   * inside the answer before sending it to the test page
   *
   */
  @Throws(JSONException::class)
  private fun getRedirectUrl(): String {
    return JSONObject(answer).optString("redirectUrl") + "&language=${Locale.getDefault().language}"
  }

  /**
   * This function will reset current instruction and listener
   * and start the 3DS process
   *
   * @param instruction: The json string of the BE instruction
   * @param paymentFormGeneratorListener: a WebViewCallback on which to send all the feedback
   */

  internal fun process3DS(instruction: String, paymentFormGeneratorListener: WebViewCallback) {
    this.paymentFormGeneratorListener = paymentFormGeneratorListener
    response = ""
    this.instruction = instruction
    answer = ""
    load3DS(instruction)
  }

  /**
   * This function will reset current answer and listener
   * and start the redirect process
   *
   * @param answer: an answer on which the redirectUrl is located
   * @param paymentFormGeneratorListener: a WebViewCallback on which to send all the feedback
   */

  internal fun processRedirect(answer: String, paymentFormGeneratorListener: WebViewCallback) {
    this.paymentFormGeneratorListener = paymentFormGeneratorListener
    response = ""
    this.answer = answer
    this.instruction = ""
    loadRedirect(answer)
  }

  /**
   * This function will reset current response and listener
   * and start the receipt display process
   *
   * @param response: an answer on which the receiptUrl is located
   * @param paymentFormGeneratorListener: a WebViewCallback on which to send all the feedback
   */

  internal fun processReceipt(response: String, paymentFormGeneratorListener: WebViewCallback) {
    this.paymentFormGeneratorListener = paymentFormGeneratorListener
    this.response = response
    this.answer = ""
    instruction = ""
    loadReceipt(response)
  }

  /**
   * This function will return a boolean value of if
   * the Webview is on Redirect mode.
   *
   * @return: True if the webview is currently processing a redirect instruction
   */

  internal fun isRedirectRunning(): Boolean {
    return CURRENT_STATE == STATE.REDIRECT
  }

  /**
   * This function will return a boolean value of if
   * the Webview is on Receipt mode.
   *
   * @return: True if the webview is currently processing a receipt instruction
   */

  internal fun isReceiptDisplayed(): Boolean {
    return CURRENT_STATE == STATE.RECEIPT
  }

  /**
   * This function will return a boolean value of if
   * the 3DS target of the current instruction is visible.
   *
   * @return: True if the current 3DS instruction target is flagged as visible
   */

  private fun is3dsVisible(): Boolean {
    return try {
      JSONObject(instruction).getJSONObject("value").getJSONObject("target").optBoolean("visible", false)
    } catch (err: Exception) {
      false
    }
  }

  /**
   * This function will check the validity of the
   * 3DS instruction and change the webview settings
   * to show the 3DS process.
   *
   * @param instruction: the json String of the given instruction
   */
  private fun load3DS(instruction: String) {
    try {
      JSONObject(instruction).getJSONObject("value").getJSONObject("target")
      CURRENT_STATE = STATE.THREEDS
      loadUrl(THREEDS_URL)
    }
    catch (err: Exception) {
      paymentFormGeneratorListener.onWebViewError("instruction not valid")
      CURRENT_STATE = STATE.NONE
    }
  }

  /**
   * This function will check the url contained inside
   * the given redirect instruction and whether it is reachable
   * (based on HTTP response of 200). If yes this will start
   * the Redirect process
   *
   * @param answer: the answer object that contains the redirectUrl
   */
  private fun loadRedirect(answer: String) {
    try {
      JSONObject(answer)
      val redirectUrl = getRedirectUrl()
      isUrlReachable(redirectUrl) { isReachable ->
        Handler(Looper.getMainLooper()).post {
          if (isReachable) {
            CURRENT_STATE = STATE.REDIRECT
            loadUrl(REDIRECT_URL)
          }
          else{
            ErrorTracker.send(this@WebManager.javaClass, "DCC choice encounter error, URL is unreachable", answer = mapOf(
              "answer" to answer
            ))
            paymentFormGeneratorListener.onRedirectError(answer)
            CURRENT_STATE = STATE.NONE
          }
        }
      }
    }
    catch (err: Exception) {
      paymentFormGeneratorListener.onRedirectError("instruction not valid")
      CURRENT_STATE = STATE.NONE
    }
  }

  /**
   * This function will check the  url contained inside
   * the given receipt instruction and whether it is reachable
   * (based on HTTP response of 200). If yes this will start
   * the Receipt display process
   *
   * @param response: the response object that contains the ReceiptUrl
   */
  private fun loadReceipt(response: String) {
    try {
      val receiptUrl = JSONObject(response)
        .optJSONObject("_reserved")
        .optJSONObject("receipt").optString("url")
      isUrlReachable(receiptUrl) { isReachable ->
        Handler(Looper.getMainLooper()).post {
          if (isReachable) {
            CURRENT_STATE = STATE.RECEIPT
            loadUrl(RECEIPT_URL)
          }
          else{
            ErrorTracker.send(this@WebManager.javaClass, "DCC receipt URL is unreachable", answer = mapOf(
              "response" to response
            ))
            paymentFormGeneratorListener.onReceiptClosed(response)
          }
        }
      }
    }
    catch (err: Exception) {
      ErrorTracker.send(this@WebManager.javaClass,
        message = "DCC receipt encounter error",
        technicalError = LyraMobException(
          LyraMobException.ErrorType.UNEXPECTED_ERROR,
          err
        ),
        answer = mapOf(
        "response" to response
      ))
      paymentFormGeneratorListener.onReceiptClosed(response)
      CURRENT_STATE = STATE.NONE
    }
  }

  /**
   * This function will use an asynchronous callback
   * in order to see if a given URL if reachable
   *
   * @param url: the URL to verify
   * @param callback: a lambda on which the result will be given
   *
   */
  private fun isUrlReachable(url: String, callback: (Boolean) -> Unit) {
    AsyncTask.execute {
      val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork = connectivityManager.activeNetworkInfo
      val isConnected = activeNetwork != null && activeNetwork.isConnected
      if (isConnected) {
        try {
          val url = URL(url)
          val urlConnect = url.openConnection() as HttpURLConnection
          urlConnect.connectTimeout = 10000
          val isOk = try {
            urlConnect.connect()
            urlConnect.responseCode == 200
          } finally {
            urlConnect.disconnect()
          }
          callback(isOk)
        } catch (err: Exception) {
          callback(false)
        }
      } else {
        callback(false)
      }
    }
  }
}
