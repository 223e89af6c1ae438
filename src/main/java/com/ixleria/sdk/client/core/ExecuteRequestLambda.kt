/*
 * Performs one HTTP exchange with retries and turns the outcome into a CallbackParams result
 * instead of throwing. invoke opens a connection, or uses the client's fakeConn when it is set,
 * then applies the method, timeouts and headers and writes the JSON payload. It then classifies
 * the response code. A 2xx code returns the body and the payment session id. The client's
 * SERVER_TIMEOUT_ERROR code, or a socket timeout, returns at once with proceedToRetry true. Any
 * other code or exception records an error and moves to the next attempt.
 */
package com.ixleria.sdk.client.core

import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

internal class ExecuteRequestLambda(
    private val maxRetry: Int,
    private val client: AbstractClient,
    private val url: String,
    private val httpMethod: String,
    private val timeout: Int,
    private val headers: Map<String, String>?,
    private val payload: JSONObject?
) : () -> CallbackParams {
    override fun invoke(): CallbackParams {
        var serverResponse = ""
        var connection: HttpURLConnection? = null
        var statusCode = 0
        // Holds the error from the latest failed attempt and is read only after the loop, once
        // every attempt has ended through a continue.
        lateinit var exception: LyraException
        var outputWriter: OutputStreamWriter? = null

        retryBlock@
        // The range excludes maxRetry, so maxRetry = 3 runs iterations 1 and 2, which is two
        // attempts.
        for (iteration in 1 until maxRetry) {
            // Reset so that a status from an earlier attempt is not reported if this attempt fails
            // before a response code is read.
            statusCode = 0
            try {
                // When fakeConn is non-null it replaces the real URL connection, and that same
                // object is used on every attempt.
                connection = client.fakeConn ?: (URL(url).openConnection() as HttpURLConnection)
                connection.requestMethod = httpMethod
                connection.doInput = true
                connection.doOutput = true
                connection.connectTimeout = timeout
                connection.readTimeout = timeout

                headers?.forEach { connection.setRequestProperty(it.key, it.value) }

                // The body is the serialized JSON written as UTF-8, and nothing is written when
                // there is no payload.
                payload?.let {
                    val outputStream = connection.outputStream
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                    bufferedWriter.write(it.toString())
                    bufferedWriter.flush()
                    bufferedWriter.close()
                    outputStream.close()
                }

                connection.connect()
                outputWriter = OutputStreamWriter(connection.outputStream)

                // The error stream is null unless the server reported an error
                val inputStream = connection.errorStream ?: connection.inputStream

                val responseCode = connection.responseCode
                // Example: a 201 takes this branch, so the body is read in full and the payment
                // session id is taken from the connection.
                if (responseCode in 200..299) {
                    serverResponse = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                    return CallbackParams(
                        proceedToRetry = false,
                        error = null,
                        response = serverResponse,
                        statusCode = connection.responseCode,
                        paymentSessionId = client.getPaymentSessionId(connection)
                    )
                } else if (connection.responseCode == client.SERVER_TIMEOUT_ERROR) {
                    // Unlike the socket-timeout catch below, this path keeps the server body in
                    // the result.
                    serverResponse = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                    return CallbackParams(
                        proceedToRetry = true,
                        error = LyraMobException(
                                errorType = LyraMobException.ErrorType.SERVER_TIMEOUT_ERROR
                            ),
                        response = serverResponse,
                        statusCode = connection.responseCode
                    )
                } else {
                    // Other codes, such as 500, do not return right away: the body and code are
                    // kept and the loop tries again, so the final result reflects the last failing
                    // attempt.
                    serverResponse = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                    exception =
                        LyraMobException(errorType = LyraMobException.ErrorType.INVALID_SERVER_RESPONSE)
                    statusCode = connection.responseCode
                    continue@retryBlock
                }
            } catch (e: SocketTimeoutException) {
                // A connect or read timeout ends the loop at once without further attempts,
                // leaving both response and status null.
                return CallbackParams(
                    proceedToRetry = true,
                    error = LyraMobException(
                            errorType = LyraMobException.ErrorType.SERVER_TIMEOUT_ERROR,
                            error = e
                        ),
                    response = null,
                    statusCode = null
                )
            } catch (e: Exception) {
                // Any other failure, such as an unreachable host, is recorded and the next attempt
                // starts.
                exception = LyraMobException(
                    errorType = LyraMobException.ErrorType.NO_SERVER_COMMUNICATION,
                    error = e
                )
                continue@retryBlock
            } finally {
                // This runs after a return value has been built, so the response codes read above
                // are already captured when the connection is closed.
                connection?.disconnect()
                outputWriter?.close()
            }
        }

        // Reached only when no attempt returned early.
        return CallbackParams(
            proceedToRetry = true,
            error = exception,
            response = serverResponse,
            statusCode = statusCode
        )
    }
}
