/*
 * Runs one of a fixed set of no-argument actions on a bound receiver, and kind alone decides
 * which. Most branches do a single thing: they launch a coroutine job on a view model scope, load
 * the next page of followers, navigate, stop location updates, configure a dialog, or clear or
 * update focus or privacy state. Kind 3 is the large case. It drains three node sets in order, and
 * each later pass reads what the earlier ones collected. Callers reach the action either as a
 * plain Kotlin function through invoke or through b directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callbacks

import actions.ActionViewModel
import actions.ActionViewModelJob
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.FocusStateImpl
import androidx.lifecycle.s0_2
import explore.ExploreLoadJob
import explore.ExploreViewModel
import followers.SearchFollowersCoroutine
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.dispatch2.ProfileSetupViewModel
import androidx.navigation.fragment.findNavController
import profilesetup.isPrivate
import profilesetup.privacyEvents
import profilesetup.updatePrivacy
import profilesetup.viewModel
import subscription.SubscribeViewModel
import subscribe.SubscribeViewModelJob
import app.tracking.TrackingMapClickListener
import timeline.EventViewModel

/**
 * Stores the receiver, name, signature, arity and flags through i_2, passing flags before
 * ownerClass. Each branch casts receiver to the type that branch needs, so pairing a kind with a
 * receiver of another type fails with ClassCastException.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.i_2(arity, flags, ownerClass, receiver, name, signature), lc.a_2, () -> Any? {

    /** As a Kotlin function of no arguments (the home's overlay bar calls it so): [b]. */
    override fun invoke(): Any? = b()

    /**
     * Returns Unit from every branch except two. Kind 23 returns the m1.d_2 wrapper or null, and
     * kind 25 returns whatever x() yields.
     */
    override fun b(): Any? {
        when (kind) {
        0 -> {
        val vm = receiver as ExploreViewModel
        // This launch, like those in kinds 1, 19 and 26, runs on the scope from s0_2.m with two
        // null arguments and a trailing 3.
        ud.y_2.A(s0_2.m(vm), null, null, ExploreLoadJob(vm, null), 3)
        return Unit
            }
        1 -> {
        val vm = receiver as FollowersFragment
        val u = vm.viewModel
        val pagination = u.pagination
        // The next page loads only when pagination exists and links.next is non-null. On the last
        // page, or before any page is known, the call does nothing.
        if (pagination != null) {
            val nextUrl = pagination.links.next
            if (nextUrl != null) {
                ud.y_2.A(s0_2.m(u), null, null, SearchFollowersCoroutine(u, nextUrl, null), 3)
            }
        }
        return Unit
            }
        2 -> {
        // The cast only checks the receiver's type, because the call that follows goes to L9.a_2
        // itself.
        receiver as L9.a_2
        L9.a_2.a()
        return Unit
            }
        3 -> {
        // Three passes run in a fixed order: the set e, then the set d, then dt (du.c), which the
        // first two passes fill. em (du.f) is filled by the second pass and read by the third.
        val du = receiver as R0.e_2
        val properties = du.e
        val elements = properties.b
        val metadata = properties.a
        // i is the last metadata word scanned as a group, and fewer than two words skip the scan.
        // For example, 3 words give i = 1, so words 0 and 1 are read.
        var i = metadata.size - 2
        val dt = du.c
        if (i >= 0) {
            var idx = 0
            while (true) {
                var j = metadata[idx]
                // Each Long packs 8 one-byte slot flags. The group is skipped only when every byte
                // has its top bit set and its lowest bit clear, and this masked expression tests
                // all 8 bytes at once.
                if ((j.inv() shl 7 and j and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // k is 8 for each group before i and 7 for group i. With i = 1: at idx 0, idx
                    // - i = -1 inverts to 0, shifts to 0, and k = 8. At idx 1, the inverse of 0 is
                    // -1, ushr 31 gives 1, and k = 7.
                    val k = 8 - (((idx - i).inv()) ushr 31)
                    var m = 0
                    while (m < k) {
                        // A byte below 128 marks an occupied slot whose element sits at idx * 8 +
                        // m. Shifting j right by 8 brings the next slot's byte into the low
                        // position.
                        if ((j and 0xFFL) < 128L) {
                            val node = elements[(idx shl 3) + m] as N0.l_2
                            val n = node.a
                            // Nodes whose a lacks m are skipped without any walk.
                            if (n.m) {
                                var current: N0.l_2? = n
                                var h: C0.d_2? = null
                                // Self walk: adds each R0.t_2 reached to dt. For a node whose c
                                // has bit 0x400 and which is an n_2, the chain from o, linked by
                                // f, is scanned for entries that also have the bit.
                                while (current != null) {
                                    if (current is R0.t_2) {
                                        dt.a(current)
                                    } else if ((current.c and 0x400) != 0 && current is androidx.compose.ui.node.n_2) {
                                        var c: N0.l_2? = current.o
                                        var d = 0
                                        while (c != null) {
                                            if ((c.c and 0x400) != 0) {
                                                d++
                                                if (d == 1) {
                                                    // With exactly one match, current moves straight to
                                                    // it and no stack is needed. A second match pushes
                                                    // current and every later match onto h, which is
                                                    // created on first use.
                                                    current = c
                                                } else {
                                                    if (h == null) h = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                                    if (current != null) {
                                                        h.c(current)
                                                        current = null
                                                    }
                                                    h.c(c)
                                                }
                                            }
                                            c = c.f
                                        }
                                        // After a single match, continue skips f_2.f(h) because
                                        // current already holds the next node. With zero or
                                        // several matches, the next node comes from f_2.f(h).
                                        if (d == 1) continue
                                    }
                                    current = androidx.compose.ui.node.f_2.f(h)
                                }
                                val start = node.a
                                if (!start.m) throw IllegalStateException("visitChildren called on an unattached node")
                                // Children walk: a 16-slot stack replaces recursion. It is seeded
                                // with start.f, or through f_2.b when start.f is null, and the
                                // last entry is taken each round, so the order is depth first.
                                val nodes = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                val first = start.f
                                if (first == null) {
                                    androidx.compose.ui.node.f_2.b(nodes, start)
                                } else {
                                    nodes.c(first)
                                }
                                while (nodes.m()) {
                                    val next = nodes.p(nodes.c - 1) as N0.l_2
                                    // If next's d lacks bit 0x400, next is not scanned but handed
                                    // to f_2.b with the stack. Otherwise its f chain is followed
                                    // to the first entry whose c has the bit.
                                    if ((next.d and 0x400) == 0) {
                                        androidx.compose.ui.node.f_2.b(nodes, next)
                                    } else {
                                        var r: N0.l_2? = next
                                        while (r != null) {
                                            if ((r.c and 0x400) != 0) {
                                                var r2: N0.l_2? = r
                                                var h2: C0.d_2? = null
                                                // The same self walk runs on that entry. Setting r
                                                // to null afterwards stops the chain scan, so
                                                // entries further along f are not reached from here.
                                                while (r2 != null) {
                                                    if (r2 is R0.t_2) {
                                                        dt.a(r2)
                                                    } else if ((r2.c and 0x400) != 0 && r2 is androidx.compose.ui.node.n_2) {
                                                        var child: N0.l_2? = r2.o
                                                        var count = 0
                                                        while (child != null) {
                                                            if ((child.c and 0x400) != 0) {
                                                                count++
                                                                if (count == 1) {
                                                                    r2 = child
                                                                } else {
                                                                    if (h2 == null) h2 = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                                                    if (r2 != null) {
                                                                        h2.c(r2)
                                                                        r2 = null
                                                                    }
                                                                    h2.c(child)
                                                                }
                                                            }
                                                            child = child.f
                                                        }
                                                        if (count == 1) continue
                                                    }
                                                    r2 = androidx.compose.ui.node.f_2.f(h2)
                                                }
                                                r = null
                                            } else {
                                                r = r.f
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        j = j shr 8
                        m++
                    }
                    if (k != 8) break
                }
                if (idx != i) { idx++ } else { break }
            }
        }
        properties.b()
        val events = du.d
        val bb = events.b
        val ba = events.a
        i = ba.size - 2
        // em gathers targets that this pass reaches and that dt already holds (dt.c true). The
        // target pass then checks em for each target.
        val em = du.f
        if (i >= 0) {
            var idx = 0
            while (true) {
                var j = ba[idx]
                if ((j.inv() shl 7 and j and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val k = 8 - (((idx - i).inv()) ushr 31)
                    var m = 0
                    while (m < k) {
                        if ((j and 0xFFL) < 128L) {
                            val bcNode = bb[(idx shl 3) + m] as R0.b_2
                            val bcLookup = bcNode as N0.l_2
                            val n = bcLookup.a
                            // An event node whose a lacks m is set to Inactive at once and not
                            // walked.
                            if (!n.m) {
                                bcNode.X(FocusStateImpl.Inactive)
                            } else {
                                // Across both walks this tracks the last R0.t_2 reached and
                                // whether a second one was seen. Meeting a target already in dt
                                // puts it into em and clears needsUpdate, which leaves the update
                                // to the target pass.
                                var hasMultipleTargets = false
                                var lastTarget: R0.t_2? = null
                                var h: C0.d_2? = null
                                var needsUpdate = true
                                var cur: N0.l_2? = n
                                while (cur != null) {
                                    if (cur is R0.t_2) {
                                        if (lastTarget != null) hasMultipleTargets = true
                                        if (dt.c(cur)) {
                                            em.a(cur)
                                            needsUpdate = false
                                        }
                                        lastTarget = cur
                                    } else if ((cur.c and 0x400) != 0 && cur is androidx.compose.ui.node.n_2) {
                                        var c: N0.l_2? = cur.o
                                        var d = 0
                                        while (c != null) {
                                            if ((c.c and 0x400) != 0) {
                                                d++
                                                if (d == 1) {
                                                    cur = c
                                                } else {
                                                    if (h == null) h = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                                    if (cur != null) {
                                                        h.c(cur)
                                                        cur = null
                                                    }
                                                    h.c(c)
                                                }
                                            }
                                            c = c.f
                                        }
                                        if (d == 1) continue
                                    }
                                    cur = androidx.compose.ui.node.f_2.f(h)
                                }
                                val start = bcLookup.a
                                if (!start.m) throw IllegalStateException("visitChildren called on an unattached node")
                                val nodes = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                val first = start.f
                                if (first == null) {
                                    androidx.compose.ui.node.f_2.b(nodes, start)
                                } else {
                                    nodes.c(first)
                                }
                                while (nodes.m()) {
                                    val next = nodes.p(nodes.c - 1) as N0.l_2
                                    if ((next.d and 0x400) == 0) {
                                        androidx.compose.ui.node.f_2.b(nodes, next)
                                    } else {
                                        var r: N0.l_2? = next
                                        while (r != null) {
                                            if ((r.c and 0x400) != 0) {
                                                var r2: N0.l_2? = r
                                                var h2: C0.d_2? = null
                                                while (r2 != null) {
                                                    if (r2 is R0.t_2) {
                                                        if (lastTarget != null) hasMultipleTargets = true
                                                        if (dt.c(r2)) {
                                                            em.a(r2)
                                                            needsUpdate = false
                                                        }
                                                        lastTarget = r2
                                                    } else if ((r2.c and 0x400) != 0 && r2 is androidx.compose.ui.node.n_2) {
                                                        var child: N0.l_2? = r2.o
                                                        var count = 0
                                                        while (child != null) {
                                                            if ((child.c and 0x400) != 0) {
                                                                count++
                                                                if (count == 1) {
                                                                    r2 = child
                                                                } else {
                                                                    if (h2 == null) h2 = C0.d_2(arrayOfNulls<N0.l_2>(16))
                                                                    if (r2 != null) {
                                                                        h2.c(r2)
                                                                        r2 = null
                                                                    }
                                                                    h2.c(child)
                                                                }
                                                            }
                                                            child = child.f
                                                        }
                                                        if (count == 1) continue
                                                    }
                                                    r2 = androidx.compose.ui.node.f_2.f(h2)
                                                }
                                                r = null
                                            } else {
                                                r = r.f
                                            }
                                        }
                                    }
                                }
                                // Runs only when no reached target was in dt. Several targets take
                                // their state from R0.d_2.o(bcNode); one target gives its F0(),
                                // with null read as Inactive; no target gives Inactive. For
                                // example, a single target whose F0() is null leaves bcNode
                                // Inactive.
                                if (needsUpdate) {
                                    val focusTarget: FocusStateImpl = if (hasMultipleTargets) {
                                        R0.d_2.o(bcNode)
                                    } else if (lastTarget != null) {
                                        lastTarget.F0() ?: FocusStateImpl.Inactive
                                    } else {
                                        FocusStateImpl.Inactive
                                    }
                                    bcNode.X(focusTarget)
                                }
                            }
                        }
                        j = j shr 8
                        m++
                    }
                    if (k != 8) break
                }
                if (idx != i) { idx++ } else { break }
            }
        }
        events.b()
        // Target pass: reads each attached target's F0() before and after I0(). It calls R0.d_2.A
        // when the value changed or when em holds the target, so an unchanged target that the
        // events pass recorded still gets A.
        val ev = dt.b
        val eva = dt.a
        val evi = eva.size - 2
        if (evi >= 0) {
            var idx = 0
            while (true) {
                var j = eva[idx]
                if ((j.inv() shl 7 and j and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val k = 8 - (((idx - evi).inv()) ushr 31)
                    var m = 0
                    while (m < k) {
                        if ((j and 0xFFL) < 128L) {
                            val evNode = ev[(idx shl 3) + m] as R0.t_2
                            if (evNode.m) {
                                val prev = evNode.F0()
                                evNode.I0()
                                if (prev != evNode.F0() || em.c(evNode)) {
                                    R0.d_2.A(evNode)
                                }
                            }
                        }
                        j = j shr 8
                        m++
                    }
                    if (k != 8) break
                }
                if (idx != evi) { idx++ } else { break }
            }
        }
        // dt.b(), em.b() and du.b.b() run only after all three passes, because the events pass
        // reads dt and the target pass reads em.
        dt.b()
        em.b()
        du.b.b()
        // Each set is checked with g() in the same order as the passes. A false result calls A
        // with a message naming that set and then throws NullPointerException, so this branch does
        // not return normally.
        if (!properties.g()) {
            com.bumptech.glide.A("Unprocessed FocusProperties nodes")
            throw NullPointerException()
        }
        if (!events.g()) {
            com.bumptech.glide.A("Unprocessed FocusEvent nodes")
            throw NullPointerException()
        }
        if (!dt.g()) {
            com.bumptech.glide.A("Unprocessed FocusTarget nodes")
            throw NullPointerException()
        }
        return Unit
            }
        4 -> {
        val sm = receiver as androidx.compose.ui.focus.a_2
        // sm.b.b() runs only when sm.d reports Inactive through F0(). Any other state leaves sm
        // untouched.
        if (sm.d.F0() == FocusStateImpl.Inactive) {
            sm.b.b()
        }
        return Unit
            }
        5 -> {
        val tl = receiver as TimelineFragment
        // Kinds 5 and 7 make the same call. So do 9 and 10; 13, 14, 15 and 17; 20 and 21; and 27
        // and the fallback.
        tl.openLastCloseChannel()
        return Unit
            }
        6 -> {
        val tj = receiver as TimelineFragment
        tj.onEventSwitchClicked()
        return Unit
            }
        7 -> {
        val tk = receiver as TimelineFragment
        tk.openLastCloseChannel()
        return Unit
            }
        8 -> {
        val tm = receiver as TimelineFragment
        // Hands the tab destination id and the nav controller to g0.f_2.s. findNavController
        // throws IllegalStateException if the fragment has no navigation host.
        g0.f_2.s(R.id.dispatch_timeline_tab_following, tm.findNavController())
        return Unit
            }
        9 -> {
        val tn = receiver as EventViewModel
        tn.saveOpenedEvents()
        return Unit
            }
        10 -> {
        val tf = receiver as EventViewModel
        tf.saveOpenedEvents()
        return Unit
            }
        11 -> {
        val td = receiver as CompareToCategoryFragment
        val h = td.navController
        // The controller is read through navController.value and cast to y2.H_2 before o() runs.
        // Kinds 12 and 18 do the same.
        val v = h.value as y2.H_2
        v.o()
        return Unit
            }
        12 -> {
        val te = receiver as CompareToEventFragment
        val h = te.navController
        val v = h.value as y2.H_2
        v.o()
        return Unit
            }
        13 -> {
        val tg = receiver as TrackingMapFragment
        tg.removeLocationUpdates()
        return Unit
            }
        14 -> {
        val th = receiver as TrackingMapFragment
        th.removeLocationUpdates()
        return Unit
            }
        15 -> {
        val ti = receiver as TrackingMapFragment
        ti.removeLocationUpdates()
        return Unit
            }
        16 -> {
        val tp = receiver as TrackingMapFragment
        // Configures a builder from Rd.j_2 with image, title, description, a cancel button bound
        // to TrackingMapClickListener(tp, 5), and an apply button with no listener, then calls
        // m(). requireContext throws IllegalStateException when the fragment is detached.
        val cx = tp.requireContext()
        val builder = Rd.j_2(cx)
        builder.e(R.drawable.img_onboarding5, null)
        builder.k(R.string.tracking_follow_event_title)
        builder.f(R.string.tracking_follow_event_description)
        builder.i(R.string.general_cancel, TrackingMapClickListener(tp, 5))
        builder.g(R.string.general_apply)
        builder.m()
        return Unit
            }
        17 -> {
        val tq = receiver as TrackingMapFragment
        tq.removeLocationUpdates()
        return Unit
            }
        18 -> {
        val ca = receiver as CompareToMyFavouritesFragment
        val h = ca.navController
        val v = h.value as y2.H_2
        v.o()
        return Unit
            }
        19 -> {
        val tr = receiver as ActionViewModel
        // tr only supplies the scope: the job itself is built from the constant 2 and null.
        ud.y_2.A(s0_2.m(tr), null, null, ActionViewModelJob(2, null), 3)
        return Unit
            }
        20 -> {
        val hural = receiver as g.y_2
        hural.e()
        return Unit
            }
        21 -> {
        val hd = receiver as g.y_2
        hd.e()
        return Unit
            }
        22 -> {
        val cs = receiver as CompareToTracxFragment
        val i = cs.navController
        // Unlike kinds 11, 12 and 18, this casts navController itself, without reading value.
        val v = i as y2.H_2
        v.o()
        return Unit
            }
        23 -> {
        val sv = receiver as View
        var cc: ContentCaptureSession? = null
        // From API 30, m1.g_2.a(sv, 1) is called first. From API 29, m1.f_2.a(sv) supplies the
        // session, and a non-null session is returned wrapped with the view in m1.d_2. Below 29,
        // or with no session, null is returned.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            m1.g_2.a(sv, 1)
        }
        cc = if (sdk >= 29) m1.f_2.a(sv) else null
        if (cc != null) {
            return m1.d_2(cc, sv)
        }
        return cc
            }
        24 -> {
        val sc = receiver as j1.q_2
        // Focus is cleared when isFocused is true or hasFocus() reports focus. Otherwise the
        // branch returns without calling clearFocus.
        if (!sc.isFocused) {
            val hw = sc.hasFocus()
            if (!hw) return Unit
        }
        sc.clearFocus()
        return Unit
            }
        25 -> {
        val sbp = receiver as j1.q_2
        return sbp.x()
            }
        26 -> {
        val soc = receiver as SubscribeViewModel
        // The job gets soc and null and runs on soc's own scope.
        ud.y_2.A(s0_2.m(soc), null, null, SubscribeViewModelJob(soc, null), 3)
        return Unit
            }
        27 -> {
        val sl = receiver as ProfileSetupPrivacyFragment
        val h = sl.viewModel
        // The nullable Boolean read from isPrivate.value goes straight to updatePrivacy, so a null
        // value reaches it unchanged.
        val t = h.value as ProfileSetupViewModel
        val hid = sl.isPrivate
        val sn = hid.value as Boolean?
        t.updatePrivacy(sn)
        return Unit
            }
        28 -> {
        val xrecv = receiver as ProfileSetupViewModel
        // Only privacyEvents is read from the view model, and it is handed to E4.j_2.P.
        E4.j_2.P(xrecv.privacyEvents)
        return Unit
            }
        else -> {
        // Any kind outside 0 to 28 lands here and runs the same privacy update as kind 27.
        val zy = receiver as ProfileSetupPrivacyFragment
        val h = zy.viewModel
        val t = h.value as ProfileSetupViewModel
        val hid = zy.isPrivate
        val sn = hid.value as Boolean?
        t.updatePrivacy(sn)
        return Unit
            }
        }
    }
}
