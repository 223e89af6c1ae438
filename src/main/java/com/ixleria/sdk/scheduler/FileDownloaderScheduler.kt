/*
 * Keeps two JSON files in app-private storage, the bin range file and the bin options file,
 * current by fetching them on background threads. Each check method interrupts the previous thread
 * for its file, then starts a new one. If the file is missing, the new thread downloads it
 * straight away; otherwise it downloads only when the file is older than DAYS_TO_RETRY days.
 * downloadFile reads the whole URL into memory and gives up if its thread is interrupted. The text
 * then goes to writeContentToLocalStorage, which stores it only if it parses as a JSON object or
 * array and otherwise reports to ErrorTracker.
 */
package com.ixleria.sdk.scheduler

import android.content.Context
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.model.enum_.Domain
import com.ixleria.sdk.model.enum_.Platform
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.SdkLogger
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.net.URL
import java.util.Date
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FileDownloaderScheduler(private val context: Context) {
    fun checkAndUpdateBinRangeFile(apiServerName: String) {
        SdkLogger.debug("checkAndUpdateBinRangeFile()")
        // The API server name TEST skips the bin range file entirely; the bin options check has no
        // such exit.
        if ("TEST".equals(apiServerName)) {
            return
        }

        SdkLogger.debug("verify if BinRangeFile exists")
        if (fileAlreadyExist(BIN_RANGE_FILENAME, context)) {
            SdkLogger.debug("BinRangeFile already exist...")
            // interrupt only sets a flag, so the old thread stops at its next read-loop check. If
            // it has already left the loop, it still goes on to write its file.
            interruptThread(threadForBinRangeFile)
            // thread starts the block at once, so the age check and the download both run off the
            // caller's thread.
            threadForBinRangeFile = thread {
                if (shouldUpdateFile(
                        context,
                        getBinrangefileUpdateUrl(apiServerName),
                        BIN_RANGE_FILENAME
                    )
                ) {
                    SdkLogger.debug("Updating BinRangeFile...")
                    downloadFile(
                        getBinrangefileUpdateUrl(apiServerName),
                        BIN_RANGE_FILENAME
                    )
                }
            }
        } else {
            // With no local file there is no age check, and the download always starts.
            interruptThread(threadForBinRangeFile)
            threadForBinRangeFile = thread {
                downloadFile(
                    getBinrangefileUpdateUrl(apiServerName),
                    BIN_RANGE_FILENAME
                )
            }
        }
    }

    fun checkAndUpdateBinOptionsFile() {
        SdkLogger.debug("checkAndUpdateBinOptionsFile()")
        SdkLogger.debug("verify if BinOptionsFile exists")
        if (fileAlreadyExist(BIN_OPTIONS_FILENAME, context)) {
            SdkLogger.debug("BinOptionsFile already exists...")
            interruptThread(threadForBinOptionsFile)

            threadForBinOptionsFile = thread {
                if (shouldUpdateFile(context, getBinOptionsUpdateUrl(), BIN_OPTIONS_FILENAME)) {
                    SdkLogger.debug("Updating BinOptionsFile...")
                    downloadFile(getBinOptionsUpdateUrl(), BIN_OPTIONS_FILENAME)
                }
            }
        } else {
            interruptThread(threadForBinOptionsFile)
            threadForBinOptionsFile = thread {
                downloadFile(getBinOptionsUpdateUrl(), BIN_OPTIONS_FILENAME)
            }
        }
    }

    private fun downloadFile(
        downloadUrl: String,
        filename: String
    ) {
        SdkLogger.debug("File has changed from $downloadUrl")
        // The flag is raised before any bytes are read, by both file kinds, whatever the
        // download's outcome.
        EngineHandler.binRangeFileChanged = true

        try {
            SdkLogger.debug("Downloading $downloadUrl")
            // Each read fills at most CHUNK_SIZE bytes of this buffer.
            val chunk = ByteArray(CHUNK_SIZE)
            // Preallocates 1048576 * 1 bytes (1 MiB).
            val downloaded = ByteArrayOutputStream(1048576 * CHUNK_SIZE)
            URL(downloadUrl).openStream().use { file ->
                while (true) {
                    val n = file.read(chunk)
                    if (n == -1) break
                    // Interruption is checked after each read and before writing, so a cancelled
                    // download returns without touching storage and its partial buffer is dropped.
                    if (Thread.currentThread().isInterrupted) {
                        SdkLogger.debug("Download cancelled of $downloadUrl")
                        return
                    }
                    downloaded.write(chunk, 0, n)
                }
            }
            SdkLogger.debug("Writing Downloaded File from $downloadUrl")
            // The bytes are decoded as UTF-8; reading the text back through the BufferedReader
            // yields the same string.
            val content = BufferedReader(StringReader(String(downloaded.toByteArray(), Charsets.UTF_8))).use { it.readText() }
            writeContentToLocalStorage(filename, content)
            SdkLogger.debug("File Saved on file $filename from $downloadUrl")
        } catch (e: Exception) {
            SdkLogger.warning("File not saved from $downloadUrl")
        }
    }

    private fun interruptThread(thread: Thread?) {
        thread?.let {
            // A thread that has already finished still receives interrupt(), which then has no
            // effect.
            if (!it.isInterrupted) {
                SdkLogger.debug("Cancelling previous download thread...")
                it.interrupt()
                SdkLogger.debug("Thread cancelled")
            }
        }
    }

    private fun getBinrangefileUpdateUrl(apiServerName: String): String {
        // The when covers every Platform value, so a new Platform needs a branch here; the chosen
        // base URL fills the %s in UPDATE_URL.
        return when (Domain.getPlatformUrlByAPIServerName(apiServerName)) {
            Platform.WORLD -> String.format(UPDATE_URL, WORLD_PLATFORM)
            Platform.FR -> String.format(UPDATE_URL, FR_PLATFORM)
        }
    }

    private fun getBinOptionsUpdateUrl(): String {
        return BIN_OPTIONS_URL + BIN_OPTIONS_FILENAME
    }

    @Throws(IOException::class)
    internal fun writeContentToLocalStorage(filename: String, content: String) {
        // Only content that parses as a JSON object or array is written. MODE_PRIVATE replaces any
        // existing contents; otherwise nothing is written and ErrorTracker receives the filename.
        if (isFileFormatValid(content)) {
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { outputStream ->
                outputStream.write(content.toByteArray())
            }
            SdkLogger.debug("write file $filename to local storage")
        } else {
            ErrorTracker.send(
                FileDownloaderScheduler::class.java,
                "File format is wrong", null, mapOf(
                    "filename" to filename
                )
            )
        }
    }

    private fun fileAlreadyExist(filename: String, context: Context): Boolean {
        // A null result from fileList counts as the file not existing.
        val fileAlreadyExist = context.fileList()?.contains(filename) ?: false
        SdkLogger.debug("is $filename file already exist? $fileAlreadyExist")
        return fileAlreadyExist
    }

    private fun shouldUpdateFile(context: Context, fileUrl: String, filename: String): Boolean {
        val file = File(context.filesDir, filename)
        // The file's age in milliseconds is compared with DAYS_TO_RETRY days, which is 86,400,000
        // ms for one day. A file written 25 hours ago is 90,000,000 ms old, so it is refreshed.
        // lastModified returns 0 for a missing file, which also yields true.
        return Date().time - file.lastModified() > DAYS_TO_RETRY * 24 * 60 * 60 * 1000
    }

    internal fun isFileFormatValid(fileContent: String): Boolean {
        // Tries an object first, then an array. For example, "[1,2]" fails as an object but passes
        // as an array, while "abc" fails both and returns false.
        try {
            JSONObject(fileContent)
        } catch (ex: JSONException) {
            try {
                JSONArray(fileContent)
            } catch (ignored: JSONException) {
                SdkLogger.debug("Invalid Bin File format")
                return false
            }
        }
        SdkLogger.debug("Valid Bin File format")
        return true
    }

    companion object {
        const val BIN_RANGE_FILENAME = "BINRangeFile.json"
        const val BIN_OPTIONS_FILENAME = "binOptions.json"
        /**
         * Sets both the read buffer size and the multiplier of the preallocated output capacity.
         */
        private const val CHUNK_SIZE = 1
        private const val WORLD_PLATFORM = "https://static.world-platform.example/static/commons-br"
        private const val FR_PLATFORM = "https://static.fr-platform.example/static/commons"
        private const val BIN_OPTIONS_URL = "https://static.world-platform.example/static/commons-br/brandchoice/"
        private const val DAYS_TO_RETRY = 1
        /**
         * These thread fields live in the companion object, so they are shared by every scheduler
         * instance, and a new instance interrupts downloads started by another.
         */
        private var threadForBinRangeFile: Thread? = null
        private var threadForBinOptionsFile: Thread? = null
        /**
         * The %s receives WORLD_PLATFORM or FR_PLATFORM in getBinrangefileUpdateUrl.
         */
        private const val UPDATE_URL =  "%s/brandchoice/typeCarte-tree.json"
    }
}
