package com.sylatix.sonic.analytics.mixpanel

import android.content.Context

import com.sylatix.sonic.analytics.mixpanel.model.MixPanel
import com.sylatix.sonic.analytics.mixpanel.model.Properties
import com.sylatix.sonic.analytics.mixpanel.model.TrackEvent
import com.sylatix.sonic.controller.SonicEnvironment
import com.sylatix.sonic.controller.SonicType
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.observers.EventListener
import com.sylatix.sonic.observers.ThreadStatus
import com.sylatix.sonic.utils.SharedPreferenceUtils
import com.sylatix.sonic.utils.Utils
import com.sylatix.sonic.utils.calendar.CalendarPart

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class MixPanelAnalyticsManager(
    val context: Context,
    var sonicMerchant: SonicMerchant,
    private var cueName: String,
    private var cueVersion: String?,
    private val sonicEnvironment: SonicEnvironment
) : EventListener<ThreadStatus> {
    private lateinit var mixPanel: MixPanel
    val sharedPreferenceUtils = SharedPreferenceUtils(context)
    private val defaultCoroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * The frequency is read once at construction. A later change to the stored analyticsFrequency
     * is not seen by this instance.
     */
    private val frequencyToSyncCalendarPart =
        CalendarPart.getCalendarPartForValue(sharedPreferenceUtils.analyticsFrequency)

    /**
     * A sync left pending by an earlier session is started as soon as the manager is created.
     */
    init {
        // Check if a sync was required/pending after a previous session had ended.
        if (MixPanelFileHandling.getInstance(context).isSyncToAnalyticsRequired(
                        frequencyToSyncCalendarPart,
                        sonicMerchant, cueName, cueVersion
                )) {
            syncContentToMixPanel()
        }
    }

    override fun update(eventType: String, event: ThreadStatus) {
        // The listener detaches first, so each subscription handles one INITIALIZED event. It
        // re-subscribes only when it writes a newly prepared object.
        if (event == ThreadStatus.INITIALIZED) { // MixPanel file processing completed.
            unsubscribeToMixPanelFileHandlingEvent()
            if (isNewMixPanelObjectTobeCreated()) {
                // Creating MixPanel object.
                prepareMixPanelObject()
                subscribeToMixPanelFileHandlingEvent()
                MixPanelFileHandling.getInstance(context).addMixPanelDataToFile(mixPanel)
            } else {
                assignExistingMixPanelOrPrepareSyncAndCreate()
            }

            // Sync to analytics if required.
            if (MixPanelFileHandling.getInstance(context).isSyncToAnalyticsRequired(
                            frequencyToSyncCalendarPart,
                            sonicMerchant, cueName, cueVersion
                    )) {
                syncContentToMixPanel()
            }
        } else if (event == ThreadStatus.READY_FOR_SYNC) {
            // READY_FOR_SYNC only detaches this listener; nothing is synced or written here.
            unsubscribeToMixPanelFileHandlingEvent()
        }
    }

    // Start event tracking.
    fun trackEvent(trackEvent: TrackEvent) {
        // Get latest cue version from latest call.
        cueVersion = trackEvent.cueVersion

        // Get latest cue name from latest call.
        cueName = trackEvent.cueName
        val syncToAnalytics = MixPanelFileHandling.getInstance(context)
                .isSyncToAnalyticsRequired(frequencyToSyncCalendarPart, sonicMerchant, cueName, cueVersion)
        // The current object is reused only when no new one is needed and no sync is due.
        // Otherwise counting restarts on a freshly prepared object.
        if (!isNewMixPanelObjectTobeCreated() && !syncToAnalytics) {
            assignExistingMixPanelOrPrepareSyncAndCreate()
        } else { // Creating MixPanel object.
            prepareMixPanelObject()
        }
        updateMixPanelObject(trackEvent)
        // The listener is attached before the object is written to file, so update() receives the
        // ThreadStatus that file handling reports afterwards.
        subscribeToMixPanelFileHandlingEvent()
        // The sync starts before this event's object is added to the file.
        if (syncToAnalytics) {
            syncContentToMixPanel()
        }
        MixPanelFileHandling.getInstance(context).addMixPanelDataToFile(mixPanel)
    }

    /**
     * Run coroutine to sync log's file to analytics.
     */
    private fun syncFileToMixPanelAnalytics(contentToBeSynced: String) {
        // runBlocking returns only after the coroutine launched on Dispatchers.Default completes,
        // so the calling thread waits for syncFileInScope to finish.
        runBlocking {
            launch(defaultCoroutineDispatcher) { syncFileInScope(this@MixPanelAnalyticsManager, contentToBeSynced) }
        }
    }

    /**
     * If a sync to analytics is required, a new MixPanel object is prepared.
     * Otherwise the MixPanel object stored in the map for the same merchant and cue
     * is used, if there is one.
     */
    private fun assignExistingMixPanelOrPrepareSyncAndCreate() {
        if (MixPanelFileHandling.getInstance(context).isSyncToAnalyticsRequired(
                frequencyToSyncCalendarPart,
                        sonicMerchant, cueName, cueVersion)) {
            // Sync is required, so start a new MixPanel object.
            prepareMixPanelObject()
        } else {
            // Check in map if same MixPanel object key is already existing.
            val mixPanelMapKey = MixPanelFileHandling.getInstance(context).getUniqueMixPanelMapKey(
                    sonicMerchant.merchantId, sonicMerchant.countryCode, sonicMerchant.city, cueName
            )
            val mixPanelObject = MixPanelFileHandling.getInstance(context)
                    .mixPanelMap[mixPanelMapKey]
            // If the map has no entry for the key, the current mixPanel is kept unchanged.
            if (mixPanelObject != null) { // Same object is available in map.
                mixPanel = mixPanelObject
            }
        }
    }

    /**
     * Prepare file's content to be uploaded to mixpanel and sync.
     */
    private fun syncContentToMixPanel() {
        // When analytics is disabled nothing is uploaded, although trackEvent still updates
        // counters and writes them to file.
        if (SharedPreferenceUtils(context).isAnalyticsEnabled) {
            MixPanelFileHandling.getInstance(context).prepareSyncFileToMixPanelAnalytics { contentToBeSynced: String? ->
                if (contentToBeSynced != null) { // Content is available, sync to analytics.
                    syncFileToMixPanelAnalytics(contentToBeSynced)
                }
            }
        }
    }

    /**
     * Update existing MixPanel object.
     *
     * @param trackEvent : Event fired from Sonic.
     */
    private fun updateMixPanelObject(trackEvent: TrackEvent) {

        // Update cueVersion if it has been changed.
        mixPanel.properties.cueVersion = trackEvent.cueVersion
        val timestamp = Utils.getCurrentTimestampInUtc()
        val endTime = Utils.getTimeInFormattedString(timestamp)
        // endTime moves forward on every event, while startTime keeps the value set when the
        // object was prepared.
        mixPanel.properties.endTime = endTime

        // Update muted counters.
        updateMutedCounters(trackEvent)

        // Update total count of cue played.
        mixPanel.properties.total = mixPanel.properties.total + 1
        val total = mixPanel.properties.total
        // Only status 800 counts as a success; every other code is counted as a failure.
        if (800 == trackEvent.statusCode) {
            updateSuccessCounters(trackEvent)
        } else {
            updateFailureCounters(trackEvent)
        }
    }

    /**
     * Update mute play counters.
     *
     * @param trackEvent : Event fired from Sonic.
     */
    private fun updateMutedCounters(trackEvent: TrackEvent) {
        // A play is muted only when the volume is zero or below and the type includes sound, so
        // ANIMATION_ONLY never counts. It is counted whether the play succeeded or failed.
        if (trackEvent.volumeLevel <= 0
                && (trackEvent.sonicType == SonicType.SOUND_AND_ANIMATION
                        || trackEvent.sonicType == SonicType.SOUND_ONLY
                        )) {
            mixPanel.properties.mutedPlay = mixPanel.properties.mutedPlay + 1
            val mutedPlay = mixPanel.properties.mutedPlay
        }
    }

    /**
     * Update success counters.
     *
     * @param trackEvent : Event fired from Sonic.
     */
    private fun updateSuccessCounters(trackEvent: TrackEvent) {

        // Update total success count.
        mixPanel.properties.success = mixPanel.properties.success + 1
        val success = mixPanel.properties.success

        // Update type based success count.
        when (trackEvent.sonicType) {
            SonicType.SOUND_ONLY -> {
                mixPanel.properties.soundOnly = mixPanel.properties.soundOnly + 1
                val soundOnly = mixPanel.properties.soundOnly
            }
            SonicType.ANIMATION_ONLY -> {
                mixPanel.properties.animationOnly = mixPanel.properties.animationOnly + 1
                val animationOnly = mixPanel.properties.animationOnly
            }
            else -> {
                // This branch covers SOUND_AND_ANIMATION and any type other than the two above.
                mixPanel.properties.animationAndSound = mixPanel.properties.animationAndSound + 1
                val animationAndSound = mixPanel.properties.animationAndSound
            }
        }
    }

    /**
     * Update failure counters.
     *
     * @param trackEvent : Event fired from Sonic.
     */
    private fun updateFailureCounters(trackEvent: TrackEvent) {

        // Update total failure count.
        mixPanel.properties.failure = mixPanel.properties.failure + 1
        val failure = mixPanel.properties.failure
        // 904 and 908 count as unknown failures. All other failure codes are classified by
        // updateKnownFailureCounters.
        if (904 == trackEvent.statusCode
                || 908 == trackEvent.statusCode) { // Update unknown failure count.
            mixPanel.properties.unknownFailure = mixPanel.properties.unknownFailure + 1
            val unknownFailure = mixPanel.properties.unknownFailure
        } else {
            // In updateKnownFailureCounters, && binds tighter than ||. 906 is always a sound
            // failure and 907 always an animation failure, while 905 counts as sound only for
            // SOUND_ONLY and as animation only for ANIMATION_ONLY. Any other code, or 905 with
            // another type, goes to the combined counter.
            updateKnownFailureCounters(trackEvent)
        }
    }

    /**
     * Update all known failure counter.
     *
     * @param trackEvent : Event fired from Sonic.
     */
    private fun updateKnownFailureCounters(trackEvent: TrackEvent) {

        // Check for sound failure.
        if (906 == trackEvent.statusCode
                || 905 == trackEvent.statusCode && SonicType.SOUND_ONLY == trackEvent.sonicType) { // Update sound failure counter.
            mixPanel.properties.soundFailure = mixPanel.properties.soundFailure + 1
            val soundFAilure = mixPanel.properties.soundFailure
        } else if (907 == trackEvent.statusCode
                || 905 == trackEvent.statusCode && SonicType.ANIMATION_ONLY == trackEvent.sonicType) { // Update animation failure counter.
            mixPanel.properties.animationFailure = mixPanel.properties.animationFailure + 1
            val animationFailure = mixPanel.properties.animationFailure
        } else { // Update both sound and animation failure counter.
            mixPanel.properties.animationAndSoundFailure = mixPanel.properties.animationAndSoundFailure + 1
            val animationAndSoundFailure = mixPanel.properties.animationAndSoundFailure
        }
    }

    /**
     * Prepare a MixPanel object.
     */
    private fun prepareMixPanelObject() {
        val timeStampInUtc = Utils.getCurrentTimestampInUtc()
        // The same formatted timestamp is used as both startTime and endTime, so a new object
        // starts with a zero-length span.
        val endTime = Utils.getTimeInFormattedString(timeStampInUtc)
        val mpToken: String
        mpToken = when(sonicEnvironment) {
            SonicEnvironment.PRODUCTION -> "YOUR_MIXPANEL_PRODUCTION_TOKEN"
            else -> "YOUR_MIXPANEL_TEST_TOKEN"
        }
        val properties = Properties.Builder()
                .token(mpToken)
                .time(timeStampInUtc)
                .distinctId(sharedPreferenceUtils.distinctId)
                .insertId("")
                .startTime(endTime)
                .endTime(endTime)
                .sdkVersion("1.4.0")
                .applicationId(context.packageName)
                .merchantName(sonicMerchant.merchantName)
                .merchantId(sonicMerchant.merchantId)
                .merchantCategoryCode(sonicMerchant.merchantCategoryCodes)
                .country(sonicMerchant.countryCode)
                .city(sonicMerchant.city)
                .cueName(cueName)
                .cueVersion(cueVersion!!)
                .build()
        // This replaces the current object. Counts held only by the previous instance are not
        // carried over.
        mixPanel = MixPanel(properties)
    }

    /**
     * Create new mix panel object if it is the first time to track, if cue name, cue version or merchant
     * changed and no stored object exists for them, or while a sync is in progress.
     */
    private fun isNewMixPanelObjectTobeCreated(): Boolean {

        // Check if cue name, version and merchant are unchanged.
        val isSameCueNameAndVersion = ::mixPanel.isInitialized && mixPanel.properties.cueName == cueName
                && mixPanel.properties.cueVersion == cueVersion
                && mixPanel.properties.merchantId == sonicMerchant.merchantId
        // The map key is built from merchant id, country code, city and cue name but not the cue
        // version, so a stored object for another version of the same cue still counts as
        // available.
        val mixPanelMapKey = MixPanelFileHandling.getInstance(context).getUniqueMixPanelMapKey(
                sonicMerchant.merchantId, sonicMerchant.countryCode, sonicMerchant.city, cueName
        )
        val isMixPanelObjectAvailable = MixPanelFileHandling.getInstance(context)
                .mixPanelMap.containsKey(mixPanelMapKey)
        // && binds tighter than ||, so a sync in progress forces a new object even when the cue
        // and merchant match or a stored object exists. Otherwise a new object is needed only when
        // both checks fail.
        return (!isSameCueNameAndVersion && !isMixPanelObjectAvailable
                || MixPanelFileHandling.getInstance(context).isMixPanelAnalyticsSyncInProgress)
    }

    /**
     * Subscribe here to MixPanel file handling events.
     */
    private fun subscribeToMixPanelFileHandlingEvent() {
        // Unsubscribing first keeps this instance from being registered twice for
        // "mix_panel_file".
        if (MixPanelFileHandling.getInstance(context).mixPanelEventManager
                        .totalListenersForEventType("mix_panel_file") > 0) {
            unsubscribeToMixPanelFileHandlingEvent()
        }
        MixPanelFileHandling.getInstance(context).mixPanelEventManager
                .subscribe("mix_panel_file", this)
    }

    /**
     * Remove this listener from MixPanel file handling events.
     */
    private fun unsubscribeToMixPanelFileHandlingEvent() {
        if (MixPanelFileHandling.getInstance(context).mixPanelEventManager
                        .totalListenersForEventType("mix_panel_file") > 0) {
            MixPanelFileHandling.getInstance(context).mixPanelEventManager
                    .unsubscribe("mix_panel_file", this)
        }
    }

    companion object {
        private const val TAG = "MpAnalyticsManager"
    }
}
