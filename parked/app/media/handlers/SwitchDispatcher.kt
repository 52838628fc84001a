/*
 * Implements many unrelated callback interfaces in one class, where each callback casts the
 * constructor's action and data to the types it needs and, in several methods, uses handlerId to
 * pick which cast and branch apply. The work ranges from loading stored events with their metadata
 * and deleting or recording dropped ones, to turning a player's per-iteration event flags into
 * session, error, format, network and state reports. It also creates video and text track lists,
 * and hands future completers to camera and render setup. No state is shared between callbacks
 * beyond the three constructor values and the objects they point to. A callback invoked on an
 * instance built for a different pairing fails its first cast with ClassCastException.
 */
package app.media.handlers

import analytics.AnalyticsDispatcher
import analytics.MetricsBuilders
import analytics.PlaybackMetricsListener
import analytics.SessionRecord
import analytics.TimedEvent
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.system.ErrnoException
import android.system.OsConstants
import android.util.SparseArray
import android.view.Surface
import androidx.camera.core.S_2
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.E_2
import androidx.camera.core.r_2
import androidx.lifecycle.s0_2
import callbacks.CompleterConsumer
import capture.CaptureSource
import collection.KeyedMap
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioSink.InitializationException
import com.google.android.exoplayer2.audio.AudioSink.WriteException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MissingSchemeDataException
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.measurement.internal.L0_2
import com.google.common.collect.C_2
import com.google.common.collect.G_2
import com.google.common.collect.t_2
import com.google.common.collect.w0
import com.google.firebase.FirebaseCommonRegistrar
import com.garvizo.close.channel.sdk.CloseChannelController
import completers.CompleterCallback
import components.ComponentCreator
import components.ComponentEntry
import components.ComponentLookup
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLaunchers
import dispatchers.IoDispatcher
import drm.DrmData
import errors.ErrorCodes
import eventstore.EventStore
import eventstore.MetadataEntry
import eventstore.StoreFunction
import eventstore.StoredEvent
import executors.ExecutorProvider
import files.FileReadyListener
import futurechain.ChainListener
import futurechain.FutureChain
import futurechain.FutureTransforms
import futurechain.ImmediateFutures
import futures.FutureCompleter
import futures.FutureResolver
import glrender.InitFunction
import glrender.RenderQueue
import graphics.BitmapTools
import imaging.BitmapMerger
import initialization.InitTask
import logging.Logger
import messaging.IntentProcessor
import messaging.PendingRequests
import notifications.NotificationHelper
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import overlay.OverlayRepository
import player.DrmSchemes
import player.PlayerImpl
import player.TrackFormat
import player.TrackGroupState
import preview.TextureViewPreview
import profile.LoadRaceStateTask
import provider.ProviderState
import push.PushRegistrar
import refresh.RefreshListener
import results.ResultCallback
import runnables.NoOpCallback
import runnables.TaskRunnable
import safety.CrashShield
import sdk.Sdk
import sdk.SdkConfig
import sdk.ValueSource
import settings.AppSettings
import shareresult.SaveSelfieTask
import shareresult.SelfieSavedCallback
import shareresult.SelfieViewModel
import source.LoadData
import source.MediaTrackGroup
import sync.CriticalSection
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import trackselection.TextTrack
import trackselection.TrackFactory
import trackselection.TrackParameters
import trackselection.VideoTrack
import transfer.FileSlave
import transfer.FileSource
import transport.EventContext
import upload.EventUploader
import util.EventFlags
import util.IterationFinishedListener
import util.ListenerEvent
import util.NetworkTypeTracker
import util.PlatformUtil
import app.library.version.LibraryVersion
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference

/**
 * Each instance holds exactly one action/data pair plus handlerId. Only b, createTracks, execute,
 * build, onComplete and attach branch on handlerId, and each treats any id it does not list as the
 * default branch. The other methods ignore handlerId and rely only on the runtime types of action
 * and data.
 */
