/*
 * Writes one row per entity into a table of the chat or event database, with the table chosen once
 * by [kind]. Room's insert acquires the statement built from createQuery, calls bind for the
 * entity and runs it, so insertAll writes a whole list through one acquired statement. bind casts
 * the entity to the kind's class and fills the placeholders in column order; nullable fields go
 * through small helpers that bind SQL NULL. Kinds 17, 18 and 23 need the owning DAO, kinds 17 and
 * 18 for its converters and kind 23 as a ParticipantRepository, so they work only with such an
 * owner. EntityDeleteAdapter builds one of these, with its own kind, for upserts.
 */
package Id.survey

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.db2.GpsSessionDao
import app.data.db2.ParticipantDao
import app.data.db2.ParticipantRepository
import app.event.ui.EventCategoryEntity
import app.event.ui.EventFilter
import app.event.ui.EventItemsEntity
import app.event.ui.EventNotificationsEntity
import app.event.ui.ParticipantMultiSportStats
import app.event.ui.ParticipantPassings
import com.garnoro.close.persistence.CloseDatabase
import com.squareup.moshi.Types
import core.CoreModule
import db.support.TypeConverters
import entity.ShopProduct
import entity.Show
import java.lang.reflect.Type
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.Sport

/**
 * Insertion adapter shared by the DAOs of both databases; [kind] selects the table and how the
 * entity is bound. Every statement is INSERT OR REPLACE, so a row with the same key is overwritten.
 * Times go through the owning DAO's type converters; list and object columns are written as JSON
 * with the shared mapper, in the form their readers decode.
 */
class EntityInsertionAdapter : androidx.room.EntityInsertionAdapter<Any?> {
    /**
     * Owning DAO. converters() reads it for the time columns of kinds 17, 18 and 23, and kind 23
     * also casts it to ParticipantRepository; no other kind reads it.
     */
    val dao: Any
    /**
     * Fixed at construction. createQuery and bind both switch on it, so Room's cached SQL always
     * matches the binding.
     */
    val kind: Int

    /** Chat-database form: the DAO comes first. */
    constructor(dao: Any, database: CloseDatabase, kind: Int) : super(database) {
        // There is no primary constructor, so each constructor assigns both fields itself.
        this.dao = dao
        this.kind = kind
    }

    /** Event-database form: the database comes first. */
    constructor(database: RoomDatabase, dao: Any, kind: Int) : super(database) {
        this.dao = dao
        this.kind = kind
    }

    /** Inserts every entity of [entities] with this adapter's statement. */
    fun insertAll(entities: List<*>) = insert(entities)

    /**
     * An unknown kind throws when Room first builds the statement, not when the adapter is
     * constructed.
     */
    override fun createQuery(): String = when (kind) {
        3 -> "INSERT OR REPLACE INTO `show` (`id`,`publisherId`,`name`,`eventType`,`chatNickname`,`startDateTime`,`endDateTime`,`displayStartDateTime`,`venue`,`optInText`,`optOutText`,`useServerSms`,`smsInvitationMessage`,`chatMessageBackgroundColor`,`chatMessageTextColor`,`inviteFriendsEnabled`,`publicId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif turns a bound id of 0 into NULL, which lets SQLite assign a fresh key when that
        // column is the integer primary key. Any other id replaces the row that has it.
        4 -> "INSERT OR REPLACE INTO `local_chat_state` (`localChatStateId`,`chatId`,`notDownloadedChatMessages`,`unreadChatMessages`,`unreadInfoMessages`,`lastOpenedTabIndex`,`chatPresenceState`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        // Same 15 columns, in the same order, that EntityDeleteAdapter's kind 1 rewrites.
        12 -> "INSERT OR REPLACE INTO `shop_product` (`uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        17 -> "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_after`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        18 -> "INSERT OR REPLACE INTO `live_passing` (`chip_code`,`participant`,`passing_time`,`speed`,`timeline`,`timeline_name`,`race_id`,`distance_from_start`,`lap`,`delayed_time`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        19 -> "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)"
        20 -> "INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)"
        22 -> "INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)"
        // 26 columns in the order that kind 23 fills them in bind; changing either side requires
        // changing the other.
        23 -> "INSERT OR REPLACE INTO `participant` (`id`,`first_name`,`last_name`,`chip_code`,`start_number`,`start`,`ranking_start`,`finish_time`,`race_id`,`race_distance`,`current_position`,`gender`,`state`,`positions`,`speed`,`is_following`,`is_linked_participant`,`profile`,`event`,`race`,`last_passing`,`paused_at`,`order`,`gps_enabled`,`can_be_followed`,`tracx_plus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        24 -> "INSERT OR REPLACE INTO `participant_multisport_stats` (`participantId`,`stats`) VALUES (?,?)"
        25 -> "INSERT OR REPLACE INTO `participant_passings` (`participantId`,`passings`) VALUES (?,?)"
        28 -> "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`newsletter`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("No insert statement for adapter kind $kind")
    }

