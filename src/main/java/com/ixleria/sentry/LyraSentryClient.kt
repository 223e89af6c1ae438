package com.ixleria.sentry

import android.content.Context
import android.util.Log

import com.ixleria.pii.LyraPii
import com.ixleria.pii.service.PiiInstance

import io.sentry.GsonSerializer
import io.sentry.Hub
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

import org.json.JSONObject

object LyraSentryClient {

    const val TEST_ENVIRONMENT = "TEST"
    private const val MAX_CHARACTERS = 8000

    private var hub: Hub? = null

    /**
     * Built once for the whole process. If building throws, this stays null and every event passed
     * to CleanEvent is dropped instead of being sent uncleaned.
     */
    private val instance: PiiInstance? = try {
        LyraPii.build()
    } catch (ex: Throwable) {
        null
    }

    /**
     * Initializes Sentry.
     *
     * @param ctx Android context.
     * @param options Prepared options object
     */
    fun init(ctx: Context, options: SentryAndroidOptions) {
        // Only the DSN and environment are copied from options. The PII-stripping callback is
        // always installed.
        SentryAndroid.init(ctx) {
            it.dsn = options.dsn
            it.environment = options.environment
            it.beforeSend = CleanEvent
        }
    }

    /**
     * Initializes Sentry Hub.
     *
     * @param ctx Android context.
     * @param options Prepared options object
     */
    fun initHub(ctx: Context, options: SentryAndroidOptions) {
        // This hub is separate from the global SentryAndroid instance. The capture methods below
        // report only through it.
        options.beforeSend = CleanEvent
        val gsonSerializer = GsonSerializer(
            options.logger,
            options.envelopeReader,
        )
        options.serializer = gsonSerializer

        // event processors
        options.addEventProcessor(
            DefaultAndroidEventProcessor(
                ctx,
                options.logger,
                BuildInfoProvider(),
            ),
        )
        hub = Hub(options)
    }

    /**
     * Adds a value to the contexts of the hub scope.
     *
     * @param name The key of the data in the contexts.
     * @param value The data to store under the key.
     */
    fun addExtraToHubScope(
        name: String,
        value: String,
    ) {
        // Does nothing until initHub has run.
        hub?.apply {
            configureScope { scope ->
                scope.setContexts(name, value)
            }
        }
    }

    /**
     * Captures a message.
     *
     * @param message An event message
     */
    fun captureMessage(message: String) {
        // Without a hub, the message is only logged locally and never reported.
        hub?.captureMessage(message)
            ?: Log.i("LyraSentryClient", "hub must be initialized before calling captureEvent()")
    }

    /**
     * Captures a sentry event.
     *
     * @param event Represents every event type: Events, Messages, Exceptions and Transactions.
     */
    fun captureEvent(event: SentryEvent) {
        hub?.captureEvent(event)
            ?: Log.i("LyraSentryClient", "hub must be initialized before calling captureEvent()")
    }

    /**
     * Captures an exception.
     *
     * @param exception Wrapped Throwable Event
     */
    fun captureException(exception: Throwable) {
        hub?.captureException(exception)
            ?: Log.i("LyraSentryClient", "hub must be initialized before calling captureEvent()")
    }

    object CleanEvent : SentryOptions.BeforeSendCallback {
        override fun execute(event: SentryEvent, hint: Any?): SentryEvent? {
            // Events tagged with the TEST environment are never sent.
            if (event.environment == TEST_ENVIRONMENT) {
                return null
            }

            // A null instance yields null here, so Sentry discards the event.
            return instance?.let { stripPiiData(event, it) }
        }
    }

    /**
     * Calls the subsequent functions to remove PII data from the event object.
     *
     * @param event            Represents every event type: Events, Messages, Exceptions and Transactions.
     * @param piiInstance      Object that performs the rule cleansing on the strings.
     * @return Original Sentry event with any PII data removed.
     */
    internal fun stripPiiData(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        // Cleans the message, then the exceptions, then the contexts. Each step mutates and
        // returns the same event.
        return cleanContexts(cleanExceptions(cleanMessageObject(event, piiInstance), piiInstance), piiInstance)
    }

    /**
     * Calls the subsequent functions to remove PII data from the message object
     * of the event object.
     *
     * @param event            Represents every event type: Events, Messages, Exceptions and Transactions.
     * @param piiInstance      Object that performs the rule cleansing on the strings.
     * @return Original Sentry event with any PII data in the msg object removed.
     */
    private fun cleanMessageObject(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        return cleanMessageParams(cleanFormattedMessage(cleanMessageMessage(event, piiInstance), piiInstance), piiInstance)
    }

    /**
     * Removes PII data from the formatted string of the message
     * object of the event object.
     *
     * @param event            Represents every event type: Events, Messages, Exceptions and Transactions.
     * @param piiInstance      Object that performs the rule cleansing on the strings.
     * @return Original Sentry event with any PII data from the msg object's formatted string removed.
     */
    private fun cleanFormattedMessage(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        if (event.message != null && event.message!!.formatted != null) {
            event.message!!.formatted = piiInstance.piiRuleService.applyRules(event.message!!.formatted)
        }
        return event
    }

