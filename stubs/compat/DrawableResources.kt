// Stand-in for the shrunk AppCompat resources helper (AppCompatResources.getDrawable) under the name
// the code calls; AppCompat loads the drawable. Also the theme colour lookup of the shrunk Compose
// theme code (resolveColor), merged into the same class.
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import app.dispatch.ComposerImpl

object DrawableResources {
    /** The drawable [id] of [context]'s theme; throws when the resource holds none. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable =
        checkNotNull(AppCompatResources.getDrawable(context, id)) { "No drawable for resource $id" }

    /**
     * The colour that the theme attribute [attr] of the composition's context holds, packed as
     * android.graphics.Color packs colours; transparent when the theme does not set it.
     */
    @JvmStatic
    fun resolveColor(composer: ComposerImpl, attr: Int): Long {
        val context = composer.consume(Context::class.java) as Context
        val value = TypedValue()
        val color = if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
        return android.graphics.Color.pack(color)
    }

    // db2: the race saves that app.data.db2.RaceSuspendState and RaceIteratorSuspendState resume
    // (merged into this shrunk class as the callers name it).
    /**
     * Stores [race] over its stored copy through [store]'s DAO, in a transaction; without
     * [withLoops] or [withPois] its timing loops or points of interest are stored empty.
     */
    @JvmStatic
    suspend fun saveRace(store: app.data.db2.RaceStore?, withLoops: Boolean, withPois: Boolean, race: nu.veldezo.event_core.data.model.Race?) {
        val dao = store!!.raceDao
        val stored = race!!.let { if (withLoops) it else it.copy(timingLoops = emptyList()) }.let { if (withPois) it else it.copy(pois = emptyList()) }
        androidx.room.CoroutinesRoom.execute(dao.__db, true, app.data.db2.TransactionCallable(dao, 4, stored))
    }

    /** Stores each of [races] as [saveRace] does. */
    @JvmStatic
    suspend fun saveRaces(store: app.data.db2.RaceStore?, withLoops: Boolean, withPois: Boolean, races: Iterable<nu.veldezo.event_core.data.model.Race>?) {
        for (race in races!!) saveRace(store, withLoops, withPois, race)
    }
}