    /**
     * An entity of another class than the kind expects fails its cast with ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            3 -> {
                val show = entity as Show
                statement.bindLong(1, show.id)
                statement.bindLong(2, show.publisherId)
                bindText(statement, 3, show.name)
                bindText(statement, 4, show.eventType)
                bindText(statement, 5, show.chatNickname)
                // Dates are stored as epoch milliseconds.
                bindNumber(statement, 6, show.startDateTime?.time)
                bindNumber(statement, 7, show.endDateTime?.time)
                statement.bindLong(8, if (show.displayStartDateTime) 1L else 0L)
                bindText(statement, 9, show.venue)
                bindText(statement, 10, show.optInText)
                bindText(statement, 11, show.optOutText)
                statement.bindLong(12, if (show.useServerSms) 1L else 0L)
                bindText(statement, 13, show.smsInvitationMessage)
                bindText(statement, 14, show.chatMessageBackgroundColor)
                bindText(statement, 15, show.chatMessageTextColor)
                statement.bindLong(16, if (show.inviteFriendsEnabled) 1L else 0L)
                bindText(statement, 17, show.publicId)
            }
            12 -> {
                val product = entity as ShopProduct
                bindText(statement, 1, product.uuid)
                statement.bindLong(2, product.typeCode.toLong())
                statement.bindLong(3, product.templateCode.toLong())
                statement.bindLong(4, product.numberOfImages.toLong())
                bindText(statement, 5, product.name)
                bindText(statement, 6, product.description)
                statement.bindLong(7, product.minimumQuantity.toLong())
                statement.bindLong(8, product.maximumQuantity.toLong())
                statement.bindLong(9, product.startQuantity.toLong())
                bindText(statement, 10, product.buyButtonText)
                bindText(statement, 11, product.currency)
                bindNumber(statement, 12, product.price)
                bindNumber(statement, 13, product.tax)
                bindNumber(statement, 14, product.priceInclTax)
                // Options become a JSON list of arbitrary values; null options stay SQL NULL.
                bindText(statement, 15, product.paymentOptions?.let { json(listType(Any::class.java), it) })
            }
            17 -> {
                val filter = entity as EventFilter
                statement.bindLong(1, filter.id.toLong())
                bindText(statement, 2, filter.query)
                // Each list filter is stored as a JSON list of its element type, so a reader must
                // decode it with that same element type.
                bindText(statement, 3, filter.sport?.let { json(listType(Sport::class.java), it) })
                // Values without a fixed declared type use their runtime class to pick the Moshi
                // adapter.
                bindText(statement, 4, filter.date?.let { json(it.javaClass, it) })
                // date_after goes through the DAO's converter, so this kind needs an owner that
                // converters() recognises; any other owner gets IllegalStateException.
                bindText(statement, 5, converters().fromZonedDateTime(filter.date_after))
                // The reader parses the country back from its ISO code.
                bindText(statement, 6, filter.country?.alpha2)
                // javaObjectType is the boxed Integer, since a List type argument cannot be the
                // primitive int.
                bindText(statement, 7, filter.distance?.let { json(listType(Int::class.javaObjectType), it) })
                bindText(statement, 8, filter.state?.let { json(listType(RaceState::class.java), it) })
                bindText(statement, 9, filter.radius?.let { json(it.javaClass, it) })
                bindText(statement, 10, filter.sort_by?.let { json(listType(String::class.java), it) })
                val sortDesc = filter.sort_desc
                // Three states: null stays NULL, true stores 1 and false stores 0.
                if (sortDesc == null) statement.bindNull(11) else statement.bindLong(11, if (sortDesc) 1L else 0L)
            }
            18 -> {
                val passing = entity as LivePassing
                // Required columns use bindString and bindDouble directly, with no null path.
                statement.bindString(1, passing.chipCode)
                statement.bindString(2, json(Participant::class.java, passing.participant))
                // The converted time is bound with bindString, so the converter must return
                // non-null text for a passing time.
                statement.bindString(3, converters().fromZonedDateTime(passing.passingTime))
                statement.bindDouble(4, passing.speed)
                statement.bindString(5, json(passing.timeline.javaClass, passing.timeline))
                statement.bindString(6, passing.timelineName)
                statement.bindLong(7, passing.raceId.toLong())
                statement.bindDouble(8, passing.distanceFromStart)
                statement.bindLong(9, passing.lap.toLong())
                // The delay is stored as milliseconds.
                bindNumber(statement, 10, passing.delayedTime?.toMillis())
            }
            19 -> {
                val favourites = entity as EventCategoryEntity
                statement.bindLong(1, favourites.id.toLong())
                // The whole favourites list lives in one JSON column keyed by the category id.
                // Inserting the same id again replaces the list.
                statement.bindString(2, json(listType(Event::class.java), favourites.events))
            }
            20 -> {
                val shortcuts = entity as EventItemsEntity
                statement.bindLong(1, shortcuts.eventId)
                statement.bindString(2, json(listType(ListShortcut::class.java), shortcuts.items))
            }
            22 -> {
                val notifications = entity as EventNotificationsEntity
                statement.bindLong(1, notifications.eventId)
                statement.bindString(2, json(listType(Notification::class.java), notifications.notifications))
            }
            23 -> {
                val participant = entity as Participant
                // The owner is cast to ParticipantRepository for the state text and again inside
                // converters(), so any other owner throws ClassCastException here.
                val repository = dao as ParticipantRepository
                statement.bindLong(1, participant.id)
                statement.bindString(2, participant.firstName)
                statement.bindString(3, participant.lastName)
                bindText(statement, 4, participant.chipCode)
                bindText(statement, 5, participant.startNumber)
                // start must convert to non-null text, unlike the nullable times after it, which
                // go through bindText.
                statement.bindString(6, converters().fromZonedDateTime(participant.start))
                bindText(statement, 7, converters().fromZonedDateTime(participant.rankingStart))
                bindText(statement, 8, converters().fromZonedDateTime(participant.finishTime))
                statement.bindLong(9, participant.raceId)
                statement.bindDouble(10, participant.raceDistance)
                bindNumber(statement, 11, participant.currentPosition)
                bindText(statement, 12, participant.gender?.toString())
                // State is stored as the text that the repository's own mapping produces.
                statement.bindString(13, ParticipantRepository.stateToString(repository, participant.state))
                // Positions are written as JSON using the adapter for their runtime class.
                statement.bindString(14, json(participant.positions.javaClass, participant.positions))
                statement.bindDouble(15, participant.speed)
                statement.bindLong(16, if (participant.isFollowing) 1L else 0L)
                statement.bindLong(17, if (participant.isLinkedParticipant) 1L else 0L)
                bindText(statement, 18, participant.profile?.let { json(it.javaClass, it) })
                bindText(statement, 19, participant.event?.let { json(it.javaClass, it) })
                bindText(statement, 20, participant.race?.let { json(it.javaClass, it) })
                bindText(statement, 21, participant.lastPassing?.let { json(it.javaClass, it) })
                bindText(statement, 22, converters().fromZonedDateTime(participant.pausedAt))
                bindNumber(statement, 23, participant.order)
                // The three feature flags may be null, and bindFlag keeps that distinct from
                // false.
                bindFlag(statement, 24, participant.gpsEnabled)
                bindFlag(statement, 25, participant.canBeFollowed)
                bindFlag(statement, 26, participant.tracxPlus)
            }
            4 -> {
                // Kind 4 writes the chat database's chat state row.
                val state = entity as entity.ChatState
                statement.bindLong(1, state.localChatStateId)
                statement.bindLong(2, state.chatId)
                statement.bindLong(3, state.notDownloadedChatMessages)
                statement.bindLong(4, state.unreadChatMessages)
                statement.bindLong(5, state.unreadInfoMessages)
                // The tab goes through the chat converter; a null result stores NULL.
                chatconverter.ChatStateConverters.fromChatPresence(state.lastOpenedTab)?.let { statement.bindLong(6, it.toLong()) } ?: statement.bindNull(6)
                // A missing presence is stored as JOINED, by enum name, so this column is never
                // NULL.
                statement.bindString(7, (state.chatPresenceState ?: presence.ChatPresenceState.JOINED).name)
            }
            24 -> {
                val stats = entity as ParticipantMultiSportStats
                statement.bindLong(1, stats.participantId)
                // Stats here and passings in kind 25 are each one JSON list per participant id,
                // replaced whole on every insert.
                statement.bindString(2, json(listType(MultiSportStatsItem::class.java), stats.stats))
            }
            25 -> {
                val passings = entity as ParticipantPassings
                statement.bindLong(1, passings.participantId)
                statement.bindString(2, json(listType(ReplayPassing::class.java), passings.passings))
            }
            28 -> {
                val profile = entity as Profile
                statement.bindLong(1, profile.id)
                statement.bindString(2, profile.firstName)
                statement.bindString(3, profile.lastName)
                // dateOfBirth is stored as its toString text, not through the DAO's converters.
                bindText(statement, 4, profile.dateOfBirth?.toString())
                bindText(statement, 5, profile.email)
                bindText(statement, 6, profile.country)
                bindText(statement, 7, profile.pincode)
                // Gender is stored by its key.
                bindText(statement, 8, profile.gender?.key)
                bindText(statement, 9, profile.avatarUrl)
                statement.bindLong(10, if (profile.isPrivate) 1L else 0L)
                statement.bindLong(11, if (profile.newsletter) 1L else 0L)
                // Settings and participant are written as JSON by runtime class; null stays NULL.
                bindText(statement, 12, profile.eventSettings?.let { json(it.javaClass, it) })
                bindText(statement, 13, profile.participant?.let { json(it.javaClass, it) })
                statement.bindLong(14, profile.followingCount.toLong())
                statement.bindLong(15, profile.followersCount.toLong())
            }
            else -> throw IllegalArgumentException("No insert statement for adapter kind $kind")
        }
    }

    /** The type converters of the event-database DAO this adapter belongs to. */
    private fun converters(): TypeConverters = when (val owner = dao) {
        is ParticipantRepository -> ParticipantRepository.getConverter(owner)
        is ParticipantDao -> owner.lazyHelper.value as TypeConverters
        is GpsSessionDao -> owner.lazyHelper.value as TypeConverters
        else -> throw IllegalStateException("No type converters on ${owner.javaClass.name}")
    }

    /**
     * Null becomes SQL NULL, because bindString accepts only non-null strings.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Numbers are bound as a long via toLong(), which drops any fraction, so 2.7 binds as 2.
     */
    private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Number?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
    }

    /**
     * Null stays SQL NULL, true stores 1 and false stores 0.
     */
    private fun bindFlag(statement: SupportSQLiteStatement, index: Int, value: Boolean?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, if (value) 1L else 0L)
    }

    /** The element type of a JSON list column. */
    private fun listType(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    /**
     * Serialises value with the shared Moshi instance, using an adapter for exactly the given
     * type; Moshi throws if it has no adapter for that type.
     */
    private fun json(type: Type, value: Any): String = CoreModule.moshi.adapter<Any>(type).toJson(value)
}
