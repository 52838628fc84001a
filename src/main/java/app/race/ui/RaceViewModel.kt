/*
 * Provides race screen state built on one input holder: queryInput feeds queryResult and
 * timelineState, and participantsState is built on queryResult, each through s0_2 calls given a
 * LoadForecastContinuation variant. Loading, message and event holders are mutable internally, and
 * messages and events are exposed through LiveDataUtils.readOnly. One-off commands go through a
 * buffered channel read as a flow, and the refresh counter is a MutableStateFlow exposed
 * read-only. The companion formatBitmap stretches a bitmap to 1080x1920.
 */
package app.race.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import app.callbacks.CallbackLambda
import app.event.refresh.EventRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.RaceRepository
import app.event.refresh.TimelineRepository
import event.state.EventState
import app.logging.AppLogger
import app.util.LiveDataUtils
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RaceViewModel(
    val application: Application,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
) : ScopedViewModel() {
    /**
     * Setting this value is the root of queryResult, participantsState and timelineState, which
     * are all built from it directly or through queryResult.
     */
    val queryInput =
        MutableLiveData<Any?>()
    val queryResult: LiveData<Any?> = s0_2.u(queryInput, LoadForecastContinuation(this, 0))
    val loadingMutable = MutableLiveData<Any?>()
    val loading: LiveData<Any?> = loadingMutable
    val messageMutable = MutableLiveData<Any?>()
    /** plus: set when the loaded participant is not the profile's own (LoadParticipantCoroutine). */
    val mutableRegistrationSuccess = MutableLiveData<Any?>()
    val messageFlow: LiveData<Any?> = LiveDataUtils.readOnly(messageMutable)
    val eventMutable = MutableLiveData<Any?>()
    val eventFlow: LiveData<Any?> = LiveDataUtils.readOnly(eventMutable)
    /**
     * With BUFFERED capacity, sends do not suspend until the buffer fills; receiveAsFlow hands
     * each command to only one collector, even when several collect commands.
     */
    val commandChannel = Channel<Any?>(Channel.BUFFERED)
    val commands: Flow<Any?> = commandChannel.receiveAsFlow()
    val participantsState: LiveData<Any?> = s0_2.u(queryResult, LoadForecastContinuation(this, 1))
    /**
     * Unlike the states above, this one is keyed on EventState.currentEvent rather than
     * queryInput.
     */
    val uiState: LiveData<Any?> =
        s0_2.u(EventState.currentEvent, CallbackLambda(18, eventRepository))
    val timelineState: Flow<Any?> =
        s0_2.a(
            s0_2.o(
                s0_2.u(
                    queryInput,
                    LoadForecastContinuation(this, 2),
                ),
                LoadForecastContinuation(this, 3),
            ),
        )

    val refreshTrigger = TimelineFlow(s0_2.a(timelineRepository.timeline()), 0)

    /**
     * Starts at 0; refreshState gives a read-only view of the same value.
     */
    val refreshSignal = MutableStateFlow(0)

    val refreshState: StateFlow<Int> = refreshSignal.asStateFlow()

    companion object {
        private const val EXPECTED_WIDTH = 1080
        private const val EXPECTED_HEIGHT = 1920

        @JvmStatic
        fun formatBitmap(viewModel: RaceViewModel, bitmap: Bitmap): Bitmap {
            var bitmap = bitmap
            // A bitmap already at 1080x1920 is returned as the same instance, untouched.
            if (bitmap.width != EXPECTED_WIDTH || bitmap.height != EXPECTED_HEIGHT) {
                try {
                    // Bitmap.copy returns a new ARGB_8888 mutable bitmap; the original is kept so
                    // its size can be logged and used in the fallback.
                    val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val stretchedBitmap =
                        Bitmap.createBitmap(
                            EXPECTED_WIDTH,
                            EXPECTED_HEIGHT,
                            Bitmap.Config.ARGB_8888,
                        )
                    val canvas = Canvas(stretchedBitmap)
                    val matrix = Matrix()
                    // The axes scale on their own, so aspect ratio is not kept: 540x960 gives 2.0
                    // and 2.0, while 1080x1080 gives 1.0 and about 1.78.
                    val scaleX = EXPECTED_WIDTH.toFloat() / mutableBitmap.width
                    val scaleY = EXPECTED_HEIGHT.toFloat() / mutableBitmap.height
                    matrix.postScale(scaleX, scaleY)
                    canvas.drawBitmap(mutableBitmap, matrix, null)
                    // Only the intermediate copy is recycled; the caller's bitmap is not recycled
                    // and stays usable.
                    if (mutableBitmap != bitmap) {
                        mutableBitmap.recycle()
                    }

                    AppLogger.instance.debug(
                        "Formatted bitmap: original " +
                            bitmap.width +
                            "x" +
                            bitmap.height +
                            " → " +
                            stretchedBitmap.width +
                            "x" +
                            stretchedBitmap.height +
                            " (stretched to fill)",
                    )
                    return stretchedBitmap
                } catch (e: Exception) {
                    AppLogger.instance.error(e, "Error formatting bitmap to 1080x1920")
                    try {
                        // Second attempt from the original bitmap, with filtering enabled.
                        return Bitmap.createScaledBitmap(
                            bitmap,
                            EXPECTED_WIDTH,
                            EXPECTED_HEIGHT,
                            true,
                        )
                    } catch (fallbackException: Exception) {
                        // When both attempts fail, control falls through to return the original
                        // bitmap at its original size, so callers can still get a bitmap that is
                        // not 1080x1920.
                        AppLogger.instance.error(fallbackException, "Fallback bitmap formatting also failed")
                    }
                }
            }
            return bitmap
        }
    }
}
