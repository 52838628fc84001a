/*
 * Builds an Event from the row a cursor over the `event` table already sits on, without moving or
 * closing the cursor. Local readers turn each column into a nullable string, a nullable double or
 * a boolean. The date, sports and features go through the DAO's converters, the state through
 * TypeConverters.toRaceState and the overlay type through OverlayDao2.stringToOverlayType. A null
 * in name, all_sports, state or features stops the read with an exception.
 */
package app.event.refresh

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import app.data.db2.OverlayDao2
import nu.veldezo.event_core.data.model.Event

/**
 * The event on the cursor's current row of the `event` table, its JSON and enum columns read
 * through this DAO's converters.
 */
fun OverlayDao2.readEvent(cursor: Cursor): Event {
    val converters = OverlayDao2.getLazyHelper(this)
    // A SQL NULL gives null here instead of reaching getString, so optional text columns map
    // straight to nullable fields.
    fun text(column: String): String? {
        val index = g_2.o(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }
    fun real(column: String): Double? {
        val index = g_2.o(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getDouble(index)
    }
    // Flags are stored as integers: 1 reads as true and 0 as false, since any nonzero value counts
    // as set.
    fun flag(column: String): Boolean = cursor.getInt(g_2.o(cursor, column)) != 0
    // Fails the whole read with the column's name in the message, for example a NULL state gives
    // "Expected NON-NULL 'state', but it was NULL."
    fun <T> required(value: T?, column: String): T =
        value ?: throw IllegalStateException("Expected NON-NULL '$column', but it was NULL.")
    // active_runner_count is the only nullable integer column, so its index is kept here for the
    // NULL check made where the count is read below.
    val runnersIndex = g_2.o(cursor, "active_runner_count")
    return Event(
        id = cursor.getLong(g_2.o(cursor, "id")),
        name = required(text("name"), "name"),
        imageUrl = text("image_url"),
        logoUrl = text("logo_url"),
        timelineWelcomeImageUrl = text("timeline_welcome_image_url"),
        timelineWelcomeTitle = text("timeline_welcome_title"),
        timelineWelcomeText = text("timeline_welcome_text"),
        trackingImageUrl = text("tracking_image_url"),
        liveTrackingTitle = text("live_tracking_title"),
        liveTrackingText = text("live_tracking_text"),
        date = converters.toZonedDateTime(text("date_from")),
        colorPrimary = text("color_primary"),
        accentColor = text("color_secondary"),
        colorPrimaryDark = text("color_primary_dark"),
        accentColorDark = text("color_secondary_dark"),
        city = text("city"),
        countryCode = text("country"),
        latitude = real("latitude"),
        longitude = real("longitude"),
        description = text("description"),
        allSports = required(converters.toSportList(text("all_sports")), "all_sports"),
        state = required(db.support.TypeConverters.toRaceState(text("state")), "state"),
        registerUrl = text("register_url"),
        website = text("website"),
        activeRunnerCount = if (cursor.isNull(runnersIndex)) null else cursor.getInt(runnersIndex),
        application = text("application"),
        isFollowing = flag("is_favorite"),
        privacyPolicyUrl = text("privacy_policy_url"),
        termsConditionsUrl = text("terms_conditions_url"),
        overlayType = text("selfie_overlay_type")?.let { OverlayDao2.stringToOverlayType(this, it) },
        resultsUrl = text("results_url"),
        features = required(converters.toFeatureList(text("features")), "features"),
        accessDenied = flag("access_denied"),
        hideCountryOption = flag("hide_country_option"),
        externalLink = text("external_link"),
        closeCode = text("close_code"),
    )
}
