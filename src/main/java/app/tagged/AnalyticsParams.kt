/*
 * A general-purpose holder: each constructor stores a kind code and fills the two untyped slots,
 * first and second, with the objects one role needs. Every method casts those slots to the types
 * its matching constructor stored, so a method must only be called on an instance built for that
 * role. The roles include a camera use-case registry keyed by id, a pair of node sets for
 * lookahead and main passes, an LRU cache of hex digest keys, a Gservices value lookup, a file
 * guarded by a read-write lock, network state queries and camera session callbacks. The session
 * callbacks and toString choose their behaviour from kind.
 */
package app.tagged

import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Parcel
import android.util.JsonReader
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.camera.camera2.internal.u_2
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.camera.core.P_2
import androidx.camera.core.impl.Y_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.f0_2
import androidx.compose.material3.internal.r_2
import androidx.compose.ui.layout.G_2
import androidx.compose.ui.node.D_2
import androidx.compose.ui.node.N_2
import androidx.compose.ui.node.l0_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.node.p_2
import androidx.compose.ui.node.x0
import callbacks.SessionCallback
import cameras.CameraFactory
import checks.Checks
import com.bugsnag.android.c0_2
import com.bugsnag.android.t_2
import com.facebook.FacebookException
import com.google.android.gms.internal.location.i_2
import com.google.android.gms.internal.location.j_2
import com.google.android.gms.internal.location.z_2
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.i2
import com.google.android.gms.internal.measurement.o
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.internal.measurement.zzhd
import com.google.android.gms.location.LocationRequest
import consumers.ResultConsumer
import delegates.Lazies
import dialogs.CompletionListener
import digests.DigestFactory
import events.EventHolder
import features.Feature
import futures.Completer
import futures.PendingFuture
import graphics.InsetsValue
import hex.HexChars
import insets.InsetsListener
import b2.w0 as InsetsSnapshot
import keys.CacheKey
import listeners.ListenerHolder
import listeners.ListenerKey
import listeners.RemoteOperation
import login.LoginHandler
import login.LoginRequest
import login.WebLoginHandler
import lru.LruMap
import nodes.ModifierNode
import padding.PaddingInsetsListener
import padding.RelativePadding
import poolfactories.Pools
import pools.ObjectPool
import registrations.HolderRef
import runtime.StateFactory
import runtime.StatePolicies
import runtime.StringJoins
import runtime.ValueState
import scopes.EvalScope
import vectors.NodeVector
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import tasks.TaskSource

/**
 * One class serves many interfaces; which interface methods are meaningful depends on the
 * constructor used, since each one casts first and second to that constructor's types.
 */
class AnalyticsParams : SessionCallback, CompletionListener, InsetsListener, t_2, RemoteOperation {
    /**
     * Set once by every constructor; the constructor taking only a kind, onSessionFailed,
     * onSessionSucceeded and toString branch on it.
     */
    val kind: Int
    /**
     * Both slots are public vars, so a caller can fill them after building an instance with one of
     * the constructors that leave them null.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * The second-slot value comes before the first-slot value in the parameter list, the reverse
     * of the three-argument constructor below.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, marker: Boolean) {
        this.kind = kind
        this.second = secondValue
        this.first = firstValue
    }

    /**
     * Leaves both slots null, so any method that casts them fails until a caller assigns them.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Here o1 goes to first and o2 to second.
     */
    constructor(o1: Any?, kind: Int, o2: Any?) {
        this.kind = kind
        this.first = o1
        this.second = o2
    }

    /**
     * Kind 23, used by addListener: first collects the type names already handled, and second
     * holds the loaders as an array for repeated iteration.
     */
    constructor(classLoaders: HashSet<ClassLoader>) {
        this.kind = 23
        this.first = HashSet<String>()
        this.second = classLoaders.toTypedArray()
    }

