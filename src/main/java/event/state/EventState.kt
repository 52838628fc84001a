package event.state

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import dates.formatDate
import features.FeatureFlags
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.defaultOverlayData
import nu.veldezo.eventapp.EventApplication
import platform.LocalPreviewMode
import preferences.AppPreferences
import storage.put
import util.isDarkMode

object EventState {

    /**
     * Application used to resolve colors and strings
     */
    lateinit var context: EventApplication

    /**
     * Reported to Bugsnag as the app id
     */
    var lastViewedRaceId: Long? = null

    /**
     * eventFlow is this same LiveData instance, so its observers see every write to currentEvent.
     */
    val currentEvent = MutableLiveData<Event?>(null)

    /**
     * Expose a way for other parts to listen to event changes
     */
    val eventFlow: MutableLiveData<Event?> = currentEvent

    /**
     * The selected event, for readers such as the weather lookup that need its location
     */
    val selectedEvent: LiveData<Event?> get() = currentEvent

    /** refresh: the selected event is the event API's development event (its application is "dev"). */
    val isDevEvent: Boolean get() = currentEvent.value?.application == "dev"

    /**
     * Get the id of the selected event
     */
    fun getRaceId(): Long {
        // If there is an event selected, grab the ID from there
        return eventFlow.value?.id
            // Otherwise use the id stored in preferences
            ?: AppPreferences.getEventId()
            // Fall back to the invalid id
            ?: -1L
    }

    /**
     * The id of the selected event, as [getRaceId] gives it
     */
    val raceId: Long
        @JvmName("raceId") get() = getRaceId()

    /**
     * Get the name of the selected event
     */
    fun getRaceName(): String {
        // If there is an event selected, grab the name from there
        return eventFlow.value?.name
            // Fall back to an empty string
            ?: ""
    }

    /**
     * Whether an event has been selected
     */
    val isRaceSelected: Boolean
        get() = getRaceId() != -1L

    /**
     * The interface primary color of the selected event, if there is one
     */
    @ColorInt
    @JvmStatic
    fun getPrimaryColor(): Int {
        return eventFlow.value?.primaryColor(context)
            // Or use the default color we use everywhere else
            ?: context.getColor(R.color.veldezo_primary)
    }

    /**
     * Use this function only in Compose. Consider getPrimaryColor() for other instances.
     */
    @Composable
    fun getPrimaryColorCompose(): ComposeColor {
        val previewMode = LocalPreviewMode.current

        // In preview mode the theme colour is returned before the event state or the context is
        // read.
        if (previewMode) return MaterialTheme.colors.primary

        return ComposeColor(
            eventFlow.value?.primaryColor(context)
                // Or use the default color we use everywhere else
                ?: context.getColor(R.color.veldezo_primary)
        )
    }

    /**
     * The interface primary color of the selected event, if there is one
     */
    fun getPrimaryColorStateList(): ColorStateList = ColorStateList.valueOf(getPrimaryColor())

    // settings: the colours the edit-profile pages tint their spinners, fields and dialog icons with.
    /** The primary colour as a tint list. */
    fun primary(): ColorStateList = getPrimaryColorStateList()

    /** The tint of a field's icon: the primary colour. */
    fun iconTint(): Int = getPrimaryColor()

    /** The primary colour. */
    @get:JvmName("primaryColorValue")
    val primaryColor: Int
        get() = getPrimaryColor()

    // uiupdate: the article screens' link colour and button tint.
    /** The accent colour. */
    @get:JvmName("accentColorValue")
    val accentColor: Int
        get() = getAccentColor()

    /** The primary colour as a tint list. */
    @get:JvmName("primaryColorStateListValue")
    val primaryColorStateList: ColorStateList
        get() = getPrimaryColorStateList()

    /** The colour of text drawn in the event's primary colour. */
    val primaryTextColor: Int
        get() = getPrimaryColor()

