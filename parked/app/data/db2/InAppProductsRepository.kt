/*
 * Bundles many separate database and measurement operations behind a single Callable, and picks
 * one of them by the integer mode given at construction. The two untyped fields, first and second,
 * are cast inside call() to whatever that mode needs. Most often that is a DAO-like holder
 * together with an entity, a list or a query. Write modes wrap one adapter call in a transaction
 * and return a shared Unit value. Read modes turn the first row, or every row, of a query into a
 * model and decode JSON columns with Moshi. finalize() releases the queries of five read modes, so
 * those queries stay held after call() returns until the object is collected.
 */
package app.data.db2

import androidx.camera.core.impl.utils.executor.g_2
import app.common.Preconditions
import db.support.TypeConverters
import app.event.ui.CurrentWeather
import app.event.ui.ParticipantSplits
import app.event.ui.RankingsCache
import app.event.ui.TimetableCache
import app.data.update.RaceUpdate
import app.dispatch.StringBuilderFactory
import app.json.TypeUtils
import app.json.util.MoshiUtils
import app.room.RoomSqlQuery
import app.util.Unit
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.google.android.gms.measurement.internal.A0_2
import com.google.android.gms.measurement.internal.G1_2
import com.google.android.gms.measurement.internal.J1_2
import com.google.android.gms.measurement.internal.i_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.gms.measurement.internal.zzjj
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.shared.data.model.Pagination
import java.util.concurrent.Callable

/**
 * Runs one of several database or measurement operations, chosen by [mode].
 */