    /**
     * Kind 22, used by write and update: the lock in second guards every access to the file in
     * first.
     */
    constructor(file: File) {
        this.kind = 22
        this.first = file
        this.second = ReentrantReadWriteLock()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds without their own branch, 0 included, fall to the else branch and get the
        // digest-key cache.
        when (kind) {
            // Kind 3, used by getCameras and registerCameras: first is the lock object and second
            // maps camera ids to cameras.
            3 -> {
                this.first = Any()
                this.second = LinkedHashMap<String, Any?>()
                HashSet<Any?>()
            }
            5 -> {
                this.first = androidx.lifecycle.Y_2<Any?>()
                this.second = HashMap<Any?, Any?>()
            }
            // Kind 10: second is the ordered node set behind add, remove and toString, built with
            // the comparator l0_2(1).
            10 -> {
                this.first = Lazies.create(LazyThreadSafetyMode.NONE, androidx.compose.ui.node.i_2.c)
                val comparator = l0_2(1)
                this.second = x0(comparator)
            }
            // Kind 11 pairs two kind-10 sets: first is consulted as the lookahead set and second
            // as the main set by add(node, affectsLookahead), contains and isNotEmpty.
            11 -> {
                this.first = AnalyticsParams(10)
                this.second = AnalyticsParams(10)
            }
            14 -> {
                this.first = NodeVector(arrayOfNulls<D_2>(16))
            }
            18 -> {
                this.first = ArrayList<String>()
                this.second = Bundle()
            }
            // Kind 25, used by runListeners: both maps are sorted by Int key, so listeners run in
            // ascending key order, first the before-map and then the after-map.
            25 -> {
                this.first = TreeMap<Int, o>()
                this.second = TreeMap<Int, o>()
            }
            else -> {
                this.first = LruMap(1000L)
                this.second = Pools.threadSafe(10, DigestFactory())
            }
        }
    }

    /**
     * Kind 12: the measure policy is wrapped in a state object built with the default policy, and
     * getMeasurePolicy reads it back through that state.
     */
    constructor(node: D_2, measurePolicy: G_2) {
        this.kind = 12
        this.first = node
        this.second = StateFactory.createState(measurePolicy, StatePolicies.defaultPolicy)
    }

    /**
     * Kind 6: LinkedHashMap keeps use cases in insertion order, so the getAttached methods return
     * configs in the order the ids were added.
     */
    constructor(cameraId: String) {
        this.kind = 6
        this.second = LinkedHashMap<String, d0_2>()
        this.first = cameraId
    }

    /**
     * Kind 20: the network callback is wrapped before storing, and j registers that wrapper with
     * the manager.
     */
    constructor(connectivityManager: ConnectivityManager, callback: com.bugsnag.android.n_2) {
        this.kind = 20
        this.first = connectivityManager
        this.second = com.bugsnag.android.u_2(callback)
    }

