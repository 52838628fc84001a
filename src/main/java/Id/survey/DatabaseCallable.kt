/*
 * Runs one SQLite operation picked by an integer kind and returns its outcome from call(). Read
 * kinds open a cursor for the compiled query, take the index of each needed column, map the first
 * row or every row into a model object, decode JSON and date columns with converters, and close
 * the cursor in a finally block. Most write kinds open a transaction on the DAO's database, pass
 * the target to an insert adapter or helper, mark the transaction successful only if that call
 * returns normally, and end it in a finally block; kind 24 builds and runs a DELETE instead. Kinds
 * 0 and 1 also read inside a transaction and call back into their DAO between two passes over the
 * cursor. finalize() releases the compiled query for the read kinds only.
 */
package Id.survey

import android.database.sqlite.SQLiteConstraintException
import androidx.camera.core.impl.utils.executor.g_2
import chat.ChatMessageShopProduct
import chat.ChatMessageTimetable
import chat.Show
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.K1_2
import countries.CountryCodeParser
import app.data.db2.ArticleDao
import app.data.db2.CheckpointDao
import app.data.db2.EntityInserter
import app.data.db2.EventRepository
import app.data.db2.EventSettingsDao
import dao.EventsOverviewDao
import app.data.db2.FavouriteEventsDao
import app.data.db2.GpsConverters
import app.data.db2.GpsSessionDao
import app.data.db2.OverlayDao2
import app.data.db2.ParticipantDao
import app.data.db2.ParticipantRepository
import app.data.db2.ParticipantsCacheDao
import app.data.db2.RaceRepository
import app.data.db2.WeatherDao
import dates.Converters
import db.support.TypeConverters
import app.event.ui.AnonymousSettings
import app.event.ui.EventCategoryEntity
import app.event.ui.EventFilter
import app.event.ui.EventItemsEntity
import app.event.ui.EventNotificationsEntity
import app.event.ui.EventTimelineEntity
import app.event.ui.ParticipantMultiSportStats
import app.event.ui.ParticipantPassings
import following.ParticipantFollowEntity
import country.Country
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.Callable
import json.TypeUtils
import jsontypes.JsonAnnotations
import jsontypes.ParameterizedTypeToken
import maps.KeyedListMap
import model.MessageMetadata
import model.ShopProductFull
import nu.veldezo.event_core.data.model.Address
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.sportid.data.model.User
import relation.ChatMessageWithShopProduct
import relation.ChatMessageWithTimetable
import sqlstore.RoomSqlQuery
import statement.SqlStatement
import app.dispatch.StringBuilderFactory
import user.UserDao

/**
 * Runs one database read or write selected by [kind]. For reads [query] is the compiled query
 * and [target] the DAO; for writes [query] is the DAO and [target] the entity or argument.
 */
class DatabaseCallable(val query: Any, val kind: Int, val target: Any) : Callable<Any?> {

    /**
     * Takes the DAO first and the compiled query second, then passes them on in the primary order.
     * A read built this way therefore has the query in [query], where call() and finalize() cast
     * it to RoomSqlQuery, and the DAO in [target]. If the two arguments were swapped, those casts
     * would fail with ClassCastException.
     */
    constructor(target: Any, query: RoomSqlQuery, kind: Int) : this(query, kind, target)

