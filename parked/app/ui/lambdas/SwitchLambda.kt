/*
 * Packs many small no-argument callbacks into one class: each instance holds a receiver, a case
 * number and one captured value, and b() picks a branch by the case number. Each branch casts
 * receiver and capture to the types it expects and returns that branch's result. Many branches
 * resolve a ViewModelProvider.Factory for a profile-related fragment, preferring the factory of a
 * lazily obtained owner and falling back to the fragment's own. Other branches open an
 * activity-related call, detach a listener, build descriptor objects, map a supertype list, or
 * move a tree node after tracked start values change. The creator must pair each case number with
 * matching receiver and capture types, or the casts throw ClassCastException.
 */
package app.ui.lambdas

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.lambdas.ObserverCallback
import app.ui2.DispatchingLambda
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

/**
 * All three fields are fixed at construction; the arity passed to Lambda is 0 because b() takes no
 * arguments and draws all input from receiver and capture.
 */
class SwitchLambda(
    val receiver: Any?,
    val caseIndex: Int,
    val capture: Any?
) : Lambda<Any?>(0), lc.a_2 {
    /**
     * The branches appear in no numeric order, but each is matched by an exact constant, so their
     * order has no effect; every number from 0 to 28 has its own branch and any other value falls
     * to the final branch.
     */
    override fun b(): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 compares two current values, read through the blocks, against the stored
                // start values, acts on the detail view model only if either one moved, and then
                // records the current values as the new starts.
                val outer = receiver as ProfileSetupViewModel
                val hashPrefix = outer.xBlock
                val deltaSuffix = outer.yBlock
                val xStart = outer.xStart
                val yStart = outer.yStart
                // The offset is the block's current value minus the start, e.g. a block reading
                // 12.5 with xStart 10.0 gives dx 2.5; a missing block or a missing start gives 0,
                // so that axis alone never triggers the update.
                val dx = if (hashPrefix != null && xStart != null) ((hashPrefix.block as lc.a_2).b() as Number).toFloat() - xStart else 0.0f
                val dy = if (deltaSuffix != null && yStart != null) ((deltaSuffix.block as lc.a_2).b() as Number).toFloat() - yStart else 0.0f
                // With both offsets at zero nothing is resolved, invalidated or animated, but the
                // start values below are still rewritten.
                if (dx != 0.0f || dy != 0.0f) {
                    val index = outer.index
                    val detailVm = capture as ParticipantDetailViewModel
                    // The index is resolved before any tree lookup, and this resolved value, not
                    // the raw index, is used both for the target lookup and for the animations.
                    val resolved = detailVm.resolveIndex(index)
                    val selectedLeaf = detailVm.tree().find(detailVm.selected) as DelegatingWrapper?
                    if (selectedLeaf != null) {
                        // Only IllegalStateException is caught here, so a failure while computing
                        // or setting the new bounds leaves the node's earlier bounds in place and
                        // the rest of the update still runs.
                        try {
                            val wrapper = detailVm.nodeWrapper
                            if (wrapper != null) {
                                wrapper.node.setBoundsInScreen(detailVm.boundsOf(selectedLeaf))
                            }
                        } catch (e: IllegalStateException) {
                            // keep the previous bounds
                        }
                    }
                    // The view is invalidated whether or not a selected leaf was found.
                    detailVm.view.invalidate()
                    val targetLeaf = detailVm.tree().find(resolved) as DelegatingWrapper?
                    val layoutNode = targetLeaf?.kind?.layoutNode
                    // Both animations and the layout invalidation need the target leaf and its
                    // layout node; if either is missing the offsets are dropped for this call.
                    if (layoutNode != null) {
                        if (hashPrefix != null) detailVm.xAnimator.animate(resolved, hashPrefix)
                        if (deltaSuffix != null) detailVm.yAnimator.animate(resolved, deltaSuffix)
                        detailVm.invalidateLayout(layoutNode)
                    }
                }
                // Each block is evaluated again here instead of reusing the value read above, and
                // the result becomes the baseline that the next call's offset is measured from.
                if (hashPrefix != null) outer.xStart = (hashPrefix.block as lc.a_2).b() as Float?
                if (deltaSuffix != null) outer.yStart = (deltaSuffix.block as lc.a_2).b() as Float?
                Unit
            }
            // Reading ownerLazy.value forces the lazy owner to be created; if that owner is not a
            // HasDefaultViewModelProviderFactory, the fragment's own default factory is returned
            // instead.
            8 -> {
                val fragment = receiver as ProfileFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            3 -> {
                val fragment = receiver as TracxPlusSubscribeFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            // Case 11 reads customizer.g().a twice, once as the module passed first and once for
            // the object built together with the storage manager taken from capture, and returns
            // the result of q() on the call's result.
            11 -> {
                val customizer = receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2
                val module = customizer.g().a
                val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2.h
                val lookupModule = customizer.g().a
                val storageManager = capture as kotlin.reflect.jvm.internal.impl.storage.k_2
                zc.u_2.f(module, classId, kotlin.reflect.jvm.internal.impl.load.kotlin.d_2(storageManager, lookupModule)).q()
            }
            25 -> {
                val fragment = receiver as ProfileSetupNotificationsFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            17 -> {
                val fragment = receiver as ContactBottomSheetFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            // Case 10 builds a new n_2 from the container's k() result, the storage manager in
            // capture and a DispatchingLambda that holds the same container.
            10 -> {
                kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2.g
                val container = receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.j_2
                val module = container.k()
                val callback = DispatchingLambda(12, container)
                val storageManager = capture as kotlin.reflect.jvm.internal.impl.storage.k_2
                kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2(module, storageManager, callback)
            }
            // Case 12 builds a fresh Kc.a_2 from the context's fields, so the resolver below gets
            // its own components object rather than the context's instance.
            12 -> {
                val descriptor = receiver as Lc.j_2
                val context = descriptor.j
                val components = context.b as Kc.a_2
                val copiedComponents = Kc.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                val lazyNewInstance = context.d
                val options = context.c as Kc.e_2
                // The lazy value from the context is passed on without being read, so whatever it
                // wraps is not created by this branch.
                val resolverNames = I8.s_2(copiedComponents, options, lazyNewInstance as Lazy<Nothing>)
                val access = descriptor.n_4()
                val owner = capture as zc.e_2
                val dispatchSignature = descriptor.h
                // The returned descriptor keeps the source descriptor's access value and its h
                // field, with the owner taken from capture.
                Lc.j_2(resolverNames, access, dispatchSignature, owner)
            }
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this branch must run only while the fragment is attached; it also
            // forces the lazy entry in capture.
            18 -> {
                val fragment = receiver as ProfileSetupFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            21 -> {
                val fragment = receiver as ProfileSetupImageFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            // The captured ObserverCallback is handed to the receiver's c method and the branch
            // returns Unit.
            2 -> {
                val observer = capture as ObserverCallback
                (receiver as androidx.lifecycle.C_2).c(observer)
                Unit
            }
            24 -> {
                val fragment = receiver as ProfileSetupNotificationsFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            16 -> {
                val fragment = receiver as ProfileQrBottomSheetFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            22 -> {
                val fragment = receiver as ProfileSetupImageFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            26 -> {
                val fragment = receiver as ProfileSetupPrivacyFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            // Case 9 creates the container by invoking the factory's stored function on its
            // module, then builds an abstract interface descriptor whose supertypes come from the
            // module.
            9 -> {
                val factory = receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2
                val computeContainer = factory.b
                val module = factory.a
                val container = computeContainer.invoke(module)
                val className = kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2.g
                val modality = Modality.ABSTRACT
                val kind = ClassKind.INTERFACE
                val supertypes = f5.N_2.y(module.d.e()) as Collection<Nothing>
                val storageManager = capture as kotlin.reflect.jvm.internal.impl.storage.k_2
                val classDescriptor = Cc.m_2(container, className, modality, kind, supertypes, storageManager)
                // H is called after construction because the object passed to it needs the
                // finished classDescriptor as an argument; the branch then returns that
                // descriptor.
                classDescriptor.H(kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2(storageManager, classDescriptor), Zb.A_2.a, null)
                classDescriptor
            }
            15 -> {
                val fragment = receiver as CircuitBreakerDialogFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            20 -> {
                val fragment = receiver as ProfileSetupGpsFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            5 -> {
                val fragment = receiver as AnonymousProfileFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            23 -> {
                val fragment = receiver as ProfileSetupLiveTrackingFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            27 -> {
                val fragment = receiver as ProfileSetupPrivacyFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            28 -> {
                val fragment = receiver as ProfileSetupRoleFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            6 -> {
                val fragment = receiver as EventProfileFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            // Case 1 detaches the listener held in capture from the receiving view and returns
            // Unit.
            1 -> {
                (receiver as HostView).removeOnAttachStateChangeListener(capture as AttachStateListener)
                Unit
            }
            7 -> {
                val fragment = receiver as GlobalProfileFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
            // Case 4 computes a value from capture and a fixed local, writes it into the
            // receiver's a field as its result, and returns Unit.
            4 -> {
                val local = androidx.compose.ui.layout.P_2.a
                val value = androidx.compose.ui.node.f_2.i(capture as k0.O_2, local)
                (receiver as kotlin.jvm.internal.y_2).a = value
                Unit
            }
            // Case 14 forces the lazy supertype list; a null list is replaced by Zb.y_2.a, and
            // each element is mapped through f0 with the same capture, so the output has one entry
            // per input element.
            14 -> {
                val ts = receiver as kotlin.reflect.jvm.internal.impl.types.checker.i_2
                val supertypes = (ts.e as Lazy<*>).value as List<*>?
                ((supertypes ?: Zb.y_2.a) as Iterable<*>).map {
                    (it as kotlin.reflect.jvm.internal.impl.types.Z_2).f0(capture as kotlin.reflect.jvm.internal.impl.types.checker.f_2)
                }
            }
            19 -> {
                val fragment = receiver as ProfileSetupGpsFragment
                val entryLazy = capture as Yb.m_2<*>
                B4.i_2.m(fragment.requireActivity(), (entryLazy.value as y2.n_2).l)
            }
            13 -> {
                // Case 13 evaluates the capture's c through b() and casts the result.
                val type = ((capture as kotlin.reflect.jvm.internal.impl.types.y_2).c as lc.a_2).b() as jd.c_2
                // The receiver's value is not used; this cast only makes the branch throw when
                // receiver is not of this type.
                receiver as kotlin.reflect.jvm.internal.impl.types.checker.f_2
                // The cast value is the branch's return value.
                type as kotlin.reflect.jvm.internal.impl.types.w_2
            }
            else -> {
                // Case 29 and any other number outside 0 to 28 land here and are treated as a
                // ProfileSetupRoleFragment factory lookup, so a wrong case number shows up as a
                // ClassCastException on receiver or capture.
                val fragment = receiver as ProfileSetupRoleFragment
                val ownerLazy = capture as Lazy<*>
                ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
