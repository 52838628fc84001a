/*
 * Packs several two-argument suspend functions into one class, where kind picks the branch and
 * outer supplies what that branch needs. Branches 0 and 2 hand repository queries for participants
 * or passings to the collector in the first argument. Branch 1 groups points of interest against a
 * track. Branches 3 to 6 work on HTTP calls and pipeline contexts, reporting failures to a qb.o
 * plugin before rethrowing them. Any other kind runs a wrapped one-argument block and emits its
 * result.
 */
package app.participant3

import androidx.lifecycle.s0_2
import app.database.QueryCallable
import app.handler.PluginEventHandler
import app.race.replay.RaceReplayViewModel
import app.ui.poi.GroupPoisByIconFunction
import nu.veldezo.event_core.data.model.Profile

/**
 * The type outer must have depends on kind: RankingViewModel for 0, RaceReplayViewModel for 2,
 * lb.d_2 for 3, qb.o for 4 to 6, and a one-argument suspend block for every other kind, while kind
 * 1 never reads it. A mismatch fails with ClassCastException.
 */
class RankingContinuation(
    val outer: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * No branch matches kind 7, so a block wrapped this way always takes the else branch.
     */
    constructor(block: suspend (Any?) -> Any?) : this(block, 7)

    override suspend fun invoke(firstArg: Any?, secondArg: Any?): Any? = when (kind) {
        0 -> {
            // Forwards the participant of the current profile, or of id -1 without one
            val collector = firstArg as xd.i_2
            val profile = secondArg as Profile?
            val participantsRepository = (outer as RankingViewModel).participantsRepository
            val participantId = profile?.participant?.id ?: -1L
            s0_2.a(participantsRepository.getParticipant(participantId)).a(collector)
            Unit
        }
        1 -> {
            val pois = firstArg as List<*>
            val track = secondArg as List<*>
            ud.y_2.K(ud.H_2.a, GroupPoisByIconFunction(track, pois, null))
        }
        2 -> {
            // Forwards the stored passings of the given participant ids
            val collector = firstArg as xd.i_2
            @Suppress("UNCHECKED_CAST")
            val participantIds = secondArg as Set<Long>
            val dao = (outer as RaceReplayViewModel).passingRepository.dao
            val builder = StringBuilder()
            builder.append("SELECT * FROM participant_passings WHERE participantId in (")
            val size = participantIds.size
            com.bumptech.glide.f_2.f(size, builder)
            val sql = builder.append(")").toString()
            val statement = J2.h_2.a(size, sql)
            // Bind indices start at 1 and follow the set's iteration order; for ids {5, 9}, 5 is
            // bound at index 1 and 9 at index 2.
            var index = 1
            for (id in participantIds) {
                statement.y(index, id)
                index++
            }
            s0_2.a(
                dao.db.e.b(arrayOf("participant_passings"), false, QueryCallable(dao, statement, 28))
            ).a(collector)
            Unit
        }
        3 -> {
            val context = firstArg as Cb.f_2
            val call = secondArg
            // A null call already fails at call!! with NullPointerException; any other wrong type
            // ends in IllegalStateException naming the value and its class.
            if (call !is mb.b_2) {
                error("Error: HttpClientCall expected, but found $call(${call!!::class}).")
            }
            val response = (outer as lb.d_2).h.a(Unit, call.d()) as ub.b_2
            // The response is attached to the call before the call is passed on to context.c.
            call.c = response
            context.c(call)
            Unit
        }
        4 -> {
            val plugin = outer as qb.o
            val context = firstArg as Cb.f_2
            val subject = secondArg
            try {
                (context.a as tb.d_2).f.a(qb.q_2.b, PluginEventHandler(13, plugin))
                context.c(subject)
                Unit
            } catch (e: Throwable) {
                // The error goes through vb.b_2.b, is reported to the plugin with the request, and
                // is then rethrown, so the caller still sees the failure.
                val cause = vb.b_2.b(e)
                val request = context.a as tb.d_2
                qb.o.a(plugin, cause, qb.p_2(request))
                throw cause
            }
        }
        5 -> {
            val context = firstArg as Cb.f_2
            val content = secondArg as ub.c_2
            try {
                context.c(content)
                Unit
            } catch (e: Throwable) {
                val cause = vb.b_2.b(e)
                // The request reported here comes from the call held in the context, not from the
                // content.
                val request = (context.a as mb.b_2).c()
                qb.o.a(outer as qb.o, cause, request)
                throw cause
            }
        }
        6 -> {
            val sender = firstArg as qb.K_2
            val request = secondArg as tb.d_2
            val call = sender.a(request) as mb.b_2
            qb.o.b(outer as qb.o, call.d())
            // The call itself is the result, returned only after qb.o.b has received its d()
            // value.
            call
        }
        else -> {
            // Emits what the wrapped block makes of the value
            val collector = firstArg as xd.i_2
            @Suppress("UNCHECKED_CAST")
            val value = (outer as suspend (Any?) -> Any?).invoke(secondArg)
            collector.f(value)
            Unit
        }
    }
}