    // settingslist: what the settings list's handler reads.
    /** The selected event, as the settings list's handler reads it. */
    val filterFlow: LiveData<Event?> get() = currentEvent

    /** The selected event's terms-of-use address; empty without one. */
    val termsUrl: String get() = eventFlow.value?.termsConditionsUrl ?: ""

    /** The selected event's privacy-policy address, if it has one. */
    val privacyUrl: String? get() = eventFlow.value?.privacyPolicyUrl

    /**
     * Tagline for the currently selected event
     */
    fun getEventTagline(): String {
        return eventFlow.value?.tagline
            // Or use the default string
            ?: context.getString(R.string.app_tagline)
    }

    /**
     * Interface accent color of the selected event, if there is one
     */
    @ColorInt
    fun getAccentColor(): Int {
        // First check if there is an accent color for the selected event and parse the hex code
        return eventFlow.value?.let { event ->
            val accentColor = if (context.isDarkMode) event.accentColorDark ?: event.accentColor else event.accentColor
            // Dark mode prefers accentColorDark, then accentColor. Color.parseColor throws
            // IllegalArgumentException on a malformed string, and a null colour falls through to
            // the default.
            accentColor?.let { Color.parseColor(it) }
        }
            // Or use the default color we use everywhere else
            ?: context.getColor(R.color.veldezo_accent)
    }

    /**
     * The interface accent color of the selected event, if there is one
     */
    /** tracking: the event's secondary colour, its accent colour (the participant card's tint). */
    fun getSecondaryColor(): Int = getAccentColor()

    fun getAccentColorStateList(): ColorStateList = ColorStateList.valueOf(getAccentColor())

    /**
     * Get the currently selected event overlay data, or use the default when not available
     */
    fun getOverlayData(): DynamicOverlayData {
        return eventFlow.value?.overlayType?.getData()
            ?: defaultOverlayData
    }

    /**
     * Stats label for the currently selected event
     */
    fun getEventLabel(): String {
        return eventFlow.value?.statsLabel
            // Or use the default string
            ?: context.getString(R.string.panel_race_title)
    }

    /**
     * Select the given event, store it and report it to Bugsnag.
     */
    fun selectEvent(event: Event) {
        // Check if the event is new
        if (event.id == eventFlow.value?.id) {
            // Reselecting the shown event returns here, so the feature flags, preferences and
            // Bugsnag metadata are left unchanged.
            return
        }

        // Verify that the user has selected another event
        if (event.id != AppPreferences.getEventId()) {
            // Reset the last viewed races to the default
            val raceEditor = AppPreferences.defaultPreferences.edit()
            // These resets run only when the id differs from the stored one, so selecting the
            // stored event again after a restart keeps the last viewed races.
            raceEditor.put("last_viewed_race" to -1L)
            raceEditor.apply()

            val rankingEditor = AppPreferences.defaultPreferences.edit()
            rankingEditor.put("last_viewed_ranking_race" to -1L)
            rankingEditor.apply()

            AppPreferences.setRaceSelection(null)
        }

        // The flags are replaced before the event is published, so observers that react to the new
        // event read its flags.
        val features = FeatureFlags.features
        // Clearing first means no flag from the previous event carries over, and the set ends up
        // holding exactly this event's features.
        features.clear()
        features.addAll(event.features)

        // Save the selected event to preferences
        AppPreferences.setEventId(event.id)

        // Publish the current event
        this.currentEvent.value = event

        // Set the event in Bugsnag
        Bugsnag.clearMetadata("Event")
        // Metadata is cleared first so no key from the previous event remains. A null date stays
        // null, a missing country becomes "", and an unset lastViewedRaceId is sent as "null".
        Bugsnag.addMetadata(
            "Event",
            mapOf(
                "id" to event.id,
                "name" to event.name,
                "city" to event.city,
                "country" to (event.country?.name ?: ""),
                "date" to event.date?.let { formatDate("dd-MM-yyyy", it) },
                "app_id" to lastViewedRaceId.toString(),
            ),
        )
    }
}
