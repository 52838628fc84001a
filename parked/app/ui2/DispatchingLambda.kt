/*
 * Packs many unrelated zero-argument bodies into one function object. `invoke` switches on `kind`
 * and casts `target` to whatever that branch needs, so each kind must be paired with a target of
 * the matching type or the cast throws ClassCastException. Most branches forward to the target's
 * own `invoke` or return the target itself. A few do real work: kind 7 searches a node tree by
 * testing bit 0x400, and kind 12 hands out a lazily built value once and then drops its holder.
 * Kinds 0 through 28 each have a branch, and every other value, negative ones included, falls to
 * the last.
 */
package app.ui2

import app.detail.DetailOwnerProducer
import app.list.ListOwnerProducer
import app.live.LiveOwnerProducer
import app.profile.ProfileOwnerProducer
import app.dispatch2.ProfileSetupImageViewProvider
import app.dispatch2.ProfileSetupNotificationsViewProvider
import app.profile.setup.ProfileSetupOwnerProvider
import app.dispatch2.ProfileSetupPrivacyViewProvider
import app.dispatch2.ProfileSetupRoleFragmentProvider
import app.dispatch2.ProfileSetupShareProfileArgumentsProvider
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.F_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment

// Several zero-argument lambdas in one class; [kind] selects which body runs on [target].
class DispatchingLambda(
    val kind: Int,
    val target: Any,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Returns the chosen branch's result as Any?. Branches with nothing to give back return Unit,
     * kind 6 returns true and kind 7 returns a Boolean.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0, 8, 9 and 10 run the same body, so any of them gives the same result for a
            // GpsTrackingAction target.
            0 -> return (target as GpsTrackingAction).invoke()
            1 -> return (target as DetailOwnerProducer).invoke()
            // Returns a string with target's toString() spliced in; nothing is invoked.
            2 -> return "| put parameters on stack $target "
            3 -> {
                ((target as kotlin.jvm.internal.y_2).a as () -> Any?).invoke()
                return Unit
            }
            // Kinds 4 and 21 run no code and hand back `target` once its type is checked by the
            // cast.
            4 -> return target as TracxPlusSubscribeFragment
            // Kinds 5 and 22 forward to another DispatchingLambda, so the result is whatever that
            // instance's own kind produces. A chain that leads back to this instance recurses
            // until the stack overflows.
            5 -> return (target as DispatchingLambda).invoke()
            6 -> {
                (target as k0.j_2).t.invoke()
                return true
            }
            7 -> {
                // Finds the first focus target below the node (directly or through delegates)
                // and reports whether focusing it succeeded.
                val holder: N0.l_2 = target as k0.N_2
                // The search starts at `holder.a` itself; only when `state` becomes null does the
                // loop fall into the child walk below.
                var state: N0.l_2? = holder.a
                // Created only once some node has two or more children whose `c` carries bit
                // 0x400.
                var queue: C0.d_2? = null
                var hit = 0
                while (true) {
                    val action = R0.i_2.e
                    // `hit` is reset on every pass because it serves both as the child counter at
                    // the bottom of the loop and as the final focus result.
                    hit = 0
                    if (state == null) {
                        val node = holder.a
                        // An unattached node (`m` false) aborts the whole invoke with
                        // IllegalStateException rather than returning false.
                        if (!node.m) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // The walk array starts with 16 slots. When `node.f` is null the node is
                        // handed to f_2.b with the array; otherwise `f` is added as the first
                        // entry.
                        val array = C0.d_2(arrayOfNulls<N0.l_2>(16))
                        val child = node.f
                        if (child == null) {
                            androidx.compose.ui.node.f_2.b(array, node)
                        } else {
                            array.c(child)
                        }
                        l2@ while (array.m()) {
                            // Reads the entry at index array.c - 1 and casts it before testing its
                            // bits.
                            var node2: N0.l_2? = array.p(array.c - 1) as N0.l_2
                            // A node whose `d` lacks bit 0x400 is not scanned itself: it goes to
                            // f_2.b with the array and the loop moves on to the next entry.
                            if ((node2.d and 0x400) == 0) {
                                androidx.compose.ui.node.f_2.b(array, node2)
                                continue
                            }
                            while (node2 != null) {
                                // Along the `f` chain, the first node whose `c` has bit 0x400
                                // starts a nested search. After that search, the break below
                                // leaves the chain and the outer array loop takes its next entry.
                                if ((node2.c and 0x400) != 0) {
                                    var pending: C0.d_2? = null
                                    while (node2 != null) {
                                        if (node2 is R0.t_2) {
                                            // A matching node ends the whole walk through
                                            // break@l2. If E0().a is true the result comes from
                                            // R0.d_2.B; otherwise it comes from R0.d_2.i with 7
                                            // and `action`. `hit` becomes 1 only when that call
                                            // returns true.
                                            hit = if (node2.E0().a) {
                                                if (R0.d_2.B(node2)) 1 else 0
                                            } else {
                                                if (R0.d_2.i(node2, 7, action)) 1 else 0
                                            }
                                            break@l2
                                        }
                                        if ((node2.c and 0x400) != 0 && node2 is androidx.compose.ui.node.n_2) {
                                            var child2 = node2.o
                                            var count = 0
                                            while (child2 != null) {
                                                if ((child2.c and 0x400) != 0) {
                                                    // A single flagged child is followed directly. As
                                                    // soon as a second one appears, the current node and
                                                    // each further flagged child go to pending.c, and
                                                    // the next node comes from f_2.f(pending). Example:
                                                    // children A and B both flagged gives node2 = A
                                                    // first, then A and B both go to pending and node2
                                                    // is null.
                                                    if (++count == 1) {
                                                        node2 = child2
                                                    } else {
                                                        if (pending == null) pending = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                                        if (node2 != null) {
                                                            pending.c(node2)
                                                            node2 = null
                                                        }
                                                        pending.c(child2)
                                                    }
                                                }
                                                child2 = child2.f
                                            }
                                            // A count of 1 means node2 now points at the one
                                            // flagged child, so the loop re-checks it without
                                            // consulting `pending`.
                                            if (count == 1) continue
                                        }
                                        node2 = androidx.compose.ui.node.f_2.f(pending)
                                    }
                                    break
                                }
                                node2 = node2.f
                            }
                        }
                        // The child walk always ends the outer loop, so once `state` is null the
                        // result is fixed by this pass alone.
                        break
                    }
                    // Applies the same test as the child walk to the current state node, and its
                    // outcome is final.
                    if (state is R0.t_2) {
                        hit = if (state.E0().a) {
                            if (R0.d_2.B(state)) 1 else 0
                        } else {
                            if (R0.d_2.i(state, 7, action)) 1 else 0
                        }
                        break
                    }
                    // Here `hit` counts flagged children. One child becomes the next state
                    // directly; with two or more, `state` and the later children go to queue.c and
                    // the next state comes from f_2.f(queue). Example: three flagged children give
                    // hit 3, so this pass does not continue and takes the queue path.
                    if ((state.c and 0x400) != 0 && state is androidx.compose.ui.node.n_2) {
                        var child = state.o
                        while (child != null) {
                            if ((child.c and 0x400) != 0) {
                                if (++hit == 1) {
                                    state = child
                                } else {
                                    if (queue == null) queue = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                    if (state != null) {
                                        queue.c(state)
                                        state = null
                                    }
                                    queue.c(child)
                                }
                            }
                            child = child.f
                        }
                        if (hit == 1) continue
                    }
                    state = androidx.compose.ui.node.f_2.f(queue)
                }
                // True only if a branch above set `hit` to 1 just before breaking; every other
                // exit leaves it at 0.
                return hit != 0
            }
            8 -> return (target as GpsTrackingAction).invoke()
            9 -> return (target as GpsTrackingAction).invoke()
            10 -> return (target as GpsTrackingAction).invoke()
            11 -> return (target as ProfileOwnerProducer).invoke()
            12 -> {
                val factory = target as kotlin.reflect.jvm.internal.impl.builtins.jvm.j_2
                // A null `f` means the value was either never supplied or already taken, and both
                // cases give AssertionError.
                val lazy = factory.f ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val value = lazy.b() as kotlin.reflect.jvm.internal.impl.builtins.jvm.h_2
                // Clearing `f` releases the holder after the first read, so this kind succeeds at
                // most once per factory unless `f` is set again.
                factory.f = null
                return value
            }
            // Kind 13 ignores `target` and always throws.
            13 -> throw NullPointerException()
            14 -> return kotlin.reflect.jvm.internal.impl.types.f_2((target as kotlin.reflect.jvm.internal.impl.types.h_2).b())
            15 -> return kotlin.reflect.jvm.internal.impl.types.c_2.s((target as F_2).b as zc.N_2)
            // Builds its result from the CANNOT_COMPUTE_ERASED_BOUND kind and target's text.
            // `target` is not cast here, so any object is accepted.
            16 -> return id.h_2.c(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, target.toString())
            // Yields null when `b` is null; the cast fails if `b` returns something other than a
            // List.
            17 -> return (target as kotlin.reflect.jvm.internal.impl.types.checker.i_2).b?.invoke() as List<*>?
            18 -> {
                val owner = j1.b0_2.f
                val service = target as l0.q0_2
                // Looks up a node from `service` and `owner`, casts it to z1.b_2 and stores a
                // value built from it into service.B.a. The branch then returns Unit.
                val node = androidx.compose.ui.node.f_2.i(service, owner) as z1.b_2
                service.B.a = h0.w_2(com.bugsnag.android.s_2(node))
                return Unit
            }
            19 -> return (target as ListOwnerProducer).invoke()
            20 -> return (target as LiveOwnerProducer).invoke()
            21 -> return target as ContactBottomSheetFragment
            22 -> return (target as DispatchingLambda).invoke()
            23 -> return (target as ProfileSetupOwnerProvider).invoke()
            24 -> return (target as ProfileSetupImageViewProvider).invoke()
            // Finds a child view by resource ID through the fragment rather than calling a
            // provider.
            25 -> return B4.i_2.q(target as ProfileSetupLiveTrackingFragment).g(2131363042)
            26 -> return (target as ProfileSetupNotificationsViewProvider).invoke()
            27 -> return (target as ProfileSetupPrivacyViewProvider).invoke()
            28 -> return (target as ProfileSetupRoleFragmentProvider).invoke()
            else -> return (target as ProfileSetupShareProfileArgumentsProvider).invoke()
        }
    }
}