class SwitchDispatcher(
    val action: Any?,
    val handlerId: Int,
    val data: Any?,
) : TaskContinuation,
    D_2,
    FileReadyListener,
    TrackFactory,
    FutureResolver,
    CriticalSection,
    TaskCompleteListener,
    StoreFunction,
    ComponentCreator,
    ListenerEvent,
    IterationFinishedListener,
    RefreshListener {

    /**
     * Takes its arguments in a different order from the primary constructor and stores the text as
     * data. Methods that read a string key, such as startIfEnabled, then and build, later cast
     * data back to String.
     */
    constructor(
        text: String,
        handlerId: Int,
        action: Any?,
    ) : this(action, handlerId, text)

    /**
     * Both source and file are assigned before onReady runs, so the callback sees the slave fully
     * populated. A null onReady leaves the assignments in place and runs nothing.
     */
    override fun onFileReady(file: File) {
        val slave = action as FileSlave
        slave.source = data as FileSource?
        slave.file = file
        val onReady = slave.onReady
        onReady?.run()
    }

    /**
     * Fills one batch of up to config.loadBatchSize events. The requested context is loaded first,
     * then the same backend at each other priority until the batch is full, and finally every
     * event is rebuilt with its metadata rows. Example: with a batch size of 100, if the first
     * load returns 60, the next priority may add up to 40, and once the list reaches 100 the loop
     * stops before querying the remaining priorities.
     */
    override fun apply(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = action as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val context = data as EventContext
        val events = store.loadEvents(database, context, batchSize)
        // Load events, attempt to expand with other priorities if space left.
        for (priority in Priority.values()) {
            // The requested priority is skipped because its events were already loaded before the
            // loop.
            if (priority != context.priority) {
                val size = events.size
                // Recomputed from the list's current size on each pass, so every extra query asks
                // only for the room still left.
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                val builder = EventContext.builder()
                builder.setBackendName(context.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                builder.priority = priority
                // Backend name and extras are copied from the original context, so only the
                // priority differs between the queries.
                builder.extras = context.extras
                // Results are appended, so the list keeps the primary batch first and then each
                // other priority in Priority.values() order.
                events.addAll(store.loadEvents(database, builder.build(), remaining))
            }
        }
        // Reattach metadata.
        val metadata = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds the selection from the ids of the loaded events. Example: ids 5, 7 and 9 give
        // "event_id IN (5,7,9)", because a comma is appended only while i is below the last index.
        val selection = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            selection.append((events[i] as StoredEvent).id)
            if (i < events.size - 1) {
                selection.append(',')
            }
        }
        val closedSelection = selection.append(')')
        // Only the columns event_id, name and value are read, in that order, which is why the loop
        // below reads indexes 0, 1 and 2. The remaining null arguments pass no selection args,
        // grouping, having or ordering.
        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            closedSelection.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // A set for an event id is created on the first metadata row for that id, so ids
                // without rows never get an entry in the map.
                var entries = metadata[id]
                if (entries == null) {
                    entries = HashSet()
                    metadata[id] = entries
                }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A ListIterator is used so each element can be replaced in place with set, which keeps
        // the list's order and size unchanged.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val storedEvent = iterator.next() as StoredEvent
            // Events with no metadata rows keep their original StoredEvent object.
            if (!metadata.containsKey(storedEvent.id)) {
                continue
            }
            val eventBuilder = storedEvent.event.toBuilder()
            val id = storedEvent.id
            for (entry in metadata[id]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val event = eventBuilder.build()
            // The replacement keeps the same id and context and swaps only the event for the copy
            // that carries the added metadata.
            iterator.set(StoredEvent(id, storedEvent.context, event))
        }
        // Returns the same list produced by the first loadEvents call, after it has been extended
        // and updated in place.
        return events
    }

    /**
     * The incoming value is not read. handlerId 3 casts action to K1_2 and every other id casts it
     * to CaptureSource, and either result is passed to data's own b.
     */
    override fun b(value: E_2) {
        when (handlerId) {
            3 -> {
                val source = action as K1_2
                (data as D_2).b(source)
            }

            else -> {
                val source = action as CaptureSource
                (data as D_2).b(source)
            }
        }
    }

    /**
     * Runs once per batch of player events. It snapshots the TimedEvent for each set flag, updates
     * session bookkeeping flag by flag, and then reports DRM type, pending errors, track formats,
     * network type and playback state. Every report is timestamped as elapsedRealtime minus
     * metrics.startTimeMs. Session bookkeeping runs first, so the later steps and the final
     * flag-1028 reset act on already updated sessions.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val dispatcher = action as AnalyticsDispatcher
        val player = data as PlayerImpl
        val metrics = listener as PlaybackMetricsListener
        val eventTimes = dispatcher.eventTimes
        // Precondition: every flag set in flags must have a recorded event time, because the cast
        // to the non-null TimedEvent fails on a missing entry.
        val events = SparseArray<TimedEvent>(flags.flags.size())
        for (i in 0 until flags.flags.size()) {
            val flag = flags.flagAt(i)
            val eventTime = eventTimes.get(flag) as TimedEvent
            events.append(flag, eventTime)
        }
        // When no flags are set, the whole method does nothing, including the network and state
        // checks.
        if (flags.flags.size() != 0) {
            for (i in 0 until flags.flags.size()) {
                val flag = flags.flagAt(i)
                val eventTime = events.get(flag)!!
                // Flag 0 replaces the manager's current timeline and prunes sessions against the
                // change from the old timeline to the new one.
                if (flag == 0) {
                    val manager = metrics.sessionManager
                    synchronized(manager) {
                        manager.listener!!
                        val oldTimeline = manager.currentTimeline
                        manager.currentTimeline = eventTime.timeline
                        val iterator = manager.sessionRecords.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionRecord
                            // A session survives only if it still resolves from the old timeline
                            // to the new one and has not finished at this event time. Any other
                            // session is removed and, if it was created, reported as finished.
                            if (session.resolvesTo(oldTimeline, manager.currentTimeline) &&
                                !session.isFinishedAt(eventTime)
                            ) {
                                continue
                            }
                            iterator.remove()
                            if (session.created) {
                                // currentSessionId is cleared before the finish callback, so it
                                // never points at a session that has already been removed.
                                if (session.sessionId.equals(manager.currentSessionId)) {
                                    manager.currentSessionId = null
                                }
                                manager.listener.onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                        // Runs after pruning, so the current session is chosen from the sessions
                        // that remain.
                        manager.updateCurrentSession(eventTime)
                    }
                } else if (flag == 11) {
                    val manager = metrics.sessionManager
                    val reason = metrics.discontinuityReason
                    synchronized(manager) {
                        manager.listener!!
                        val endedBySeek = reason == 0
                        val iterator = manager.sessionRecords.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionRecord
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove()
                                if (session.created) {
                                    val isCurrent = session.sessionId.equals(manager.currentSessionId)
                                    if (endedBySeek && isCurrent) {
                                        val secondary = session.secondary
                                    }
                                    if (isCurrent) {
                                        manager.currentSessionId = null
                                    }
                                    manager.listener.onSessionFinished(eventTime, session.sessionId)
                                }
                            }
                        }
                        manager.updateCurrentSession(eventTime)
                    }
                } else {
                    // Every other flag only asks the session manager to update its sessions for
                    // this event time.
                    metrics.sessionManager.updateSessions(eventTime)
                }
            }
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Flag 0 also refreshes timeline metadata, but only while a metrics builder exists.
            if (flags.flags.get(0)) {
                val eventTime = events.get(0)!!
                if (metrics.metricsBuilder != null) {
                    metrics.updateTimelineMetadata(eventTime.timeline, eventTime.periodId)
                }
            }
            if (flags.flags.get(2) && metrics.metricsBuilder != null) {
                player.verifyThread()
                val groups = player.playbackInfo.trackResult.tracks.groups.listIterator(0)
                // First selected format that carries DRM data, if any.
                var drmData: DrmData? = null
                // The labeled break leaves both loops at the first selected format whose drmData
                // is non-null.
                search@ while (groups.hasNext()) {
                    val group = groups.next() as TrackGroupState
                    for (i in 0 until group.length) {
                        if (group.selected[i]) {
                            drmData = group.group.formats[i].drmData
                            if (drmData != null) {
                                break@search
                            }
                        }
                    }
                }
                if (drmData != null) {
                    val builder = metrics.metricsBuilder
                    val sdkInt = PlatformUtil.SDK_INT
                    var index = 0
                    // Loops over the schemes until one is recognized. Widevine gives 3, PlayReady
                    // 2 and ClearKey 6, and unrecognized schemes are skipped. Running past the
                    // last scheme, including when there are zero schemes, gives 1. Example:
                    // schemes [unknown, PlayReady] skip index 0 and set 2 at index 1.
                    while (true) {
                        val drmType: Int
                        if (index < drmData.schemeCount) {
                            val uuid = drmData.schemes[index].uuid
                            if (uuid.equals(DrmSchemes.widevineUuid)) {
                                drmType = 3
                            } else if (uuid.equals(DrmSchemes.playReadyUuid)) {
                                drmType = 2
                            } else {
                                if (!uuid.equals(DrmSchemes.clearKeyUuid)) {
                                    index++
                                    continue
                                }
                                drmType = 6
                            }
                        } else {
                            drmType = 1
                        }
                        MetricsBuilders.setDrmType(builder, drmType)
                        break
                    }
                }
            }
            // Every iteration with flag 1011 set adds exactly one to audioUnderruns.
            if (flags.flags.get(1011)) {
                metrics.audioUnderruns++
            }
            // suppressedState is set to 9 on every path below, and it is used only as the state
            // for ready playback with a non-zero suppression reason.
            val error = metrics.pendingError
            val suppressedState: Int
            if (error == null) {
                suppressedState = 9
            } else {
                // Only decides between codes 10 and 11 for content-type and parser failures.
                val contentError = metrics.ioErrorType == 4
                val errorCode = error.a
                val codes: ErrorCodes
                // errorCode 1001 maps to (20, 0) before the cause is inspected, so such errors
                // need no cause.
                if (errorCode == 1001) {
                    codes = ErrorCodes(20, 0, 5)
                    suppressedState = 9
                } else {
                    var isRendererError = false
                    var formatSupport = 0
                    // Only ExoPlaybackException supplies the renderer fields. For any other error
                    // type isRendererError stays false, and the three renderer branches below
                    // cannot match.
                    if (error is ExoPlaybackException) {
                        isRendererError = error.c == 1
                        formatSupport = error.g
                    }
                    // Precondition: from here on the error must have a cause, or the non-null
                    // assertion throws.
                    val cause = error.cause!!
                    // Non-IO causes are checked in order: renderer format support first, then
                    // decoder init, decoder, out-of-memory, audio sink init and write, and crypto,
                    // with 22 as the fallback. Example: a renderer error with formatSupport 3 maps
                    // to 15 even when its cause is a decoder exception.
                    if (cause !is IOException) {
                        suppressedState = 9
                        codes = if (isRendererError && (formatSupport == 0 || formatSupport == 1)) {
                            ErrorCodes(35, 0, 5)
                        } else if (isRendererError && formatSupport == 3) {
                            ErrorCodes(15, 0, 5)
                        } else if (isRendererError && formatSupport == 2) {
                            ErrorCodes(23, 0, 5)
                        } else if (cause is DecoderInitializationException) {
                            ErrorCodes(13, PlatformUtil.errorCodeFromDiagnostics(cause.d), 5)
                        } else if (cause is MediaCodecDecoderException) {
                            ErrorCodes(14, PlatformUtil.errorCodeFromDiagnostics(cause.a), 5)
                        } else if (cause is OutOfMemoryError) {
                            ErrorCodes(14, 0, 5)
                        } else if (cause is InitializationException) {
                            ErrorCodes(17, cause.a, 5)
                        } else if (cause is WriteException) {
                            ErrorCodes(18, cause.a, 5)
                        } else if (PlatformUtil.SDK_INT >= 16 && cause is MediaCodec.CryptoException) {
                            val platformCode = cause.errorCode
                            val code = when (PlatformUtil.drmErrorCode(platformCode)) {
                                6002 -> 24
                                6003 -> 28
                                6004 -> 25
                                6005 -> 26
                                else -> 27
                            }
                            ErrorCodes(code, platformCode, 5)
                        } else {
                            ErrorCodes(22, 0, 5)
                        }
                    } else if (cause is InvalidResponseCodeException) {
                        // The field d of the response-code exception is kept as the sub-error
                        // code.
                        codes = ErrorCodes(5, cause.d, 5)
                        suppressedState = 9
                    } else if (cause is InvalidContentTypeException || cause is ParserException) {
                        // Example: a parser failure gives 10 when ioErrorType is 4 and 11
                        // otherwise.
                        codes = ErrorCodes(if (contentError) 10 else 11, 0, 5)
                        suppressedState = 9
                    } else {
                        // For HTTP or UDP source failures, a tracker network type of 1 always
                        // gives 3. Otherwise an unknown host gives 6 and a timeout gives 7, an
                        // HTTP failure whose c is 1 gives 4, and everything else gives 8.
                        val isHttpError = cause is HttpDataSourceException
                        if (isHttpError || cause is UdpDataSourceException) {
                            if (NetworkTypeTracker.getInstance(metrics.context).networkType() != 1) {
                                val innerCause = cause.cause
                                codes = if (innerCause is UnknownHostException) {
                                    ErrorCodes(6, 0, 5)
                                } else if (innerCause is SocketTimeoutException) {
                                    ErrorCodes(7, 0, 5)
                                } else if (!isHttpError || (cause as HttpDataSourceException).c != 1) {
                                    ErrorCodes(8, 0, 5)
                                } else {
                                    ErrorCodes(4, 0, 5)
                                }
                            } else {
                                codes = ErrorCodes(3, 0, 5)
                            }
                            suppressedState = 9
                        } else if (errorCode == 1002) {
                            codes = ErrorCodes(21, 0, 5)
                            suppressedState = 9
                        } else if (cause is DrmSessionException) {
                            val drmCause = cause.cause!!
                            val sdkInt = PlatformUtil.SDK_INT
                            codes = if (sdkInt >= 21 && drmCause is MediaDrm.MediaDrmStateException) {
                                // Reads the platform code from the diagnostic string, then maps it
                                // exactly as in the crypto branch, using it as the sub-error code.
                                val platformCode = PlatformUtil.errorCodeFromDiagnostics(drmCause.diagnosticInfo)
                                val code = when (PlatformUtil.drmErrorCode(platformCode)) {
                                    6002 -> 24
                                    6003 -> 28
                                    6004 -> 25
                                    6005 -> 26
                                    else -> 27
                                }
                                ErrorCodes(code, platformCode, 5)
                            } else if (sdkInt >= 23 && drmCause is MediaDrmResetException) {
                                ErrorCodes(27, 0, 5)
                            } else if (sdkInt >= 18 && drmCause is NotProvisionedException) {
                                ErrorCodes(24, 0, 5)
                            } else if (sdkInt >= 18 && drmCause is DeniedByServerException) {
                                ErrorCodes(29, 0, 5)
                            } else if (drmCause is UnsupportedDrmException) {
                                ErrorCodes(23, 0, 5)
                            } else if (drmCause is MissingSchemeDataException) {
                                ErrorCodes(28, 0, 5)
                            } else {
                                ErrorCodes(30, 0, 5)
                            }
                            suppressedState = 9
                        } else if (cause is FileDataSourceException && cause.cause is FileNotFoundException) {
                            val notFound = cause.cause!!
                            val errnoCause = notFound.cause
                            // A missing file gives 32 when the underlying errno is EACCES and 31
                            // otherwise. The errno check is attempted only on SDK 21 and above.
                            codes = if (PlatformUtil.SDK_INT >= 21 && errnoCause is ErrnoException &&
                                errnoCause.errno == OsConstants.EACCES
                            ) {
                                ErrorCodes(32, 0, 5)
                            } else {
                                ErrorCodes(31, 0, 5)
                            }
                            suppressedState = 9
                        } else {
                            // Any other IO cause maps to 9.
                            codes = ErrorCodes(9, 0, 5)
                            suppressedState = 9
                        }
                    }
                }
                // Exactly one error event is sent per pending error. Clearing pendingError
                // afterwards stops the next iteration from reporting it again.
                metrics.playbackSession.reportPlaybackErrorEvent(
                    MetricsBuilders.errorEvent()
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .setErrorCode(codes.errorCode)
                        .setSubErrorCode(codes.subErrorCode)
                        .setException(error)
                        .build()
                )
                metrics.reported = true
                metrics.pendingError = null
            }
            // The selection type numbers (video 2, audio 1, text 3) differ from the numbers passed
            // to reportTrackChange (video 1, audio 0, text 2). A type that is no longer selected
            // has its format cleared and a null change reported, but only while at least one of
            // the three types is still selected.
            if (flags.flags.get(2)) {
                player.verifyThread()
                val tracks = player.playbackInfo.trackResult.tracks
                val videoSelected = tracks.isTypeSelected(2)
                val audioSelected = tracks.isTypeSelected(1)
                val textSelected = tracks.isTypeSelected(3)
                if (videoSelected || audioSelected || textSelected) {
                    if (!videoSelected && !PlatformUtil.areEqual(metrics.currentVideoFormat, null)) {
                        metrics.currentVideoFormat = null
                        metrics.reportTrackChange(1, elapsedRealtime, null)
                    }
                    if (!audioSelected && !PlatformUtil.areEqual(metrics.currentAudioFormat, null)) {
                        metrics.currentAudioFormat = null
                        metrics.reportTrackChange(0, elapsedRealtime, null)
                    }
                    if (!textSelected && !PlatformUtil.areEqual(metrics.currentTextFormat, null)) {
                        metrics.currentTextFormat = null
                        metrics.reportTrackChange(2, elapsedRealtime, null)
                    }
                }
            }
            // A pending video format is applied only once its height is known, that is, not -1.
            // Until then it stays pending for a later iteration, whereas audio and text formats
            // are applied right away.
            if (metrics.canReportFormat(metrics.pendingVideoFormat)) {
                val format = metrics.pendingVideoFormat.b as TrackFormat
                if (format.height != -1) {
                    if (!PlatformUtil.areEqual(metrics.currentVideoFormat, format)) {
                        metrics.currentVideoFormat = format
                        metrics.reportTrackChange(1, elapsedRealtime, format)
                    }
                    metrics.pendingVideoFormat = null
                }
            }
            if (metrics.canReportFormat(metrics.pendingAudioFormat)) {
                val format = metrics.pendingAudioFormat.b as TrackFormat
                if (!PlatformUtil.areEqual(metrics.currentAudioFormat, format)) {
                    metrics.currentAudioFormat = format
                    metrics.reportTrackChange(0, elapsedRealtime, format)
                }
                metrics.pendingAudioFormat = null
            }
            if (metrics.canReportFormat(metrics.pendingTextFormat)) {
                val format = metrics.pendingTextFormat.b as TrackFormat
                if (!PlatformUtil.areEqual(metrics.currentTextFormat, format)) {
                    metrics.currentTextFormat = format
                    metrics.reportTrackChange(2, elapsedRealtime, format)
                }
                metrics.pendingTextFormat = null
            }
            // Maps tracker network codes to metric codes, and any code not listed maps to 1.
            // Example: tracker code 3 becomes 4. A network event is sent only when the mapped
            // value changes.
            val networkType = when (NetworkTypeTracker.getInstance(metrics.context).networkType()) {
                0 -> 0
                1 -> 9
                2 -> 2
                3 -> 4
                4 -> 5
                5 -> 6
                7 -> 3
                9 -> 8
                10 -> 7
                else -> 1
            }
            if (networkType != metrics.networkType) {
                metrics.networkType = networkType
                metrics.playbackSession.reportNetworkEvent(
                    MetricsBuilders.networkEvent()
                        .setNetworkType(networkType)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .build()
                )
            }
            // The seeking flag survives only while the player state is 2, and any other state
            // clears it.
            if (player.playbackState() != 2) {
                metrics.seeking = false
            }
            player.verifyThread()
            val bufferingState: Int
            // fatalError is cleared as soon as the player has no error. It is set only when an
            // error exists and flag 10 arrived in this iteration, and otherwise keeps its previous
            // value.
            if (player.playbackInfo.error == null) {
                metrics.fatalError = false
                bufferingState = 10
            } else {
                val eventFlags = flags.flags
                bufferingState = 10
                if (eventFlags.get(10)) {
                    metrics.fatalError = true
                }
            }
            // Chooses the state in priority order. Seeking gives 5, a fatal error gives 13 and
            // player state 4 gives 11, followed by the state 2, 3 and 1 cases. When none applies,
            // the previous metric state is kept.
            val state = player.playbackState()
            val newState: Int
            if (metrics.seeking) {
                newState = 5
            } else if (metrics.fatalError) {
                newState = 13
            } else if (state == 4) {
                newState = 11
            } else if (state == 2) {
                val current = metrics.playbackState
                if (current != 0 && current != 2) {
                    if (!player.playWhenReady()) {
                        newState = 7
                    } else {
                        player.verifyThread()
                        newState = if (player.playbackInfo.suppressionReason == 0) 6 else bufferingState
                    }
                } else {
                    newState = 2
                }
            } else if (state == 3) {
                if (!player.playWhenReady()) {
                    newState = 4
                } else {
                    player.verifyThread()
                    newState = if (player.playbackInfo.suppressionReason == 0) 3 else suppressedState
                }
            } else if (state == 1 && metrics.playbackState != 0) {
                newState = 12
            } else {
                newState = metrics.playbackState
            }
            // A state event is sent only when the chosen state differs from the stored one, and
            // sending it also marks metrics as reported.
            if (metrics.playbackState != newState) {
                metrics.playbackState = newState
                metrics.reported = true
                metrics.playbackSession.reportPlaybackStateEvent(
                    MetricsBuilders.stateEvent()
                        .setState(metrics.playbackState)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .build()
                )
            }
            // Runs last and drops every session, so the earlier steps in this same iteration still
            // saw the sessions. The finish callback is sent only for created sessions and only
            // when a listener is set.
            if (flags.flags.get(1028)) {
                val manager = metrics.sessionManager
                val eventTime = events.get(1028)!!
                synchronized(manager) {
                    manager.currentSessionId = null
                    val iterator = manager.sessionRecords.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as SessionRecord
                        iterator.remove()
                        if (session.created) {
                            val sessionListener = manager.listener
                            if (sessionListener != null) {
                                sessionListener.onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * handlerId 5 builds one video track per format and every other id builds one text track per
     * format. support[i] is the support value for format i, so it must be at least as long as the
     * group.
     */
    override fun createTracks(rendererIndex: Int, group: MediaTrackGroup, support: IntArray): w0 {
        val captured = data
        val owner = action
        when (handlerId) {
            5 -> {
                // data is an array of mixed-support values indexed by renderer, so rendererIndex
                // must be a valid index into it.
                val mixedSupport = (captured as IntArray)[rendererIndex]
                val parameters = owner as TrackParameters
                val viewportWidth = parameters.viewportWidth
                // Smallest pixel count among formats that still fill the viewport.
                var maxPixels = Int.MAX_VALUE
                // If either viewport dimension is Int.MAX_VALUE, maxPixels stays unbounded and
                // every track below counts as within the viewport.
                if (viewportWidth != Int.MAX_VALUE) {
                    val viewportHeight = parameters.viewportHeight
                    if (viewportHeight != Int.MAX_VALUE) {
                        for (i in 0 until group.length) {
                            val format = group.formats[i]
                            val width = format.width
                            if (width > 0) {
                                val height = format.height
                                if (height > 0) {
                                    val fitWidth: Int
                                    val fitHeight: Int
                                    // When the viewport may rotate and the format's orientation
                                    // differs from the viewport's, the viewport dimensions are
                                    // swapped. Example: a 1080x1920 viewport and a 1920x1080
                                    // format are compared against 1920x1080.
                                    if (parameters.viewportOrientationMayChange &&
                                        (width > height) != (viewportWidth > viewportHeight)
                                    ) {
                                        fitHeight = viewportWidth
                                        fitWidth = viewportHeight
                                    } else {
                                        fitWidth = viewportWidth
                                        fitHeight = viewportHeight
                                    }
                                    // Scales the viewport box to the format's aspect ratio.
                                    // Example: a 1280x720 format with a 1920x1080 box gives
                                    // 1382400 on both sides, so the point is 1920 by
                                    // ceil(1382400/1280) = 1080.
                                    val scaledWidth = width * fitHeight
                                    val scaledHeight = height * fitWidth
                                    val point = if (scaledWidth >= scaledHeight) {
                                        Point(fitWidth, PlatformUtil.ceilDivide(scaledHeight, width))
                                    } else {
                                        Point(PlatformUtil.ceilDivide(scaledWidth, height), fitHeight)
                                    }
                                    val formatWidth = format.width
                                    val pixels = formatWidth * height
                                    // Allows a 2% shortfall. Example: against 1920x1080 the format
                                    // needs a width of at least 1881 and a height of at least
                                    // 1058, so 1280x720 does not qualify.
                                    if (formatWidth >= (point.x * 0.98f).toInt() &&
                                        height >= (point.y * 0.98f).toInt() &&
                                        pixels < maxPixels
                                    ) {
                                        maxPixels = pixels
                                    }
                                }
                            }
                        }
                    }
                }
                t_2.b(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var index = 0
                var count = 0
                while (index < group.length) {
                    val pixelCount = group.formats[index].pixelCount()
                    // With no limit, every track is within the viewport. With a limit, the pixel
                    // count must be known (not -1) and no larger than maxPixels.
                    val withinViewport = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
                    val trackSupport = support[index]
                    val track = VideoTrack(
                        rendererIndex, group, index, parameters, trackSupport, mixedSupport, withinViewport
                    )
                    val needed = count + 1
                    // The element array starts with room for 4 and is replaced with a larger copy
                    // whenever the next track would not fit.
                    if (elements.size < needed) {
                        elements = Arrays.copyOf(elements, C_2.f(elements.size, needed))
                    } else if (false) {
                        elements = elements.clone()
                    }
                    val next = count + 1
                    elements[count] = track
                    index++
                    count = next
                }
                return G_2.w(count, elements)
            }

            else -> {
                val sharedIterator = G_2.b
                t_2.b(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var index = 0
                var count = 0
                // Every text track receives the same action as parameters and data as a language
                // string, and both may be null.
                while (index < group.length) {
                    val trackSupport = support[index]
                    val parameters = owner as TrackParameters?
                    val language = captured as String?
                    val track = TextTrack(rendererIndex, group, index, parameters, trackSupport, language)
                    val needed = count + 1
                    if (elements.size < needed) {
                        elements = Arrays.copyOf(elements, C_2.f(elements.size, needed))
                    } else if (false) {
                        elements = elements.clone()
                    }
                    val next = count + 1
                    elements[count] = track
                    index++
                    count = next
                }
                return G_2.w(count, elements)
            }
        }
    }

    // Schedules the background report at most once, when settings and config both allow it.
    fun startIfEnabled() {
        // data is read as the key passed to the scheduled TaskRunnable, and it may be null.
        val key = data as String?
        if (!CrashShield.isCrashing(ReportScheduler::class.java)) {
            val settings = action as AppSettings?
            try {
                // Stays false when SdkConfig is flagged as crashing or when initialization or the
                // gate check throws, so in those cases nothing is scheduled.
                var configEnabled = false
                val settingsEnabled = settings != null && settings.featureEnabled
                val sdk = Sdk.INSTANCE
                val config = SdkConfig.INSTANCE
                // Each CrashShield block runs only while its target is not flagged, and any
                // throwable inside is handed to CrashShield for that same target instead of
                // propagating.
                if (!CrashShield.isCrashing(SdkConfig::class.java)) {
                    try {
                        SdkConfig.INSTANCE.initialize()
                        configEnabled = SdkConfig.gate.isEnabled()
                    } catch (e: Throwable) {
                        CrashShield.handle(e, SdkConfig::class.java)
                    }
                }
                if (settingsEnabled && configEnabled) {
                    val scheduler = ReportScheduler.INSTANCE
                    if (!CrashShield.isCrashing(scheduler)) {
                        try {
                            // The scheduled flag is set before the runnable is submitted, so later
                            // calls skip scheduling even if this submission throws.
                            if (!ReportScheduler.scheduled) {
                                ReportScheduler.scheduled = true
                                Sdk.executor().execute(TaskRunnable(key, 1))
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(e, scheduler)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handle(e, ReportScheduler::class.java)
            }
        }
    }

    override fun execute(): Any? {
        when (handlerId) {
            // handlerId 11 deletes the given event ids from the events table.
            11 -> {
                val store = (action as EventUploader).eventStore as EventStore
                val ids = data as Iterable<*>
                // An empty id collection skips the DELETE entirely.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids)
                    store.database().compileStatement(statement).execute()
                }
                return null
            }

            else -> {
                // Every other id records one dropped-event count per map entry, each with the same
                // INVALID_PAYLOD reason.
                val uploader = action as EventUploader
                for (entry in (data as HashMap<*, *>).entries) {
                    // Each map value must be an Int count, and each key is passed on as the
                    // nullable string recorded with it.
                    val count = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val key = entry.key as String?
                    (uploader.metricsStore as EventStore).recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * A null bitmap is ignored. Otherwise the normalized selfie and the normalized overlay
     * rendered for the participant are merged, and the result is saved by SaveSelfieTask launched
     * on IoDispatcher.shared, with SelfieSavedCallback bound to the fragment receiving the
     * outcome.
     */
    fun onSelfieCaptured(bitmap: Bitmap?) {
        if (bitmap != null) {
            val fragment = action as ScreenSlideShareResultSelfieFragment
            val selfie = BitmapTools.normalize(bitmap)
            val overlayData = OverlayRepository.current()
            val participant = data as Participant?
            val context = fragment.requireContext()
            // The selfie is passed first and the overlay second.
            val merged = BitmapMerger.merge(
                selfie,
                BitmapTools.normalize(com.bumptech.glide.d_2.M(overlayData.getOverlayView(context, participant)))
            )
            val viewModel = fragment.viewModelLazy.value as SelfieViewModel
            val callback = SelfieSavedCallback(fragment, 2)
            val scope = s0_2.m(viewModel)
            val dispatcher = CoroutineDispatchers.defaultDispatcher
            CoroutineLaunchers.launch(scope, IoDispatcher.shared, null, SaveSelfieTask(viewModel, merged, callback, null), 2)
        }
    }

    /**
     * Removes the key's pending request while holding the requests lock, so concurrent updates to
     * the map do not interleave with the removal. The task is returned unchanged to the next
     * continuation, and a null key is passed to remove as is.
     */
    override fun then(task: PendingTask): Any? {
        val requests = action as PendingRequests
        val key = data as String?
        return synchronized(requests) {
            (requests.pending as KeyedMap).remove(key)
            task
        }
    }

    override fun onRefresh() {
        val viewModel = (action as EventProfileFragment).profileViewModel()
        val participant = (data as Profile).participant
        // A missing participant or race passes a null state to LoadRaceStateTask.
        val state = participant?.race?.state
        CoroutineLaunchers.launch(s0_2.m(viewModel), null, null, LoadRaceStateTask(viewModel, state, null), 3)
    }

    /**
     * Records a loaded format as pending for its track type, and onIterationFinished applies it
     * later. Events without a period id are ignored, and a non-null format is required once a
     * period id exists.
     */
    override fun invoke(listener: Any?) {
        val metrics = listener as PlaybackMetricsListener
        val eventTime = action as TimedEvent
        val periodId = eventTime.periodId
        if (periodId != null) {
            val loadData = data as LoadData
            val format = loadData.format!!
            val timeline = eventTime.timeline
            val sessionId = metrics.sessionManager.sessionIdFor(timeline, periodId)
            val pending = L0_2(12, format, sessionId, false)
            val trackType = loadData.trackType
            // Track types 0 and 2 both fall through to the video slot, 1 goes to the audio slot
            // and 3 to the text slot. Any other type stores nothing.
            if (trackType != 0) {
                if (trackType == 1) {
                    metrics.pendingAudioFormat = pending
                    return
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return
                    }
                    metrics.pendingTextFormat = pending
                    return
                }
            }
            metrics.pendingVideoFormat = pending
        }
    }

    override fun build(container: ComponentLookup): Any? {
        when (handlerId) {
            // handlerId 20 builds a LibraryVersion named by data, whose value is chosen by the
            // source's kind. Kinds 24 and 25 give the target and minimum SDK, kind 26 gives a
            // device type, and any other kind gives the installer package. An empty string is used
            // whenever the value is unavailable.
            20 -> {
                val context = container.get(Context::class.java) as Context
                val value: String
                when ((action as ValueSource).kind) {
                    24 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }

                    25 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }

                    26 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Features are checked in order TV, watch, auto and then embedded, the
                        // last only on API 26 and above. The first match wins and no match gives
                        // "".
                        value = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 &&
                            context.packageManager.hasSystemFeature("android.hardware.type.embedded")
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }

                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        // With no installer package name the value is "", and otherwise the name
                        // goes through FirebaseCommonRegistrar.a.
                        value = if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
                return LibraryVersion(data as String?, value)
            }

            else -> {
                // Any other id builds the entry's component inside a trace section named by data.
                // The finally block ends the section even when the factory throws.
                val name = data as String
                val entry = action as ComponentEntry
                return try {
                    Trace.beginSection(name)
                    entry.factory.build(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun onComplete(task: PendingTask) {
        when (handlerId) {
            // handlerId 1 expects a token task. A failed task only logs a warning. A successful
            // one registers the token together with the current notification-enabled state, a new
            // ResultCallback and the registrar's token callback.
            1 -> {
                if (!task.succeeded()) {
                    Logger.INSTANCE.warn("No Firebase token found")
                } else {
                    val token = task.value() as String?
                    val registrar = action as PushRegistrar
                    val application = registrar.application
                    val notificationsEnabled = NotificationHelper(application).manager.areNotificationsEnabled()
                    val callback = ResultCallback(13)
                    val tokenCallback = registrar.tokenCallback
                    (data as CloseChannelController).registerPushInfo(
                        token, notificationsEnabled, callback, tokenCallback
                    )
                }
            }

            else -> (action as IntentProcessor).process(data as Intent?)
        }
    }

    /**
     * In every branch the completer is handed off to be completed later by other code, and the
     * returned string serves as the label for that pending work.
     */
    override fun attach(completer: FutureCompleter): Any? {
        when (handlerId) {
            8 -> {
                val renderQueue = action as RenderQueue
                // Submits an InitTask that holds the queue, data and the completer, paired with
                // NoOpCallback(16).
                renderQueue.submit(
                    InitTask(renderQueue, data as androidx.camera.core.u_2?, completer, 6),
                    NoOpCallback(16)
                )
                return "Init GlRenderer"
            }

            9 -> {
                val state = action as ProviderState
                val cameraX = data as r_2?
                return synchronized(state.lock) {
                    val chain = FutureChain.from(ImmediateFutures.empty)
                    val initFunction = InitFunction(8, cameraX)
                    val executor = ExecutorProvider.get()
                    chain!!
                    val transformed = FutureTransforms.transform(chain, initFunction, executor)
                    val callback = CompleterCallback(completer, 22, cameraX)
                    val listenerExecutor = ExecutorProvider.get()
                    transformed.addListener(ChainListener(transformed, 0, callback), listenerExecutor)
                    "ProcessCameraProvider-initializeCameraX"
                }
            }

            10 -> {
                val preview = action as TextureViewPreview
                com.google.common.reflect.e_2.l("TextureViewImpl", "Surface set on Preview.")
                val request = preview.surfaceRequest
                val executor = ExecutorProvider.get()
                val consumer = CompleterConsumer(2, completer)
                val surface = data as Surface?
                request.a(surface, executor, consumer)
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }

            16 -> {
                val cameraX = action as r_2
                val executor = cameraX.d
                // The start time is captured before the runnable is queued on the executor read
                // from action.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = data as Context?
                executor.execute(androidx.camera.core.p_2(cameraX, context, executor, completer, elapsedRealtime))
                return "CameraX initInternal"
            }

            else -> {
                val request = action as S_2
                (data as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }
}