    /**
     * Each branch casts [query] and [target] to the exact types its kind expects, so pairing a
     * kind with the wrong objects fails with ClassCastException. In write branches the cast of
     * [target] happens after beginTransaction, so the finally block still ends the transaction.
     * Read branches return the mapped row, a list, or null when no row matches; write branches
     * return Unit. Exceptions from the database, from JSON decoding or from the NON-NULL checks
     * are not caught here and reach whoever invokes call().
     */
    override fun call(): Any? {
        // Kinds 0 through 28 are matched one by one. Any other value, such as 29 or -1, falls to
        // the else branch, which treats the pair as an EventRepository and a ParticipantPassings
        // to insert.
        return when (this.kind) {
            // Reads chat messages with their shop products in two passes over one cursor. The
            // first pass collects the distinct product uuids, the DAO then fills the product lists
            // for those keys, and the second pass builds one result per row. The row query and the
            // product lookup both run inside one transaction on the DAO's database.
            0 -> {
                val shopProductDao = this.target as ShopProductDao
                val database = shopProductDao.database
                database.beginTransaction()
                try {
                    // The third argument is true here and in branch 1, the two reads that run
                    // inside a transaction and make a second lookup through their DAO. Every
                    // single-table read below passes false.
                    val cursor = d_2.F(database, this.query as RoomSqlQuery, true)
                    try {
                        // Both index values are looked up once, before the loops, and reused for
                        // every row in both passes.
                        val chatMessageUuidIndex: Int = g_2.o(cursor, "chatMessageUuid")
                        val shopProductUuidIndex: Int = g_2.o(cursor, "shopProductUuid")
                        // Keys are the non-null product uuids, and each key starts with an empty
                        // list for fillShopProducts to populate. Rows whose uuid column is null
                        // add no key.
                        val productsByUuid = KeyedListMap<String?, ArrayList<ShopProductFull>>(0)
                        while (cursor.moveToNext()) {
                            val uuid: String? =
                                if (cursor.isNull(shopProductUuidIndex)) null else cursor.getString(shopProductUuidIndex)
                            // The containsKey guard keeps one list per uuid. If three rows share
                            // the uuid "p1", the map holds a single "p1" entry, and all three rows
                            // later receive that same list object.
                            if (uuid != null && !productsByUuid.containsKey(uuid)) {
                                productsByUuid.put(uuid, ArrayList<ShopProductFull>())
                            }
                        }
                        // Rewinds the cursor to before its first row so that the second while loop
                        // visits every row again from the start. Without the rewind the cursor
                        // would still be past the last row, and the result would be empty.
                        cursor.moveToPosition(-1)
                        // This call must sit between the two passes. The keys have to be collected
                        // first, and the lists must be filled before the second pass hands them
                        // out to the results.
                        shopProductDao.fillShopProducts(productsByUuid)
                        // The list is sized to the row count because the second pass adds exactly
                        // one result per row.
                        val result = ArrayList<ChatMessageWithShopProduct>(cursor.count)
                        while (cursor.moveToNext()) {
                            val chatMessageUuid: String? =
                                if (cursor.isNull(chatMessageUuidIndex)) null else cursor.getString(chatMessageUuidIndex)
                            val shopProductUuid: String? =
                                if (cursor.isNull(shopProductUuidIndex)) null else cursor.getString(shopProductUuidIndex)
                            val chatMessageShopProduct = ChatMessageShopProduct(chatMessageUuid, shopProductUuid)
                            val key: String? =
                                if (cursor.isNull(shopProductUuidIndex)) null else cursor.getString(shopProductUuidIndex)
                            // A row with a null product uuid gets a fresh empty list rather than a
                            // map lookup. A non-null uuid always has a key from the first pass, so
                            // the lookup finds that shared, filled list.
                            val products: ArrayList<ShopProductFull>? =
                                if (key != null) productsByUuid.get(key) else ArrayList<ShopProductFull>()
                            val chatMessageWithShopProduct = ChatMessageWithShopProduct()
                            chatMessageWithShopProduct.chatMessage = chatMessageShopProduct
                            chatMessageWithShopProduct.products = products
                            result.add(chatMessageWithShopProduct)
                        }
                        // The transaction is marked successful only after both passes finish. If
                        // any step throws first, endTransaction in the outer finally runs without
                        // this mark.
                        database.setTransactionSuccessful()
                        result
                    } finally {
                        // The inner finally closes the cursor before the outer finally ends the
                        // transaction, so the cursor is closed while the transaction is still
                        // open.
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            // Follows the same two-pass shape as branch 0, but for chat messages and their
            // timetables. Distinct timetable uuids are collected, loadTimetables fills their
            // lists, and then each row becomes one ChatMessageWithTimetable.
            1 -> {
                val timetableDao = this.target as TimetableDao
                val database = timetableDao.database
                database.beginTransaction()
                try {
                    val cursor = d_2.F(database, this.query as RoomSqlQuery, true)
                    try {
                        val chatMessageUuidIndex: Int = g_2.o(cursor, "chatMessageUuid")
                        val timetableUuidIndex: Int = g_2.o(cursor, "timetableUuid")
                        // Keys are the non-null timetable uuids. Rows without one later receive a
                        // new empty list rather than a map entry.
                        val timetablesByUuid = KeyedListMap<String, ArrayList<MessageMetadata>>(0)
                        while (cursor.moveToNext()) {
                            val uuid: String? =
                                if (cursor.isNull(timetableUuidIndex)) null else cursor.getString(timetableUuidIndex)
                            if (uuid != null && !timetablesByUuid.containsKey(uuid)) {
                                timetablesByUuid.put(uuid, ArrayList<MessageMetadata>())
                            }
                        }
                        // Without this rewind the second loop would find no rows, just as in
                        // branch 0.
                        cursor.moveToPosition(-1)
                        // loadTimetables receives the map with its lists still empty. It must run
                        // before the second pass, which hands those same list objects to the
                        // results.
                        timetableDao.loadTimetables(timetablesByUuid)
                        val result = ArrayList<ChatMessageWithTimetable>(cursor.count)
                        while (cursor.moveToNext()) {
                            val chatMessageUuid: String? =
                                if (cursor.isNull(chatMessageUuidIndex)) null else cursor.getString(chatMessageUuidIndex)
                            val timetableUuid: String? =
                                if (cursor.isNull(timetableUuidIndex)) null else cursor.getString(timetableUuidIndex)
                            val chatMessageTimetable = ChatMessageTimetable(chatMessageUuid, timetableUuid)
                            val key: String? =
                                if (cursor.isNull(timetableUuidIndex)) null else cursor.getString(timetableUuidIndex)
                            val timetables: ArrayList<MessageMetadata>? =
                                if (key != null) timetablesByUuid.get(key) else ArrayList<MessageMetadata>()
                            val chatMessageWithTimetable = ChatMessageWithTimetable()
                            chatMessageWithTimetable.chatMessage = chatMessageTimetable
                            chatMessageWithTimetable.timetables = timetables
                            result.add(chatMessageWithTimetable)
                        }
                        database.setTransactionSuccessful()
                        result
                    } finally {
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            // Single-row read of a Show. Only the first row is mapped, any further rows are
            // ignored, and an empty result returns null. No transaction is opened because only one
            // query runs.
            2 -> {
                val showDao = this.target as ShowDao
                val cursor = d_2.F(showDao.database, this.query as RoomSqlQuery, false)
                try {
                    val idIndex: Int = g_2.o(cursor, "id")
                    val publisherIdIndex: Int = g_2.o(cursor, "publisherId")
                    val nameIndex: Int = g_2.o(cursor, "name")
                    val eventTypeIndex: Int = g_2.o(cursor, "eventType")
                    val chatNicknameIndex: Int = g_2.o(cursor, "chatNickname")
                    val startDateTimeIndex: Int = g_2.o(cursor, "startDateTime")
                    val endDateTimeIndex: Int = g_2.o(cursor, "endDateTime")
                    val displayStartDateTimeIndex: Int = g_2.o(cursor, "displayStartDateTime")
                    val venueIndex: Int = g_2.o(cursor, "venue")
                    val optInTextIndex: Int = g_2.o(cursor, "optInText")
                    val optOutTextIndex: Int = g_2.o(cursor, "optOutText")
                    val useServerSmsIndex: Int = g_2.o(cursor, "useServerSms")
                    val smsInvitationMessageIndex: Int = g_2.o(cursor, "smsInvitationMessage")
                    val backgroundColorIndex: Int = g_2.o(cursor, "chatMessageBackgroundColor")
                    val textColorIndex: Int = g_2.o(cursor, "chatMessageTextColor")
                    val inviteFriendsEnabledIndex: Int = g_2.o(cursor, "inviteFriendsEnabled")
                    val publicIdIndex: Int = g_2.o(cursor, "publicId")
                    // moveToFirst returns false on an empty cursor, and that selects the null
                    // branch.
                    if (cursor.moveToFirst()) {
                        // id and publisherId are read as plain numbers with no null check, unlike
                        // the text columns that follow.
                        val id: Long = cursor.getLong(idIndex)
                        val publisherId: Long = cursor.getLong(publisherIdIndex)
                        val name: String? =
                            if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        val eventType: String? =
                            if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                        val chatNickname: String? =
                            if (cursor.isNull(chatNicknameIndex)) null else cursor.getString(chatNicknameIndex)
                        // The stored start time is read as a long. A null column reaches
                        // Converters.fromTimestamp as null, not as a zero timestamp.
                        val startDateTime: Date? = Converters.fromTimestamp(
                            if (cursor.isNull(startDateTimeIndex)) null else cursor.getLong(startDateTimeIndex)
                        )
                        val endDateTime: Date? = Converters.fromTimestamp(
                            if (cursor.isNull(endDateTimeIndex)) null else cursor.getLong(endDateTimeIndex)
                        )
                        // Flags are stored as integers: 0 maps to false, and any other value, such
                        // as 1 or -1, maps to true.
                        val displayStartDateTime: Boolean = cursor.getInt(displayStartDateTimeIndex) != 0
                        val venue: String? =
                            if (cursor.isNull(venueIndex)) null else cursor.getString(venueIndex)
                        val optInText: String? =
                            if (cursor.isNull(optInTextIndex)) null else cursor.getString(optInTextIndex)
                        val optOutText: String? =
                            if (cursor.isNull(optOutTextIndex)) null else cursor.getString(optOutTextIndex)
                        val useServerSms: Boolean = cursor.getInt(useServerSmsIndex) != 0
                        val smsInvitationMessage: String? =
                            if (cursor.isNull(smsInvitationMessageIndex)) null else cursor.getString(smsInvitationMessageIndex)
                        val backgroundColor: String? =
                            if (cursor.isNull(backgroundColorIndex)) null else cursor.getString(backgroundColorIndex)
                        val textColor: String? =
                            if (cursor.isNull(textColorIndex)) null else cursor.getString(textColorIndex)
                        val inviteFriendsEnabled: Boolean = cursor.getInt(inviteFriendsEnabledIndex) != 0
                        val publicId: String? =
                            if (cursor.isNull(publicIdIndex)) null else cursor.getString(publicIdIndex)
                        // The arguments are positional, so their order must match the Show
                        // constructor's parameters. Swapping two adjacent String fields, such as
                        // optInText and optOutText, would still compile but would mix up their
                        // values.
                        Show(
                            id,
                            publisherId,
                            name,
                            eventType,
                            chatNickname,
                            startDateTime,
                            endDateTime,
                            displayStartDateTime,
                            venue,
                            optInText,
                            optOutText,
                            useServerSms,
                            smsInvitationMessage,
                            backgroundColor,
                            textColor,
                            inviteFriendsEnabled,
                            publicId
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts one User through the DAO's insert adapter inside a transaction. If the
            // insert throws, setTransactionSuccessful is skipped and endTransaction closes the
            // transaction without the success mark.
            3 -> {
                val userDao = this.query as UserDao
                val database = userDao.database
                database.beginTransaction()
                try {
                    userDao.insertAdapter.insert(this.target as User)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Write branches return Unit, so call() gives back a non-null value that carries
                // no data for them.
                Unit
            }
            // The same transactional single insert as branch 3, here for AnonymousSettings through
            // the event settings DAO.
            4 -> {
                val eventSettingsDao = this.query as EventSettingsDao
                val database = eventSettingsDao.__db
                database.beginTransaction()
                try {
                    eventSettingsDao.__insertAdapterOfEventSettings.insert(this.target as AnonymousSettings)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of an Article. The type column is mapped to ArticleType by its exact
            // text, and published_from goes through the DAO's TypeConverters. A row without a
            // usable publish date fails rather than producing an Article without one.
            5 -> {
                val weatherDao = this.target as WeatherDao
                val cursor = d_2.F(weatherDao.__db, this.query as RoomSqlQuery, false)
                try {
                    val idIndex: Int = g_2.o(cursor, "id")
                    val typeIndex: Int = g_2.o(cursor, "type")
                    val imageUrlIndex: Int = g_2.o(cursor, "image_url")
                    val titleIndex: Int = g_2.o(cursor, "title")
                    val subtitleIndex: Int = g_2.o(cursor, "subtitle")
                    val contentsIndex: Int = g_2.o(cursor, "contents")
                    val buttonTextIndex: Int = g_2.o(cursor, "btn_text")
                    val buttonUrlIndex: Int = g_2.o(cursor, "btn_url")
                    val publishedFromIndex: Int = g_2.o(cursor, "published_from")
                    val featuredIndex: Int = g_2.o(cursor, "featured")
                    val sponsoredIndex: Int = g_2.o(cursor, "sponsored")
                    if (cursor.moveToFirst()) {
                        val id: Long = cursor.getLong(idIndex)
                        // type, title, subtitle and contents are read with getString and no null
                        // check, so they are treated as required text.
                        val typeName: String = cursor.getString(typeIndex)
                        val articleType: ArticleType
                        // The match is exact and case-sensitive. "GENERAL" and "FEATURED" map to
                        // their constants, while "general" or any other text throws
                        // IllegalArgumentException and ends the read before the cursor's remaining
                        // columns are used.
                        if (typeName == "GENERAL") {
                            articleType = ArticleType.GENERAL
                        } else {
                            if (typeName != "FEATURED") {
                                throw IllegalArgumentException(
                                    "Can't convert value to enum, unknown value: " + typeName
                                )
                            }
                            articleType = ArticleType.FEATURED
                        }
                        val imageUrl: String? =
                            if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val title: String = cursor.getString(titleIndex)
                        val subtitle: String = cursor.getString(subtitleIndex)
                        val contents: String = cursor.getString(contentsIndex)
                        val buttonText: String? =
                            if (cursor.isNull(buttonTextIndex)) null else cursor.getString(buttonTextIndex)
                        val buttonUrl: String? =
                            if (cursor.isNull(buttonUrlIndex)) null else cursor.getString(buttonUrlIndex)
                        val publishedFromText: String? =
                            if (cursor.isNull(publishedFromIndex)) null else cursor.getString(publishedFromIndex)
                        // The Lazy creates the converters on first access and returns the same
                        // instance afterwards. Whenever toZonedDateTime returns null, the read
                        // ends with IllegalStateException instead of returning an Article.
                        val publishedFrom: ZonedDateTime =
                            (weatherDao.`converter$delegate`.value as TypeConverters).toZonedDateTime(publishedFromText)
                                ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val featured: Boolean = cursor.getInt(featuredIndex) != 0
                        val sponsored: Boolean = cursor.getInt(sponsoredIndex) != 0
                        Article(
                            id,
                            articleType,
                            imageUrl,
                            title,
                            subtitle,
                            contents,
                            buttonText,
                            buttonUrl,
                            publishedFrom,
                            featured,
                            sponsored
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts an Article with the weather DAO's insert adapter inside a transaction. For
            // this write [query] holds the DAO and [target] the Article.
            6 -> {
                val weatherDao = this.query as WeatherDao
                val database = weatherDao.__db
                database.beginTransaction()
                try {
                    weatherDao.__insertAdapterOfWeather.insert(this.target as Article)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of a ContactInfo whose address and social_links columns hold JSON.
            // Both are required, so a null column, or JSON that decodes to null, throws
            // IllegalStateException.
            7 -> {
                val articleDao = this.target as ArticleDao
                // This is an unchecked cast of the delegate. The Lazy is read twice below, but
                // after its first access it yields the same TypeConverters.
                val converterLazy = articleDao.`converter$delegate` as Lazy<TypeConverters>
                val cursor = d_2.F(articleDao.__db, this.query as RoomSqlQuery, false)
                try {
                    val idIndex: Int = g_2.o(cursor, "id")
                    val descriptionIndex: Int = g_2.o(cursor, "description")
                    val addressIndex: Int = g_2.o(cursor, "address")
                    val phoneNumberIndex: Int = g_2.o(cursor, "phone_number")
                    val emailAddressIndex: Int = g_2.o(cursor, "email_address")
                    val websiteIndex: Int = g_2.o(cursor, "website")
                    val socialLinksIndex: Int = g_2.o(cursor, "social_links")
                    if (cursor.moveToFirst()) {
                        val id: Long = cursor.getLong(idIndex)
                        val description: String = cursor.getString(descriptionIndex)
                        val addressJson: String? =
                            if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex)
                        val addressConverters: TypeConverters = converterLazy.value
                        val address: Address? =
                            if (addressJson != null) {
                                // The address text is decoded with fromJson into an Address. The
                                // cast accepts a null result, which the check just below turns
                                // into an exception.
                                addressConverters.gson.a(Address::class.java).fromJson(addressJson) as Address?
                            } else {
                                null
                            }
                        if (address == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Address', but it was NULL.")
                        }
                        val phoneNumber: String? =
                            if (cursor.isNull(phoneNumberIndex)) null else cursor.getString(phoneNumberIndex)
                        val emailAddress: String? =
                            if (cursor.isNull(emailAddressIndex)) null else cursor.getString(emailAddressIndex)
                        val website: String? =
                            if (cursor.isNull(websiteIndex)) null else cursor.getString(websiteIndex)
                        val socialLinksJson: String? =
                            if (cursor.isNull(socialLinksIndex)) null else cursor.getString(socialLinksIndex)
                        val linkConverters: TypeConverters = converterLazy.value
                        // The List<SocialLink> type token tells the decoder the element type,
                        // which List::class.java alone does not carry.
                        val socialLinkType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, SocialLink::class.java)
                        val socialLinks: List<SocialLink> =
                            (if (socialLinksJson != null) {
                                linkConverters.gson.b<Any>(socialLinkType, JsonAnnotations.NONE, null)
                                    .fromJson(socialLinksJson) as List<SocialLink>?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SocialLink>', but it was NULL.")
                        // The arguments are positional and must follow the ContactInfo
                        // constructor's order. phoneNumber, emailAddress and website are all
                        // nullable Strings, so a swap among them would compile unnoticed.
                        ContactInfo(
                            id,
                            description,
                            address,
                            phoneNumber,
                            emailAddress,
                            website,
                            socialLinks
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts a ContactInfo through the article DAO's insert adapter inside a transaction.
            8 -> {
                val articleDao = this.query as ArticleDao
                val database = articleDao.__db
                database.beginTransaction()
                try {
                    articleDao.__insertAdapterOfArticle.insert(this.target as ContactInfo)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Upserts a list of entities in one transaction. Either every item is written, or, if
            // an error other than a constraint conflict escapes, the transaction ends without the
            // success mark.
            9 -> {
                val overlayDao = this.query as OverlayDao2
                val database = overlayDao.database
                database.beginTransaction()
                try {
                    val upserter: K1_2 = overlayDao.helper
                    // The list is read as List<*>. Each element is passed unchanged to insert and,
                    // after a conflict, to update, so the element type must suit both calls.
                    val entities = this.target as List<*>
                    // Insert each entity; on a constraint conflict fall back to an update.
                    for (entity in entities) {
                        // The catch covers only SQLiteConstraintException, for example a
                        // primary-key clash with an existing row. Any other exception leaves the
                        // loop, skips setTransactionSuccessful, and the finally block ends the
                        // transaction.
                        try {
                            (upserter.b as EntityInserter).insert(entity)
                        } catch (e: SQLiteConstraintException) {
                            K1_2.q(e)
                            (upserter.c as Overlay2Updater).update(entity)
                        }
                    }
                    // An empty list runs no inserts, and this line still marks the empty
                    // transaction successful.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of an EventFilter whose columns hold text or JSON decoded through
            // the lazy TypeConverters. Unlike branches 7 and 12, a null date, country, distance,
            // state, radius or sort_by column yields a null field rather than an exception.
            10 -> {
                val gpsSessionDao = this.target as GpsSessionDao
                val converterLazy = gpsSessionDao.lazyHelper as Lazy<TypeConverters>
                val cursor = d_2.F(gpsSessionDao.database, this.query as RoomSqlQuery, false)
                try {
                    val idIndex: Int = g_2.o(cursor, "id")
                    val queryIndex: Int = g_2.o(cursor, "query")
                    val sportIndex: Int = g_2.o(cursor, "sport")
                    val dateIndex: Int = g_2.o(cursor, "date")
                    val dateAfterIndex: Int = g_2.o(cursor, "date_after")
                    val countryIndex: Int = g_2.o(cursor, "country")
                    val distanceIndex: Int = g_2.o(cursor, "distance")
                    val stateIndex: Int = g_2.o(cursor, "state")
                    val radiusIndex: Int = g_2.o(cursor, "radius")
                    val sortByIndex: Int = g_2.o(cursor, "sort_by")
                    val sortDescIndex: Int = g_2.o(cursor, "sort_desc")
                    if (cursor.moveToFirst()) {
                        val id: Int = cursor.getInt(idIndex)
                        val searchQuery: String? =
                            if (cursor.isNull(queryIndex)) null else cursor.getString(queryIndex)
                        val sportJson: String? =
                            if (cursor.isNull(sportIndex)) null else cursor.getString(sportIndex)
                        // The raw sport text, possibly null, goes straight to toSportList, and
                        // that converter alone decides the sports value.
                        val sports = converterLazy.value.toSportList(sportJson)
                        val dateJson: String? =
                            if (cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
                        val dateConverters: TypeConverters = converterLazy.value
                        val dateRange: DateRange? =
                            if (dateJson != null) {
                                // A null date column skips decoding and leaves dateRange null.
                                // Otherwise fromJson decodes the text into a DateRange.
                                dateConverters.gson.a(DateRange::class.java).fromJson(dateJson) as DateRange?
                            } else {
                                null
                            }
                        val dateAfterText: String? =
                            if (cursor.isNull(dateAfterIndex)) null else cursor.getString(dateAfterIndex)
                        val dateAfter: ZonedDateTime? = converterLazy.value.toZonedDateTime(dateAfterText)
                        val countryCode: String? =
                            if (cursor.isNull(countryIndex)) null else cursor.getString(countryIndex)
                        // The country lookup is initialised before the code is parsed.
                        gpsSessionDao.lazyCache.value
                        // A non-null country code is parsed by CountryCodeParser. A null column
                        // skips parsing and leaves country null.
                        val country: Country? =
                            if (countryCode != null) CountryCodeParser.parse(countryCode) else null
                        val distanceJson: String? =
                            if (cursor.isNull(distanceIndex)) null else cursor.getString(distanceIndex)
                        val distanceConverters: TypeConverters = converterLazy.value
                        // Int::class.javaObjectType gives the boxed Integer class, because a List
                        // holds objects; the primitive int class would not describe its elements.
                        val distanceType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, Int::class.javaObjectType)
                        val distances: List<Int>? =
                            if (distanceJson != null) {
                                distanceConverters.gson.b<Any>(distanceType, JsonAnnotations.NONE, null)
                                    .fromJson(distanceJson) as List<Int>?
                            } else {
                                null
                            }
                        val stateJson: String? =
                            if (cursor.isNull(stateIndex)) null else cursor.getString(stateIndex)
                        val stateConverters: TypeConverters = converterLazy.value
                        // The state column is a JSON list of RaceState values, decoded with a
                        // List<RaceState> type token.
                        val stateType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, RaceState::class.java)
                        val states: List<RaceState>? =
                            if (stateJson != null) {
                                stateConverters.gson.b<Any>(stateType, JsonAnnotations.NONE, null)
                                    .fromJson(stateJson) as List<RaceState>?
                            } else {
                                null
                            }
                        val radiusJson: String? =
                            if (cursor.isNull(radiusIndex)) null else cursor.getString(radiusIndex)
                        val radiusConverters: TypeConverters = converterLazy.value
                        val radius: EventFilterRadius? =
                            if (radiusJson != null) {
                                radiusConverters.gson.a(EventFilterRadius::class.java)
                                    .fromJson(radiusJson) as EventFilterRadius?
                            } else {
                                null
                            }
                        val sortByJson: String? =
                            if (cursor.isNull(sortByIndex)) null else cursor.getString(sortByIndex)
                        val sortConverters: TypeConverters = converterLazy.value
                        // sort_by is decoded as a list of strings rather than a single value, so
                        // one filter can carry several sort keys.
                        val sortByType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, String::class.java)
                        val sortBy: List<String>? =
                            if (sortByJson != null) {
                                sortConverters.gson.b<Any>(sortByType, JsonAnnotations.NONE, null)
                                    .fromJson(sortByJson) as List<String>?
                            } else {
                                null
                            }
                        // sort_desc has three states. A null column stays null, 0 becomes false,
                        // and any other value, such as 1, becomes true.
                        val sortDescValue: Int? =
                            if (cursor.isNull(sortDescIndex)) null else cursor.getInt(sortDescIndex)
                        val sortDesc: Boolean? =
                            if (sortDescValue != null) sortDescValue != 0 else null
                        // The arguments are positional and must follow the EventFilter
                        // constructor. Several of them are nullable lists, so a wrong order may
                        // still compile.
                        EventFilter(
                            id,
                            searchQuery,
                            sports,
                            dateRange,
                            dateAfter,
                            country,
                            distances,
                            states,
                            radius,
                            sortBy,
                            sortDesc
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts an EventFilter through the DAO's insert adapter inside a transaction.
            // [query] holds the GpsSessionDao here, while for the read in branch 10 it is
            // [target].
            11 -> {
                val gpsSessionDao = this.query as GpsSessionDao
                val database = gpsSessionDao.database
                database.beginTransaction()
                try {
                    gpsSessionDao.insertAdapter.insert(this.target as EventFilter)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of an EventsOverview in which all five JSON-backed fields are
            // required. The checks run in the order sports, today, upcoming, finished, countries,
            // and the first null among them throws.
            12 -> {
                val eventsOverviewDao = this.target as EventsOverviewDao
                val converterLazy = eventsOverviewDao.converterLazy
                val cursor = d_2.F(eventsOverviewDao.database, this.query as RoomSqlQuery, false)
                try {
                    val idIndex: Int = g_2.o(cursor, "id")
                    val sportsIndex: Int = g_2.o(cursor, "sports")
                    val todayIndex: Int = g_2.o(cursor, "today")
                    val upcomingIndex: Int = g_2.o(cursor, "upcoming")
                    val finishedIndex: Int = g_2.o(cursor, "finished")
                    val countriesIndex: Int = g_2.o(cursor, "countries")
                    if (cursor.moveToFirst()) {
                        val id: Int = cursor.getInt(idIndex)
                        val sportsJson: String? =
                            if (cursor.isNull(sportsIndex)) null else cursor.getString(sportsIndex)
                        val sportConverters: TypeConverters = converterLazy.value
                        // The SportCount type token is needed so that the decoded list holds
                        // SportCount items. Without it, the element type would not be known.
                        val sportCountType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, SportCount::class.java)
                        val sports: List<SportCount> =
                            (if (sportsJson != null) {
                                sportConverters.gson.b<Any>(sportCountType, JsonAnnotations.NONE, null)
                                    .fromJson(sportsJson) as List<SportCount>?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportCount>', but it was NULL.")
                        val todayJson: String? =
                            if (cursor.isNull(todayIndex)) null else cursor.getString(todayIndex)
                        // today, upcoming and finished share one column format and all go through
                        // toEventCategoryCollection. A null result from any of them ends the read.
                        val today: EventCategoryCollection =
                            converterLazy.value.toEventCategoryCollection(todayJson)
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                        val upcomingJson: String? =
                            if (cursor.isNull(upcomingIndex)) null else cursor.getString(upcomingIndex)
                        val upcoming: EventCategoryCollection =
                            converterLazy.value.toEventCategoryCollection(upcomingJson)
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                        val finishedJson: String? =
                            if (cursor.isNull(finishedIndex)) null else cursor.getString(finishedIndex)
                        val finished: EventCategoryCollection =
                            converterLazy.value.toEventCategoryCollection(finishedJson)
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                        val countriesJson: String? =
                            if (cursor.isNull(countriesIndex)) null else cursor.getString(countriesIndex)
                        val countryConverters: TypeConverters = converterLazy.value
                        // Countries are decoded the same way as sports, with a List<CountryCount>
                        // type token.
                        val countryCountType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, CountryCount::class.java)
                        val countries: List<CountryCount> =
                            (if (countriesJson != null) {
                                countryConverters.gson.b<Any>(countryCountType, JsonAnnotations.NONE, null)
                                    .fromJson(countriesJson) as List<CountryCount>?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.CountryCount>', but it was NULL.")
                        EventsOverview(
                            id,
                            sports,
                            today,
                            upcoming,
                            finished,
                            countries
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts an EventsOverview through the DAO's insert adapter inside a transaction.
            13 -> {
                val eventsOverviewDao = this.query as EventsOverviewDao
                val database = eventsOverviewDao.database
                database.beginTransaction()
                try {
                    eventsOverviewDao.insertAdapter.insert(this.target as EventsOverview)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Inserts an EventCategoryEntity through the favourite events DAO. As with the other
            // single inserts, a failure leaves the transaction without its success mark.
            14 -> {
                val favouriteEventsDao = this.query as FavouriteEventsDao
                val database = favouriteEventsDao.database
                database.beginTransaction()
                try {
                    favouriteEventsDao.insertAdapter.insert(this.target as EventCategoryEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Here [query] is a GpsConverters. Its sessionHelper receives the EventTimelineEntity
            // inside the same begin, mark-successful, end pattern as the other writes.
            15 -> {
                val gpsConverters = this.query as GpsConverters
                val database = gpsConverters.database
                database.beginTransaction()
                try {
                    gpsConverters.sessionHelper.insert(this.target as EventTimelineEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of an EventItemsEntity, made of an eventId and an items column
            // decoded by toListShortcutList.
            16 -> {
                val participantsCacheDao = this.target as ParticipantsCacheDao
                val cursor = d_2.F(participantsCacheDao.database, this.query as RoomSqlQuery, false)
                try {
                    val eventIdIndex: Int = g_2.o(cursor, "eventId")
                    val itemsIndex: Int = g_2.o(cursor, "items")
                    if (cursor.moveToFirst()) {
                        val eventId: Long = cursor.getLong(eventIdIndex)
                        val itemsJson: String? =
                            if (cursor.isNull(itemsIndex)) null else cursor.getString(itemsIndex)
                        // lazyHelper is cast to TypeConverters at the point of use. A null from
                        // toListShortcutList throws IllegalStateException, so the items list in
                        // the result is never null.
                        val items = (participantsCacheDao.lazyHelper.value as TypeConverters).toListShortcutList(itemsJson)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        EventItemsEntity(eventId, items)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts an EventItemsEntity through the cache DAO's insert adapter inside a
            // transaction.
            17 -> {
                val participantsCacheDao = this.query as ParticipantsCacheDao
                val database = participantsCacheDao.database
                database.beginTransaction()
                try {
                    participantsCacheDao.insertAdapter.insert(this.target as EventItemsEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Reads every row into a list of LivePassing. Unlike the single-row branches, an empty
            // cursor yields an empty list, never null. One row with a null participant,
            // passing_time or timeline aborts the whole read with IllegalStateException, and the
            // rows already mapped are discarded.
            18 -> {
                val participantDao = this.target as ParticipantDao
                val converterLazy = participantDao.lazyHelper as Lazy<TypeConverters>
                val cursor = d_2.F(participantDao.database, this.query as RoomSqlQuery, false)
                try {
                    val chipCodeIndex: Int = g_2.o(cursor, "chip_code")
                    val participantIndex: Int = g_2.o(cursor, "participant")
                    val passingTimeIndex: Int = g_2.o(cursor, "passing_time")
                    val speedIndex: Int = g_2.o(cursor, "speed")
                    val timelineIndex: Int = g_2.o(cursor, "timeline")
                    val timelineNameIndex: Int = g_2.o(cursor, "timeline_name")
                    val raceIdIndex: Int = g_2.o(cursor, "race_id")
                    val distanceFromStartIndex: Int = g_2.o(cursor, "distance_from_start")
                    val lapIndex: Int = g_2.o(cursor, "lap")
                    val delayedTimeIndex: Int = g_2.o(cursor, "delayed_time")
                    // The list is presized to the row count because each row adds exactly one
                    // passing.
                    val passings = ArrayList<LivePassing>(cursor.count)
                    while (cursor.moveToNext()) {
                        // chip_code and timeline_name are read with getString and no null check,
                        // so they are treated as required text.
                        val chipCode: String = cursor.getString(chipCodeIndex)
                        val participantJson: String? =
                            if (cursor.isNull(participantIndex)) null else cursor.getString(participantIndex)
                        val participant: Participant =
                            converterLazy.value.toParticipant(participantJson)
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Participant', but it was NULL.")
                        val passingTimeText: String? =
                            if (cursor.isNull(passingTimeIndex)) null else cursor.getString(passingTimeIndex)
                        val passingTime: ZonedDateTime =
                            converterLazy.value.toZonedDateTime(passingTimeText)
                                ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        // speed and distance_from_start are read as doubles, and race_id and lap
                        // as ints, all without null checks.
                        val speed: Double = cursor.getDouble(speedIndex)
                        val timelineJson: String? =
                            if (cursor.isNull(timelineIndex)) null else cursor.getString(timelineIndex)
                        val timelineConverters: TypeConverters = converterLazy.value
                        val timeline: TimingLoop =
                            (if (timelineJson != null) {
                                timelineConverters.gson.a(TimingLoop::class.java).fromJson(timelineJson) as TimingLoop?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.TimingLoop', but it was NULL.")
                        val timelineName: String = cursor.getString(timelineNameIndex)
                        val raceId: Int = cursor.getInt(raceIdIndex)
                        val distanceFromStart: Double = cursor.getDouble(distanceFromStartIndex)
                        val lap: Int = cursor.getInt(lapIndex)
                        // delayed_time is stored as a whole number. When present, its decimal text
                        // is decoded with fromJson as a Duration; for example, 1500 is passed as
                        // "1500". A null column gives a null delay.
                        val delayedMillis: Long? =
                            if (cursor.isNull(delayedTimeIndex)) null else cursor.getLong(delayedTimeIndex)
                        val durationConverters: TypeConverters = converterLazy.value
                        val delayedTime: Duration? =
                            if (delayedMillis != null) {
                                durationConverters.gson.a(Duration::class.java)
                                    .fromJson(delayedMillis.toString()) as Duration?
                            } else {
                                null
                            }
                        // The arguments are positional and must follow the LivePassing
                        // constructor's order.
                        passings.add(
                            LivePassing(
                                chipCode,
                                participant,
                                passingTime,
                                speed,
                                timeline,
                                timelineName,
                                raceId,
                                distanceFromStart,
                                lap,
                                delayedTime
                            )
                        )
                    }
                    passings
                } finally {
                    cursor.close()
                }
            }
            // Inserts a single LivePassing through the participant DAO's insert adapter inside a
            // transaction.
            19 -> {
                val participantDao = this.query as ParticipantDao
                val database = participantDao.database
                database.beginTransaction()
                try {
                    participantDao.insertAdapter.insert(this.target as LivePassing)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Inserts a whole list with insertAll inside one transaction. The batch is marked
            // successful only if insertAll returns normally.
            20 -> {
                val participantDao = this.query as ParticipantDao
                val database = participantDao.database
                database.beginTransaction()
                try {
                    participantDao.insertAdapter.insertAll(this.target as List<*>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of an EventNotificationsEntity, made of an eventId and a required
            // JSON list of Notification.
            21 -> {
                val checkpointDao = this.target as CheckpointDao
                val cursor = d_2.F(checkpointDao.database, this.query as RoomSqlQuery, false)
                try {
                    val eventIdIndex: Int = g_2.o(cursor, "eventId")
                    val notificationsIndex: Int = g_2.o(cursor, "notifications")
                    if (cursor.moveToFirst()) {
                        val eventId: Long = cursor.getLong(eventIdIndex)
                        val notificationsJson: String? =
                            if (cursor.isNull(notificationsIndex)) null else cursor.getString(notificationsIndex)
                        val converters: TypeConverters = checkpointDao.lazyHelper.value as TypeConverters
                        // Notification items are decoded with a List<Notification> type token. A
                        // null column, or JSON that decodes to null, throws IllegalStateException.
                        val notificationType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, Notification::class.java)
                        val notifications: List<Notification> =
                            (if (notificationsJson != null) {
                                converters.gson.b<Any>(notificationType, JsonAnnotations.NONE, null)
                                    .fromJson(notificationsJson) as List<Notification>?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Notification>', but it was NULL.")
                        EventNotificationsEntity(eventId, notifications)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts an EventNotificationsEntity through the checkpoint DAO's insert adapter
            // inside a transaction.
            22 -> {
                val checkpointDao = this.query as CheckpointDao
                val database = checkpointDao.database
                database.beginTransaction()
                try {
                    checkpointDao.insertAdapter.insert(this.target as EventNotificationsEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Inserts a Participant through the repository's dao. The transaction is opened on the
            // repository's own database.
            23 -> {
                val participantRepository = this.query as ParticipantRepository
                val database = participantRepository.database
                database.beginTransaction()
                try {
                    participantRepository.dao.insert(this.target as Participant)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Deletes followed participants whose id is not in the given list. Here [query] holds
            // the ids and [target] the repository, the reverse of the other writes, where [query]
            // holds the DAO.
            24 -> {
                val sb: StringBuilder =
                    StringBuilderFactory.create("DELETE FROM participant WHERE is_following AND id NOT IN (")
                val ids = this.query as ArrayList<Number>
                // Appends one placeholder per id.
                f_2.f(ids.size, sb)
                // The closing parenthesis completes the NOT IN list. For ids [7, 9], the finished
                // statement has two placeholders inside it.
                val sql: String = sb.append(")").toString()
                val participantRepository = this.target as ParticipantRepository
                // The statement is compiled and bound before the transaction opens. Only
                // executeUpdateDelete runs inside the transaction.
                val statement: SqlStatement = participantRepository.database.compileStatement(sql)
                // Binding indices start at 1, so ids [7, 9] bind 7 to index 1 and 9 to index 2.
                // The loop order must match the order of the placeholders.
                var argIndex = 1
                for (id in ids) {
                    // Each Number is converted with toLong, so a Double id such as 7.9 would bind
                    // as 7.
                    statement.bindLong(argIndex, id.toLong())
                    argIndex++
                }
                val database = participantRepository.database
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    // The statement is closed after the transaction ends, in the same finally
                    // block, so it is closed even when the delete throws.
                    statement.close()
                }
                Unit
            }
            // Passes a ParticipantFollowEntity to the repository's insertHelper.handle inside a
            // transaction.
            25 -> {
                val participantRepository = this.query as ParticipantRepository
                val database = participantRepository.database
                database.beginTransaction()
                try {
                    participantRepository.insertHelper.handle(this.target as ParticipantFollowEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Single-row read of ParticipantMultiSportStats, made of a participantId and a
            // required JSON list of MultiSportStatsItem.
            26 -> {
                val raceRepository = this.target as RaceRepository
                val cursor = d_2.F(raceRepository.database, this.query as RoomSqlQuery, false)
                try {
                    val participantIdIndex: Int = g_2.o(cursor, "participantId")
                    val statsIndex: Int = g_2.o(cursor, "stats")
                    if (cursor.moveToFirst()) {
                        val participantId: Long = cursor.getLong(participantIdIndex)
                        val statsJson: String? =
                            if (cursor.isNull(statsIndex)) null else cursor.getString(statsIndex)
                        // lazyValue is cast to TypeConverters. Its Lazy returns the same instance
                        // on every read.
                        val converters: TypeConverters = raceRepository.lazyValue.value as TypeConverters
                        val statsType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, MultiSportStatsItem::class.java)
                        val stats: List<MultiSportStatsItem> =
                            (if (statsJson != null) {
                                converters.gson.b<Any>(statsType, JsonAnnotations.NONE, null)
                                    .fromJson(statsJson) as List<MultiSportStatsItem>?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.MultiSportStatsItem>', but it was NULL.")
                        ParticipantMultiSportStats(participantId, stats)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            // Inserts a ParticipantMultiSportStats through the race repository's dao inside a
            // transaction.
            27 -> {
                val raceRepository = this.query as RaceRepository
                val database = raceRepository.database
                database.beginTransaction()
                try {
                    raceRepository.dao.insert(this.target as ParticipantMultiSportStats)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
            // Reads every row into a list of ParticipantPassings, and an empty cursor gives an
            // empty list. A row whose passings column is null, or decodes to null, throws and
            // discards the rows already read.
            28 -> {
                val eventRepository = this.target as EventRepository
                val cursor = d_2.F(eventRepository.database, this.query as RoomSqlQuery, false)
                try {
                    val participantIdIndex: Int = g_2.o(cursor, "participantId")
                    val passingsIndex: Int = g_2.o(cursor, "passings")
                    val result = ArrayList<ParticipantPassings>(cursor.count)
                    while (cursor.moveToNext()) {
                        val participantId: Long = cursor.getLong(participantIdIndex)
                        val passingsJson: String? =
                            if (cursor.isNull(passingsIndex)) null else cursor.getString(passingsIndex)
                        // The converters and type token are fetched inside the loop, once per row.
                        // The Lazy returns the same converter instance each time.
                        val converters: TypeConverters = eventRepository.lazyValue.value as TypeConverters
                        val passingType: ParameterizedTypeToken =
                            TypeUtils.parameterizedType(List::class.java, ReplayPassing::class.java)
                        val passings: List<ReplayPassing> =
                            (if (passingsJson != null) {
                                converters.gson.b<Any>(passingType, JsonAnnotations.NONE, null)
                                    .fromJson(passingsJson) as List<ReplayPassing>?
                            } else {
                                null
                            })
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ReplayPassing>', but it was NULL.")
                        result.add(ParticipantPassings(participantId, passings))
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
            else -> {
                // The default branch inserts a ParticipantPassings through the event repository's
                // dao inside a transaction.
                val eventRepository = this.query as EventRepository
                val database = eventRepository.database
                database.beginTransaction()
                try {
                    eventRepository.dao.insert(this.target as ParticipantPassings)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
        }
    }

    /**
     * Releases the compiled query when this object is finalized, but only for the read kinds,
     * whose [query] holds a RoomSqlQuery. Write kinds hold a DAO in [query], and kind 24 holds an
     * id list there, so they are skipped. The release depends on when the object is
     * garbage-collected, not on whether call() ran.
     */
    protected fun finalize() {
        // This list must match the read branches of call(). A read kind missing from it never
        // releases its query, and a write kind added to it would fail the RoomSqlQuery cast.
        when (this.kind) {
            0 -> (this.query as RoomSqlQuery).release()
            1 -> (this.query as RoomSqlQuery).release()
            2 -> (this.query as RoomSqlQuery).release()
            5 -> (this.query as RoomSqlQuery).release()
            7 -> (this.query as RoomSqlQuery).release()
            10 -> (this.query as RoomSqlQuery).release()
            12 -> (this.query as RoomSqlQuery).release()
            16 -> (this.query as RoomSqlQuery).release()
            18 -> (this.query as RoomSqlQuery).release()
            21 -> (this.query as RoomSqlQuery).release()
            26 -> (this.query as RoomSqlQuery).release()
            28 -> (this.query as RoomSqlQuery).release()
        }
    }
}