    /**
     * Kind 15: the lower and upper bounds are converted once here and printed by toString.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 15
        this.first = InsetsValue.of(bounds.lowerBound)
        this.second = InsetsValue.of(bounds.upperBound)
    }

    constructor(state: r_2) {
        this.kind = 7
        this.second = state
        this.first = androidx.compose.material3.internal.q_2(state)
    }

    companion object {
        // Walks the modifier chain of an idle, placed node and notifies the
        // global-position-aware nodes, then recurses into the children.
        @JvmStatic
        fun dispatchOnPositioned(node: D_2) {
            // The node's delegate supplies the layout state and two flags that must all show an
            // idle, settled node before its modifiers are notified.
            val delegate: N_2 = node.y
            val state = delegate.c
            @Suppress("INVISIBLE_REFERENCE")
            val idle = androidx.compose.ui.node.LayoutNode.LayoutState.Idle
            var index = 0
            // The walk needs an idle state, both delegate flags false, the node's F flag false and
            // F() true; otherwise only the flag reset and the recursion below run.
            if (state == idle && !delegate.e && !delegate.d && !node.F && node.F()) {
                val head = node.x.f as ModifierNode
                // Bit 0x100 in the head's aggregate set means some node further along the chain
                // carries that kind, so a false result skips the whole chain.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    var current: ModifierNode? = head
                    while (current != null) {
                        if ((current.kindSet and 0x100) != 0) {
                            // Each matching chain node may be a delegating node, so target plus an
                            // optional stack walk its delegate tree depth-first.
                            var target: ModifierNode? = current
                            var stack: NodeVector? = null
                            while (target != null) {
                                if (target is p_2) {
                                    target.p0(androidx.compose.ui.node.f_2.t(target, 256))
                                } else if ((target.kindSet and 0x100) != 0 && target is n_2) {
                                    // When exactly one delegate matches, it becomes the next
                                    // target directly and no stack is allocated; a second match
                                    // pushes the pending target and every later match onto the
                                    // stack.
                                    var delegateNode: ModifierNode? = target.o
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x100) != 0) {
                                            if (++count == 1) {
                                                target = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (target != null) {
                                                    stack.add(target)
                                                    target = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    // With a single match the loop restarts on the new target
                                    // without consulting the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // When zero or several delegates matched, or target was a p_2, the
                                // next target is taken from the stack by f_2.f.
                                target = androidx.compose.ui.node.f_2.f(stack)
                            }
                        }
                        // Stop early once no node after the current one carries bit 0x100.
                        if ((current.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // The flag is cleared on every visited node, whether or not its modifiers were
            // notified.
            node.E = false
            val children: NodeVector = node.w()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    // Recursion visits each child subtree in vector order, so stack depth grows
                    // with tree depth.
                    dispatchOnPositioned(content[index] as D_2)
                } while (++index < size)
            }
        }

        // Candidate class names of the generated DSL-JSON converter for a type.
        @JvmStatic
        fun converterClassNames(name: String): Array<String> {
            // A name without a dot yields one candidate; a qualified name yields three.
            val lastDot = name.lastIndexOf('.')
            if (lastDot == -1) {
                return arrayOf(StringJoins.join("_", name, "_DslJsonConverter"))
            }
            val packageName = name.substring(0, lastDot)
            val simpleName = name.substring(lastDot + 1)
            // For "com.x.Foo", packageName is "com.x", simpleName is "Foo", and this candidate is
            // "com.x._Foo_DslJsonConverter".
            val samePackage = packageName + "._" + simpleName + "_DslJsonConverter"
            val prefixed = u_2.n("dsl_json.", packageName, "._", simpleName, "_DslJsonConverter")
            val prefixedPlain = u_2.n("dsl_json.", packageName, ".", simpleName, "DslJsonConverter")
            return arrayOf(samePackage, prefixed, prefixedPlain)
        }
    }

    @Synchronized
    fun addListener(type: Class<*>) {
        val name = type.name
        // Adding the name first means each type is tried at most once, even when no converter is
        // found for it.
        if (!(first as HashSet<String>).add(name)) {
            return
        }
        val candidates = converterClassNames(name)
        // Every loader is tried with every candidate name, in array order.
        for (loader in second as Array<ClassLoader>) {
            for (candidate in candidates) {
                try {
                    val converterType = com.bugsnag.android.repackaged.dslplatform.json.e_2::class.java
                    val converterClass: Class<*> = loader.loadClass(candidate)
                    // A class that exists but is not a converter type is skipped.
                    if (!converterType.isAssignableFrom(converterClass)) {
                        continue
                    }
                    u_2.C(converterClass.getDeclaredConstructor().newInstance())
                } catch (e: ClassNotFoundException) {
                    continue
                } catch (e: IllegalAccessException) {
                    continue
                } catch (e: InstantiationException) {
                    continue
                } catch (e: InvocationTargetException) {
                    continue
                } catch (e: NoSuchMethodException) {
                    continue
                }
                throw NullPointerException()
            }
        }
    }

    fun updateUseCase(useCaseId: String, sessionConfig: Z_2, useCaseConfig: f0_2) {
        val useCases = second as LinkedHashMap<String, d0_2>
        // Only ids already registered are updated; unknown ids are ignored, not added.
        if (!useCases.containsKey(useCaseId)) {
            return
        }
        val info = d0_2(sessionConfig, useCaseConfig)
        val previous = useCases[useCaseId] as d0_2
        // The new entry inherits the c and d flags of the old one, so replacing configs keeps the
        // attach state that isUseCaseAttached and the getAttached methods read.
        info.c = previous.c
        info.d = previous.d
        useCases.put(useCaseId, info)
    }

    fun evaluate(
        scope: EvalScope,
        value: com.google.android.gms.internal.measurement.n_2,
    ): com.google.android.gms.internal.measurement.n_2 {
        // The scope passes through L_2.f before anything else, on every call.
        com.google.android.gms.internal.measurement.L_2.f(scope)
        // Only q_2 values are dispatched; any other value is returned unchanged.
        if (value is com.google.android.gms.internal.measurement.q_2) {
            val arguments = value.b
            val handlers = first as HashMap<String, s_2>
            val name = value.a
            // A name registered through put picks its own handler; any other name goes to the
            // fallback handler in second.
            return (if (handlers.containsKey(name)) handlers[name] as s_2 else second as s_2).b(name, scope, arguments)
        }
        return value
    }

    // Reads a Gservices value, loading all values of a matching prefix in one query.
    fun lookupValue(): Any? {
        val supplier = first as K1_2
        val key = second as String
        val contentResolver: ContentResolver? = (supplier.b as Context).contentResolver
        val gservices: D1_2 = A1_2.a
        // The missing-resolver check runs before the shared cache is touched.
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var version: Any? = null
        var value: String? = null
        synchronized(gservices) {
            // The first call creates the cache and registers a content observer on it; later calls
            // clear all five maps only when flag c was set since the previous call.
            if (gservices.d == null) {
                (gservices.c as AtomicBoolean).set(false)
                gservices.d = HashMap<String, String?>(16, 1.0f)
                // A new Any serves as a version token, and replacing it marks every value fetched
                // before the reset as stale.
                gservices.b = Any()
                contentResolver.registerContentObserver(C1_2.a, true, E1_2(0, gservices))
            } else if ((gservices.c as AtomicBoolean).getAndSet(false)) {
                (gservices.d as HashMap<*, *>).clear()
                (gservices.e as HashMap<*, *>).clear()
                (gservices.f as HashMap<*, *>).clear()
                (gservices.g as HashMap<*, *>).clear()
                (gservices.h as HashMap<*, *>).clear()
                gservices.b = Any()
                gservices.a = false
            }
            version = gservices.b
            // A cached entry is returned even when its value is null, so a key known to be absent
            // never triggers a second query.
            if ((gservices.d as HashMap<*, *>).containsKey(key)) {
                val cached = (gservices.d as HashMap<*, *>)[key] as String?
                if (cached != null) {
                    value = cached
                }
                return value
            }
            // A key under one of the prefixes in i never gets a single-key query: the whole prefix
            // group is loaded once, and a key missing after that load returns null.
            for (prefix in gservices.i as Array<String>) {
                if (key.startsWith(prefix)) {
                    if (!gservices.a) {
                        val prefixes = gservices.i as Array<String>
                        run loading@{
                            val loaded: HashMap<String, String?>
                            try {
                                // If the bulk query fails, flag a stays false, so the next prefix
                                // lookup retries the load.
                                loaded = i2.e(contentResolver, prefixes, i2(2)) as HashMap<String, String?>
                            } catch (e: zzhd) {
                                return@loading
                            }
                            if (!loaded.isEmpty()) {
                                val keys = loaded.keys
                                // Loaded keys already present in e, f, g or h are dropped before
                                // merging.
                                keys.removeAll((gservices.e as HashMap<String, *>).keys)
                                keys.removeAll((gservices.f as HashMap<String, *>).keys)
                                keys.removeAll((gservices.g as HashMap<String, *>).keys)
                                keys.removeAll((gservices.h as HashMap<String, *>).keys)
                            }
                            if (!loaded.isEmpty()) {
                                if ((gservices.d as HashMap<*, *>).isEmpty()) {
                                    // When the cache is empty, the loaded map is adopted as the
                                    // cache instead of being copied into it.
                                    gservices.d = loaded
                                } else {
                                    (gservices.d as HashMap<String, String?>).putAll(loaded)
                                }
                            }
                            gservices.a = true
                        }
                        if ((gservices.d as HashMap<*, *>).containsKey(key)) {
                            val cached = (gservices.d as HashMap<*, *>)[key] as String?
                            if (cached != null) {
                                value = cached
                            }
                            return value
                        }
                    }
                    return value
                }
            }
        }
        var fetched: String?
        try {
            // The single-key query runs outside the lock, and a failure returns null without
            // caching anything.
            fetched = i2.d(contentResolver, key)
        } catch (e: zzhd) {
            return value
        }
        if (fetched != null && fetched.equals(null)) {
            fetched = null
        }
        synchronized(gservices) {
            // The result is cached only if the cache was not reset while the query ran; otherwise
            // it is returned but not stored.
            if (version === gservices.b) {
                (gservices.d as HashMap<String, String?>).put(key, fetched)
            }
        }
        if (fetched != null) {
            value = fetched
        }
        return value
    }

    fun runListeners(scope: EvalScope, event: EventHolder) {
        // The same wrapped event goes to every listener.
        val wrapped = N2_2(event)
        val before = first as TreeMap<Int, o>
        for (key in before.keys) {
            // Each before-listener works on the live event, so a copy of its current value is
            // taken first.
            val snapshot = (event.current as com.google.android.gms.internal.measurement.c_2)
                .clone() as com.google.android.gms.internal.measurement.c_2
            val result = (before[key] as o).a(scope, Collections.singletonList(wrapped))
            val status: Int
            if (result is com.google.android.gms.internal.measurement.g_2) {
                status = com.google.android.gms.internal.measurement.L_2.j(result.a)
            } else {
                status = -1
            }
            // A result whose status is 2, or that is not a g_2 at all, reverts the event to the
            // copy; any other status keeps that listener's changes.
            if (status != 2 && status != -1) {
                continue
            }
            event.current = snapshot
        }
        val after = second as TreeMap<Int, o>
        // After-listeners run without a snapshot, and their statuses are computed but not acted
        // on.
        for (key in after.keys) {
            val result = (after[key] as o).a(scope, Collections.singletonList(wrapped))
            if (result is com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.L_2.j(result.a)
            }
        }
    }

    fun put(handler: s_2) {
        // The handler is keyed by the string form of each command it lists, and a later handler
        // with the same command replaces the earlier one.
        for (command in handler.a as ArrayList<zzbv>) {
            val name = command.toString()
            (first as HashMap<String, s_2>).put(name, handler)
        }
    }

    /**
     * Forwards the bundle or error to the stored web login handler, together with the stored
     * request.
     */
    override fun onRequestComplete(bundle: Bundle?, error: FacebookException?) {
        val handler: LoginHandler = first as WebLoginHandler
        val request = second as LoginRequest
        handler.onComplete(request, bundle, error)
    }

