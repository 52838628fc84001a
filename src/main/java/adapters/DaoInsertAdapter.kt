/*
 * Inserts or replaces one row of an event cache table picked by kind, binding the values through
 * the type converters of the owning DAO. bind collects the entity's fields into an array in the
 * SQL's column order and passes each value to EntityInserter.bindColumn at its 1-based position.
 * The converters are looked up from dao on every bind, so dao must be one of the three DAO types
 * that converters accepts, or every bind throws.
 */
package adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.db2.ArticleDao
import app.data.db2.EntityInserter
import app.data.db2.EventSettingsDao
import app.data.db2.WeatherDao
import app.event.ui.AnonymousSettings
import db.support.TypeConverters
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ContactInfo

/**
 * Insertion adapter of the event cache DAOs; [kind] selects the table: 14 `anonymous_settings`,
 * 15 `article`, any other `contact_info`. A row with the same key is replaced.
 */
class DaoInsertAdapter(database: RoomDatabase, val dao: Any, val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    /**
     * Any kind other than 14 and 15 falls to contact_info, so the entity for such a kind must be a
     * ContactInfo.
     */
    override fun createQuery(): String = when (kind) {
        14 -> "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)"
        15 -> "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `contact_info` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        // The array order must match the SQL's column list for that kind: 2 values for
        // anonymous_settings, 11 for article and 7 for contact_info.
        val values: Array<Any?> = when (kind) {
            14 -> {
                val settings = entity as AnonymousSettings
                arrayOf(settings.eventId, settings.settings)
            }
            15 -> {
                val article = entity as Article
                arrayOf(
                    article.id, article.type, article.imageUrl, article.title, article.subtitle,
                    article.contents, article.btnText, article.btnUrl, article.publishedFrom,
                    article.featured, article.sponsored,
                )
            }
            else -> {
                val contact = entity as ContactInfo
                arrayOf(
                    contact.id, contact.description, contact.address, contact.phoneNumber,
                    contact.emailAddress, contact.website, contact.socialLinks,
                )
            }
        }
        // Looked up once per bind and shared by every column of the row.
        val converters = converters()
        // position is 0-based, while SQLite placeholders start at 1. For example, the article
        // title at array index 3 binds to placeholder 4, the `title` column.
        values.forEachIndexed { position, value -> EntityInserter.bindColumn(statement, position + 1, value, converters) }
    }

    /** The type converters of the DAO this adapter belongs to. */
    private fun converters(): TypeConverters = when (val owner = dao) {
        is EventSettingsDao -> owner.`converter$delegate`.value as TypeConverters
        is WeatherDao -> owner.`converter$delegate`.value as TypeConverters
        is ArticleDao -> owner.`converter$delegate`.value as TypeConverters
        else -> throw IllegalStateException("No type converters on ${owner.javaClass.name}")
    }
}
