/*
 * Holds many unrelated zero-argument bodies in one function class, picked by the integer kind
 * given at construction and applied to the single target object. invoke() switches on kind, casts
 * target to the type that branch expects, and returns that branch's result. A wrong target type
 * ends in a ClassCastException. Any kind outside 0 to 28 runs the last branch. Some branches only
 * return the target or call another DispatchLambda2, so several instances can be chained and
 * evaluated lazily. Kind 2 runs a fixed order of steps on a NavHostFragment: attach the lifecycle,
 * bind the view model, add navigators, restore saved state, then set the graph.
 */
package app.dispatch

import android.os.Bundle
import androidx.compose.runtime.Recomposer.State
import androidx.navigation.fragment.NavHostFragment
import com.garnoro.close.application.QueueRunnerService
import java.util.ArrayList
import java.util.Timer
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import app.auth.AuthKoinComponent
import app.lambdas.LookupQualifier
import app.following.FollowingStoreProvider
import app.settings.SettingsFragmentStoreProvider
import selfie.action.FragmentArgumentsProvider
import feature.newsletter.NewsletterArgumentsProvider
import app.scope.MemberScope
import app.storage.ParticipantMapper
import app.di.log.ViewBindings
import app.builtins.RetentionNames
import app.collection.OpenHashMap
import app.coroutines.CoroutineExceptions
import app.inject.ScopeHolder
import app.javaannotations.ArrayHolder
import app.javaannotations.ClassNames
import app.javaannotations.ConstantHolder
import app.javaannotations.RetentionMap
import app.javaclasses.BinaryClass
import app.javacontext.JavaComponents
import app.javapackages.ModuleHolder
import app.javapackages.ModuleNames
import app.javareflect.ArrayConstantSource
import app.javareflect.TypedSource
import app.jsr305.AnnotationSpec
import app.locals.ValueHolder
import app.members.ProfileSetupPincodeCoroutine
import app.navfragment.DialogDestinationNavigator
import app.navfragment.FragmentDestinationNavigator
import app.navfragment.SavedStateLambda
import app.navigation.BackStackEntryState
import app.navigation.NavigationController
import app.navigation.NavigationViewModel
import app.navutil.NavigationLookup
import app.observer.ChannelHolder
import app.observer.ScopeMap
import app.popup.PopupWindowLayout
import app.queue.QueueRunnerTask
import app.service.ServiceMapper
import app.sqlite.RoomHolder
import app.sqlite.RoomStore
import app.store.SettingsStore
import app.viewmodel.ViewModelExtras
import app.viewmodel.ViewModelResolver

/**
 * kind selects the branch inside invoke() and target is the only input each branch reads. Both are
 * public JVM fields, so other code can read them directly.
 */