    @Throws(DeadObjectException::class)
    override fun accept(o1: Any?, o2: Any?) {
        val taskSource = o2 as TaskSource
        val client = o1 as j_2
        val holderRef = first as HolderRef
        val request = second as LocationRequest
        val holder: ListenerHolder = holderRef.currentHolder()
        // The holder must still have a key; a null key throws before any client state changes.
        val key = Objects.requireNonNull(holder.key) as ListenerKey
        val features: Array<Feature>? = client.j()
        var supportsCallback = false
        if (features != null) {
            var index = 0
            var feature: Feature?
            while (true) {
                if (index >= features.size) {
                    feature = null
                    break
                }
                feature = features[index]
                if ("location_updates_with_callback" == feature.name) {
                    break
                }
                index++
            }
            if (feature != null && feature.version() >= 1L) {
                supportsCallback = true
            }
        }
        // The listener map is locked for the whole lookup, update and parcel build, so two
        // registrations for one key cannot interleave.
        synchronized(client.A) {
            var previous = client.A.get(key) as i_2?
            val listener: i_2
            // Without callback support an existing listener is reused: its reference is moved to
            // the new holder and the old holder loses its listener and key.
            if (previous != null && !supportsCallback) {
                val ref = previous.f
                synchronized(ref) {
                    val current = ref.holder as ListenerHolder
                    if (current !== holder) {
                        current.listener = null
                        current.key = null
                        ref.holder = holder
                    }
                }
                listener = previous
                previous = null
            } else {
                // A new listener replaces any existing map entry; in the callback path the old
                // listener remains in previous and goes into the registration.
                listener = i_2(holderRef)
                client.A.put(key, listener)
            }
            if (supportsCallback) {
                val proxy: com.google.android.gms.internal.location.a_2 = client.t() as z_2
                val identityHashCode = System.identityHashCode(key.listener)
                // The id is the listener type, "@" and the identity hash of the listener object,
                // for example a type "T" with hash 1234 gives "T@1234".
                val listenerId = key.listenerType + "@" + identityHashCode
                val registration = com.google.android.gms.internal.location.l_2(2, previous, listener, null, listenerId)
                val callback = com.google.android.gms.internal.location.f_2(null, taskSource, 0)
                val parcel: Parcel = proxy.O()
                // Registration, request and callback binder are written in that order, and the
                // parcel is passed to proxy.S with 88; the other path writes a single update and
                // uses 59.
                com.google.android.gms.internal.location.d_2.b(parcel, registration)
                com.google.android.gms.internal.location.d_2.b(parcel, request)
                parcel.writeStrongBinder(callback)
                proxy.S(parcel, 88)
            } else {
                val proxy: com.google.android.gms.internal.location.a_2 = client.t() as z_2
                // The request is wrapped with four false flags and Long.MAX_VALUE.
                val requestInternal = com.google.android.gms.internal.location.m_2(
                    request, null, false, false, false, false, Long.MAX_VALUE,
                )
                val resultCallback = com.google.android.gms.internal.location.e_2(taskSource, listener)
                val identityHashCode = System.identityHashCode(key.listener)
                val listenerId = key.listenerType + "@" + identityHashCode
                val update = com.google.android.gms.internal.location.n_2(
                    1, requestInternal, null, listener, null, resultCallback, listenerId,
                )
                val parcel: Parcel = proxy.O()
                com.google.android.gms.internal.location.d_2.b(parcel, update)
                proxy.S(parcel, 59)
            }
        }
    }

