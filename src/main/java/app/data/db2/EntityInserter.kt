/*
 * Writes events into the `event` table through Room's insertion adapter. createQuery builds the
 * insert from the shared column list, and bind hands each event to bindEvent. bindEvent lays out
 * the event's 36 values in that same column order and binds each one through bindColumn. The kind
 * given at construction only picks the conflict clause. Columns and values are matched purely by
 * position, so the column list and the value array must change together.
 */
package app.data.db2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import core.CoreModule
import db.support.TypeConverters
import nu.veldezo.event_core.data.model.Event

/**
 * Inserts events for [dao]. Kind 0 replaces a stored event with the same id; any other kind
 * aborts on a clashing id, so the caller can fall back to an update.
 */
class EntityInserter(database: RoomDatabase, val dao: OverlayDao2, val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String {
        val conflict = if (kind == 0) "OR REPLACE" else "OR ABORT"
        // Splitting the column list on commas gives one piece per column (36), each turned into
        // "?". This yields exactly one placeholder per column, which holds only while no column
        // name contains a comma.
        return "INSERT $conflict INTO `event` ($EVENT_COLUMNS) VALUES (${EVENT_COLUMNS.split(',').joinToString(",") { "?" }})"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        bindEvent(statement, entity as Event, dao)
    }

    companion object {
        /** The columns of `event`, in the order [bindEvent] binds them. */
        const val EVENT_COLUMNS: String =
            "`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`"

        /** Binds [event] to positions 1 to 36, in the order of [EVENT_COLUMNS]. */
        fun bindEvent(statement: SupportSQLiteStatement, event: Event, dao: OverlayDao2) {
            val converters = OverlayDao2.getLazyHelper(dao)
            // The sport and feature lists are turned into text by the database's converters here.
            // The overlay type goes through the DAO's helper, and a null overlay type stays null,
            // so it is bound as NULL.
            val values = arrayOf<Any?>(
                event.id, event.name, event.imageUrl, event.logoUrl, event.timelineWelcomeImageUrl,
                event.timelineWelcomeTitle, event.timelineWelcomeText, event.trackingImageUrl,
                event.liveTrackingTitle, event.liveTrackingText, event.date, event.colorPrimary,
                event.accentColor, event.colorPrimaryDark, event.accentColorDark, event.city,
                event.countryCode, event.latitude, event.longitude, event.description,
                converters.fromSportList(event.allSports), event.state, event.registerUrl, event.website,
                event.activeRunnerCount, event.application, event.isFollowing, event.privacyPolicyUrl,
                event.termsConditionsUrl,
                event.overlayType?.let { OverlayDao2.overlayTypeToString(dao, it) },
                event.resultsUrl, converters.fromFeatureList(event.features), event.accessDenied,
                event.hideCountryOption, event.externalLink, event.closeCode,
            )
            // SQLite parameters count from 1, so the array's index 0 (id) binds to placeholder 1
            // and index 35 (close code) to 36.
            values.forEachIndexed { position, value -> bindColumn(statement, position + 1, value, converters) }
        }

        /**
         * Binds one column: text, numbers and flags as themselves, enums by name, times through
         * the converters, anything else as JSON.
         */
        fun bindColumn(statement: SupportSQLiteStatement, index: Int, value: Any?, converters: TypeConverters) {
            // Branch order matters: Double and Float come before the general Number case.
            // Otherwise a latitude of 52.37 would be cut to 52 by toLong, while Int and Long
            // values are still bound as whole numbers. Values the converters already turned into
            // text take the String branch.
            when (value) {
                null -> statement.bindNull(index)
                is String -> statement.bindString(index, value)
                is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                is Double -> statement.bindDouble(index, value)
                is Float -> statement.bindDouble(index, value.toDouble())
                is Number -> statement.bindLong(index, value.toLong())
                is Enum<*> -> statement.bindString(index, value.name)
                is java.time.ZonedDateTime -> statement.bindString(index, converters.fromZonedDateTime(value))
                else -> statement.bindString(index, CoreModule.moshi.adapter(value.javaClass).toJson(value))
            }
        }
    }
}
