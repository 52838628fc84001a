/*
 * Packages several unrelated zero-argument actions into one callable class: invoke switches on
 * caseIndex and casts target and argument to the types that case expects, so whoever creates an
 * instance must pair each index with matching objects or a ClassCastException follows. Most cases
 * forward a stored value to a stored function, fragment or map and return Unit; cases 1 and 2
 * return a built value instead. The secondary constructor only reorders its arguments and passes
 * false for the unused flag.
 */
package app.callbacks

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.IOException
import java.time.ZonedDateTime
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.types.V_2
import app.event.ui.DailyForecast
import models.ProfileSetupViewModel
import app.event.ui.WeatherAlert2
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import okhttp3.internal.http2.ErrorCode
import app.media.handlers.DimensionUtils

/**
 * No-argument callback whose body is chosen by [caseIndex]; each case is an independent lambda.
 */
class DeferredTask(
    val caseIndex: Int,
    val argument: Any?,
    val target: Any?,
    @Suppress("UNUSED_PARAMETER")
    marker: Boolean
) : () -> Any {

    /**
     * Takes target first; both constructors end up storing the same three fields.
     */
    constructor(
        target: Any?,
        caseIndex: Int,
        argument: Any?
    ) : this(caseIndex, argument, target, false)

    /**
     * Callers that need a result should use case 1 or 2, since every other case returns Unit.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val explore = target as ExploreFragment
                val weatherRange = argument as DailyForecast
                // The forecast id is turned into text, e.g. id 42 becomes "42", wrapped in a
                // RelationLoaderLambda and passed with the fragment's nav controller.
                androidx.camera.core.c_2.z(explore.navController, RelationLoaderLambda(weatherRange.id.toString()))
                return Unit
            }
            1 -> {
                val attributes = kotlin.reflect.jvm.internal.impl.types.H_2.c
                val typeConstructor = (argument as Cc.j_2).v()
                val entries = Collections.emptyList<Any>()
                // This task itself is handed over as the computation's second argument, with 0 as
                // the first.
                val computation = Cc.h_2(0, this)
                val storageManager = kotlin.reflect.jvm.internal.impl.storage.k_2.e
                return kotlin.reflect.jvm.internal.impl.types.e_2.s(
                    cd.j_2(storageManager, computation),
                    entries,
                    attributes,
                    typeConstructor,
                    false
                )
            }
            2 -> {
                val result = pd.f_2()
                // Each element of the argument's collection is passed through e_4 with target, and
                // every result is added to the list from pd.f_2 in iteration order.
                val subscribers = ((argument as Cc.x_2).o() as Collection<zc.s_2>).iterator()
                while (subscribers.hasNext()) {
                    result.add(subscribers.next().e_4(target as V_2))
                }
                return result
            }
            3 -> {
                val center = target as List<*>
                // Bounds are built only from a non-empty list, because LatLngBounds.Builder.build
                // throws when no point was included; an empty list yields null and no map call is
                // made.
                val newBounds = if (center.isNotEmpty()) {
                    val builder = LatLngBounds.Builder()
                    for (latlng in center as List<LatLng>) {
                        builder.include(latlng)
                    }
                    builder.build()
                } else {
                    null
                }
                if (newBounds != null) {
                    val filterController = (argument as ScreenSlideShareResultSelfieFragment).map
                    // A null map on the fragment skips the update, so the computed bounds are
                    // dropped.
                    if (filterController != null) {
                        // The 24 dp margin is converted to pixels first, so the padding scales
                        // with screen density.
                        filterController.f(D4.c_2.u(newBounds, DimensionUtils.dpToPx(24)))
                    }
                }
                return Unit
            }
            4 -> {
                val action = target as (ZonedDateTime?) -> Unit
                val listener = argument as ZonedDateTime?
                action.invoke(listener)
                return Unit
            }
            5 -> {
                val stateMachine = target as (String?) -> Unit
                val value = (argument as WeatherAlert2).value
                stateMachine.invoke(value)
                return Unit
            }
            6 -> {
                // Reads frames until the stream ends, then closes the connection with the resulting codes
                val connection = argument as gh.o
                val reader = target as gh.s_2
                // Both codes start as INTERNAL_ERROR, so an exception other than IOException still
                // closes the connection with that code in the finally block.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first read must see the connection preface; a false result becomes an
                    // IOException so it takes the protocol-error path.
                    if (!reader.b(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Empty body on purpose: the reader is called with false until it returns
                    // false.
                    while (reader.b(false, this)) {
                    }
                    // Reaching here means the input ended normally, so the connection gets
                    // NO_ERROR and streams get CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // finally runs on every exit, so the connection is closed with the chosen
                    // codes and the reader is passed to d even when an unchecked exception
                    // escapes.
                    connection.b(connectionErrorCode, streamErrorCode, errorException)
                    ah.b_2.d(reader)
                }
                return Unit
            }
            else -> {
                val action = target as (ProfileSetupViewModel?) -> Unit
                val listener = argument as ProfileSetupViewModel?
                action.invoke(listener)
                return Unit
            }
        }
    }
}
