/*
 * Holds one of two deferred actions, chosen by the constructor used, and runs it through invoke.
 * The first constructor writes a holder's validator, name, saver, value and inputs. If the
 * validator or name changed, it also drops the holder's active handler. The second constructor
 * builds a b0_2 from the client's modules, or returns null when internal-error telemetry is off.
 * Both constructors pack their arguments into the same seven generic fields, so each branch of
 * invoke casts them back in the order its constructor stored them.
 */
package state2

import android.content.Context
import android.os.storage.StorageManager
import com.bugsnag.android.D_2
import com.bugsnag.android.S_2
import com.bugsnag.android.Telemetry
import com.bugsnag.android.b0_2
import com.bugsnag.android.g_2
import com.bugsnag.android.q0_2
import com.bugsnag.android.w_2
import config.BackgroundTasks
import modules.ContextModule
import modules.StorageModule

/**
 * The private constructor is the only place kind is set: 0 selects the state-holder update and any
 * other value selects the b0_2 construction.
 */
class ClientStateAction private constructor(kind: Int, holder: Any?, option: Any?, handler: Any?, key: Any?, value: Any?, extra: Any?) : () -> Any? {
    private val kind: Int = kind
    private val holder: Any? = holder
    private val option: Any? = option
    private val handler: Any? = handler
    private val key: Any? = key
    private val value: Any? = value
    private val extra: Any? = extra

    /**
     * Stores saver in option, registry in handler and inputs in extra, which is why branch 0 reads
     * them from those fields.
     */
    constructor(holder: StateHolder, saver: StateSaver, registry: StateValidatorContract?, key: String, value: Any?, inputs: Array<Any?>) :
        this(0, holder, saver, registry, key, value, inputs)

    /**
     * Maps client to holder, contextModule to option, storageModule to handler, collectors to key,
     * tracker to value and tasks to extra; otherStorageModule is not stored.
     */
    constructor(client: S_2, contextModule: ContextModule, storageModule: StorageModule, collectors: w_2, otherStorageModule: StorageModule, tracker: q0_2, tasks: BackgroundTasks) :
        this(1, client, contextModule, storageModule, collectors, tracker, tasks)

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = holder as StateHolder
                val registry = handler as StateValidatorContract?
                // The registered entry is renewed only when the registry or the key changed
                var validatorChanged: Boolean = false
                // Identity comparison, so an equal but distinct registry object still counts as a
                // change.
                if (state.validator !== registry) {
                    state.validator = registry
                    validatorChanged = true
                }
                val name = key as String
                if (state.name != name) {
                    state.name = name
                    validatorChanged = true
                }
                // Saver, value and inputs are overwritten on every run without marking a change,
                // so updating them alone keeps the current handler.
                state.action = option as StateSaver
                state.extra = value
                state.options = extra as Array<Any?>
                val activeHandler = state.activeHandler
                // With no active handler nothing is recomputed even when the registry or name
                // changed; the new values are simply stored for later.
                if (activeHandler != null && validatorChanged) {
                    // The old handler is disposed and cleared before recompute so recompute starts
                    // from a holder with no handler.
                    activeHandler.dispose()
                    state.activeHandler = null
                    state.recompute()
                }
                return Unit
            }
            else -> {
                // Returns the b0_2 or null, so callers must handle the null produced when
                // telemetry excludes INTERNAL_ERRORS.
                val client = holder as S_2
                val reportDelegate: b0_2?
                // Internal error reports are only prepared when that telemetry is enabled
                if (client.b.enabledTelemetry.contains(Telemetry.INTERNAL_ERRORS)) {
                    val contextModule = option as ContextModule
                    val config = client.b
                    val logger = config.logger
                    val storageModule = handler as StorageModule
                    val collectors = key as w_2
                    // The collector values are read and cast only on the enabled path, so disabled
                    // telemetry never touches them.
                    val appInfo = collectors.b.value as g_2
                    val deviceInfo = collectors.d.value as D_2
                    val tracker = value as q0_2
                    val tasks = extra as BackgroundTasks
                    val context = contextModule.context as Context
                    val storageManager = storageModule.storageManager as StorageManager
                    reportDelegate = b0_2(context, logger, config, storageManager, appInfo, deviceInfo, tracker, tasks)
                } else {
                    reportDelegate = null
                }
                return reportDelegate
            }
        }
    }

}
