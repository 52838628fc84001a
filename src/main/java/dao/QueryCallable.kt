/*
 * Sponsor categories are built row by row from a Room cursor. A Gson adapter decodes each row's
 * JSON `items` column into the category's sponsors. The result is a plain list that Room's
 * observer gets on each run of the query.
 */
package dao

import androidx.room.RoomSQLiteQuery
import app.data.db2.CategoryDao
import app.data.db2.SponsorCategoryDaoImpl
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * A read of [dao] chosen by [kind], run by Room's live data: kind 14 reads the rows of [query]
 * from `sponsor_category` as sponsor categories, their sponsors from the JSON `items` column.
 */
class QueryCallable(val dao: CategoryDao, val kind: Int, val query: RoomSQLiteQuery) : Callable<List<SponsorCategory>?> {

    override fun call(): List<SponsorCategory>? {
        // The kind is checked before any converter is built or any query is run, so an unsupported
        // kind never opens a cursor.
        if (kind != 14) throw IllegalArgumentException("Unknown kind $kind")
        // The converters come from a fresh SponsorCategoryDaoImpl over the same database on each
        // call.
        val converters = SponsorCategoryDaoImpl(dao.__db).converters.value
        val adapter = converters.gson.b<List<Sponsor>>(za.J.f(List::class.java, Sponsor::class.java), Ba.e_2.a, null)
        // `use` closes the cursor even when reading a row or decoding its JSON throws.
        return dao.__db.query(query).use { cursor ->
            val id = cursor.getColumnIndexOrThrow("id")
            // Each getColumnIndexOrThrow fails at once if the query's result lacks that column,
            // before any row is read.
            val title = cursor.getColumnIndexOrThrow("title")
            val items = cursor.getColumnIndexOrThrow("items")
            val description = cursor.getColumnIndexOrThrow("description")
            buildList {
                // The cursor starts before the first row, so moveToNext visits every row; an empty
                // result gives an empty list, never null.
                while (cursor.moveToNext()) {
                    // When the decoded `items` JSON is null, the category gets an empty sponsor
                    // list instead of null.
                    add(
                        SponsorCategory(
                            cursor.getLong(id),
                            if (cursor.isNull(title)) null else cursor.getString(title),
                            adapter.a(cursor.getString(items)) ?: emptyList(),
                            if (cursor.isNull(description)) null else cursor.getString(description),
                        )
                    )
                }
            }
        }
    }

}
