/*
 * Packs many small zero-argument callbacks into one class, where the integer kind picks which body
 * invoke runs against the captured target and argument. Most kinds return a
 * ViewModelProvider.Factory: the default factory of a lazily resolved owner if it provides one,
 * otherwise the fragment's own. The other kinds pass the two captured values to a call and return
 * its result, Unit or a fixed value. The other kinds also cover Compose sheet and anchor state, a
 * walk over a modifier node chain, layer placement, a lazily filled holder and Bugsnag. Nothing is
 * cached between calls, so each invoke repeats its work.
 */
package timeline

import android.view.KeyEvent
import androidx.compose.material3.SheetValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet

/**
 * Zero-argument lambda whose body is chosen by [kind]; [target] and [argument] are the captured values.
 */
class DispatchLambda(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * A kind outside 0 to 28, negative ones included, falls to the else branch and is handled as a
     * key event. Each branch casts target and argument to fixed types, so a mismatched pair throws
     * ClassCastException when invoke runs, not at construction.
     */
    override fun invoke(): Any? = when (this.kind) {
        0 -> {
            // Reading value forces the Lazy, so its owner is created here if it was not yet. If
            // that owner implements HasDefaultViewModelProviderFactory its factory wins.
            // Otherwise, for example when the owner is a plain ViewModelStoreOwner, the
            // TimelineFragment target supplies its own default factory.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as TimelineFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        1 -> {
            // Same lookup as kind 0. The target is cast to FollowPinCodeFragment only when the
            // lazy owner has no default factory, so a wrong target type surfaces only on that
            // path.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as FollowPinCodeFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        2 -> {
            // Same lookup, with CompareFragment as the fallback owner of the factory.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as CompareFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        3 -> {
            // The cast to List<*> does not check element types; the list and registration.b are
            // handed unchanged to registration.a.q, and the branch yields Unit.
            val modules = this.argument as List<*>
            val registration = this.target as Zh.a_2
            registration.a.q(modules, registration.b)
            Unit
        }

        4 -> {
            // Same lookup, with CompareToCategoryFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as CompareToCategoryFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        5 -> {
            // Same lookup, with TimetableFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as TimetableFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        6 -> {
            val sheetState = this.target as androidx.compose.material3.r0_2
            // The predicate stored at sheetState.b.d is asked whether PartiallyExpanded is
            // allowed. Only when it answers true is a V_2 block built and passed to ud.y_2.A with
            // the captured argument. The branch returns true whatever the answer.
            if (sheetState.b.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                val block = androidx.compose.material3.V_2(sheetState, null)
                ud.y_2.A(this.argument as zd.c_2, null, null, block, 3)
            }
            true
        }

        7 -> {
            val state = this.target as androidx.compose.material3.internal.r_2
            val scope = state.m
            val anchors = state.d()
            val value = this.argument
            val position = anchors.d(value)
            if (!position.isNaN()) {
                val owner = scope.a
                // The anchor position goes into owner.i and owner.j is reset to 0, both before
                // state.h(null) runs.
                owner.i.j(position)
                owner.j.j(0.0f)
                state.h(null)
            }
            state.g(value)
            Unit
        }

        8 -> {
            val chain = (this.target as androidx.compose.ui.node.D_2).x
            // The walk runs only when bit 8 is set in the aggregate mask d of chain.f, so a chain
            // with no such node costs a single check.
            if (((chain.f as N0.l_2).d and 8) != 0) {
                // Walks the chain from its tail, visiting kind-8 nodes and the kind-8 nodes they delegate to.
                var node: N0.l_2? = chain.e as androidx.compose.ui.node.v0
                while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: N0.l_2? = node
                        // Inner loop is a depth-first walk over one node and its delegates. The
                        // stack is created only when some node has two or more delegates with bit
                        // 8.
                        var stack: C0.d_2<N0.l_2>? = null
                        while (current != null) {
                            if (current is androidx.compose.ui.node.u0_2) {
                                // The same ObjectRef is shared by every u0_2 node visited. When
                                // C() is true a fresh p1.i_2 with c set replaces the element, so
                                // later nodes write into it. When o0() is true, b is set on
                                // whatever element is current, and each node then receives that
                                // element through w.
                                val config = this.argument as Ref.ObjectRef<p1.i_2>
                                if (current.C()) {
                                    val created = p1.i_2()
                                    config.element = created
                                    created.c = true
                                }
                                if (current.o0()) {
                                    config.element.b = true
                                }
                                current.w(config.element)
                            } else if ((current.c and 8) != 0 && current is androidx.compose.ui.node.n_2) {
                                var delegate: N0.l_2? = current.o
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                            }
                                            if (current != null) {
                                                stack.c(current)
                                                current = null
                                            }
                                            stack.c(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached after a u0_2 node, a node with zero or several matching
                            // delegates, or any other node. The next node comes from f_2.f on the
                            // possibly null stack, and the inner loop ends when that yields null.
                            current = androidx.compose.ui.node.f_2.f(stack)
                        }
                    }
                    // Moves to the next node through its e link until it reaches null.
                    node = node.e
                }
            }
            Unit
        }

        9 -> {
            val owner = this.target as androidx.compose.ui.node.N_2
            val coordinator = owner.a().n
            // The placement scope comes from the coordinator's i when owner.a().n and its i are
            // non-null; otherwise it is taken from the j1.q_2 that G_2.a returns for owner.a.
            val placementScope = coordinator?.i
                ?: (androidx.compose.ui.node.G_2.a(owner.a) as j1.q_2).placementScope
            val layerRequest = this.argument as androidx.compose.ui.node.L_2
            val layerBlock = layerRequest.z
            // Both paths place at position A, offset through z1.g_2.c by placeable.e, with zIndex
            // B. They differ only in passing layer block z, or null when it is absent.
            if (layerBlock == null) {
                val placeable = owner.a()
                val position = layerRequest.A
                val zIndex = layerRequest.B
                androidx.compose.ui.layout.Q_2.a(placementScope, placeable)
                placeable.R(z1.g_2.c(position, placeable.e), zIndex, null)
            } else {
                val placeable = owner.a()
                val position = layerRequest.A
                val zIndex = layerRequest.B
                androidx.compose.ui.layout.Q_2.a(placementScope, placeable)
                placeable.R(z1.g_2.c(position, placeable.e), zIndex, layerBlock)
            }
            Unit
        }

        10 -> {
            val block = (this.target as androidx.compose.ui.node.r0_2).a.d()
            // A null block from d() makes this kind a no-op; otherwise the block receives a new
            // P_2 wrapping the captured coordinator.
            if (block != null) {
                val coordinator = this.argument as androidx.compose.ui.node.Q_2
                block.invoke(androidx.compose.ui.node.P_2(coordinator))
            }
            Unit
        }

        11 -> {
            val holder = this.target as fi.a_2
            val value = this.argument as androidx.lifecycle.p0_2
            // The value is appended to holder.a and the holder itself is returned, so the result
            // can be chained.
            holder.a.add(value)
            holder
        }

        12 -> {
            // Same factory lookup, with CompareToEventFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as CompareToEventFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        13 -> {
            // Same lookup, with CompareToMyFavouritesFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as CompareToMyFavouritesFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        14 -> {
            // Same lookup, with RaceDetailBottomSheetFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as RaceDetailBottomSheetFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        15 -> {
            val holder = this.target as ci.c_2
            // holder.b is computed by holder.a only while it is null. Repeat invokes keep the
            // first result, and the argument passed on those later calls is ignored.
            if (holder.b == null) {
                holder.b = holder.a(this.argument as Zg.w_2)
            }
            Unit
        }

        // Returns whatever com.bugsnag.android.v0 yields for the captured pair.
        16 -> com.bugsnag.android.v0(this.target as P3.g_2, this.argument as com.bugsnag.android.i0_2)

        17 -> {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity. The l field of the resolved value is passed along with the activity.
            val activity = (this.target as RaceReplayFragment).requireActivity()
            B4.i_2.m(activity, ((this.argument as Yb.m_2).value as y2.n_2).l)
        }

        18 -> {
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as WeatherForecastBottomSheet).defaultViewModelProviderFactory
            viewModelFactory
        }

        19 -> {
            // Same lookup, with WeatherAlertDetailBottomSheet as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as WeatherAlertDetailBottomSheet).defaultViewModelProviderFactory
            viewModelFactory
        }

        20 -> {
            // The result of the call on context.a's e is returned as this lambda's value.
            val context = (this.target as classid.lookup.B_2).a
            (context.a as fd.j_2).e.d(this.argument as Qc.I_2, context.b as Sc.f_2)
        }

        21 -> {
            // Same as kind 17 but for the full-screen fragment, with the same attachment
            // requirement.
            val activity = (this.target as RaceReplayFullScreenFragment).requireActivity()
            B4.i_2.m(activity, ((this.argument as Yb.m_2).value as y2.n_2).l)
        }

        22 -> {
            // Same lookup, with RaceReplayFullScreenFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as RaceReplayFullScreenFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        23 -> {
            (this.target as wd.h_2).e(this.argument as Float?)
            Unit
        }

        24 -> {
            val deserializer = this.target as hd.h_2
            // The loader comes from the e of the j1-style holder in deserializer.l.a; its result
            // for deserializer.v and the argument is passed to Zb.q_2.I0, whose value is returned.
            val loader = (deserializer.l.a as fd.j_2).e
            Zb.q_2.I0(loader.a(deserializer.v, this.argument as Qc.p_2))
        }

        25 -> {
            // Same lookup, with ArticleBottomSheetFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as ArticleBottomSheetFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        26 -> {
            // Same lookup, with FeaturedArticleFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as FeaturedArticleFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        27 -> {
            // Same lookup, with GeneralArticleFragment as the fallback.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as GeneralArticleFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        28 -> {
            // Same lookup, with CompareToTracxFragment as the fallback, the last of the factory
            // kinds.
            val viewModelFactory = ((this.argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.target as CompareToTracxFragment).defaultViewModelProviderFactory
            viewModelFactory
        }

        else -> j1.q_2.a(this.target as j1.q_2, this.argument as KeyEvent)
    }
}