class InAppProductsRepository(
    @JvmField val first: Any?,
    @JvmField val mode: Int,
    @JvmField val second: Any?
) : Callable<Any?> {

    // The flag is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(mode: Int, second: Any?, first: Any?, flag: Boolean) : this(first, mode, second)

    /**
     * The meaning of first and second depends on mode, and the casts are checked only at run time.
     * A wrong type throws ClassCastException from the branch that casts it. In modes 6 and 16 the
     * roles are reversed: first holds the ids and second holds the DAO.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        // Every write mode returns this single shared value. The exceptions are mode 7, which
        // returns the adapter's count, and the read modes, which return a model, a list or null.
        val unit = Unit.INSTANCE
        // Any mode outside 0 to 24, negative values included, falls to the else branch. An
        // unexpected mode therefore runs the measurement lookup instead of failing.
        return when (mode) {
            // Write modes share one shape: begin a transaction, call the adapter, mark success,
            // and end the transaction in finally. If the adapter throws, setTransactionSuccessful
            // is skipped and endTransaction rolls the work back, while the exception still reaches
            // the caller.
            0 -> {
                val splitsRepository = first as SplitsRepository
                val roomDatabase = splitsRepository.database
                roomDatabase.beginTransaction()
                try {
                    // second must be a ParticipantSplits. A wrong type throws inside the try
                    // block, so the finally block still ends the transaction.
                    splitsRepository.insertionAdapter.insert(second as ParticipantSplits)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Reads a single PoiCache. Only the first row is used, and an empty result gives null.
            1 -> {
                val timetableRepository = first as TimetableRepository
                // The returned object is used as a cursor and closed in the finally block below.
                // The query in second is not released here; finalize() releases it.
                val query = d_2.F(timetableRepository.database, second as RoomSqlQuery, false)
                try {
                    // These values serve as column indexes for the getters below. They are fetched
                    // once, before the cursor moves to any row.
                    val eventIdColumn = g_2.o(query, "eventId")
                    val raceIdColumn = g_2.o(query, "raceId")
                    val poisColumn = g_2.o(query, "pois")
                    if (query.moveToFirst()) {
                        val eventId = query.getLong(eventIdColumn)
                        val raceId = query.getLong(raceIdColumn)
                        // An SQL NULL is kept as a null string instead of being read with
                        // getString.
                        val poisJson: String? = if (query.isNull(poisColumn)) null else query.getString(poisColumn)
                        val typeConverters = timetableRepository.converters.value as TypeConverters
                        // Builds the List<Poi> type at run time so that Moshi can decode a generic
                        // list despite type erasure.
                        val type = TypeUtils.newParameterizedType(List::class.java, Poi::class.java)
                        var pois: List<Poi>? = null
                        if (poisJson != null) {
                            // A JSON text of null decodes to null. A NULL column and the literal
                            // null therefore both reach the check below.
                            pois = typeConverters.moshi.qualifiedAdapter(type, MoshiUtils.NO_ANNOTATIONS, null).fromJson(poisJson) as List<Poi>?
                        }
                        // pois is required. For example, a row with eventId 5, raceId 2 and a NULL
                        // pois column throws here instead of yielding a PoiCache with no list.
                        if (pois == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.")
                        }
                        PoiCache(eventId, raceId, pois)
                    } else {
                        null
                    }
                } finally {
                    query.close()
                }
            }
            // Stores the PoiCache in second within one transaction. Mode 1 reads objects of the
            // same kind.
            2 -> {
                val timetableRepository = first as TimetableRepository
                val roomDatabase = timetableRepository.database
                roomDatabase.beginTransaction()
                try {
                    timetableRepository.insertionAdapter.insert(second as PoiCache)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Inserts the Profile in second through the timing repository's adapter.
            3 -> {
                val timingRepository = first as TimingRepository
                val roomDatabase = timingRepository.database
                roomDatabase.beginTransaction()
                try {
                    timingRepository.insertionAdapter.insert(second as Profile)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Inserts one Race. Mode 5 is the list form of the same write.
            4 -> {
                val raceDao = first as RaceDao
                val roomDatabase = raceDao.database
                roomDatabase.beginTransaction()
                try {
                    raceDao.insertionAdapter.insert(second as Race)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // The whole list is inserted inside one transaction, so if any element fails, none of
            // the list is committed.
            5 -> {
                val raceDao = first as RaceDao
                val roomDatabase = raceDao.database
                roomDatabase.beginTransaction()
                try {
                    raceDao.insertionAdapter.insertAll(second as List<Race>)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Deletes every race whose id is not in first. The RaceDao comes from second.
            6 -> {
                val builder = StringBuilderFactory.create("DELETE FROM race WHERE id NOT IN (")
                val ids = first as ArrayList<*>
                // The loop below binds ids.size values, so the text built here must hold that many
                // parameters before the closing parenthesis is added.
                f_2.f(ids.size, builder)
                val sql = builder.append(")").toString()
                val raceDao = second as RaceDao
                val statement = raceDao.database.compileStatement(sql)
                // SQLite parameters start at 1. For ids [3, 7], 3 goes to slot 1 and 7 to slot 2,
                // and every race row with any other id is deleted.
                var index = 1
                for (id in ids) {
                    // Both Int and Long elements are accepted through Number. Any other element
                    // throws here, before a transaction is opened, so nothing is deleted.
                    statement.bindLong(index, (id as Number).toLong())
                    index++
                }
                val roomDatabase = raceDao.database
                // Only execution runs inside the transaction. Compiling and binding happen before
                // it.
                roomDatabase.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            7 -> {
                val raceDao = first as RaceDao
                val roomDatabase = raceDao.database
                roomDatabase.beginTransaction()
                try {
                    // The count from handle becomes the value of the try block and is returned
                    // instead of unit. It reaches the caller only if setTransactionSuccessful has
                    // run without throwing.
                    val count = raceDao.updateAdapter.handle(second as RaceUpdate)
                    roomDatabase.setTransactionSuccessful()
                    count
                } finally {
                    roomDatabase.endTransaction()
                }
            }
            // Inserts second, cast to RankingFilter, through the SponsorDao's insertion adapter.
            8 -> {
                val sponsorDao = first as SponsorDao
                val roomDatabase = sponsorDao.database
                roomDatabase.beginTransaction()
                try {
                    sponsorDao.insertionAdapter.insert(second as RankingFilter)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Reads one RankingsCache the same way mode 1 reads a PoiCache. Unlike mode 1, it
            // releases its own query.
            9 -> {
                val timelineDao = first as TimelineDao
                val roomSqlQuery = second as RoomSqlQuery
                val query = d_2.F(timelineDao.database, roomSqlQuery, false)
                try {
                    val eventIdColumn = g_2.o(query, "eventId")
                    val rankingIdColumn = g_2.o(query, "rankingId")
                    val rankingsColumn = g_2.o(query, "rankings")
                    if (query.moveToFirst()) {
                        val eventId = query.getLong(eventIdColumn)
                        val rankingId = query.getLong(rankingIdColumn)
                        val rankingsJson: String? = if (query.isNull(rankingsColumn)) null else query.getString(rankingsColumn)
                        val typeConverters = timelineDao.converters.value as TypeConverters
                        var collection: RankingPagedCollection? = null
                        if (rankingsJson != null) {
                            // RankingPagedCollection is not generic, so a plain class adapter is
                            // enough here. The list columns in other modes need a parameterized
                            // type instead.
                            collection = typeConverters.moshi.adapter(RankingPagedCollection::class.java).fromJson(rankingsJson) as RankingPagedCollection?
                        }
                        if (collection == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RankingPagedCollection', but it was NULL.")
                        }
                        RankingsCache(eventId, rankingId, collection)
                    } else {
                        null
                    }
                } finally {
                    // The cursor is closed before the query is released. Because the release
                    // happens here, finalize() has no branch for mode 9.
                    query.close()
                    roomSqlQuery.release()
                }
            }
            10 -> {
                val timelineDao = first as TimelineDao
                val roomDatabase = timelineDao.database
                roomDatabase.beginTransaction()
                try {
                    timelineDao.insertionAdapter.insert(second as RankingsCache)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            11 -> {
                val rankingDao = first as RankingDao
                val roomDatabase = rankingDao.database
                roomDatabase.beginTransaction()
                try {
                    // The cast to List<Nothing> checks no element because of type erasure. Element
                    // types are only met inside insertAll.
                    rankingDao.insertionAdapter.insertAll(second as List<Nothing>)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Reads one Shortcut. name and subtitle are taken as non-null strings, while
            // description, btn_url and btn_text turn SQL NULL into null.
            12 -> {
                val query = d_2.F((first as DynamicOverlayDao).database, second as RoomSqlQuery, false)
                try {
                    val idColumn = g_2.o(query, "id")
                    val nameColumn = g_2.o(query, "name")
                    val subtitleColumn = g_2.o(query, "subtitle")
                    val descriptionColumn = g_2.o(query, "description")
                    val buttonUrlColumn = g_2.o(query, "btn_url")
                    val buttonTextColumn = g_2.o(query, "btn_text")
                    if (query.moveToFirst()) {
                        val id = query.getLong(idColumn)
                        val name: String = query.getString(nameColumn)
                        val subtitle: String = query.getString(subtitleColumn)
                        val description: String? = if (query.isNull(descriptionColumn)) null else query.getString(descriptionColumn)
                        val buttonUrl: String? = if (query.isNull(buttonUrlColumn)) null else query.getString(buttonUrlColumn)
                        val buttonText: String? = if (query.isNull(buttonTextColumn)) null else query.getString(buttonTextColumn)
                        Shortcut(id, name, subtitle, description, buttonUrl, buttonText)
                    } else {
                        null
                    }
                } finally {
                    query.close()
                }
            }
            // Inserts the Shortcut in second. Mode 12 reads objects of the same kind.
            13 -> {
                val dynamicOverlayDao = first as DynamicOverlayDao
                val roomDatabase = dynamicOverlayDao.database
                roomDatabase.beginTransaction()
                try {
                    dynamicOverlayDao.insertionAdapter.insert(second as Shortcut)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Unlike the single-row reads, this mode walks every row with moveToNext and returns a
            // list. An empty result gives an empty list, never null.
            14 -> {
                val categoryDao = first as CategoryDao
                val query = d_2.F(categoryDao.database, second as RoomSqlQuery, false)
                try {
                    val idColumn = g_2.o(query, "id")
                    val titleColumn = g_2.o(query, "title")
                    val itemsColumn = g_2.o(query, "items")
                    val descriptionColumn = g_2.o(query, "description")
                    // The cursor's row count presizes the list, so adding the rows does not grow
                    // it again.
                    val categories = ArrayList<SponsorCategory>(query.count)
                    while (query.moveToNext()) {
                        val id = query.getLong(idColumn)
                        val title: String? = if (query.isNull(titleColumn)) null else query.getString(titleColumn)
                        val itemsJson: String? = if (query.isNull(itemsColumn)) null else query.getString(itemsColumn)
                        // The converters and the List<Sponsor> type are looked up again for every
                        // row.
                        val typeConverters = categoryDao.converters.value as TypeConverters
                        val type = TypeUtils.newParameterizedType(List::class.java, Sponsor::class.java)
                        val sponsors: List<Sponsor>? = if (itemsJson != null) {
                            typeConverters.moshi.qualifiedAdapter(type, MoshiUtils.NO_ANNOTATIONS, null).fromJson(itemsJson) as List<Sponsor>?
                        } else {
                            null
                        }
                        // One row with NULL items aborts the whole read. The rows already
                        // collected are discarded, and the cursor is still closed in finally.
                        if (sponsors == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sponsor>', but it was NULL.")
                        }
                        val description: String? = if (query.isNull(descriptionColumn)) null else query.getString(descriptionColumn)
                        categories.add(SponsorCategory(id, title, sponsors, description))
                    }
                    categories
                } finally {
                    query.close()
                }
            }
            15 -> {
                val categoryDao = first as CategoryDao
                val roomDatabase = categoryDao.database
                roomDatabase.beginTransaction()
                try {
                    // Writes every category in the list inside one transaction.
                    categoryDao.insertionAdapter.insertAll(second as List<SponsorCategory>)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            16 -> {
                // Mirrors mode 6 for the sponsor_category table. The ids to keep come from first
                // and the CategoryDao from second. For ids [4], only the category with id 4
                // survives.
                val builder = StringBuilderFactory.create("DELETE FROM sponsor_category WHERE id NOT IN (")
                val ids = first as ArrayList<*>
                f_2.f(ids.size, builder)
                val sql = builder.append(")").toString()
                val categoryDao = second as CategoryDao
                val statement = categoryDao.database.compileStatement(sql)
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, (id as Number).toLong())
                    index++
                }
                val roomDatabase = categoryDao.database
                roomDatabase.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            17 -> {
                // Reads one Timeline from five columns. lazyConverters is fetched once, and its
                // value is taken again for each column that is decoded.
                val timingDao = first as TimingDao
                val roomDatabase = timingDao.database
                val lazyConverters = timingDao.converters
                val query = d_2.F(roomDatabase, second as RoomSqlQuery, false)
                try {
                    val idColumn = g_2.o(query, "id")
                    val paginationColumn = g_2.o(query, "pagination")
                    val headerColumn = g_2.o(query, "header")
                    val shortcutsColumn = g_2.o(query, "shortcuts")
                    val updatesColumn = g_2.o(query, "updates")
                    if (query.moveToFirst()) {
                        val id = query.getLong(idColumn)
                        val paginationJson: String? = if (query.isNull(paginationColumn)) null else query.getString(paginationColumn)
                        val paginationConverters = lazyConverters.value as TypeConverters
                        // Only pagination may stay null. A NULL column or JSON null gives a
                        // Timeline without pagination instead of an exception.
                        val pagination: Pagination? = if (paginationJson != null) {
                            paginationConverters.moshi.adapter(Pagination::class.java).fromJson(paginationJson) as Pagination?
                        } else {
                            null
                        }
                        val headerJson: String? = if (query.isNull(headerColumn)) null else query.getString(headerColumn)
                        val headerConverters = lazyConverters.value as TypeConverters
                        val headerType = TypeUtils.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java)
                        val header: List<TimelineHeaderComponent>? = if (headerJson != null) {
                            headerConverters.moshi.qualifiedAdapter(headerType, MoshiUtils.NO_ANNOTATIONS, null).fromJson(headerJson) as List<TimelineHeaderComponent>?
                        } else {
                            null
                        }
                        // header, shortcuts and updates are all required. If any one of them is
                        // missing, the read throws, so a Timeline is built only when all three are
                        // present.
                        if (header == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimelineHeaderComponent>', but it was NULL.")
                        }
                        val shortcutsJson: String? = if (query.isNull(shortcutsColumn)) null else query.getString(shortcutsColumn)
                        // Shortcuts are decoded by toListShortcuts on the converters instead of a
                        // Moshi adapter in this method. It receives the JSON even when that JSON
                        // is null.
                        val shortcuts = (lazyConverters.value as TypeConverters).toListShortcuts(shortcutsJson)
                        if (shortcuts == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val updatesJson: String? = if (query.isNull(updatesColumn)) null else query.getString(updatesColumn)
                        val updatesConverters = lazyConverters.value as TypeConverters
                        val updatesType = TypeUtils.newParameterizedType(List::class.java, ListUpdate::class.java)
                        var updates: List<ListUpdate>? = null
                        if (updatesJson != null) {
                            updates = updatesConverters.moshi.qualifiedAdapter(updatesType, MoshiUtils.NO_ANNOTATIONS, null).fromJson(updatesJson) as List<ListUpdate>?
                        }
                        if (updates == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListUpdate>', but it was NULL.")
                        }
                        Timeline(id, pagination, header, shortcuts, updates)
                    } else {
                        null
                    }
                } finally {
                    query.close()
                }
            }
            // Inserts the Timeline in second. Mode 17 reads objects of the same kind.
            18 -> {
                val timingDao = first as TimingDao
                val roomDatabase = timingDao.database
                roomDatabase.beginTransaction()
                try {
                    timingDao.insertionAdapter.insert(second as Timeline)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Reads one TimetableCache, keyed only by raceId, from the first row. An empty result
            // gives null.
            19 -> {
                val overlayDao = first as OverlayDao
                val query = d_2.F(overlayDao.database, second as RoomSqlQuery, false)
                try {
                    val raceIdColumn = g_2.o(query, "raceId")
                    val itemsColumn = g_2.o(query, "items")
                    if (query.moveToFirst()) {
                        val raceId = query.getLong(raceIdColumn)
                        val itemsJson: String? = if (query.isNull(itemsColumn)) null else query.getString(itemsColumn)
                        val typeConverters = overlayDao.converters.value as TypeConverters
                        val type = TypeUtils.newParameterizedType(List::class.java, TimetableItem::class.java)
                        var items: List<TimetableItem>? = null
                        if (itemsJson != null) {
                            items = typeConverters.moshi.qualifiedAdapter(type, MoshiUtils.NO_ANNOTATIONS, null).fromJson(itemsJson) as List<TimetableItem>?
                        }
                        if (items == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimetableItem>', but it was NULL.")
                        }
                        TimetableCache(raceId, items)
                    } else {
                        null
                    }
                } finally {
                    query.close()
                }
            }
            // Inserts the TimetableCache in second. Mode 19 reads objects of the same kind.
            20 -> {
                val overlayDao = first as OverlayDao
                val roomDatabase = overlayDao.database
                roomDatabase.beginTransaction()
                try {
                    overlayDao.insertionAdapter.insert(second as TimetableCache)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // The WeatherConverters holder carries two adapters. This mode inserts one
            // CurrentWeather through weatherInsertionAdapter, and mode 22 inserts a list through
            // listInsertionAdapter.
            21 -> {
                val weatherConverters = first as WeatherConverters
                val roomDatabase = weatherConverters.database
                roomDatabase.beginTransaction()
                try {
                    weatherConverters.weatherInsertionAdapter.insert(second as CurrentWeather)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            22 -> {
                val weatherConverters = first as WeatherConverters
                val roomDatabase = weatherConverters.database
                roomDatabase.beginTransaction()
                try {
                    // As in mode 11, no element of the list is checked by the cast. A wrong
                    // element surfaces only inside insertAll.
                    weatherConverters.listInsertionAdapter.insertAll(second as List<Nothing>)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                unit
            }
            // Modes 23 and 24 take the holder from second and the argument from first. Both call
            // holder.e.i0() before any other step, and the value of the last expression is the
            // mode's result.
            23 -> {
                val holder = second as s0_2
                holder.e.i0()
                val store = holder.e.c
                G1_2.u(store)
                // first must be a String here, and it is passed on unchanged.
                store.v2(first as String)
            }
            24 -> {
                val holder = second as s0_2
                holder.e.i0()
                // The a field of the J1_2 in first is passed on, and an i_2 built from the result
                // is returned.
                i_2(holder.e.d((first as J1_2).a))
            }
            else -> {
                // In the default branch, first carries the app data and second the service. appId
                // must pass Preconditions.checkNotEmpty before any lookup is made.
                val appData = first as J1_2
                val appId = appData.a
                Preconditions.checkNotEmpty(appId)
                val service = second as G1_2
                val consent = service.L(appId)
                val analyticsStorage = zzjj.zza.ANALYTICS_STORAGE
                // Both checks against ANALYTICS_STORAGE must pass: the one on service.L(appId) and
                // the one on A0_2.c(100, appData.u). The && operator skips the second check when
                // the first one fails.
                if (consent.i(analyticsStorage) && A0_2.c(100, appData.u).i(analyticsStorage)) {
                    service.g(appData).g()
                } else {
                    // When either check fails, the message is logged and null is returned instead
                    // of an exception being thrown.
                    service.r().n.d("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
        }
    }

    // The queries of the read operations that do not release them in call() are released here.
    @Throws(Throwable::class)
    fun finalize() {
        // Modes 1, 12, 14, 17 and 19 keep their query in second until this runs. Mode 9 is absent
        // because call() releases its own query, and every other mode holds no query.
        when (mode) {
            1 -> {
                (second as RoomSqlQuery).release()
                return
            }
            12 -> {
                (second as RoomSqlQuery).release()
                return
            }
            14 -> {
                (second as RoomSqlQuery).release()
                return
            }
            17 -> {
                (second as RoomSqlQuery).release()
                return
            }
            19 -> {
                (second as RoomSqlQuery).release()
                return
            }
            else -> return
        }
    }
}