    fun putIntExtra(value: Int, valueName: String?, keyName: String?) {
        (first as ArrayList<String>).add("$valueName-$value")
        (second as Bundle).putInt(keyName, value)
    }

    override fun onSessionFailed(exception: Throwable) {
        when (kind) {
            1 -> {
                // Kind 1: a P_2 failure cancels the pending future in second; any other failure
                // completes first with null.
                if (exception is P_2) {
                    Checks.checkState(null, (second as PendingFuture).cancel(false))
                } else {
                    Checks.checkState(null, (first as Completer).set(null))
                }
            }
            2 -> {
                val cancelled = exception is P_2
                // Kind 2 expects only P_2 failures; checkState gets the message, and a result with
                // code 1 for the surface is then passed to the consumer.
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                        + exception,
                    cancelled,
                )
                val result = androidx.camera.core.h_2(1, second as Surface)
                (first as ResultConsumer).accept(result)
            }
            else -> {
                // Other kinds complete with an empty read-only list and cancel the scheduled
                // future, interrupting it if it is running.
                val list = Collections.unmodifiableList(Collections.emptyList<Any?>())
                (first as Completer).set(list)
                (second as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    fun putLongExtra(value: Long, valueName: String, keyName: String) {
        (first as ArrayList<String>).add("$valueName-$value")
        (second as Bundle).putLong(keyName, value)
    }

    override fun onSessionSucceeded(result: Any?) {
        when (kind) {
            1 -> {
                Checks.checkState(null, (first as Completer).set(null))
            }
            2 -> {
                // Kind 2 reports the surface with code 0 on success, where failure uses code 1.
                val outcome = androidx.camera.core.h_2(0, second as Surface)
                (first as ResultConsumer).accept(outcome)
            }
            else -> {
                val list = result as List<*>
                // The results are copied into a new list before completing, and the scheduled
                // future is cancelled afterwards.
                val copy = ArrayList(list)
                (first as Completer).set(copy)
                (second as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    fun putStringExtra(valueName: String, keyName: String, value: String) {
        (first as ArrayList<String>).add("$valueName-$value")
        (second as Bundle).putString(keyName, value)
    }

    fun isPressed(pointerId: Long): Boolean {
        // The change list sits in the first slot of the instance stored in second.
        val changes = (second as AnalyticsParams).first as ArrayList<*>
        val size = changes.size
        var index = 0
        var match: Any?
        while (true) {
            if (index >= size) {
                match = null
                break
            }
            match = changes[index]
            // The first change whose id matches according to n_2.a wins, and its h flag is the
            // result; with no match the result is false.
            if (androidx.compose.ui.input.pointer.n_2.a(
                    (match as androidx.compose.ui.input.pointer.q_2).a,
                    pointerId,
                )
            ) {
                break
            }
            index++
        }
        val change = match as androidx.compose.ui.input.pointer.q_2?
        return if (change != null) change.h else false
    }

    fun add(node: D_2) {
        // Only nodes for which E() is true may enter the set.
        if (!node.E()) {
            com.bumptech.glide.A("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (second as x0).add(node)
    }

    fun add(node: D_2, affectsLookahead: Boolean) {
        val set = second as AnalyticsParams
        val lookaheadSet = first as AnalyticsParams
        // A lookahead change goes into both sets; otherwise a node already in the lookahead set is
        // not added to the main set again.
        if (affectsLookahead) {
            lookaheadSet.add(node)
            set.add(node)
        } else if (!(lookaheadSet.second as x0).contains(node)) {
            set.add(node)
        }
    }

    fun contains(node: D_2, affectsLookahead: Boolean): Boolean {
        // The lookahead set is always checked, the main set only when affectsLookahead is false.
        var contains = ((first as AnalyticsParams).second as x0).contains(node)
        if (!affectsLookahead) {
            contains = contains || ((second as AnalyticsParams).second as x0).contains(node)
        }
        return contains
    }

    override fun j() {
        (first as ConnectivityManager).registerDefaultNetworkCallback(second as com.bugsnag.android.u_2)
    }

    override fun k(): Boolean {
        // Reports true whenever the manager has an active network, whether or not it has internet
        // access.
        return (first as ConnectivityManager).activeNetwork != null
    }

    fun getAttachedBuilder(): Y_2 {
        val builder = Y_2()
        val names = ArrayList<String>()
        // Only entries whose c flag is set feed the builder, in insertion order, and their ids are
        // logged.
        for (entry in (second as LinkedHashMap<String, d0_2>).entries) {
            val value = entry.value
            if (value.c) {
                builder.a(value.a)
                names.add(entry.key)
            }
        }
        com.google.common.reflect.e_2.l(
            "UseCaseAttachState",
            "All use case: " + names + " for camera: " + (first as String),
        )
        return builder
    }

    override fun n(): String {
        val manager = first as ConnectivityManager
        val activeNetwork: Network? = manager.activeNetwork
        val networkCapabilities: NetworkCapabilities?
        if (activeNetwork != null) {
            networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
        } else {
            networkCapabilities = null
        }
        // Transports are tested in a fixed order, so a network with both Wi-Fi and cellular
        // reports "wifi", and no active network or no capabilities gives "none".
        return when {
            networkCapabilities == null -> "none"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "unknown"
        }
    }

    fun getAttachedSessionConfigs(): Collection<Any?> {
        // Each call builds a fresh list of attached session configs and returns a read-only view
        // of it.
        val configs = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, d0_2>).entries) {
            if (entry.value.c) {
                configs.add(entry.value.a)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    fun getAttachedUseCaseConfigs(): Collection<Any?> {
        // Same filter as above, but collects each entry's b value.
        val configs = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, d0_2>).entries) {
            if (entry.value.c) {
                configs.add(entry.value.b)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    fun getCameras(): LinkedHashSet<Any?> {
        // The copy is taken under the lock that registerCameras also holds, so callers get a
        // stable snapshot in registration order.
        synchronized(first as Any) {
            return LinkedHashSet((second as LinkedHashMap<String, Any?>).values)
        }
    }

    fun getMeasurePolicy(): G_2 {
        // Reading through the state object gives the policy most recently stored in it.
        return (second as ValueState).value as G_2
    }

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // A fresh copy of the initial padding is passed on each time, so the listener can change
        // it without changing the stored values.
        val padding = RelativePadding()
        val initial = second as RelativePadding
        padding.start = initial.start
        padding.top = initial.top
        padding.end = initial.end
        padding.bottom = initial.bottom
        return (first as PaddingInsetsListener).onApplyWindowInsets(view, insets, padding)
    }

    // Hex-encoded digest of the key, cached in an LRU map.
    fun keyFor(key: CacheKey): String? {
        var safeKey: String? = null
        // The LRU lookup and the final store take the map's lock, but hashing runs outside it, so
        // two threads missing on the same key may both hash it.
        synchronized(first as LruMap) {
            safeKey = (first as LruMap).get(key) as String?
        }
        if (safeKey == null) {
            // The pooled digest holder goes back to the pool in finally, even when hashing throws.
            val container = (second as ObjectPool).acquire() as DigestHolder
            try {
                key.updateDigest(container.digest)
                val bytes = container.digest.digest()
                val chars = HexChars.buffer
                // The hex buffer is shared, so it is filled and turned into a string under its own
                // lock.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        // Each byte takes two chars, high nibble first: byte 0xAB is 171 after
                        // masking, giving digit indices 10 and 11.
                        val index = i * 2
                        val digits = HexChars.digits
                        chars[index] = digits[(value.toInt() and 0xff) ushr 4]
                        chars[index + 1] = digits[value.toInt() and 0xf]
                    }
                    safeKey = String(chars)
                }
            } finally {
                (second as ObjectPool).release(container)
            }
        }
        synchronized(first as LruMap) {
            (first as LruMap).put(key, safeKey)
            return safeKey
        }
    }

    @Throws(InitializationException::class)
    fun registerCameras(factory: CameraFactory) {
        synchronized(first as Any) {
            try {
                // Duplicate ids are removed in the order the factory lists them, and a repeated
                // registration replaces the camera stored for an id.
                for (id in LinkedHashSet(factory.availableCameraIds as ArrayList<String>)) {
                    com.google.common.reflect.e_2.l("CameraRepository", "Added camera: " + id)
                    (second as LinkedHashMap<String, Any?>).put(id, factory.getCamera(id))
                }
            } catch (e: CameraUnavailableException) {
                // Cameras added before the failing id stay in the map when the exception is
                // wrapped and rethrown.
                throw InitializationException(e)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 10 prints the node set, kind 15 the two bounds, and every other kind the
            // default object string.
            10 -> (second as x0).toString()
            15 -> "Bounds{lower=" + (first as InsetsValue) + " upper=" + (second as InsetsValue) + "}"
            else -> super.toString()
        }
    }

    fun isNotEmpty(): Boolean {
        // True when either the main or the lookahead set holds a node.
        return !(((second as AnalyticsParams).second as x0).isEmpty() &&
            ((first as AnalyticsParams).second as x0).isEmpty())
    }

    fun isUseCaseAttached(useCaseId: String): Boolean {
        val useCases = second as LinkedHashMap<String, d0_2>
        // Unknown ids count as not attached.
        if (!useCases.containsKey(useCaseId)) {
            return false
        }
        return (useCases[useCaseId] as d0_2).c
    }

    @Throws(FileNotFoundException::class)
    fun write(loader: (JsonReader) -> c0_2): c0_2 {
        // Readers share the read lock, so several loads can run at once while update waits.
        val lock = (second as ReentrantReadWriteLock).readLock()
        lock.lock()
        try {
            val reader = BufferedReader(InputStreamReader(FileInputStream(first as File), Charsets.UTF_8), 8192)
            // The reader is closed by use even when the loader throws, and the lock is released
            // afterwards in finally.
            return reader.use { loader(JsonReader(it)) }
        } finally {
            lock.unlock()
        }
    }

    @Throws(FileNotFoundException::class)
    fun update(streamable: c0_2) {
        // The write lock excludes all readers; FileOutputStream truncates the file before the new
        // content is streamed in.
        val lock = (second as ReentrantReadWriteLock).writeLock()
        lock.lock()
        try {
            val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(first as File), Charsets.UTF_8), 8192)
            writer.use { streamable.toStream(com.bugsnag.android.d0_2(it)) }
        } finally {
            lock.unlock()
        }
    }

    fun remove(node: D_2): Boolean {
        // Removal has the same attachment precondition as add, and the result tells whether the
        // node was in the set.
        if (!node.E()) {
            com.bumptech.glide.A("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (second as x0).remove(node)
    }
}