    /**
     * Removes PII data from the message string of the message
     * object of the event object.
     *
     * @param event            Represents every event type: Events, Messages, Exceptions and Transactions.
     * @param piiInstance      Object that performs the rule cleansing on the strings.
     * @return Original Sentry event with any PII data from the msg object's message string removed.
     */
    private fun cleanMessageMessage(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        if (event.message != null && event.message!!.message != null) {
            event.message!!.message = piiInstance.piiRuleService.applyRules(event.message!!.message)
        }
        return event
    }

    /**
     * Removes PII data from the message Params list.
     *
     * @param event               Represents every event type: Events, Messages, Exceptions and Transactions.
     * @param piiInstance         Object that performs the rule cleansing on the strings.
     * @return Original Sentry event with any PII data from the msg object's params list removed.
     */
    private fun cleanMessageParams(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        val cleansedParams = mutableListOf<String>()

        if (event.message != null && event.message!!.params != null) {
            val paramsSize = event.message!!.params!!.size

            if (paramsSize > 0) {
                for (i in 0 until paramsSize) {
                    // Every param must be a String. Any other type makes this cast throw.
                    cleansedParams.add(i, piiInstance.piiRuleService.applyRules(event.message!!.params!![i] as String))
                }
            }

            // The params are always replaced with a new list, even when the original was empty.
            event.message!!.params = cleansedParams
        }
        return event
    }

    /**
     * This function will cleanse the exceptions attached to a Sentry event.
     *
     * @param event            Represents the event object to be sent to Sentry
     * @param piiInstance      Object that performs the rule cleansing on the strings
     * @return Sentry Event with any PII data cleansed
     */
    private fun cleanExceptions(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        if (event.exceptions != null) {
            event.exceptions!!.forEach {
                // Only each exception's value text is passed through the rules.
                it.value = piiInstance.piiRuleService.applyRules(it.value)
            }
        }
        return event
    }

    /**
     * Removes PII data from the context object.
     *
     * @param event            Represents every event type: Events, Messages, Exceptions and Transactions.
     * @param piiInstance      Object that performs the rule cleansing on the strings.
     * @return Original Sentry event with any PII data in the context object removed.
     */
    private fun cleanContexts(event: SentryEvent, piiInstance: PiiInstance): SentryEvent {
        event.contexts.keys.forEach {
            if (event.contexts[it] is Map<*, *>) {
                // Copied into a mutable map so entries can be rewritten, then stored back under
                // the same key.
                val contextMap = (event.contexts[it] as Map<*, *>).toMutableMap()
                cleanContextsMapEntries(contextMap, piiInstance)
                event.contexts[it] = contextMap
            } else if (event.contexts[it] is JSONObject) {
                // A JSONObject context is replaced by its cleaned string form, so the stored type
                // changes to String.
                event.contexts[it] = piiInstance.piiRuleService.applyRules(event.contexts[it].toString())
            } else if (event.contexts[it] is String) {
                event.contexts[it] = piiInstance.piiRuleService.applyRules(event.contexts[it] as String)
            }
        }

        return event
    }

    /**
     * This function removes the PII data from the entries of a context objects map.
     *
     * @param mapEntries         Object to scan and cleanse of PII data.
     * @param piiInstance        Object that performs the rule cleansing on the strings.
     */
    private fun cleanContextsMapEntries(mapEntries: MutableMap<Any?, Any?>, piiInstance: PiiInstance) {
        // Iterates over a snapshot because the loop adds "-PART" keys and removes the original
        // key. Iterating the live map would throw ConcurrentModificationException.
        mapEntries.entries.toList().forEach {
            // Entries whose key is not a String, or whose value is neither a String nor an Int,
            // keep this default and are stored as an empty string.
            var value = ""

            if (it.key is String && it.value is String) {
                value = piiInstance.piiRuleService.applyRules(it.value as String)
            } else if (it.key is String && it.value is Int) {
                value = piiInstance.piiRuleService.applyRules((it.value as Int).toString())
            }

            // Values of MAX_CHARACTERS or more take the split path.
            if (value.length < MAX_CHARACTERS) {
                mapEntries[it.key] = value
            } else {
                // Split long values into numbered parts of at most MAX_CHARACTERS each.
                val segments = (value.length - 1) / MAX_CHARACTERS

                for (count: Int in 0..segments) {
                    val start = count * MAX_CHARACTERS
                    val end = minOf(start + MAX_CHARACTERS, value.length)
                    // The key becomes the original key plus "-PART" and a two-digit count, for
                    // example "body-PART01". The stored value is a CharSequence, not a String.
                    mapEntries[it.key.toString() + "-PART" + count.toString().padStart(2, '0')] = value.subSequence(start, end)
                }
                // The original key is removed only after all parts are written, so the full value
                // never stays alongside its parts.
                mapEntries.remove(it.key)
            }
        }
    }
}