class DispatchLambda2(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Always builds the kind 18 branch, with the qualifier as target. The component argument is
     * not stored.
     */
    constructor(component: AuthKoinComponent, qualifier: LookupQualifier) : this(18, qualifier)

    override fun invoke(): Any? {
        // Each branch returns directly, so no branch falls through into the next.
        when (kind) {
            0 -> {
                // Groups the repository's items into a multimap keyed by each record's key, or by
                // a CompositeKey when the record also has an objectKey.
                val this_ = target as RaceRepositoryList
                // The map is pre-sized from the item count, which is the most distinct keys the
                // loop can produce.
                val map = OpenHashMap<Any, Any>(this_.items.size)
                val items = this_.items
                val count = items.size
                for (index in 0 until count) {
                    val keyInfo = items[index] as KeyRecord
                    var value: Any = keyInfo
                    val objectKey = keyInfo.objectKey
                    // Records with the same key but different objectKeys land under different
                    // keys. Records without an objectKey share the bare key.
                    val key: Any = if (objectKey != null) CompositeKey(keyInfo.key, objectKey) else keyInfo.key
                    // a negative index marks a free slot for a key not yet present
                    val slot = map.findInsertIndex(key)
                    // A non-negative slot means the key is already stored at that index, so its
                    // current value is read back for merging.
                    val inserting = slot < 0
                    val previous = if (inserting) null else map.values[slot]
                    // Duplicate handling: the first record is stored alone, the second turns the
                    // entry into [first, second], and later ones are appended. Example: three
                    // records with key k give first R1, then [R1, R2], then [R1, R2, R3].
                    if (previous != null) {
                        if (previous is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = previous as MutableList<Any>
                            list.add(value)
                            value = list
                        } else {
                            value = mutableListOf(previous, value)
                        }
                    }
                    if (inserting) {
                        // inv() turns the negative free-slot marker back into an array index, for
                        // example -4 becomes 3.
                        val insertAt = slot.inv()
                        map.keys[insertAt] = key
                        map.values[insertAt] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                // The filled hash map is wrapped, so callers see a MultiMap and not the raw slots.
                return MultiMap(map)
            }
            // Wakes a frame-clock awaiter if the repository's state has one to release.
            1 -> {
                val this_ = target as RaceRepository
                // The awaiter is derived and the state is checked under stateLock, so both use one
                // consistent snapshot.
                val continuation = synchronized(this_.stateLock) {
                    val awaiter = this_.deriveStateLocked()
                    // Any state at or below ShuttingDown means no frame will come, so the caller
                    // gets a cancellation that carries closeCause instead of waiting forever.
                    if (this_.state.value <= State.ShuttingDown) {
                        throw CoroutineExceptions.cancellation("Recomposer shutdown; frame clock awaiter will never resume", this_.closeCause)
                    }
                    awaiter
                }
                // The continuation is resumed after the synchronized block, so its code does not
                // run while stateLock is held. A null awaiter means nothing is waiting.
                if (continuation != null) {
                    continuation.resumeWith(Result.success(Unit))
                }
                return Unit
            }
            // Builds and configures the NavigationController for a NavHostFragment. This must run
            // only after the fragment is attached, because the context is required.
            2 -> {
                val this_ = target as NavHostFragment
                val context = this_.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = NavigationController(context)
                // Moves the controller's lifecycle observer from any previous owner to this
                // fragment, so the observer is registered with exactly one lifecycle.
                if (this_ != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = this_
                    this_.lifecycle.addObserver(observer)
                }
                // The navigation view model is looked up in the fragment's ViewModelStore under
                // the default provider key built from the class's qualified name.
                val viewModelStore = this_.viewModelStore
                val currentViewModel = controller.viewModel
                val factory = NavigationViewModel.FACTORY
                val extras = ViewModelExtras.EMPTY
                val resolver = ViewModelResolver(viewModelStore, factory, extras)
                val modelClass = NavigationViewModel::class.java.kotlin
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                if (currentViewModel != resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className)) {
                    // The store may only be swapped while the back queue is empty, that is, before
                    // any graph has been set.
                    if (!controller.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val newResolver = ViewModelResolver(viewModelStore, factory, extras)
                    val newModelClass = NavigationViewModel::class.java.kotlin
                    val newClassName = newModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    controller.viewModel = newResolver.resolve(newModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + newClassName)
                }
                // The dialog navigator is added before the fragment navigator. Both use the child
                // fragment manager, so destinations live inside this host.
                val navigatorProvider = controller.navigatorProvider
                val dialogContext = this_.requireContext()
                val dialogFragmentManager = this_.childFragmentManager
                navigatorProvider.addNavigator(DialogDestinationNavigator(dialogContext, dialogFragmentManager))
                val fragmentContext = this_.requireContext()
                val fragmentManager = this_.childFragmentManager
                val id = this_.id
                // fall back to the default container view when the fragment has no id
                val containerId = if (id == 0 || id == -1) 2131362887 else id
                // The fragment navigator places destinations in the container chosen above.
                navigatorProvider.addNavigator(FragmentDestinationNavigator(fragmentContext, fragmentManager, containerId))
                // Saved controller state is consumed before the graph is set, so setGraph can
                // restore the navigator state and the back stack instead of starting fresh.
                val savedState = this_.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    savedState.classLoader = context.classLoader
                    controller.navigatorStateToRestore = savedState.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Stale saved back stacks are cleared before the restored ones are loaded.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are paired by position: the i-th destId
                    // maps to the i-th string id. Nothing is restored unless both lists exist.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    // Each saved back stack id has its own parcelable array under a key with that
                    // id appended. Ids whose array is missing are skipped.
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelables = savedState.getParcelableArray("android-support-nav:controller:backStackStates:" + stateId)
                            if (parcelables != null) {
                                // Entries keep their saved order because each one is added at the
                                // end of the deque.
                                val states = ArrayDeque<BackStackEntryState>(parcelables.size)
                                val iterator = parcelables.iterator()
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next()
                                    states.addLast(parcelable as BackStackEntryState)
                                }
                                backStackStates.put(stateId, states)
                            }
                        }
                    }
                    // Restores whether a deep link was already handled, so it is not handled a
                    // second time after recreation.
                    controller.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registering the provider under the same key lets the controller's state be saved
                // again on the next save.
                this_.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateLambda(0, controller))
                // A graph id saved earlier overrides the one in the fragment arguments, because
                // graphId is nonzero when the else path below is checked.
                val graphState = this_.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    this_.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                this_.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateLambda(1, this_))
                val graphId = this_.graphId
                val inflaterLazy = controller.graphInflaterLazy
                // Zero means no graph is known. The arguments are tried next, and if they also
                // give zero, no graph is set.
                if (graphId != 0) {
                    controller.setGraph(inflaterLazy.value.inflate(graphId), null)
                } else {
                    val arguments = this_.arguments
                    // Missing arguments count as graph id 0. The start destination arguments are
                    // only passed on this path, never for a restored graph id.
                    val argumentGraphId = if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
                    var startArgs: Bundle? = null
                    if (arguments != null) {
                        startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argumentGraphId != 0) {
                        controller.setGraph(inflaterLazy.value.inflate(argumentGraphId), startArgs)
                    }
                }
                return controller
            }
            // Looks up the binding's key in its source and returns the resolved value.
            3 -> {
                val this_ = target as ViewBindings
                return this_.source.lookup(this_.key).resolve()
            }
            // Kinds 4, 9, 14 and 24 return the target itself. The cast only checks its type.
            4 -> return target as ExploreFragment
            // Kinds 5, 10, 15 and 25 call a nested DispatchLambda2, so the result is whatever that
            // instance's own kind produces.
            5 -> return (target as DispatchLambda2).invoke()
            6 -> return (target as FragmentArgumentsProvider).invoke()
            // Returns true only when the parent coordinates are present and attached and the
            // popup's content size is known. Otherwise it returns false.
            7 -> {
                val this_ = target as PopupWindowLayout
                val coordinates = this_.parentCoordinates
                return (if (coordinates != null && coordinates.isAttached) coordinates else null) != null && this_.popupContentSize != null
            }
            // Reading the lazy value creates the list on first access, and later calls return the
            // same value.
            8 -> return (target as ProfileSetupPincodeCoroutine).lazyList.value
            9 -> return target as FollowersFragment
            10 -> return (target as DispatchLambda2).invoke()
            11 -> return (target as SettingsFragmentStoreProvider).invoke()
            // Starts a new Timer and stores both it and its task on the service. The task runs at
            // once and then every 3000 ms.
            12 -> {
                val this_ = target as QueueRunnerService
                this_.timer = Timer()
                val task = QueueRunnerTask(this_)
                this_.timerTask = task
                val t = this_.timer
                if (t != null) {
                    // The null check reads the field back, and it passes right after the
                    // assignment above.
                    t.schedule(task, 0L, 3000L)
                }
                return Unit
            }
            13 -> return (target as FollowingStoreProvider).invoke()
            14 -> return target as SettingsAppearanceFragment
            15 -> return (target as DispatchLambda2).invoke()
            // Returns the settings store's lazily created value.
            16 -> return (target as SettingsStore).holder.valueLazy.value
            // Returns the fragment's arguments bundle, or throws with the fragment in the message
            // when there are none.
            17 -> {
                val this_ = target as ImageOverlayFragment
                return this_.arguments ?: throw IllegalStateException("Fragment ${this_} has null arguments")
            }
            // Resolves a ServiceMapper from the root scope using target as the qualifier. The
            // second argument is passed as null.
            18 -> {
                val rootScope = (V.e_2.q().b as ScopeHolder).rootScope
                val type = ServiceMapper::class
                return rootScope.resolve(target as LookupQualifier, null, type)
            }
            // Builds a string array that describes the annotation spec's report levels, in a fixed
            // order.
            19 -> {
                val destination = ParticipantMapper.newListBuilder()
                val this_ = target as AnnotationSpec
                // Order: the global level first, then "under-migration:" plus the migration level
                // when one is set, then "@name:level" for each user-defined entry. Example: global
                // A, migration B, entry x to C gives [A, under-migration:B, @x:C].
                destination.add(this_.globalLevel.description)
                val migrationAnnotationStatus = this_.migrationLevel
                if (migrationAnnotationStatus != null) {
                    destination.add("under-migration:" + migrationAnnotationStatus.description)
                }
                for (entry in this_.userDefinedLevels.entries) {
                    destination.add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
                }
                return ParticipantMapper.finishList(destination).toTypedArray()
            }
            20 -> return (target as NewsletterArgumentsProvider).invoke()
            // Compiles the holder's query on its database and returns the statement.
            21 -> {
                val this_ = target as RoomHolder
                val query = this_.createQuery()
                return (this_.database as RoomStore).compileStatement(query)
            }
            // Turns the annotation's first argument into a retention entry when it is a
            // TypedSource whose name is listed in retentionNames.
            22 -> {
                val this_ = target as ConstantHolder
                val source = this_.firstArgument
                val typedSource = source as? TypedSource
                var retentionAnnotation: KotlinRetention? = null
                if (typedSource != null) {
                    // The source's name is looked up in retentionNames. An unknown name yields
                    // null, and no map entry is made.
                    val retentionName = RetentionMap.retentionNames[Name.e(typedSource.value.name).b()] as KotlinRetention?
                    retentionAnnotation = retentionName
                }
                var annotationWithMetaAnnotation: EnumValue? = null
                // The resulting EnumValue names the annotation retention class and the matched
                // retention's name.
                if (typedSource != null && retentionAnnotation != null) {
                    annotationWithMetaAnnotation = EnumValue(ClassId.j(RetentionNames.annotationRetention), Name.e(retentionAnnotation.name))
                }
                if (annotationWithMetaAnnotation != null) {
                    return mapOf(ClassNames.retentionValueName to annotationWithMetaAnnotation)
                }
                // An argument that is not a TypedSource, or whose name is unknown, gives an empty
                // map instead of null.
                return emptyMap<Any, Any>()
            }
            // Builds the allowed-targets entry from the first argument. Arrays pass all their
            // elements, and a single TypedSource is wrapped in a one-element list.
            23 -> {
                val this_ = target as ArrayHolder
                val typedSourceByLookup = this_.firstArgument
                val conversionKotlinRetentionForAnnotation = if (typedSourceByLookup is ArrayConstantSource) {
                    RetentionMap.create(typedSourceByLookup.elements())
                } else if (typedSourceByLookup is TypedSource) {
                    RetentionMap.create(ParticipantMapper.singletonList(typedSourceByLookup))
                } else {
                    null
                }
                // A null result from RetentionMap.create, or an argument of any other type, gives
                // an empty map.
                if (conversionKotlinRetentionForAnnotation != null) {
                    return mapOf(ClassNames.allowedTargetsName to conversionKotlinRetentionForAnnotation)
                }
                return emptyMap<Any, Any>()
            }
            24 -> return target as NotificationsFragment
            25 -> return (target as DispatchLambda2).invoke()
            // Applies the holder's handler to the holder and its value. A null value throws
            // instead.
            26 -> {
                val this_ = target as ValueHolder
                val value = this_.value
                if (value != null) {
                    return this_.handler.apply(this_, value)
                } else {
                    throw IllegalArgumentException("Value should be initialized")
                }
            }
            // Finds the controller for the fragment and returns one specific back stack entry by
            // its destination id.
            27 -> return NavigationLookup.findController(target as SettingsEditProfilePasswordFragment).getBackStackEntry(2131362389)
            // Delivers every pending invalidated element to its scope map's onChanged callback,
            // and repeats while drainChanges() reports more work.
            28 -> {
                val this_ = target as ChannelHolder
                do {
                    synchronized(this_.scopeMaps) {
                        // The flag blocks re-entry. A nested call on the same thread, which the
                        // lock allows, skips delivery instead of walking the sets while they are
                        // being read.
                        if (!this_.sendingNotifications) {
                            this_.sendingNotifications = true
                            try {
                                val scopeMaps = this_.scopeMaps
                                val count = scopeMaps.size
                                if (count > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // metadata is read in 8-byte groups, one byte per slot.
                                        // lastGroup is the index of the final group visited, and
                                        // with three metadata words it is 1.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var slots = metadata[group]
                                                // skip groups in which no slot is occupied
                                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                    // Every group before the last scans 8 slots and the
                                                    // last scans 7. When group equals lastGroup, inv()
                                                    // of 0 is -1 and ushr 31 gives 1. Otherwise the
                                                    // difference is negative, its inv() is non-negative,
                                                    // and the shift gives 0.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // A slot byte below 128 counts as occupied. Its
                                                        // element index is group*8+slot, for example group
                                                        // 1, slot 2 gives 10.
                                                        if ((slots and 0xffL) < 128L) {
                                                            val element = elements[(group shl 3) + slot]
                                                            scopeMap.onChanged.invoke(element)
                                                        }
                                                        // Shifting by 8 brings the next slot's byte into the
                                                        // low bits for the next test.
                                                        slots = slots shr 8
                                                    }
                                                    // A short scan happens only on the last group, so
                                                    // the walk ends there.
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Each set is cleared after delivery, so the same elements
                                        // are not sent again on the next pass of the outer loop.
                                        invalidated.clear()
                                    } while (++index < count)
                                }
                            } finally {
                                // The flag is reset in finally, so a throwing callback does not
                                // block all later deliveries.
                                this_.sendingNotifications = false
                            }
                        }
                    }
                } while (this_.drainChanges())
                // The callbacks are the only effect, and the branch returns Unit.
                return Unit
            }
            else -> {
                // Every kind not handled above comes here. It creates a member scope for each
                // binary class of the package fragment.
                val this_ = target as ModuleHolder
                // The binary classes come from a lazily computed map, and only its values are
                // iterated.
                val binaryClasses = (ParticipantMapper.lazyValue(this_.packageFragment.binaryClassesValue, ModuleNames.delegatedProperties[0]) as Map<*, *>).values
                val list = ArrayList<MemberScope>()
                for (binaryClass in binaryClasses as Iterable<BinaryClass>) {
                    val components = this_.context.components as JavaComponents
                    val packageFragment = this_.packageFragment
                    val scope = components.resolver.createScope(packageFragment, binaryClass)
                    // Classes for which the resolver returns no scope are left out, so the array
                    // can be shorter than the class count.
                    if (scope != null) {
                        list.add(scope)
                    }
                }
                return androidx.camera.core.c_2.w(list).toTypedArray()
            }
        }
    }
}
