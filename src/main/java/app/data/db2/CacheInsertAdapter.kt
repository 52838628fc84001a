/*
 * Turns cache model objects into rows for six SQLite tables through one adapter class whose
 * integer kind picks both the SQL text and the code that fills it. c returns an INSERT OR REPLACE
 * statement for the kind's table. m writes one entity's fields in the same column order, passing
 * each field with its 1-based position among the ? marks. The dao field is cast to a specific DAO
 * class for each kind only to reach its converters, which turn lists, maps and paged objects into
 * strings before they are written. The kind, the entity's class and the dao's class must agree,
 * since every branch casts both.
 */
package app.data.db2

import app.event.ui.RankingsCache
import app.event.ui.TimetableCache
import db.support.Converters
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.data.model.TimingType
import nu.veldezo.shared.data.model.Pagination

/** Insert adapter shared by several cache tables; [kind] selects the table and [dao] owns the converters. */
class CacheInsertAdapter(
    db: J2.v_2,
    val dao: Any,
    val kind: Int,
) : J2.k_2(db, 0) {
    /**
     * Maps kind to table: 0 is ranking_filter, 1 rankings_cache, 2 ranking, 3 sponsor_category and
     * 4 timeline. Any other value, negative ones included, goes to timetable_cache. Under INSERT
     * OR REPLACE, a row that clashes on a unique or primary key is deleted and the new one stored,
     * so saving the same key twice overwrites it instead of failing.
     */
    override fun c(): String {
        val sql: String
        when (kind) {
            0 -> sql =
                    "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)"
            1 -> sql =
                    "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)"
            2 -> sql =
                    "INSERT OR REPLACE INTO `ranking` (`id`,`name`,`race_id`,`status`,`filterable`,`timingType`) VALUES (?,?,?,?,?,?)"
            // nullif(?, 0) turns an id of 0 into NULL before it is stored, while any other id,
            // such as 7, passes through unchanged.
            3 -> sql =
                    "INSERT OR REPLACE INTO `sponsor_category` (`id`,`title`,`items`,`description`) VALUES (nullif(?, 0),?,?,?)"
            4 -> sql =
                    "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)"
            else -> sql =
                    "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)"
        }
        return sql
    }

    /**
     * In each branch the position numbers must follow the column order of the matching SQL in c,
     * so a new column has to be added in both places at the same position. If the kind does not
     * match the entity or dao, the cast in that branch throws ClassCastException.
     */
    override fun m(statement: O2.k_2, entity: Any) {
        when (kind) {
            0 -> {
                val filter = entity as RankingFilter
                statement.y(1, filter.rankingId)
                statement.y(2, filter.eventId)
                statement.n(3, filter.name)
                // The parameters map is turned into a string through the filter DAO's converters
                // and always written at position 4. Unlike the optional fields in later branches,
                // it has no null path.
                val converters: Converters = (dao as RankingFilterDaoImpl).converters.value
                val type = za.J.f(Map::class.java, String::class.java, String::class.java)
                val json: String = converters.gson.b<Map<String, String>>(type, Ba.e_2.a, null).f(filter.parameters)
                statement.n(4, json)
            }
            1 -> {
                val cache = entity as RankingsCache
                statement.y(1, cache.eventId)
                statement.y(2, cache.rankingId)
                val converters: Converters = (dao as RankingsCacheDaoImpl).converters.value
                val rankings = cache.rankings
                // A null rankings object yields a null string, which takes the O path at position
                // 3 instead of n. The same two-step null handling recurs for every optional
                // converted column below.
                val json: String?
                if (rankings != null) {
                    json = converters.gson.a(RankingPagedCollection::class.java).f(rankings)
                } else {
                    json = null
                }
                if (json == null) {
                    statement.O(3)
                } else {
                    statement.n(3, json)
                }
            }
            2 -> {
                val ranking = entity as Ranking
                statement.y(1, ranking.id)
                statement.n(2, ranking.name)
                statement.y(3, ranking.raceId)
                // The when covers every RankingStatus constant, so adding a constant stops this
                // from compiling until a string is chosen for it. The stored text equals the
                // constant's name.
                val status: String = when (ranking.status) {
                    RankingStatus.OFFICIAL -> "OFFICIAL"
                    RankingStatus.UNOFFICIAL -> "UNOFFICIAL"
                }
                statement.n(4, status)
                // filterable is stored as 1 or 0, and RankingQuery turns any non-zero value back
                // into true.
                val filterable: Int = if (ranking.filterable) 1 else 0
                statement.y(5, filterable.toLong())
                // As with status, each TimingType maps to its own name, for example GUNTIME to
                // "GUNTIME", and a new constant needs a new branch here.
                val timingType: String = when (ranking.timingType) {
                    TimingType.CHIPTIME -> "CHIPTIME"
                    TimingType.RACETIME -> "RACETIME"
                    TimingType.GUNTIME -> "GUNTIME"
                }
                statement.n(6, timingType)
            }
            3 -> {
                val category = entity as SponsorCategory
                // The id goes to the nullif marker in the SQL, so a category with id 0 is written
                // with a NULL id.
                statement.y(1, category.id)
                val title = category.title
                if (title == null) {
                    statement.O(2)
                } else {
                    statement.n(2, title)
                }
                val converters: Converters = (dao as SponsorCategoryDaoImpl).converters.value
                val type = za.J.f(List::class.java, Sponsor::class.java)
                val items = category.items
                val json: String?
                if (items != null) {
                    json = converters.gson.b<List<Sponsor>>(type, Ba.e_2.a, null).f(items)
                } else {
                    json = null
                }
                if (json == null) {
                    statement.O(3)
                } else {
                    statement.n(3, json)
                }
                val description = category.description
                if (description == null) {
                    statement.O(4)
                } else {
                    statement.n(4, description)
                }
            }
            4 -> {
                val timeline = entity as Timeline
                statement.y(1, timeline.id)
                val timelineDao = dao as TimelineDaoImpl
                // converters.value is read again for each of the four converted fields. Each field
                // is null-checked on its own, so a timeline with only pagination set writes text
                // at position 2 and takes the O path at positions 3, 4 and 5.
                val converters: Converters = timelineDao.converters.value
                val pagination = timeline.pagination
                val paginationJson: String?
                if (pagination != null) {
                    paginationJson = converters.gson.a(Pagination::class.java).f(pagination)
                } else {
                    paginationJson = null
                }
                if (paginationJson == null) {
                    statement.O(2)
                } else {
                    statement.n(2, paginationJson)
                }
                val headerConverters: Converters = timelineDao.converters.value
                val headerType = za.J.f(List::class.java, TimelineHeaderComponent::class.java)
                val header = timeline.header
                val headerJson: String?
                if (header != null) {
                    headerJson = headerConverters.gson.b<List<TimelineHeaderComponent>>(headerType, Ba.e_2.a, null).f(header)
                } else {
                    headerJson = null
                }
                if (headerJson == null) {
                    statement.O(3)
                } else {
                    statement.n(3, headerJson)
                }
                val shortcutsConverters: Converters = timelineDao.converters.value
                val shortcutsType = za.J.f(List::class.java, ListShortcut::class.java)
                val shortcuts = timeline.shortcuts
                val shortcutsJson: String?
                if (shortcuts != null) {
                    shortcutsJson = shortcutsConverters.gson.b<List<ListShortcut>>(shortcutsType, Ba.e_2.a, null).f(shortcuts)
                } else {
                    shortcutsJson = null
                }
                if (shortcutsJson == null) {
                    statement.O(4)
                } else {
                    statement.n(4, shortcutsJson)
                }
                val updatesConverters: Converters = timelineDao.converters.value
                val updatesType = za.J.f(List::class.java, ListUpdate::class.java)
                val updates = timeline.updates
                val updatesJson: String?
                if (updates != null) {
                    updatesJson = updatesConverters.gson.b<List<ListUpdate>>(updatesType, Ba.e_2.a, null).f(updates)
                } else {
                    updatesJson = null
                }
                if (updatesJson == null) {
                    statement.O(5)
                } else {
                    statement.n(5, updatesJson)
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here, so the dao must then be a
                // TimetableCacheDaoImpl.
                val timetable = entity as TimetableCache
                statement.y(1, timetable.raceId)
                val converters: Converters = (dao as TimetableCacheDaoImpl).converters.value
                val type = za.J.f(List::class.java, TimetableItem::class.java)
                val items = timetable.items
                val json: String?
                if (items != null) {
                    json = converters.gson.b<List<TimetableItem>>(type, Ba.e_2.a, null).f(items)
                } else {
                    json = null
                }
                if (json == null) {
                    statement.O(2)
                } else {
                    statement.n(2, json)
                }
            }
        }
    }
}
