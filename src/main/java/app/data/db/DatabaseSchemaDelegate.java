/*
 * Describes and maintains the SQLite schemas of three separate databases from one class. The
 * constructor that is called sets `version` and `database`, and every override branches on
 * `version`. createAllTables issues the CREATE TABLE and CREATE INDEX statements plus a
 * room_master_table row, and dropAllTables removes the same tables. onOpen stores the connection
 * on the database object and, for two of the three databases, turns on foreign-key enforcement.
 * onValidateSchema builds the expected TableInfo for each table and compares it with the one read
 * from the connection. The SQL strings and the Column, ForeignKey and Index objects describe the
 * same tables and must be changed together.
 */
package app.data.db;

import app.dispatch.StringBuilderFactory;
import app.ui.overlay.AppUiHelpers;

import roomcore.LoadForecastContinuation;
import roomcore.ProfileSetupImageFragmentFactory;
import roomcore.RoomDatabase;

import schema.Column;
import schema.ForeignKey;
import schema.Index;
import schema.TableInfo;

import sqlite.DeleteAdapter;

import util.ArrayUtils;

import com.garnoro.close.persistence.CloseDatabase_Impl;

import mapper.ParticipantMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import image.ImageLoader;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl;

/**
 * One instance serves one database for its whole life. Both fields are final and set only in the
 * constructors, so a given object takes the same branch in every switch below. The connection
 * arrives as a DeleteAdapter argument on each call and is not kept here. The one exception is
 * onOpen, which copies it into the database object's sqliteDatabase field.
 */
public final class DatabaseSchemaDelegate extends LoadForecastContinuation {
    /**
     * Declared as RoomDatabase but cast back to CloseDatabase_Impl, SportIdDatabase_Impl or
     * EventDatabase_Impl inside each branch. The casts succeed only because each constructor pairs
     * its parameter type with the version value it stores. If a database object were paired with a
     * version meant for another class, the cast in the first branch that reads callbacks or
     * sqliteDatabase would throw ClassCastException.
     */
    public final RoomDatabase database;
    /** Selects the database handled: 0 = Close, 1 = SportId, any other value = Event. */
    public final int version;

    /**
     * Handles CloseDatabase_Impl and stores version 0. The first value passed to the base
     * constructor differs for each database (53 here, 4 for SportId, 243 for Event), and the
     * second is 0 in all three.
     */
    public DatabaseSchemaDelegate(CloseDatabase_Impl database) {
        super(53, 0);
        this.version = 0;
        this.database = database;
    }

    /**
     * Handles SportIdDatabase_Impl and stores version 1. Its schema is a single `user` table with
     * no foreign keys and no indices, which is why its branches below are the shortest.
     */
    public DatabaseSchemaDelegate(SportIdDatabase_Impl database) {
        super(4, 0);
        this.version = 1;
        this.database = database;
    }

    /**
     * Handles EventDatabase_Impl and stores 2. No switch below has a case 2 label, so this value,
     * like any value other than 0 or 1, reaches the default branch in every method. The default
     * branches are therefore the Event code.
     */
    public DatabaseSchemaDelegate(EventDatabase_Impl database) {
        super(243, 0);
        this.version = 2;
        this.database = database;
    }

    /**
     * Issues the full schema for the selected database on the given connection. Every statement
     * uses IF NOT EXISTS, so running it against a database that already has some of the tables
     * leaves those tables and their rows untouched and only adds what is missing. It does not
     * alter a table whose existing definition differs from the one written here. The Close and
     * Event branches pass their statements to StringBuilderFactory.execAll four at a time, while
     * the SportId branch calls execSQL once per statement.
     */
    @Override
    public void createAllTables(DeleteAdapter db) {
        // The three branches share no table statements. The name `user` appears in two branches
        // but describes different tables in different databases: the Close one has nickname and
        // phone columns, the SportId one has first_name, last_name, email and avatar.
        switch (this.version) {
            case 0: {
                // Close schema, first batch: app_user keyed by internalAppUserId, chat keyed by
                // id, chat_message keyed by its TEXT uuid, and the first junction table. That
                // junction table's foreign key names purchased_item_collection, which is only
                // created in a later batch. SQLite accepts a REFERENCES clause to a table that
                // does not exist yet and only resolves the parent when rows are written, so this
                // order is allowed.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `app_user` (`internalAppUserId` INTEGER NOT NULL, `userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `publicId` TEXT, `deviceDescription` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `appVersion` TEXT, `appUserDataChanged` INTEGER NOT NULL, `deviceParametersChanged` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))", "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `invitedUserIds` TEXT NOT NULL, `invitedPhoneNumbers` TEXT NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `localStateFlags` INTEGER NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `chat_message_x_purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Each junction table has a two-column primary key over its pair of uuids, so a
                // message can be linked to a given collection or product at most once. A second
                // row with the same pair conflicts. The separate index on each uuid column gives
                // lookups from either side an index, and onValidateSchema expects both index names
                // exactly as written here.
                StringBuilderFactory.execAll(db, "CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionChatMessageUuid` ON `chat_message_x_purchased_item_collection` (`chatMessageUuid`)", "CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionUuid` ON `chat_message_x_purchased_item_collection` (`purchasedItemCollectionUuid`)", "CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product` (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `chatMessageShopProductChatMessageUuid` ON `chat_message_x_shop_product` (`chatMessageUuid`)");
                // chat_message_x_timetable follows the same pattern as the other two junction
                // tables: a composite primary key, two NO ACTION foreign keys and one index per
                // column. Its second foreign key points at timetable, which is created near the
                // end of this branch.
                StringBuilderFactory.execAll(db, "CREATE INDEX IF NOT EXISTS `chatMessageShopProductShopProductUuid` ON `chat_message_x_shop_product` (`shopProductUuid`)", "CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `chatMessageTimetableChatMessageUuid` ON `chat_message_x_timetable` (`chatMessageUuid`)", "CREATE INDEX IF NOT EXISTS `chatMessageTimetableTimetableUuid` ON `chat_message_x_timetable` (`timetableUuid`)");
                // chat_storage, event_type_translation and geofence_entity use `INTEGER PRIMARY
                // KEY AUTOINCREMENT`. SQLite then assigns ids that are not reused even after rows
                // are deleted and keeps the counter in its sqlite_sequence table. In
                // event_type_translation and geofence_entity the id is declared last; its position
                // in the column list does not affect the key. image_meta is keyed by its TEXT
                // imageKey instead.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `chat_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `event_type_translation` (`eventType` TEXT NOT NULL, `label` TEXT NOT NULL, `translation` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `geofence_entity` (`geofenceId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `type` TEXT NOT NULL, `showPushNotification` INTEGER NOT NULL, `message` TEXT, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `image_meta` (`imageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`imageKey`))");
                // local_chat_state is the only Close table with a foreign key to chat, and it is
                // declared ON DELETE CASCADE. Once foreign keys are enforced (see onOpen),
                // deleting chat 7 also deletes every local_chat_state row whose chatId is 7. The
                // index on chatId serves that cascade and lookups by chat. invitation stores
                // purchasedItemCollectionUuid as plain TEXT with no foreign key.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `invitation` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `invitedByUserId` INTEGER NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, `chatPresenceState` TEXT NOT NULL, FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_local_chat_state_chatId` ON `local_chat_state` (`chatId`)", "CREATE TABLE IF NOT EXISTS `photo_filter` (`photoFilterId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // preloaded_chat_message repeats most chat_message columns and adds trigger, push
                // and hit fields, but it has no sortOrder, updatedAt or localStateFlags.
                // purchased_item_collection holds only its uuid primary key and is the parent row
                // that purchased_item and the first junction table point to.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `preloaded_chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `infoSpaceSortOrder` INTEGER, `showPushNotification` INTEGER NOT NULL, `triggerType` TEXT NOT NULL, `triggerStartDateTime` INTEGER, `triggerEndDateTime` INTEGER, `triggerGeofenceId` INTEGER, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `hitDateTime` INTEGER, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, PRIMARY KEY(`imageKey`))", "CREATE TABLE IF NOT EXISTS `publisher` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `privacyUrl` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // These are two levels of cascading delete. Removing a purchased_item_collection
                // removes its purchased_item rows, and each removed purchased_item removes its
                // purchased_item_property rows. The index names `purchasedItemCollectionUuid` and
                // `purchasedItemUuid` are the same strings as column names. SQLite keeps index
                // names apart from column names, so they do not clash.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `numberOfImages` INTEGER NOT NULL, `numberOfTicketImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `infoButtonText` TEXT, `buyMoreUrl` TEXT, `buyMoreButtonText` TEXT, `receiver` TEXT, `receiverState` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)", "CREATE TABLE IF NOT EXISTS `purchased_item_property` (`uuid` TEXT NOT NULL, `purchasedItemUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemUuid`) REFERENCES `purchased_item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `purchasedItemUuid` ON `purchased_item_property` (`purchasedItemUuid`)");
                // queue_item declares id third, but id is still the AUTOINCREMENT primary key. Its
                // optional chatId, userId, geofenceId and chatMessageUuid columns carry no foreign
                // keys, so a queued row stays in place when the row it mentions is deleted.
                // shop_product_property cascades from shop_product in the same way that
                // purchased_item_property cascades from purchased_item.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `queue_item` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `executeAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `pickUpToken` TEXT, `status` TEXT NOT NULL, `chatId` INTEGER, `message` TEXT, `userId` INTEGER, `geofenceId` INTEGER, `chatMessageUuid` TEXT)", "CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `paymentOptions` TEXT NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `shopProductUuid` ON `shop_product_property` (`shopProductUuid`)");
                // survey is keyed by chatMessageUuid rather than by its integer id, so there is at
                // most one survey row per chat message uuid, and the integer id is an ordinary NOT
                // NULL column. survey_answer gets an AUTOINCREMENT id and refers to its question
                // only through the plain surveyQuestionId column, with no foreign key.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `show` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventType` TEXT NOT NULL, `chatNickname` TEXT NOT NULL, `startDateTime` INTEGER NOT NULL, `endDateTime` INTEGER NOT NULL, `displayStartDateTime` INTEGER NOT NULL, `venue` TEXT NOT NULL, `optInText` TEXT NOT NULL, `optOutText` TEXT NOT NULL, `useServerSms` INTEGER NOT NULL, `smsInvitationMessage` TEXT NOT NULL, `chatMessageBackgroundColor` TEXT NOT NULL, `chatMessageTextColor` TEXT NOT NULL, `inviteFriendsEnabled` INTEGER NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `survey` (`chatMessageUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `hasHeaderImage` INTEGER NOT NULL, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `sendButtonText` TEXT NOT NULL, `cancelButtonText` TEXT NOT NULL, `editButtonText` TEXT NOT NULL, `recoverButtonText` TEXT NOT NULL, `thankYouMessage` TEXT NOT NULL, `showSubmitButton` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `status` TEXT NOT NULL, `saveDate` INTEGER, `sendDate` INTEGER, PRIMARY KEY(`chatMessageUuid`))", "CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT)", "CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `questionType` TEXT NOT NULL, `minimumValue` INTEGER NOT NULL, `maximumValue` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))");
                // survey_question_option cascades from survey_question, and timetable_time_slot
                // cascades from timetable, each with an index on its foreign-key column. Deleting
                // a timetable removes its slots. While foreign keys are enforced, however, the NO
                // ACTION reference from a chat_message_x_timetable row makes that delete fail as
                // long as a link row still names the timetable.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `survey_question_option` (`uuid` TEXT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`surveyQuestionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `surveyQuestionOptionSurveyQuestionId` ON `survey_question_option` (`surveyQuestionId`)", "CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT NOT NULL, `endTimeColor` TEXT NOT NULL, `nameColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `separatorColor` TEXT NOT NULL, `arrowColor` TEXT NOT NULL, `countdownTimeColor` TEXT NOT NULL, `countdownNameColor` TEXT NOT NULL, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This last batch holds the final index, the Close `user` table and
                // room_master_table with a single row. INSERT OR REPLACE on the constant id 42
                // overwrites that row on a repeated run instead of adding a second one, so the
                // table keeps one identity hash. The hash string is different in each of the three
                // branches.
                StringBuilderFactory.execAll(db, "CREATE INDEX IF NOT EXISTS `timetableTimeSlotTimetableUuid` ON `timetable_time_slot` (`timetableUuid`)", "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `userProfileImageUpdatedAt` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c127df7f7d1dff8c0fccbfc19a91c9b')");
                // Returning here keeps the switch from falling through into the SportId
                // statements.
                return;
            }
            // The SportId branch creates one table plus the room_master_table bookkeeping, through
            // three separate execSQL calls instead of a batched helper.
            case 1: {
                // age is an optional INTEGER alongside date_of_birth, which is also INTEGER here,
                // unlike the TEXT date_of_birth in the Event profile table. avatar, first_name and
                // last_name are the NOT NULL columns besides id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` INTEGER, `email` TEXT, `country` TEXT, `gender` TEXT, `avatar` TEXT NOT NULL, `age` INTEGER, PRIMARY KEY(`id`))");
                // room_master_table is created by the same statement in all three branches, so its
                // shape is identical in every database and only the stored hash differs.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the same INSERT OR REPLACE on id 42 as the Close branch, with this
                // database's own hash string.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')");
                return;
            }
            // Event schema. Many columns whose names suggest collections, such as positions,
            // timelines, statistics, items, rankings and pois, are single TEXT columns.
            // weather_hourly is the only table here that declares a foreign key.
            default: {
                // live_passing has the composite key (chip_code, race_id). Chip "A1" can therefore
                // have one row in race 10 and another in race 11, but a second row for "A1" in
                // race 10 conflicts with the first. event, timeline and race are each keyed by a
                // single integer id without AUTOINCREMENT.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `color_primary_dark` TEXT, `color_secondary_dark` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `results_url` TEXT, `features` TEXT NOT NULL, `access_denied` INTEGER NOT NULL, `hide_country_option` INTEGER NOT NULL, `external_link` TEXT, `close_code` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `live_passing` (`chip_code` TEXT NOT NULL, `participant` TEXT NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, `delayed_time` INTEGER, PRIMARY KEY(`chip_code`, `race_id`))", "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `has_gps_timelines` INTEGER NOT NULL, `timelines` TEXT NOT NULL, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`))");
                // participant gets four indexes, two of them named `Order` and `Start number`. The
                // backticks allow a keyword and a space inside these names, and the column `order`
                // needs them for the same reason. validateEventSchema looks for these exact names,
                // spaces and capitals included.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `paused_at` TEXT, `order` INTEGER, `gps_enabled` INTEGER, `can_be_followed` INTEGER, `tracx_plus` INTEGER, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)", "CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)", "CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)");
                // `Following + Race ID` covers (is_following, race_id) in that order. It can serve
                // queries that filter on is_following alone or on both columns, but not on race_id
                // alone. ranking_filter's key is (rankingId, eventId), so it holds one filter row
                // per ranking per event.
                StringBuilderFactory.execAll(db, "CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)", "CREATE TABLE IF NOT EXISTS `participant_splits` (`participantId` INTEGER NOT NULL, `splits` TEXT NOT NULL, PRIMARY KEY(`participantId`))", "CREATE TABLE IF NOT EXISTS `participant_multisport_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT NOT NULL, PRIMARY KEY(`participantId`))", "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))");
                // sponsor_category and weather_alerts are the only tables in this branch with an
                // AUTOINCREMENT id. contact_info and profile are keyed by a plain integer id, and
                // profile stores date_of_birth as TEXT, whereas the SportId user table stores it
                // as INTEGER.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))", "CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)", "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `newsletter` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ranking is keyed by (id, race_id), so the same ranking id may appear once per
                // race. rankings_cache, keyed by (eventId, rankingId), and poi_cache, keyed by
                // (eventId, raceId), likewise hold one row per pair. Writing an existing pair
                // again conflicts unless the insert replaces the row.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`, `race_id`))", "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))", "CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))");
                // Every column of events_overview and favourite_events_cache is NOT NULL.
                // event_filter is the opposite: every column except id is nullable, including
                // sort_desc as a nullable INTEGER, so a row with only an id is valid.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_after` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // gps_live_tracking_session requires all six of its columns, including race,
                // lastPassing, serviceType and state, so a row cannot be stored without every one
                // of them. The cache tables in this batch each key one required TEXT value by
                // eventId.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `race` TEXT NOT NULL, `lastPassing` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // weather_hourly references weather_day through dayDate = date with ON DELETE
                // CASCADE. Deleting the weather_day row for a date removes every hourly row whose
                // dayDate equals it, provided foreign keys are on; onOpen turns them on for this
                // database. weather_day is created earlier in the same batch, and both tables are
                // keyed by TEXT values rather than integers.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `participant_passings` (`participantId` INTEGER NOT NULL, `passings` TEXT NOT NULL, PRIMARY KEY(`participantId`))", "CREATE TABLE IF NOT EXISTS `weather_day` (`date` TEXT NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `maxUvIndex` INTEGER NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`date`))", "CREATE TABLE IF NOT EXISTS `weather_hourly` (`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`dateTime`), FOREIGN KEY(`dayDate`) REFERENCES `weather_day`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_weather_hourly_dayDate` ON `weather_hourly` (`dayDate`)");
                // current_weather has a TEXT id and, unlike weather_day, weather_hourly and
                // weather_alerts, a nullable selectedEventId. The batch ends with the same
                // room_master_table statements as the other branches, using this database's own
                // hash.
                StringBuilderFactory.execAll(db, "CREATE TABLE IF NOT EXISTS `current_weather` (`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` TEXT, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2c6a19957a5cd4c0a0bce0f4295ecd6')");
                return;
            }
        }
    }

    /**
     * Drops every table that createAllTables creates for the selected database, in the same order:
     * 30 for Close, 1 for SportId and 29 for Event. IF EXISTS lets it run on a partly built
     * database, and SQLite drops a table's indexes with it, so no DROP INDEX is needed.
     * room_master_table and sqlite_sequence are not dropped. After the drops, each branch checks
     * the database object's callbacks list.
     */
    @Override
    public void dropAllTables(DeleteAdapter db) {
        // Each branch reads callbacks from its own concrete database class only after all of its
        // drops have been issued, so the tables are already gone whichever way that check ends.
        switch (this.version) {
            case 0: {
                // The Close tables are dropped in the order createAllTables creates them. Each
                // DROP TABLE IF EXISTS does nothing for a name that is absent, so this still
                // completes after a failed or partial create.
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `app_user`", "DROP TABLE IF EXISTS `chat`", "DROP TABLE IF EXISTS `chat_message`", "DROP TABLE IF EXISTS `chat_message_x_purchased_item_collection`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `chat_message_x_shop_product`", "DROP TABLE IF EXISTS `chat_message_x_timetable`", "DROP TABLE IF EXISTS `chat_storage`", "DROP TABLE IF EXISTS `event_type_translation`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `geofence_entity`", "DROP TABLE IF EXISTS `image_meta`", "DROP TABLE IF EXISTS `invitation`", "DROP TABLE IF EXISTS `local_chat_state`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `photo_filter`", "DROP TABLE IF EXISTS `preloaded_chat_message`", "DROP TABLE IF EXISTS `public_image`", "DROP TABLE IF EXISTS `publisher`");
                // The purchase tables appear here in creation order: collection, item and
                // property, followed by queue_item.
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `purchased_item_collection`", "DROP TABLE IF EXISTS `purchased_item`", "DROP TABLE IF EXISTS `purchased_item_property`", "DROP TABLE IF EXISTS `queue_item`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `shop_product`", "DROP TABLE IF EXISTS `shop_product_property`", "DROP TABLE IF EXISTS `show`", "DROP TABLE IF EXISTS `survey`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `survey_answer`", "DROP TABLE IF EXISTS `survey_question`", "DROP TABLE IF EXISTS `survey_question_option`", "DROP TABLE IF EXISTS `timetable`");
                // The last two tables are dropped with direct execSQL calls. The seven execAll
                // calls above carry 28 names, which leaves timetable_time_slot and user out of the
                // 30.
                db.execSQL("DROP TABLE IF EXISTS `timetable_time_slot`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // callbacks is read from the concrete CloseDatabase_Impl. The cast holds because
                // version 0 is only ever set by the CloseDatabase_Impl constructor.
                ArrayList callbacks = ((CloseDatabase_Impl) this.database).callbacks;
                // A null list ends the method normally, after the drops.
                if (callbacks == null) {
                    return;
                }
                // An empty list also returns normally, because hasNext is false. Only a list with
                // at least one element reaches callbackError, which receives the iterator still
                // positioned before that first element; its result is what gets thrown.
                Iterator iterator = callbacks.iterator();
                // Any registered callback is treated as an error.
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
            // SportId drops only `user`, then runs the same callback check against
            // SportIdDatabase_Impl.
            case 1: {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // As in the Close branch, a null list returns at once, an empty list returns after
                // the hasNext check, and any element leads to the thrown callbackError result.
                ArrayList callbacks = ((SportIdDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
            // The Event branch drops 29 tables: seven batches of four plus weather_alerts on its
            // own. weather_hourly follows weather_day here, in the same order as they were
            // created.
            default: {
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `event`", "DROP TABLE IF EXISTS `timeline`", "DROP TABLE IF EXISTS `live_passing`", "DROP TABLE IF EXISTS `race`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `participant`", "DROP TABLE IF EXISTS `participant_splits`", "DROP TABLE IF EXISTS `participant_multisport_stats`", "DROP TABLE IF EXISTS `ranking_filter`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `timetable_cache`", "DROP TABLE IF EXISTS `contact_info`", "DROP TABLE IF EXISTS `sponsor_category`", "DROP TABLE IF EXISTS `profile`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `notifications_cache`", "DROP TABLE IF EXISTS `ranking`", "DROP TABLE IF EXISTS `rankings_cache`", "DROP TABLE IF EXISTS `poi_cache`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `events_overview`", "DROP TABLE IF EXISTS `favourite_events_cache`", "DROP TABLE IF EXISTS `event_filter`", "DROP TABLE IF EXISTS `article`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `list_shortcuts_cache`", "DROP TABLE IF EXISTS `shortcuts`", "DROP TABLE IF EXISTS `anonymous_settings`", "DROP TABLE IF EXISTS `gps_live_tracking_session`");
                StringBuilderFactory.execAll(db, "DROP TABLE IF EXISTS `participant_passings`", "DROP TABLE IF EXISTS `weather_day`", "DROP TABLE IF EXISTS `weather_hourly`", "DROP TABLE IF EXISTS `current_weather`");
                // weather_alerts is the 29th name, left over after the seven batches of four.
                db.execSQL("DROP TABLE IF EXISTS `weather_alerts`");
                // The same null, empty and non-empty handling as the Close branch, applied to
                // EventDatabase_Impl.
                ArrayList callbacks = ((EventDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
        }
    }

    /**
     * Issues no SQL on db. Each branch only performs the callbacks check on its database object.
     * With a null or empty callbacks list it returns without effect, and with at least one element
     * it throws whatever callbackError returns for the iterator.
     */
    @Override
    public void onCreate(DeleteAdapter db) {
        // The three branches differ only in which concrete class the callbacks list is read from,
        // and that class follows from version through the constructors.
        switch (this.version) {
            case 0: {
                // The cast matches the CloseDatabase_Impl constructor, the only one that stores
                // version 0.
                ArrayList callbacks = ((CloseDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
            case 1: {
                // The SportIdDatabase_Impl list is checked the same way as the Close list.
                ArrayList callbacks = ((SportIdDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
            default: {
                // The default branch reads the list from EventDatabase_Impl, the class paired with
                // version 2.
                ArrayList callbacks = ((EventDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
        }
    }

    @Override
    public void onOpen(DeleteAdapter db) {
        switch (this.version) {
            // sqliteDatabase is overwritten on each open, so it refers to the most recently opened
            // connection.
            case 0: {
                ((CloseDatabase_Impl) this.database).sqliteDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                ((CloseDatabase_Impl) this.database).onDatabaseOpened(db);
                // The callback check runs last, after the connection has been stored and
                // onDatabaseOpened has returned.
                ArrayList callbacks = ((CloseDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
            case 1: {
                ((SportIdDatabase_Impl) this.database).sqliteDatabase = db;
                ((SportIdDatabase_Impl) this.database).onDatabaseOpened(db);
                // This is the same callback check as the Close branch, run after onDatabaseOpened.
                ArrayList callbacks = ((SportIdDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
            default: {
                ((EventDatabase_Impl) this.database).sqliteDatabase = db;
                // Turned on for the Event database so that weather_hourly rows follow their
                // weather_day row on delete; that is the only foreign key in this schema.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((EventDatabase_Impl) this.database).onDatabaseOpened(db);
                // The callbacks list is read after onDatabaseOpened, as in the other two branches.
                ArrayList callbacks = ((EventDatabase_Impl) this.database).callbacks;
                if (callbacks == null) {
                    return;
                }
                Iterator iterator = callbacks.iterator();
                if (iterator.hasNext()) {
                    throw StringBuilderFactory.callbackError(iterator);
                }
                return;
            }
        }
    }

    @Override
    public void onPreMigrate(DeleteAdapter db) {
        // Nothing to do before a migration, whichever database this is.
        switch (this.version) {
        }
    }

    /**
     * After a migration, each branch passes db to d_2.p and returns. The three branches are
     * identical, so the version does not change what runs here.
     */
    @Override
    public void onPostMigrate(DeleteAdapter db) {
        switch (this.version) {
            case 0: {
                com.bumptech.glide.d_2.p(db);
                return;
            }
            case 1: {
                com.bumptech.glide.d_2.p(db);
                return;
            }
            default: {
                com.bumptech.glide.d_2.p(db);
                return;
            }
        }
    }

    /**
     * Compares the live schema with the one this class expects and returns a
     * ProfileSetupImageFragmentFactory. On success it carries (null, true), so every table
     * matched; otherwise it carries a text about the first mismatching table and false. The Close
     * and Event checks sit in validateCloseSchema and validateEventSchema, while the single
     * SportId table is checked inline.
     */
    @Override
    public ProfileSetupImageFragmentFactory onValidateSchema(DeleteAdapter db) {
        switch (this.version) {
            case 0: {
                return validateCloseSchema(db);
            }
            case 1: {
                // Capacity 9 equals the number of columns in the SportId user table: eight put
                // calls here plus age, which is handed to putColumnAndCreateSet below.
                HashMap columns = new HashMap(9);
                // The Column arguments line up with the CREATE statement. The first is the
                // column's position within the primary key (1 for id, 0 for every other column),
                // the second is 1 throughout, then come the name and SQL type, a null, and finally
                // true for each NOT NULL column. date_of_birth, email, country, gender and age
                // therefore pass false.
                columns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                columns.put("first_name", new Column(0, 1, "first_name", "TEXT", null, true));
                columns.put("last_name", new Column(0, 1, "last_name", "TEXT", null, true));
                columns.put("date_of_birth", new Column(0, 1, "date_of_birth", "INTEGER", null, false));
                columns.put("email", new Column(0, 1, "email", "TEXT", null, false));
                columns.put("country", new Column(0, 1, "country", "TEXT", null, false));
                columns.put("gender", new Column(0, 1, "gender", "TEXT", null, false));
                columns.put("avatar", new Column(0, 1, "avatar", "TEXT", null, true));
                // The last column is handed to this helper together with the map, and the returned
                // set becomes foreignKeys. The trailing 0 matches the number of ForeignKey objects
                // added afterwards, which is none for this table.
                HashSet foreignKeys = StringBuilderFactory.putColumnAndCreateSet(columns, "age", new Column(0, 1, "age", "INTEGER", null, false), 0);
                // No indices are expected, matching the SportId branch of createAllTables, which
                // has no CREATE INDEX.
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("user", columns, foreignKeys, indices);
                // found comes from b_2.E for the table name; the equals call against expected is
                // the only test applied to it.
                TableInfo found = com.google.common.util.concurrent.b_2.E(db, "user");
                // A match returns (null, true), the same success value the two private validators
                // return.
                if (expected.equals(found)) {
                    return new ProfileSetupImageFragmentFactory(null, true);
                }
                // On a mismatch, the message starts with the table name and its model class,
                // followed by the expected TableInfo, the "\n Found:\n" separator and the found
                // TableInfo, all joined by StringBuilderFactory.concat.
                return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("user(nu.veldezo.sportid.data.model.User).\n Expected:\n", expected, "\n Found:\n", found), false);
            }
            default: {
                return validateEventSchema(db);
            }
        }
    }

    /**
     * Checks the 30 Close tables one at a time, in the order createAllTables creates them, and
     * returns at the first table whose TableInfo differs from the expected one; tables after it
     * are not read at all. Each block builds the column map, the foreign-key set and the index
     * set, wraps them in a TableInfo, reads the actual table with TableInfo.read and compares the
     * two. Mismatch text comes from ImageLoader.describeMismatch, given a label, the expected
     * value and the found value.
     */
    private ProfileSetupImageFragmentFactory validateCloseSchema(DeleteAdapter db) {
        // Capacity 26 is the app_user column count: 25 put calls here plus
        // deviceParametersChanged, which is passed to newHashSetOf below.
        HashMap columns = new HashMap(26);
        // internalAppUserId is the only app_user column with primary-key position 1; all the
        // others pass 0. The last argument follows NOT NULL in the CREATE statement: true here,
        // and false for userId through firebaseToken, which the SQL leaves nullable.
        columns.put("internalAppUserId", new Column(1, 1, "internalAppUserId", "INTEGER", null, true));
        columns.put("userId", new Column(0, 1, "userId", "INTEGER", null, false));
        columns.put("nickname", new Column(0, 1, "nickname", "TEXT", null, false));
        columns.put("dateOfBirth", new Column(0, 1, "dateOfBirth", "INTEGER", null, false));
        columns.put("countryCode", new Column(0, 1, "countryCode", "TEXT", null, false));
        columns.put("phoneNumberCountryCode", new Column(0, 1, "phoneNumberCountryCode", "TEXT", null, false));
        columns.put("phoneNumber", new Column(0, 1, "phoneNumber", "TEXT", null, false));
        columns.put("preferredLanguages", new Column(0, 1, "preferredLanguages", "TEXT", null, false));
        columns.put("apiToken", new Column(0, 1, "apiToken", "TEXT", null, false));
        columns.put("publicId", new Column(0, 1, "publicId", "TEXT", null, false));
        columns.put("deviceDescription", new Column(0, 1, "deviceDescription", "TEXT", null, false));
        columns.put("firebaseToken", new Column(0, 1, "firebaseToken", "TEXT", null, false));
        // The four askedFor columns are nullable INTEGERs, so each of them passes false.
        columns.put("askedForCameraPermission", new Column(0, 1, "askedForCameraPermission", "INTEGER", null, false));
        columns.put("askedForContactPermission", new Column(0, 1, "askedForContactPermission", "INTEGER", null, false));
        columns.put("askedForLocationPermission", new Column(0, 1, "askedForLocationPermission", "INTEGER", null, false));
        columns.put("askedForReadExternalStoragePermission", new Column(0, 1, "askedForReadExternalStoragePermission", "INTEGER", null, false));
        // The six can… columns and hasLocationServicesEnabled are TEXT NOT NULL, so they pass
        // true, unlike the nullable askedFor columns just above.
        columns.put("canReceivePushNotifications", new Column(0, 1, "canReceivePushNotifications", "TEXT", null, true));
        columns.put("canUseLocationServicesAlways", new Column(0, 1, "canUseLocationServicesAlways", "TEXT", null, true));
        columns.put("canUseLocationServicesWhenInUse", new Column(0, 1, "canUseLocationServicesWhenInUse", "TEXT", null, true));
        columns.put("canAccessContacts", new Column(0, 1, "canAccessContacts", "TEXT", null, true));
        columns.put("canAccessCamera", new Column(0, 1, "canAccessCamera", "TEXT", null, true));
        columns.put("canAccessMedia", new Column(0, 1, "canAccessMedia", "TEXT", null, true));
        columns.put("hasLocationServicesEnabled", new Column(0, 1, "hasLocationServicesEnabled", "TEXT", null, true));
        columns.put("appVersion", new Column(0, 1, "appVersion", "TEXT", null, false));
        columns.put("appUserDataChanged", new Column(0, 1, "appUserDataChanged", "INTEGER", null, true));
        // The last column goes to AppUiHelpers.newHashSetOf together with the map. Its result is
        // used as the foreign-key set, and the 0 matches the fact that no ForeignKey is added for
        // app_user.
        HashSet foreignKeys = AppUiHelpers.newHashSetOf(columns, "deviceParametersChanged", new Column(0, 1, "deviceParametersChanged", "INTEGER", null, true), 0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("app_user", columns, foreignKeys, indices);
        // TableInfo.read supplies the actual definition here. This validator reads with
        // TableInfo.read, while the SportId and Event checks use b_2.E.
        TableInfo found = TableInfo.read(db, "app_user");
        // A mismatch returns straight away, so while app_user does not match, no later table is
        // compared.
        if (!expected.equals(found)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("app_user(com.garnoro.close.model.AppUser).\n Expected:\n", expected, found), false);
        }
        // chat has eight columns, with id as the primary key and every column NOT NULL, publicId
        // included.
        HashMap columns2 = new HashMap(8);
        columns2.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns2.put("showId", new Column(0, 1, "showId", "INTEGER", null, true));
        columns2.put("adminUserId", new Column(0, 1, "adminUserId", "INTEGER", null, true));
        columns2.put("unreadMessages", new Column(0, 1, "unreadMessages", "INTEGER", null, true));
        columns2.put("userIds", new Column(0, 1, "userIds", "TEXT", null, true));
        columns2.put("invitedUserIds", new Column(0, 1, "invitedUserIds", "TEXT", null, true));
        columns2.put("invitedPhoneNumbers", new Column(0, 1, "invitedPhoneNumbers", "TEXT", null, true));
        HashSet foreignKeys2 = AppUiHelpers.newHashSetOf(columns2, "publicId", new Column(0, 1, "publicId", "TEXT", null, true), 0);
        HashSet indices2 = new HashSet(0);
        TableInfo expected2 = new TableInfo("chat", columns2, foreignKeys2, indices2);
        TableInfo found2 = TableInfo.read(db, "chat");
        if (!expected2.equals(found2)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("chat(com.garnoro.close.model.Chat).\n Expected:\n", expected2, found2), false);
        }
        // chat_message has 23 columns keyed by uuid. localStateFlags, the 23rd, is passed through
        // the helper with a foreign-key count of 0.
        HashMap columns3 = new HashMap(23);
        columns3.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns3.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns3.put("sticky", new Column(0, 1, "sticky", "INTEGER", null, true));
        columns3.put("fromUserId", new Column(0, 1, "fromUserId", "INTEGER", null, true));
        columns3.put("toUserId", new Column(0, 1, "toUserId", "INTEGER", null, true));
        columns3.put("messageTime", new Column(0, 1, "messageTime", "INTEGER", null, true));
        columns3.put("type", new Column(0, 1, "type", "TEXT", null, true));
        columns3.put("body", new Column(0, 1, "body", "TEXT", null, false));
        columns3.put("buttonText", new Column(0, 1, "buttonText", "TEXT", null, false));
        columns3.put("url", new Column(0, 1, "url", "TEXT", null, false));
        columns3.put("openUrlInApp", new Column(0, 1, "openUrlInApp", "INTEGER", null, true));
        columns3.put("width", new Column(0, 1, "width", "INTEGER", null, true));
        columns3.put("height", new Column(0, 1, "height", "INTEGER", null, true));
        columns3.put("origin", new Column(0, 1, "origin", "TEXT", null, true));
        columns3.put("backgroundColor", new Column(0, 1, "backgroundColor", "TEXT", null, false));
        columns3.put("textColor", new Column(0, 1, "textColor", "TEXT", null, false));
        columns3.put("carousel", new Column(0, 1, "carousel", "TEXT", null, false));
        columns3.put("carouselSortOrder", new Column(0, 1, "carouselSortOrder", "INTEGER", null, false));
        columns3.put("title", new Column(0, 1, "title", "TEXT", null, false));
        columns3.put("description", new Column(0, 1, "description", "TEXT", null, false));
        columns3.put("sortOrder", new Column(0, 1, "sortOrder", "INTEGER", null, true));
        columns3.put("updatedAt", new Column(0, 1, "updatedAt", "INTEGER", null, true));
        HashSet foreignKeys3 = AppUiHelpers.newHashSetOf(columns3, "localStateFlags", new Column(0, 1, "localStateFlags", "INTEGER", null, true), 0);
        HashSet indices3 = new HashSet(0);
        TableInfo expected3 = new TableInfo("chat_message", columns3, foreignKeys3, indices3);
        TableInfo found3 = TableInfo.read(db, "chat_message");
        if (!expected3.equals(found3)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("chat_message(com.garnoro.close.model.ChatMessage).\n Expected:\n", expected3, found3), false);
        }
        // Capacity 2 covers the two junction columns. chatMessageUuid has primary-key position 1
        // and purchasedItemCollectionUuid position 2, matching PRIMARY KEY(`chatMessageUuid`,
        // `purchasedItemCollectionUuid`); swapping the numbers would describe the key in the other
        // order.
        HashMap columns4 = new HashMap(2);
        columns4.put("chatMessageUuid", new Column(1, 1, "chatMessageUuid", "TEXT", null, true));
        // The count 2 matches the two ForeignKey objects added on the next lines.
        HashSet foreignKeys4 = AppUiHelpers.newHashSetOf(columns4, "purchasedItemCollectionUuid", new Column(2, 1, "purchasedItemCollectionUuid", "TEXT", null, true), 2);
        // ForeignKey takes the referenced table, then the ON DELETE action, then the ON UPDATE
        // action, then the local and referenced column lists. The order of the two actions shows
        // in local_chat_state below, where "CASCADE" comes second for an ON DELETE CASCADE clause.
        // Both actions are NO ACTION for junction rows.
        foreignKeys4.add(new ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList("chatMessageUuid"), Arrays.asList("uuid")));
        foreignKeys4.add(new ForeignKey("purchased_item_collection", "NO ACTION", "NO ACTION", Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("uuid")));
        // Two indexes are expected, named exactly as in the CREATE INDEX statements, with one ASC
        // entry per column. Every Index in this class passes false for its second argument, and
        // every index created above is created without UNIQUE.
        HashSet indices4 = new HashSet(2);
        indices4.add(new Index("chatMessagePurchasedItemCollectionChatMessageUuid", false, Arrays.asList("chatMessageUuid"), Arrays.asList("ASC")));
        indices4.add(new Index("chatMessagePurchasedItemCollectionUuid", false, Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("ASC")));
        TableInfo expected4 = new TableInfo("chat_message_x_purchased_item_collection", columns4, foreignKeys4, indices4);
        TableInfo found4 = TableInfo.read(db, "chat_message_x_purchased_item_collection");
        if (!expected4.equals(found4)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("chat_message_x_purchased_item_collection(com.garnoro.close.model.ChatMessagePurchasedItemCollection).\n Expected:\n", expected4, found4), false);
        }
        // This block has the same shape as the previous one, with shop_product in place of
        // purchased_item_collection and its own pair of index names.
        HashMap columns5 = new HashMap(2);
        columns5.put("chatMessageUuid", new Column(1, 1, "chatMessageUuid", "TEXT", null, true));
        HashSet foreignKeys5 = AppUiHelpers.newHashSetOf(columns5, "shopProductUuid", new Column(2, 1, "shopProductUuid", "TEXT", null, true), 2);
        foreignKeys5.add(new ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList("chatMessageUuid"), Arrays.asList("uuid")));
        foreignKeys5.add(new ForeignKey("shop_product", "NO ACTION", "NO ACTION", Arrays.asList("shopProductUuid"), Arrays.asList("uuid")));
        HashSet indices5 = new HashSet(2);
        indices5.add(new Index("chatMessageShopProductChatMessageUuid", false, Arrays.asList("chatMessageUuid"), Arrays.asList("ASC")));
        indices5.add(new Index("chatMessageShopProductShopProductUuid", false, Arrays.asList("shopProductUuid"), Arrays.asList("ASC")));
        TableInfo expected5 = new TableInfo("chat_message_x_shop_product", columns5, foreignKeys5, indices5);
        TableInfo found5 = TableInfo.read(db, "chat_message_x_shop_product");
        if (!expected5.equals(found5)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("chat_message_x_shop_product(com.garnoro.close.model.ChatMessageShopProduct).\n Expected:\n", expected5, found5), false);
        }
        // This block repeats the junction shape for chat_message_x_timetable, linking chat
        // messages to timetable uuids.
        HashMap columns6 = new HashMap(2);
        columns6.put("chatMessageUuid", new Column(1, 1, "chatMessageUuid", "TEXT", null, true));
        HashSet foreignKeys6 = AppUiHelpers.newHashSetOf(columns6, "timetableUuid", new Column(2, 1, "timetableUuid", "TEXT", null, true), 2);
        foreignKeys6.add(new ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList("chatMessageUuid"), Arrays.asList("uuid")));
        foreignKeys6.add(new ForeignKey("timetable", "NO ACTION", "NO ACTION", Arrays.asList("timetableUuid"), Arrays.asList("uuid")));
        HashSet indices6 = new HashSet(2);
        indices6.add(new Index("chatMessageTimetableChatMessageUuid", false, Arrays.asList("chatMessageUuid"), Arrays.asList("ASC")));
        indices6.add(new Index("chatMessageTimetableTimetableUuid", false, Arrays.asList("timetableUuid"), Arrays.asList("ASC")));
        TableInfo expected6 = new TableInfo("chat_message_x_timetable", columns6, foreignKeys6, indices6);
        TableInfo found6 = TableInfo.read(db, "chat_message_x_timetable");
        if (!expected6.equals(found6)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("chat_message_x_timetable(com.garnoro.close.model.ChatMessageTimetable).\n Expected:\n", expected6, found6), false);
        }
        // chat_storage's id has primary-key position 1 even though it is an AUTOINCREMENT column.
        // Nothing in these Column arguments marks AUTOINCREMENT; only the key position, type and
        // NOT NULL are given.
        HashMap columns7 = new HashMap(6);
        columns7.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns7.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns7.put("showId", new Column(0, 1, "showId", "INTEGER", null, true));
        columns7.put("type", new Column(0, 1, "type", "TEXT", null, true));
        columns7.put("name", new Column(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys7 = AppUiHelpers.newHashSetOf(columns7, "value", new Column(0, 1, "value", "TEXT", null, true), 0);
        HashSet indices7 = new HashSet(0);
        TableInfo expected7 = new TableInfo("chat_storage", columns7, foreignKeys7, indices7);
        TableInfo found7 = TableInfo.read(db, "chat_storage");
        if (!expected7.equals(found7)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("chat_storage(com.garnoro.close.model.ChatStorage).\n Expected:\n", expected7, found7), false);
        }
        // event_type_translation declares id last, as in its CREATE statement, and id still
        // carries primary-key position 1 when it is passed to the helper.
        HashMap columns8 = new HashMap(4);
        columns8.put("eventType", new Column(0, 1, "eventType", "TEXT", null, true));
        columns8.put("label", new Column(0, 1, "label", "TEXT", null, true));
        columns8.put("translation", new Column(0, 1, "translation", "TEXT", null, true));
        HashSet foreignKeys8 = AppUiHelpers.newHashSetOf(columns8, "id", new Column(1, 1, "id", "INTEGER", null, true), 0);
        HashSet indices8 = new HashSet(0);
        TableInfo expected8 = new TableInfo("event_type_translation", columns8, foreignKeys8, indices8);
        TableInfo found8 = TableInfo.read(db, "event_type_translation");
        if (!expected8.equals(found8)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("event_type_translation(com.garnoro.close.model.EventTypeTranslation).\n Expected:\n", expected8, found8), false);
        }
        // geofence_entity has 14 columns. latitude, longitude and radius are REAL NOT NULL,
        // message and the two date-time columns are optional, and id again comes last as the key.
        HashMap columns9 = new HashMap(14);
        columns9.put("geofenceId", new Column(0, 1, "geofenceId", "INTEGER", null, true));
        columns9.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns9.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns9.put("city", new Column(0, 1, "city", "TEXT", null, true));
        columns9.put("country", new Column(0, 1, "country", "TEXT", null, true));
        columns9.put("latitude", new Column(0, 1, "latitude", "REAL", null, true));
        columns9.put("longitude", new Column(0, 1, "longitude", "REAL", null, true));
        columns9.put("radius", new Column(0, 1, "radius", "REAL", null, true));
        columns9.put("type", new Column(0, 1, "type", "TEXT", null, true));
        columns9.put("showPushNotification", new Column(0, 1, "showPushNotification", "INTEGER", null, true));
        columns9.put("message", new Column(0, 1, "message", "TEXT", null, false));
        columns9.put("startDateTime", new Column(0, 1, "startDateTime", "INTEGER", null, false));
        columns9.put("endDateTime", new Column(0, 1, "endDateTime", "INTEGER", null, false));
        HashSet foreignKeys9 = AppUiHelpers.newHashSetOf(columns9, "id", new Column(1, 1, "id", "INTEGER", null, true), 0);
        HashSet indices9 = new HashSet(0);
        TableInfo expected9 = new TableInfo("geofence_entity", columns9, foreignKeys9, indices9);
        TableInfo found9 = TableInfo.read(db, "geofence_entity");
        if (!expected9.equals(found9)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("geofence_entity(com.garnoro.close.model.GeofenceEntity).\n Expected:\n", expected9, found9), false);
        }
        // image_meta is keyed by the TEXT imageKey, and capacity 6 covers its six NOT NULL
        // columns.
        HashMap columns10 = new HashMap(6);
        columns10.put("imageKey", new Column(1, 1, "imageKey", "TEXT", null, true));
        columns10.put("width", new Column(0, 1, "width", "INTEGER", null, true));
        columns10.put("height", new Column(0, 1, "height", "INTEGER", null, true));
        columns10.put("format", new Column(0, 1, "format", "TEXT", null, true));
        columns10.put("imagePath", new Column(0, 1, "imagePath", "TEXT", null, true));
        HashSet foreignKeys10 = AppUiHelpers.newHashSetOf(columns10, "updatedAt", new Column(0, 1, "updatedAt", "INTEGER", null, true), 0);
        HashSet indices10 = new HashSet(0);
        TableInfo expected10 = new TableInfo("image_meta", columns10, foreignKeys10, indices10);
        TableInfo found10 = TableInfo.read(db, "image_meta");
        if (!expected10.equals(found10)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("image_meta(com.garnoro.close.model.ImageMeta).\n Expected:\n", expected10, found10), false);
        }
        // invitation's purchasedItemCollectionUuid is checked as a plain NOT NULL TEXT column.
        // With 0 passed to the helper and nothing added afterwards, no foreign key is expected for
        // it.
        HashMap columns11 = new HashMap(5);
        columns11.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns11.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns11.put("showId", new Column(0, 1, "showId", "INTEGER", null, true));
        columns11.put("invitedByUserId", new Column(0, 1, "invitedByUserId", "INTEGER", null, true));
        HashSet foreignKeys11 = AppUiHelpers.newHashSetOf(columns11, "purchasedItemCollectionUuid", new Column(0, 1, "purchasedItemCollectionUuid", "TEXT", null, true), 0);
        HashSet indices11 = new HashSet(0);
        TableInfo expected11 = new TableInfo("invitation", columns11, foreignKeys11, indices11);
        TableInfo found11 = TableInfo.read(db, "invitation");
        if (!expected11.equals(found11)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("invitation(com.garnoro.close.model.Invitation).\n Expected:\n", expected11, found11), false);
        }
        // In local_chat_state, lastOpenedTabIndex is the only nullable column; the key is
        // localChatStateId.
        HashMap columns12 = new HashMap(7);
        columns12.put("localChatStateId", new Column(1, 1, "localChatStateId", "INTEGER", null, true));
        columns12.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns12.put("notDownloadedChatMessages", new Column(0, 1, "notDownloadedChatMessages", "INTEGER", null, true));
        columns12.put("unreadChatMessages", new Column(0, 1, "unreadChatMessages", "INTEGER", null, true));
        columns12.put("unreadInfoMessages", new Column(0, 1, "unreadInfoMessages", "INTEGER", null, true));
        columns12.put("lastOpenedTabIndex", new Column(0, 1, "lastOpenedTabIndex", "INTEGER", null, false));
        // The 1 matches the single ForeignKey added on the next line.
        HashSet foreignKeys12 = AppUiHelpers.newHashSetOf(columns12, "chatPresenceState", new Column(0, 1, "chatPresenceState", "TEXT", null, true), 1);
        // "CASCADE" in second place and "NO ACTION" in third correspond to ON UPDATE NO ACTION ON
        // DELETE CASCADE in the CREATE statement.
        foreignKeys12.add(new ForeignKey("chat", "CASCADE", "NO ACTION", Arrays.asList("chatId"), Arrays.asList("id")));
        HashSet indices12 = new HashSet(1);
        // index_local_chat_state_chatId covers the foreign-key column, and its name must equal the
        // one issued by createAllTables.
        indices12.add(new Index("index_local_chat_state_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
        TableInfo expected12 = new TableInfo("local_chat_state", columns12, foreignKeys12, indices12);
        TableInfo found12 = TableInfo.read(db, "local_chat_state");
        if (!expected12.equals(found12)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("local_chat_state(com.garnoro.close.model.LocalChatState).\n Expected:\n", expected12, found12), false);
        }
        // photoFilterId is an ordinary NOT NULL column with position 0. The primary key is the
        // AUTOINCREMENT id, which is passed last.
        HashMap columns13 = new HashMap(8);
        columns13.put("photoFilterId", new Column(0, 1, "photoFilterId", "INTEGER", null, true));
        columns13.put("showId", new Column(0, 1, "showId", "INTEGER", null, true));
        columns13.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns13.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns13.put("active", new Column(0, 1, "active", "INTEGER", null, true));
        columns13.put("startDateTime", new Column(0, 1, "startDateTime", "INTEGER", null, false));
        columns13.put("endDateTime", new Column(0, 1, "endDateTime", "INTEGER", null, false));
        HashSet foreignKeys13 = AppUiHelpers.newHashSetOf(columns13, "id", new Column(1, 1, "id", "INTEGER", null, true), 0);
        HashSet indices13 = new HashSet(0);
        TableInfo expected13 = new TableInfo("photo_filter", columns13, foreignKeys13, indices13);
        TableInfo found13 = TableInfo.read(db, "photo_filter");
        if (!expected13.equals(found13)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("photo_filter(com.garnoro.close.model.PhotoFilter).\n Expected:\n", expected13, found13), false);
        }
        // preloaded_chat_message has 27 columns keyed by uuid. hitDateTime, the 27th, is nullable
        // and goes through the helper with no foreign keys.
        HashMap columns14 = new HashMap(27);
        columns14.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns14.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns14.put("sticky", new Column(0, 1, "sticky", "INTEGER", null, true));
        columns14.put("fromUserId", new Column(0, 1, "fromUserId", "INTEGER", null, true));
        columns14.put("toUserId", new Column(0, 1, "toUserId", "INTEGER", null, true));
        columns14.put("messageTime", new Column(0, 1, "messageTime", "INTEGER", null, true));
        columns14.put("type", new Column(0, 1, "type", "TEXT", null, true));
        columns14.put("body", new Column(0, 1, "body", "TEXT", null, false));
        columns14.put("buttonText", new Column(0, 1, "buttonText", "TEXT", null, false));
        columns14.put("url", new Column(0, 1, "url", "TEXT", null, false));
        columns14.put("openUrlInApp", new Column(0, 1, "openUrlInApp", "INTEGER", null, true));
        columns14.put("width", new Column(0, 1, "width", "INTEGER", null, true));
        columns14.put("height", new Column(0, 1, "height", "INTEGER", null, true));
        columns14.put("origin", new Column(0, 1, "origin", "TEXT", null, true));
        columns14.put("backgroundColor", new Column(0, 1, "backgroundColor", "TEXT", null, false));
        columns14.put("textColor", new Column(0, 1, "textColor", "TEXT", null, false));
        columns14.put("infoSpaceSortOrder", new Column(0, 1, "infoSpaceSortOrder", "INTEGER", null, false));
        columns14.put("showPushNotification", new Column(0, 1, "showPushNotification", "INTEGER", null, true));
        columns14.put("triggerType", new Column(0, 1, "triggerType", "TEXT", null, true));
        columns14.put("triggerStartDateTime", new Column(0, 1, "triggerStartDateTime", "INTEGER", null, false));
        columns14.put("triggerEndDateTime", new Column(0, 1, "triggerEndDateTime", "INTEGER", null, false));
        columns14.put("triggerGeofenceId", new Column(0, 1, "triggerGeofenceId", "INTEGER", null, false));
        columns14.put("carousel", new Column(0, 1, "carousel", "TEXT", null, false));
        columns14.put("carouselSortOrder", new Column(0, 1, "carouselSortOrder", "INTEGER", null, false));
        columns14.put("title", new Column(0, 1, "title", "TEXT", null, false));
        columns14.put("description", new Column(0, 1, "description", "TEXT", null, false));
        HashSet foreignKeys14 = AppUiHelpers.newHashSetOf(columns14, "hitDateTime", new Column(0, 1, "hitDateTime", "INTEGER", null, false), 0);
        HashSet indices14 = new HashSet(0);
        TableInfo expected14 = new TableInfo("preloaded_chat_message", columns14, foreignKeys14, indices14);
        TableInfo found14 = TableInfo.read(db, "preloaded_chat_message");
        if (!expected14.equals(found14)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("preloaded_chat_message(com.garnoro.close.model.PreloadedChatMessage).\n Expected:\n", expected14, found14), false);
        }
        // public_image has five columns, all NOT NULL, keyed by imageKey.
        HashMap columns15 = new HashMap(5);
        columns15.put("imageKey", new Column(1, 1, "imageKey", "TEXT", null, true));
        columns15.put("url", new Column(0, 1, "url", "TEXT", null, true));
        columns15.put("width", new Column(0, 1, "width", "INTEGER", null, true));
        columns15.put("height", new Column(0, 1, "height", "INTEGER", null, true));
        HashSet foreignKeys15 = AppUiHelpers.newHashSetOf(columns15, "format", new Column(0, 1, "format", "TEXT", null, true), 0);
        HashSet indices15 = new HashSet(0);
        TableInfo expected15 = new TableInfo("public_image", columns15, foreignKeys15, indices15);
        TableInfo found15 = TableInfo.read(db, "public_image");
        if (!expected15.equals(found15)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("public_image(com.garnoro.close.model.PublicImage).\n Expected:\n", expected15, found15), false);
        }
        // privacyUrl is publisher's only nullable column; uuid and name are required.
        HashMap columns16 = new HashMap(4);
        columns16.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns16.put("uuid", new Column(0, 1, "uuid", "TEXT", null, true));
        columns16.put("name", new Column(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys16 = AppUiHelpers.newHashSetOf(columns16, "privacyUrl", new Column(0, 1, "privacyUrl", "TEXT", null, false), 0);
        HashSet indices16 = new HashSet(0);
        TableInfo expected16 = new TableInfo("publisher", columns16, foreignKeys16, indices16);
        TableInfo found16 = TableInfo.read(db, "publisher");
        if (!expected16.equals(found16)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("publisher(com.garnoro.close.model.Publisher).\n Expected:\n", expected16, found16), false);
        }
        // purchased_item_collection has a single column, so no put call precedes the helper: uuid,
        // the primary key, is passed only to newHashSetOf, and the capacity is 1.
        HashMap columns17 = new HashMap(1);
        HashSet foreignKeys17 = AppUiHelpers.newHashSetOf(columns17, "uuid", new Column(1, 1, "uuid", "TEXT", null, true), 0);
        HashSet indices17 = new HashSet(0);
        TableInfo expected17 = new TableInfo("purchased_item_collection", columns17, foreignKeys17, indices17);
        TableInfo found17 = TableInfo.read(db, "purchased_item_collection");
        if (!expected17.equals(found17)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("purchased_item_collection(com.garnoro.close.model.PurchasedItemCollection).\n Expected:\n", expected17, found17), false);
        }
        // purchased_item has 21 columns. uuid is the key, and purchasedItemCollectionUuid is NOT
        // NULL and carries the table's one foreign key.
        HashMap columns18 = new HashMap(21);
        columns18.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns18.put("purchasedItemCollectionUuid", new Column(0, 1, "purchasedItemCollectionUuid", "TEXT", null, true));
        columns18.put("typeCode", new Column(0, 1, "typeCode", "INTEGER", null, true));
        columns18.put("templateCode", new Column(0, 1, "templateCode", "INTEGER", null, true));
        columns18.put("sortOrder", new Column(0, 1, "sortOrder", "INTEGER", null, true));
        columns18.put("scanCode", new Column(0, 1, "scanCode", "TEXT", null, false));
        columns18.put("humanReadableCode", new Column(0, 1, "humanReadableCode", "TEXT", null, false));
        columns18.put("numberOfImages", new Column(0, 1, "numberOfImages", "INTEGER", null, true));
        columns18.put("numberOfTicketImages", new Column(0, 1, "numberOfTicketImages", "INTEGER", null, true));
        columns18.put("name", new Column(0, 1, "name", "TEXT", null, false));
        columns18.put("description", new Column(0, 1, "description", "TEXT", null, false));
        columns18.put("currency", new Column(0, 1, "currency", "TEXT", null, false));
        columns18.put("price", new Column(0, 1, "price", "INTEGER", null, false));
        columns18.put("tax", new Column(0, 1, "tax", "INTEGER", null, false));
        columns18.put("priceInclTax", new Column(0, 1, "priceInclTax", "INTEGER", null, false));
        columns18.put("infoUrl", new Column(0, 1, "infoUrl", "TEXT", null, false));
        columns18.put("infoButtonText", new Column(0, 1, "infoButtonText", "TEXT", null, false));
        columns18.put("buyMoreUrl", new Column(0, 1, "buyMoreUrl", "TEXT", null, false));
        columns18.put("buyMoreButtonText", new Column(0, 1, "buyMoreButtonText", "TEXT", null, false));
        columns18.put("receiver", new Column(0, 1, "receiver", "TEXT", null, false));
        HashSet foreignKeys18 = AppUiHelpers.newHashSetOf(columns18, "receiverState", new Column(0, 1, "receiverState", "TEXT", null, true), 1);
        // ON DELETE CASCADE from purchased_item_collection, matching the CREATE statement.
        foreignKeys18.add(new ForeignKey("purchased_item_collection", "CASCADE", "NO ACTION", Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("uuid")));
        HashSet indices18 = new HashSet(1);
        // The index name purchasedItemCollectionUuid equals its column name, as it is created.
        indices18.add(new Index("purchasedItemCollectionUuid", false, Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("ASC")));
        TableInfo expected18 = new TableInfo("purchased_item", columns18, foreignKeys18, indices18);
        TableInfo found18 = TableInfo.read(db, "purchased_item");
        if (!expected18.equals(found18)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("purchased_item(com.garnoro.close.model.PurchasedItem).\n Expected:\n", expected18, found18), false);
        }
        // purchased_item_property has nine columns, all NOT NULL. value, the ninth, is passed with
        // a count of 1 for the one cascading key to purchased_item.
        HashMap columns19 = new HashMap(9);
        columns19.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns19.put("purchasedItemUuid", new Column(0, 1, "purchasedItemUuid", "TEXT", null, true));
        columns19.put("groupCode", new Column(0, 1, "groupCode", "INTEGER", null, true));
        columns19.put("groupSortOrder", new Column(0, 1, "groupSortOrder", "INTEGER", null, true));
        columns19.put("groupName", new Column(0, 1, "groupName", "TEXT", null, true));
        columns19.put("keyCode", new Column(0, 1, "keyCode", "INTEGER", null, true));
        columns19.put("keySortOrder", new Column(0, 1, "keySortOrder", "INTEGER", null, true));
        columns19.put("keyName", new Column(0, 1, "keyName", "TEXT", null, true));
        HashSet foreignKeys19 = AppUiHelpers.newHashSetOf(columns19, "value", new Column(0, 1, "value", "TEXT", null, true), 1);
        foreignKeys19.add(new ForeignKey("purchased_item", "CASCADE", "NO ACTION", Arrays.asList("purchasedItemUuid"), Arrays.asList("uuid")));
        HashSet indices19 = new HashSet(1);
        indices19.add(new Index("purchasedItemUuid", false, Arrays.asList("purchasedItemUuid"), Arrays.asList("ASC")));
        TableInfo expected19 = new TableInfo("purchased_item_property", columns19, foreignKeys19, indices19);
        TableInfo found19 = TableInfo.read(db, "purchased_item_property");
        if (!expected19.equals(found19)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("purchased_item_property(com.garnoro.close.model.PurchasedItemProperty).\n Expected:\n", expected19, found19), false);
        }
        // queue_item declares id third, and only id gets primary-key position 1; uuid, though NOT
        // NULL, is an ordinary column with 0. Six of the twelve columns are nullable: pickUpToken,
        // chatId, message, userId, geofenceId and chatMessageUuid.
        HashMap columns20 = new HashMap(12);
        columns20.put("uuid", new Column(0, 1, "uuid", "TEXT", null, true));
        columns20.put("type", new Column(0, 1, "type", "TEXT", null, true));
        columns20.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns20.put("executeAt", new Column(0, 1, "executeAt", "INTEGER", null, true));
        columns20.put("createdAt", new Column(0, 1, "createdAt", "INTEGER", null, true));
        columns20.put("pickUpToken", new Column(0, 1, "pickUpToken", "TEXT", null, false));
        columns20.put("status", new Column(0, 1, "status", "TEXT", null, true));
        columns20.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, false));
        columns20.put("message", new Column(0, 1, "message", "TEXT", null, false));
        columns20.put("userId", new Column(0, 1, "userId", "INTEGER", null, false));
        columns20.put("geofenceId", new Column(0, 1, "geofenceId", "INTEGER", null, false));
        HashSet foreignKeys20 = AppUiHelpers.newHashSetOf(columns20, "chatMessageUuid", new Column(0, 1, "chatMessageUuid", "TEXT", null, false), 0);
        HashSet indices20 = new HashSet(0);
        TableInfo expected20 = new TableInfo("queue_item", columns20, foreignKeys20, indices20);
        TableInfo found20 = TableInfo.read(db, "queue_item");
        if (!expected20.equals(found20)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("queue_item(com.garnoro.close.model.QueueItem).\n Expected:\n", expected20, found20), false);
        }
        // shop_product has 15 columns. name, description, buyButtonText, currency, price, tax and
        // priceInclTax are nullable, and the NOT NULL paymentOptions comes last.
        HashMap columns21 = new HashMap(15);
        columns21.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns21.put("typeCode", new Column(0, 1, "typeCode", "INTEGER", null, true));
        columns21.put("templateCode", new Column(0, 1, "templateCode", "INTEGER", null, true));
        columns21.put("numberOfImages", new Column(0, 1, "numberOfImages", "INTEGER", null, true));
        columns21.put("name", new Column(0, 1, "name", "TEXT", null, false));
        columns21.put("description", new Column(0, 1, "description", "TEXT", null, false));
        columns21.put("minimumQuantity", new Column(0, 1, "minimumQuantity", "INTEGER", null, true));
        columns21.put("maximumQuantity", new Column(0, 1, "maximumQuantity", "INTEGER", null, true));
        columns21.put("startQuantity", new Column(0, 1, "startQuantity", "INTEGER", null, true));
        columns21.put("buyButtonText", new Column(0, 1, "buyButtonText", "TEXT", null, false));
        columns21.put("currency", new Column(0, 1, "currency", "TEXT", null, false));
        columns21.put("price", new Column(0, 1, "price", "INTEGER", null, false));
        columns21.put("tax", new Column(0, 1, "tax", "INTEGER", null, false));
        columns21.put("priceInclTax", new Column(0, 1, "priceInclTax", "INTEGER", null, false));
        HashSet foreignKeys21 = AppUiHelpers.newHashSetOf(columns21, "paymentOptions", new Column(0, 1, "paymentOptions", "TEXT", null, true), 0);
        HashSet indices21 = new HashSet(0);
        TableInfo expected21 = new TableInfo("shop_product", columns21, foreignKeys21, indices21);
        TableInfo found21 = TableInfo.read(db, "shop_product");
        if (!expected21.equals(found21)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("shop_product(com.garnoro.close.model.ShopProduct).\n Expected:\n", expected21, found21), false);
        }
        // shop_product_property matches purchased_item_property column for column, with
        // shopProductUuid as the cascading foreign key.
        HashMap columns22 = new HashMap(9);
        columns22.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns22.put("shopProductUuid", new Column(0, 1, "shopProductUuid", "TEXT", null, true));
        columns22.put("groupCode", new Column(0, 1, "groupCode", "INTEGER", null, true));
        columns22.put("groupSortOrder", new Column(0, 1, "groupSortOrder", "INTEGER", null, true));
        columns22.put("groupName", new Column(0, 1, "groupName", "TEXT", null, true));
        columns22.put("keyCode", new Column(0, 1, "keyCode", "INTEGER", null, true));
        columns22.put("keySortOrder", new Column(0, 1, "keySortOrder", "INTEGER", null, true));
        columns22.put("keyName", new Column(0, 1, "keyName", "TEXT", null, true));
        HashSet foreignKeys22 = AppUiHelpers.newHashSetOf(columns22, "value", new Column(0, 1, "value", "TEXT", null, true), 1);
        foreignKeys22.add(new ForeignKey("shop_product", "CASCADE", "NO ACTION", Arrays.asList("shopProductUuid"), Arrays.asList("uuid")));
        HashSet indices22 = new HashSet(1);
        indices22.add(new Index("shopProductUuid", false, Arrays.asList("shopProductUuid"), Arrays.asList("ASC")));
        TableInfo expected22 = new TableInfo("shop_product_property", columns22, foreignKeys22, indices22);
        TableInfo found22 = TableInfo.read(db, "shop_product_property");
        if (!expected22.equals(found22)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("shop_product_property(com.garnoro.close.model.ShopProductProperty).\n Expected:\n", expected22, found22), false);
        }
        // show has 17 columns keyed by id, and every one of them is NOT NULL.
        HashMap columns23 = new HashMap(17);
        columns23.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns23.put("publisherId", new Column(0, 1, "publisherId", "INTEGER", null, true));
        columns23.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns23.put("eventType", new Column(0, 1, "eventType", "TEXT", null, true));
        columns23.put("chatNickname", new Column(0, 1, "chatNickname", "TEXT", null, true));
        columns23.put("startDateTime", new Column(0, 1, "startDateTime", "INTEGER", null, true));
        columns23.put("endDateTime", new Column(0, 1, "endDateTime", "INTEGER", null, true));
        columns23.put("displayStartDateTime", new Column(0, 1, "displayStartDateTime", "INTEGER", null, true));
        columns23.put("venue", new Column(0, 1, "venue", "TEXT", null, true));
        columns23.put("optInText", new Column(0, 1, "optInText", "TEXT", null, true));
        columns23.put("optOutText", new Column(0, 1, "optOutText", "TEXT", null, true));
        columns23.put("useServerSms", new Column(0, 1, "useServerSms", "INTEGER", null, true));
        columns23.put("smsInvitationMessage", new Column(0, 1, "smsInvitationMessage", "TEXT", null, true));
        columns23.put("chatMessageBackgroundColor", new Column(0, 1, "chatMessageBackgroundColor", "TEXT", null, true));
        columns23.put("chatMessageTextColor", new Column(0, 1, "chatMessageTextColor", "TEXT", null, true));
        columns23.put("inviteFriendsEnabled", new Column(0, 1, "inviteFriendsEnabled", "INTEGER", null, true));
        HashSet foreignKeys23 = AppUiHelpers.newHashSetOf(columns23, "publicId", new Column(0, 1, "publicId", "TEXT", null, true), 0);
        HashSet indices23 = new HashSet(0);
        TableInfo expected23 = new TableInfo("show", columns23, foreignKeys23, indices23);
        TableInfo found23 = TableInfo.read(db, "show");
        if (!expected23.equals(found23)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("show(com.garnoro.close.model.Show).\n Expected:\n", expected23, found23), false);
        }
        // survey is keyed by chatMessageUuid at position 1. Its integer id gets 0 and is checked
        // as an ordinary NOT NULL column.
        HashMap columns24 = new HashMap(16);
        columns24.put("chatMessageUuid", new Column(1, 1, "chatMessageUuid", "TEXT", null, true));
        columns24.put("id", new Column(0, 1, "id", "INTEGER", null, true));
        columns24.put("showId", new Column(0, 1, "showId", "INTEGER", null, true));
        columns24.put("hasHeaderImage", new Column(0, 1, "hasHeaderImage", "INTEGER", null, true));
        columns24.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns24.put("body", new Column(0, 1, "body", "TEXT", null, true));
        columns24.put("sendButtonText", new Column(0, 1, "sendButtonText", "TEXT", null, true));
        columns24.put("cancelButtonText", new Column(0, 1, "cancelButtonText", "TEXT", null, true));
        columns24.put("editButtonText", new Column(0, 1, "editButtonText", "TEXT", null, true));
        columns24.put("recoverButtonText", new Column(0, 1, "recoverButtonText", "TEXT", null, true));
        columns24.put("thankYouMessage", new Column(0, 1, "thankYouMessage", "TEXT", null, true));
        columns24.put("showSubmitButton", new Column(0, 1, "showSubmitButton", "INTEGER", null, true));
        columns24.put("canEdit", new Column(0, 1, "canEdit", "INTEGER", null, true));
        columns24.put("status", new Column(0, 1, "status", "TEXT", null, true));
        columns24.put("saveDate", new Column(0, 1, "saveDate", "INTEGER", null, false));
        HashSet foreignKeys24 = AppUiHelpers.newHashSetOf(columns24, "sendDate", new Column(0, 1, "sendDate", "INTEGER", null, false), 0);
        HashSet indices24 = new HashSet(0);
        TableInfo expected24 = new TableInfo("survey", columns24, foreignKeys24, indices24);
        TableInfo found24 = TableInfo.read(db, "survey");
        if (!expected24.equals(found24)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("survey(com.garnoro.close.model.Survey).\n Expected:\n", expected24, found24), false);
        }
        // survey_answer has an AUTOINCREMENT id as its key, with valueInt and valueString optional
        // and no foreign key to survey_question.
        HashMap columns25 = new HashMap(5);
        columns25.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns25.put("surveyQuestionId", new Column(0, 1, "surveyQuestionId", "INTEGER", null, true));
        columns25.put("chatId", new Column(0, 1, "chatId", "INTEGER", null, true));
        columns25.put("valueInt", new Column(0, 1, "valueInt", "INTEGER", null, false));
        HashSet foreignKeys25 = AppUiHelpers.newHashSetOf(columns25, "valueString", new Column(0, 1, "valueString", "TEXT", null, false), 0);
        HashSet indices25 = new HashSet(0);
        TableInfo expected25 = new TableInfo("survey_answer", columns25, foreignKeys25, indices25);
        TableInfo found25 = TableInfo.read(db, "survey_answer");
        if (!expected25.equals(found25)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("survey_answer(com.garnoro.close.model.SurveyAnswer).\n Expected:\n", expected25, found25), false);
        }
        // survey_question has ten columns keyed by id. The two value columns are the only nullable
        // ones.
        HashMap columns26 = new HashMap(10);
        columns26.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns26.put("surveyId", new Column(0, 1, "surveyId", "INTEGER", null, true));
        columns26.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns26.put("description", new Column(0, 1, "description", "TEXT", null, true));
        columns26.put("questionType", new Column(0, 1, "questionType", "TEXT", null, true));
        columns26.put("minimumValue", new Column(0, 1, "minimumValue", "INTEGER", null, true));
        columns26.put("maximumValue", new Column(0, 1, "maximumValue", "INTEGER", null, true));
        columns26.put("maximumLength", new Column(0, 1, "maximumLength", "INTEGER", null, true));
        columns26.put("valueInt", new Column(0, 1, "valueInt", "INTEGER", null, false));
        HashSet foreignKeys26 = AppUiHelpers.newHashSetOf(columns26, "valueString", new Column(0, 1, "valueString", "TEXT", null, false), 0);
        HashSet indices26 = new HashSet(0);
        TableInfo expected26 = new TableInfo("survey_question", columns26, foreignKeys26, indices26);
        TableInfo found26 = TableInfo.read(db, "survey_question");
        if (!expected26.equals(found26)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("survey_question(com.garnoro.close.model.SurveyQuestion).\n Expected:\n", expected26, found26), false);
        }
        // survey_question_option cascades from survey_question(id), with the index
        // surveyQuestionOptionSurveyQuestionId on its foreign-key column.
        HashMap columns27 = new HashMap(5);
        columns27.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns27.put("surveyQuestionId", new Column(0, 1, "surveyQuestionId", "INTEGER", null, true));
        columns27.put("value", new Column(0, 1, "value", "TEXT", null, true));
        columns27.put("name", new Column(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys27 = AppUiHelpers.newHashSetOf(columns27, "sortOrder", new Column(0, 1, "sortOrder", "INTEGER", null, true), 1);
        foreignKeys27.add(new ForeignKey("survey_question", "CASCADE", "NO ACTION", Arrays.asList("surveyQuestionId"), Arrays.asList("id")));
        HashSet indices27 = new HashSet(1);
        indices27.add(new Index("surveyQuestionOptionSurveyQuestionId", false, Arrays.asList("surveyQuestionId"), Arrays.asList("ASC")));
        TableInfo expected27 = new TableInfo("survey_question_option", columns27, foreignKeys27, indices27);
        TableInfo found27 = TableInfo.read(db, "survey_question_option");
        if (!expected27.equals(found27)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("survey_question_option(com.garnoro.close.model.SurveyQuestionOption).\n Expected:\n", expected27, found27), false);
        }
        // timetable has twelve columns: the uuid key, eight NOT NULL TEXT colour columns, two
        // INTEGER flags and the nullable hideWidgetAt.
        HashMap columns28 = new HashMap(12);
        columns28.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns28.put("beginTimeColor", new Column(0, 1, "beginTimeColor", "TEXT", null, true));
        columns28.put("endTimeColor", new Column(0, 1, "endTimeColor", "TEXT", null, true));
        columns28.put("nameColor", new Column(0, 1, "nameColor", "TEXT", null, true));
        columns28.put("backgroundColor", new Column(0, 1, "backgroundColor", "TEXT", null, true));
        columns28.put("separatorColor", new Column(0, 1, "separatorColor", "TEXT", null, true));
        columns28.put("arrowColor", new Column(0, 1, "arrowColor", "TEXT", null, true));
        columns28.put("countdownTimeColor", new Column(0, 1, "countdownTimeColor", "TEXT", null, true));
        columns28.put("countdownNameColor", new Column(0, 1, "countdownNameColor", "TEXT", null, true));
        columns28.put("displayEndTimes", new Column(0, 1, "displayEndTimes", "INTEGER", null, true));
        columns28.put("displayDates", new Column(0, 1, "displayDates", "INTEGER", null, true));
        HashSet foreignKeys28 = AppUiHelpers.newHashSetOf(columns28, "hideWidgetAt", new Column(0, 1, "hideWidgetAt", "INTEGER", null, false), 0);
        HashSet indices28 = new HashSet(0);
        TableInfo expected28 = new TableInfo("timetable", columns28, foreignKeys28, indices28);
        TableInfo found28 = TableInfo.read(db, "timetable");
        if (!expected28.equals(found28)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("timetable(com.garnoro.close.model.Timetable).\n Expected:\n", expected28, found28), false);
        }
        // timetable_time_slot has eight columns. description is the only nullable one, and
        // timetableUuid cascades from timetable.
        HashMap columns29 = new HashMap(8);
        columns29.put("uuid", new Column(1, 1, "uuid", "TEXT", null, true));
        columns29.put("timetableUuid", new Column(0, 1, "timetableUuid", "TEXT", null, true));
        columns29.put("beginTime", new Column(0, 1, "beginTime", "INTEGER", null, true));
        columns29.put("endTime", new Column(0, 1, "endTime", "INTEGER", null, true));
        columns29.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns29.put("description", new Column(0, 1, "description", "TEXT", null, false));
        columns29.put("countdownTo", new Column(0, 1, "countdownTo", "INTEGER", null, true));
        HashSet foreignKeys29 = AppUiHelpers.newHashSetOf(columns29, "sortOrder", new Column(0, 1, "sortOrder", "INTEGER", null, true), 1);
        foreignKeys29.add(new ForeignKey("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableUuid"), Arrays.asList("uuid")));
        HashSet indices29 = new HashSet(1);
        indices29.add(new Index("timetableTimeSlotTimetableUuid", false, Arrays.asList("timetableUuid"), Arrays.asList("ASC")));
        TableInfo expected29 = new TableInfo("timetable_time_slot", columns29, foreignKeys29, indices29);
        TableInfo found29 = TableInfo.read(db, "timetable_time_slot");
        if (!expected29.equals(found29)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("timetable_time_slot(com.garnoro.close.model.TimetableTimeSlot).\n Expected:\n", expected29, found29), false);
        }
        // The Close `user` table comes last in the order, so a match here means all 30 tables
        // passed.
        HashMap columns30 = new HashMap(5);
        columns30.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns30.put("nickname", new Column(0, 1, "nickname", "TEXT", null, true));
        columns30.put("phoneNumberCountryCode", new Column(0, 1, "phoneNumberCountryCode", "TEXT", null, false));
        columns30.put("phoneNumber", new Column(0, 1, "phoneNumber", "TEXT", null, false));
        HashSet foreignKeys30 = AppUiHelpers.newHashSetOf(columns30, "userProfileImageUpdatedAt", new Column(0, 1, "userProfileImageUpdatedAt", "INTEGER", null, false), 0);
        HashSet indices30 = new HashSet(0);
        TableInfo expected30 = new TableInfo("user", columns30, foreignKeys30, indices30);
        TableInfo found30 = TableInfo.read(db, "user");
        if (!expected30.equals(found30)) {
            return new ProfileSetupImageFragmentFactory(ImageLoader.describeMismatch("user(com.garnoro.close.model.User).\n Expected:\n", expected30, found30), false);
        }
        // Reached only when no table returned early.
        return new ProfileSetupImageFragmentFactory(null, true);
    }

    /**
     * Checks the 29 Event tables in creation order and returns at the first mismatch, as
     * validateCloseSchema does. It reads each table through b_2.E instead and builds mismatch text
     * with StringBuilderFactory.concat, which receives the "\n Found:\n" separator as its own
     * argument. Columns are put in the order of the CREATE statement, and the last one is handed
     * to putColumnAndCreateSet.
     */
    private ProfileSetupImageFragmentFactory validateEventSchema(DeleteAdapter db) {
        // event has 36 columns keyed by id: 35 put calls plus close_code through the helper.
        HashMap columns = new HashMap(36);
        columns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns.put("image_url", new Column(0, 1, "image_url", "TEXT", null, false));
        columns.put("logo_url", new Column(0, 1, "logo_url", "TEXT", null, false));
        columns.put("timeline_welcome_image_url", new Column(0, 1, "timeline_welcome_image_url", "TEXT", null, false));
        columns.put("timeline_welcome_title", new Column(0, 1, "timeline_welcome_title", "TEXT", null, false));
        columns.put("timeline_welcome_text", new Column(0, 1, "timeline_welcome_text", "TEXT", null, false));
        columns.put("tracking_image_url", new Column(0, 1, "tracking_image_url", "TEXT", null, false));
        columns.put("live_tracking_title", new Column(0, 1, "live_tracking_title", "TEXT", null, false));
        columns.put("live_tracking_text", new Column(0, 1, "live_tracking_text", "TEXT", null, false));
        columns.put("date_from", new Column(0, 1, "date_from", "TEXT", null, false));
        columns.put("color_primary", new Column(0, 1, "color_primary", "TEXT", null, false));
        columns.put("color_secondary", new Column(0, 1, "color_secondary", "TEXT", null, false));
        columns.put("color_primary_dark", new Column(0, 1, "color_primary_dark", "TEXT", null, false));
        columns.put("color_secondary_dark", new Column(0, 1, "color_secondary_dark", "TEXT", null, false));
        columns.put("city", new Column(0, 1, "city", "TEXT", null, false));
        columns.put("country", new Column(0, 1, "country", "TEXT", null, false));
        columns.put("latitude", new Column(0, 1, "latitude", "REAL", null, false));
        columns.put("longitude", new Column(0, 1, "longitude", "REAL", null, false));
        columns.put("description", new Column(0, 1, "description", "TEXT", null, false));
        // all_sports, state, is_favorite, features, access_denied and hide_country_option are the
        // NOT NULL columns besides id and name; every other event column is nullable.
        columns.put("all_sports", new Column(0, 1, "all_sports", "TEXT", null, true));
        columns.put("state", new Column(0, 1, "state", "TEXT", null, true));
        columns.put("register_url", new Column(0, 1, "register_url", "TEXT", null, false));
        columns.put("website", new Column(0, 1, "website", "TEXT", null, false));
        columns.put("active_runner_count", new Column(0, 1, "active_runner_count", "INTEGER", null, false));
        columns.put("application", new Column(0, 1, "application", "TEXT", null, false));
        columns.put("is_favorite", new Column(0, 1, "is_favorite", "INTEGER", null, true));
        columns.put("privacy_policy_url", new Column(0, 1, "privacy_policy_url", "TEXT", null, false));
        columns.put("terms_conditions_url", new Column(0, 1, "terms_conditions_url", "TEXT", null, false));
        columns.put("selfie_overlay_type", new Column(0, 1, "selfie_overlay_type", "TEXT", null, false));
        columns.put("results_url", new Column(0, 1, "results_url", "TEXT", null, false));
        columns.put("features", new Column(0, 1, "features", "TEXT", null, true));
        columns.put("access_denied", new Column(0, 1, "access_denied", "INTEGER", null, true));
        columns.put("hide_country_option", new Column(0, 1, "hide_country_option", "INTEGER", null, true));
        columns.put("external_link", new Column(0, 1, "external_link", "TEXT", null, false));
        HashSet foreignKeys = StringBuilderFactory.putColumnAndCreateSet(columns, "close_code", new Column(0, 1, "close_code", "TEXT", null, false), 0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("event", columns, foreignKeys, indices);
        TableInfo found = com.google.common.util.concurrent.b_2.E(db, "event");
        if (!expected.equals(found)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("event(nu.veldezo.event_core.data.model.Event).\n Expected:\n", expected, "\n Found:\n", found), false);
        }
        // In timeline, pagination is the only nullable column.
        HashMap columns2 = new HashMap(5);
        columns2.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns2.put("pagination", new Column(0, 1, "pagination", "TEXT", null, false));
        columns2.put("header", new Column(0, 1, "header", "TEXT", null, true));
        columns2.put("shortcuts", new Column(0, 1, "shortcuts", "TEXT", null, true));
        HashSet foreignKeys2 = StringBuilderFactory.putColumnAndCreateSet(columns2, "updates", new Column(0, 1, "updates", "TEXT", null, true), 0);
        HashSet indices2 = new HashSet(0);
        TableInfo expected2 = new TableInfo("timeline", columns2, foreignKeys2, indices2);
        TableInfo found2 = com.google.common.util.concurrent.b_2.E(db, "timeline");
        if (!expected2.equals(found2)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("timeline(nu.veldezo.event_core.data.model.Timeline).\n Expected:\n", expected2, "\n Found:\n", found2), false);
        }
        // live_passing's chip_code has primary-key position 1 and race_id position 2, even though
        // race_id is the seventh column. The positions follow PRIMARY KEY(`chip_code`, `race_id`),
        // not the order in which the columns are declared.
        HashMap columns3 = new HashMap(10);
        columns3.put("chip_code", new Column(1, 1, "chip_code", "TEXT", null, true));
        columns3.put("participant", new Column(0, 1, "participant", "TEXT", null, true));
        columns3.put("passing_time", new Column(0, 1, "passing_time", "TEXT", null, true));
        columns3.put("speed", new Column(0, 1, "speed", "REAL", null, true));
        columns3.put("timeline", new Column(0, 1, "timeline", "TEXT", null, true));
        columns3.put("timeline_name", new Column(0, 1, "timeline_name", "TEXT", null, true));
        columns3.put("race_id", new Column(2, 1, "race_id", "INTEGER", null, true));
        columns3.put("distance_from_start", new Column(0, 1, "distance_from_start", "REAL", null, true));
        columns3.put("lap", new Column(0, 1, "lap", "INTEGER", null, true));
        HashSet foreignKeys3 = StringBuilderFactory.putColumnAndCreateSet(columns3, "delayed_time", new Column(0, 1, "delayed_time", "INTEGER", null, false), 0);
        HashSet indices3 = new HashSet(0);
        TableInfo expected3 = new TableInfo("live_passing", columns3, foreignKeys3, indices3);
        TableInfo found3 = com.google.common.util.concurrent.b_2.E(db, "live_passing");
        if (!expected3.equals(found3)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("live_passing(nu.veldezo.event_core.data.model.LivePassing).\n Expected:\n", expected3, "\n Found:\n", found3), false);
        }
        // race has 14 columns. route and register_url are nullable, and average_speed, REAL NOT
        // NULL, comes last.
        HashMap columns4 = new HashMap(14);
        columns4.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns4.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns4.put("start", new Column(0, 1, "start", "TEXT", null, true));
        columns4.put("distance", new Column(0, 1, "distance", "REAL", null, true));
        columns4.put("state", new Column(0, 1, "state", "TEXT", null, true));
        columns4.put("sport", new Column(0, 1, "sport", "TEXT", null, true));
        columns4.put("start_type", new Column(0, 1, "start_type", "TEXT", null, true));
        columns4.put("statistics", new Column(0, 1, "statistics", "TEXT", null, true));
        columns4.put("route", new Column(0, 1, "route", "TEXT", null, false));
        columns4.put("has_gps_timelines", new Column(0, 1, "has_gps_timelines", "INTEGER", null, true));
        columns4.put("timelines", new Column(0, 1, "timelines", "TEXT", null, true));
        columns4.put("register_url", new Column(0, 1, "register_url", "TEXT", null, false));
        columns4.put("trigger_type", new Column(0, 1, "trigger_type", "TEXT", null, true));
        HashSet foreignKeys4 = StringBuilderFactory.putColumnAndCreateSet(columns4, "average_speed", new Column(0, 1, "average_speed", "REAL", null, true), 0);
        HashSet indices4 = new HashSet(0);
        TableInfo expected4 = new TableInfo("race", columns4, foreignKeys4, indices4);
        TableInfo found4 = com.google.common.util.concurrent.b_2.E(db, "race");
        if (!expected4.equals(found4)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("race(nu.veldezo.event_core.data.model.Race).\n Expected:\n", expected4, "\n Found:\n", found4), false);
        }
        // participant has 26 columns keyed by id. is_following and is_linked_participant are NOT
        // NULL, while the trailing order, gps_enabled, can_be_followed and tracx_plus are nullable
        // INTEGERs.
        HashMap columns5 = new HashMap(26);
        columns5.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns5.put("first_name", new Column(0, 1, "first_name", "TEXT", null, true));
        columns5.put("last_name", new Column(0, 1, "last_name", "TEXT", null, true));
        columns5.put("chip_code", new Column(0, 1, "chip_code", "TEXT", null, false));
        columns5.put("start_number", new Column(0, 1, "start_number", "TEXT", null, false));
        columns5.put("start", new Column(0, 1, "start", "TEXT", null, true));
        columns5.put("ranking_start", new Column(0, 1, "ranking_start", "TEXT", null, false));
        columns5.put("finish_time", new Column(0, 1, "finish_time", "TEXT", null, false));
        columns5.put("race_id", new Column(0, 1, "race_id", "INTEGER", null, true));
        columns5.put("race_distance", new Column(0, 1, "race_distance", "REAL", null, true));
        columns5.put("current_position", new Column(0, 1, "current_position", "INTEGER", null, false));
        columns5.put("gender", new Column(0, 1, "gender", "TEXT", null, false));
        columns5.put("state", new Column(0, 1, "state", "TEXT", null, true));
        columns5.put("positions", new Column(0, 1, "positions", "TEXT", null, true));
        columns5.put("speed", new Column(0, 1, "speed", "REAL", null, true));
        columns5.put("is_following", new Column(0, 1, "is_following", "INTEGER", null, true));
        columns5.put("is_linked_participant", new Column(0, 1, "is_linked_participant", "INTEGER", null, true));
        columns5.put("profile", new Column(0, 1, "profile", "TEXT", null, false));
        columns5.put("event", new Column(0, 1, "event", "TEXT", null, false));
        columns5.put("race", new Column(0, 1, "race", "TEXT", null, false));
        columns5.put("last_passing", new Column(0, 1, "last_passing", "TEXT", null, false));
        columns5.put("paused_at", new Column(0, 1, "paused_at", "TEXT", null, false));
        columns5.put("order", new Column(0, 1, "order", "INTEGER", null, false));
        columns5.put("gps_enabled", new Column(0, 1, "gps_enabled", "INTEGER", null, false));
        columns5.put("can_be_followed", new Column(0, 1, "can_be_followed", "INTEGER", null, false));
        HashSet foreignKeys5 = StringBuilderFactory.putColumnAndCreateSet(columns5, "tracx_plus", new Column(0, 1, "tracx_plus", "INTEGER", null, false), 0);
        // Capacity 4 for the four expected indexes.
        HashSet indices5 = new HashSet(4);
        // Single-column indexes use ParticipantMapper.singletonList for the column and order
        // lists. The names must match the backtick-quoted ones in createAllTables exactly,
        // including `Order` with a capital O on the lower-case order column.
        indices5.add(new Index("Order", false, ParticipantMapper.singletonList("order"), ParticipantMapper.singletonList("ASC")));
        indices5.add(new Index("Start number", false, ParticipantMapper.singletonList("start_number"), ParticipantMapper.singletonList("ASC")));
        indices5.add(new Index("Following", false, ParticipantMapper.singletonList("is_following"), ParticipantMapper.singletonList("ASC")));
        // The composite index lists is_following before race_id, with one ASC per column. Both
        // lists have two entries, in the same order as the CREATE INDEX column list.
        indices5.add(new Index("Following + Race ID", false, ArrayUtils.asList(new String[]{"is_following", "race_id"}), ArrayUtils.asList(new String[]{"ASC", "ASC"})));
        TableInfo expected5 = new TableInfo("participant", columns5, foreignKeys5, indices5);
        TableInfo found5 = com.google.common.util.concurrent.b_2.E(db, "participant");
        if (!expected5.equals(found5)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("participant(nu.veldezo.event_core.data.model.Participant).\n Expected:\n", expected5, "\n Found:\n", found5), false);
        }
        // participant_splits, participant_multisport_stats and participant_passings each hold one
        // NOT NULL TEXT value per participantId.
        HashMap columns6 = new HashMap(2);
        columns6.put("participantId", new Column(1, 1, "participantId", "INTEGER", null, true));
        HashSet foreignKeys6 = StringBuilderFactory.putColumnAndCreateSet(columns6, "splits", new Column(0, 1, "splits", "TEXT", null, true), 0);
        HashSet indices6 = new HashSet(0);
        TableInfo expected6 = new TableInfo("participant_splits", columns6, foreignKeys6, indices6);
        TableInfo found6 = com.google.common.util.concurrent.b_2.E(db, "participant_splits");
        if (!expected6.equals(found6)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("participant_splits(nu.veldezo.event_core.data.model.ParticipantSplits).\n Expected:\n", expected6, "\n Found:\n", found6), false);
        }
        HashMap columns7 = new HashMap(2);
        columns7.put("participantId", new Column(1, 1, "participantId", "INTEGER", null, true));
        HashSet foreignKeys7 = StringBuilderFactory.putColumnAndCreateSet(columns7, "stats", new Column(0, 1, "stats", "TEXT", null, true), 0);
        HashSet indices7 = new HashSet(0);
        TableInfo expected7 = new TableInfo("participant_multisport_stats", columns7, foreignKeys7, indices7);
        TableInfo found7 = com.google.common.util.concurrent.b_2.E(db, "participant_multisport_stats");
        if (!expected7.equals(found7)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("participant_multisport_stats(nu.veldezo.event_core.data.model.ParticipantMultiSportStats).\n Expected:\n", expected7, "\n Found:\n", found7), false);
        }
        // In ranking_filter, rankingId has position 1 and eventId position 2, matching PRIMARY
        // KEY(`rankingId`, `eventId`).
        HashMap columns8 = new HashMap(4);
        columns8.put("rankingId", new Column(1, 1, "rankingId", "INTEGER", null, true));
        columns8.put("eventId", new Column(2, 1, "eventId", "INTEGER", null, true));
        columns8.put("name", new Column(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys8 = StringBuilderFactory.putColumnAndCreateSet(columns8, "parameters", new Column(0, 1, "parameters", "TEXT", null, true), 0);
        HashSet indices8 = new HashSet(0);
        TableInfo expected8 = new TableInfo("ranking_filter", columns8, foreignKeys8, indices8);
        TableInfo found8 = com.google.common.util.concurrent.b_2.E(db, "ranking_filter");
        if (!expected8.equals(found8)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("ranking_filter(nu.veldezo.event_core.data.model.RankingFilter).\n Expected:\n", expected8, "\n Found:\n", found8), false);
        }
        // timetable_cache holds one required items value per raceId.
        HashMap columns9 = new HashMap(2);
        columns9.put("raceId", new Column(1, 1, "raceId", "INTEGER", null, true));
        HashSet foreignKeys9 = StringBuilderFactory.putColumnAndCreateSet(columns9, "items", new Column(0, 1, "items", "TEXT", null, true), 0);
        HashSet indices9 = new HashSet(0);
        TableInfo expected9 = new TableInfo("timetable_cache", columns9, foreignKeys9, indices9);
        TableInfo found9 = com.google.common.util.concurrent.b_2.E(db, "timetable_cache");
        if (!expected9.equals(found9)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("timetable_cache(nu.veldezo.event_core.data.model.TimetableCache).\n Expected:\n", expected9, "\n Found:\n", found9), false);
        }
        // In contact_info, phone_number, email_address and website are optional, while
        // description, address and social_links are required.
        HashMap columns10 = new HashMap(7);
        columns10.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns10.put("description", new Column(0, 1, "description", "TEXT", null, true));
        columns10.put("address", new Column(0, 1, "address", "TEXT", null, true));
        columns10.put("phone_number", new Column(0, 1, "phone_number", "TEXT", null, false));
        columns10.put("email_address", new Column(0, 1, "email_address", "TEXT", null, false));
        columns10.put("website", new Column(0, 1, "website", "TEXT", null, false));
        HashSet foreignKeys10 = StringBuilderFactory.putColumnAndCreateSet(columns10, "social_links", new Column(0, 1, "social_links", "TEXT", null, true), 0);
        HashSet indices10 = new HashSet(0);
        TableInfo expected10 = new TableInfo("contact_info", columns10, foreignKeys10, indices10);
        TableInfo found10 = com.google.common.util.concurrent.b_2.E(db, "contact_info");
        if (!expected10.equals(found10)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("contact_info(nu.veldezo.event_core.data.model.ContactInfo).\n Expected:\n", expected10, "\n Found:\n", found10), false);
        }
        // sponsor_category has an AUTOINCREMENT id at position 1, nullable title and description,
        // and a required items column.
        HashMap columns11 = new HashMap(4);
        columns11.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns11.put("title", new Column(0, 1, "title", "TEXT", null, false));
        columns11.put("items", new Column(0, 1, "items", "TEXT", null, true));
        HashSet foreignKeys11 = StringBuilderFactory.putColumnAndCreateSet(columns11, "description", new Column(0, 1, "description", "TEXT", null, false), 0);
        HashSet indices11 = new HashSet(0);
        TableInfo expected11 = new TableInfo("sponsor_category", columns11, foreignKeys11, indices11);
        TableInfo found11 = com.google.common.util.concurrent.b_2.E(db, "sponsor_category");
        if (!expected11.equals(found11)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("sponsor_category(nu.veldezo.event_core.data.model.SponsorCategory).\n Expected:\n", expected11, "\n Found:\n", found11), false);
        }
        // profile has 15 columns, with date_of_birth as TEXT. is_private, newsletter,
        // following_count and followers_count are NOT NULL, along with id and the two name
        // columns.
        HashMap columns12 = new HashMap(15);
        columns12.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns12.put("first_name", new Column(0, 1, "first_name", "TEXT", null, true));
        columns12.put("last_name", new Column(0, 1, "last_name", "TEXT", null, true));
        columns12.put("date_of_birth", new Column(0, 1, "date_of_birth", "TEXT", null, false));
        columns12.put("email", new Column(0, 1, "email", "TEXT", null, false));
        columns12.put("country", new Column(0, 1, "country", "TEXT", null, false));
        columns12.put("pincode", new Column(0, 1, "pincode", "TEXT", null, false));
        columns12.put("gender", new Column(0, 1, "gender", "TEXT", null, false));
        columns12.put("avatar_url", new Column(0, 1, "avatar_url", "TEXT", null, false));
        columns12.put("is_private", new Column(0, 1, "is_private", "INTEGER", null, true));
        columns12.put("newsletter", new Column(0, 1, "newsletter", "INTEGER", null, true));
        columns12.put("event_settings", new Column(0, 1, "event_settings", "TEXT", null, false));
        columns12.put("participant", new Column(0, 1, "participant", "TEXT", null, false));
        columns12.put("following_count", new Column(0, 1, "following_count", "INTEGER", null, true));
        HashSet foreignKeys12 = StringBuilderFactory.putColumnAndCreateSet(columns12, "followers_count", new Column(0, 1, "followers_count", "INTEGER", null, true), 0);
        HashSet indices12 = new HashSet(0);
        TableInfo expected12 = new TableInfo("profile", columns12, foreignKeys12, indices12);
        TableInfo found12 = com.google.common.util.concurrent.b_2.E(db, "profile");
        if (!expected12.equals(found12)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("profile(nu.veldezo.event_core.data.model.Profile).\n Expected:\n", expected12, "\n Found:\n", found12), false);
        }
        HashMap columns13 = new HashMap(2);
        columns13.put("eventId", new Column(1, 1, "eventId", "INTEGER", null, true));
        HashSet foreignKeys13 = StringBuilderFactory.putColumnAndCreateSet(columns13, "notifications", new Column(0, 1, "notifications", "TEXT", null, true), 0);
        HashSet indices13 = new HashSet(0);
        TableInfo expected13 = new TableInfo("notifications_cache", columns13, foreignKeys13, indices13);
        TableInfo found13 = com.google.common.util.concurrent.b_2.E(db, "notifications_cache");
        if (!expected13.equals(found13)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("notifications_cache(nu.veldezo.event_core.data.model.NotificationsCache).\n Expected:\n", expected13, "\n Found:\n", found13), false);
        }
        // In ranking, id has position 1 and race_id position 2, even though name sits between them
        // in the column list.
        HashMap columns14 = new HashMap(6);
        columns14.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns14.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns14.put("race_id", new Column(2, 1, "race_id", "INTEGER", null, true));
        columns14.put("status", new Column(0, 1, "status", "TEXT", null, true));
        columns14.put("filterable", new Column(0, 1, "filterable", "INTEGER", null, true));
        HashSet foreignKeys14 = StringBuilderFactory.putColumnAndCreateSet(columns14, "timingType", new Column(0, 1, "timingType", "TEXT", null, true), 0);
        HashSet indices14 = new HashSet(0);
        TableInfo expected14 = new TableInfo("ranking", columns14, foreignKeys14, indices14);
        TableInfo found14 = com.google.common.util.concurrent.b_2.E(db, "ranking");
        if (!expected14.equals(found14)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("ranking(nu.veldezo.event_core.data.model.Ranking).\n Expected:\n", expected14, "\n Found:\n", found14), false);
        }
        // Capacity 3 covers eventId, rankingId and rankings, and the key is (eventId, rankingId).
        HashMap columns15 = new HashMap(3);
        columns15.put("eventId", new Column(1, 1, "eventId", "INTEGER", null, true));
        columns15.put("rankingId", new Column(2, 1, "rankingId", "INTEGER", null, true));
        HashSet foreignKeys15 = StringBuilderFactory.putColumnAndCreateSet(columns15, "rankings", new Column(0, 1, "rankings", "TEXT", null, true), 0);
        HashSet indices15 = new HashSet(0);
        TableInfo expected15 = new TableInfo("rankings_cache", columns15, foreignKeys15, indices15);
        TableInfo found15 = com.google.common.util.concurrent.b_2.E(db, "rankings_cache");
        if (!expected15.equals(found15)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("rankings_cache(nu.veldezo.event_core.data.model.RankingsCache).\n Expected:\n", expected15, "\n Found:\n", found15), false);
        }
        // poi_cache follows the same two-part key pattern, with (eventId, raceId).
        HashMap columns16 = new HashMap(3);
        columns16.put("eventId", new Column(1, 1, "eventId", "INTEGER", null, true));
        columns16.put("raceId", new Column(2, 1, "raceId", "INTEGER", null, true));
        HashSet foreignKeys16 = StringBuilderFactory.putColumnAndCreateSet(columns16, "pois", new Column(0, 1, "pois", "TEXT", null, true), 0);
        HashSet indices16 = new HashSet(0);
        TableInfo expected16 = new TableInfo("poi_cache", columns16, foreignKeys16, indices16);
        TableInfo found16 = com.google.common.util.concurrent.b_2.E(db, "poi_cache");
        if (!expected16.equals(found16)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("poi_cache(nu.veldezo.event_core.data.model.PoiCache).\n Expected:\n", expected16, "\n Found:\n", found16), false);
        }
        // events_overview has six columns, all NOT NULL, keyed by id.
        HashMap columns17 = new HashMap(6);
        columns17.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns17.put("sports", new Column(0, 1, "sports", "TEXT", null, true));
        columns17.put("today", new Column(0, 1, "today", "TEXT", null, true));
        columns17.put("upcoming", new Column(0, 1, "upcoming", "TEXT", null, true));
        columns17.put("finished", new Column(0, 1, "finished", "TEXT", null, true));
        HashSet foreignKeys17 = StringBuilderFactory.putColumnAndCreateSet(columns17, "countries", new Column(0, 1, "countries", "TEXT", null, true), 0);
        HashSet indices17 = new HashSet(0);
        TableInfo expected17 = new TableInfo("events_overview", columns17, foreignKeys17, indices17);
        TableInfo found17 = com.google.common.util.concurrent.b_2.E(db, "events_overview");
        if (!expected17.equals(found17)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("events_overview(nu.veldezo.event_core.data.model.EventsOverview).\n Expected:\n", expected17, "\n Found:\n", found17), false);
        }
        // favourite_events_cache has an id plus a single required events column.
        HashMap columns18 = new HashMap(2);
        columns18.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        HashSet foreignKeys18 = StringBuilderFactory.putColumnAndCreateSet(columns18, "events", new Column(0, 1, "events", "TEXT", null, true), 0);
        HashSet indices18 = new HashSet(0);
        TableInfo expected18 = new TableInfo("favourite_events_cache", columns18, foreignKeys18, indices18);
        TableInfo found18 = com.google.common.util.concurrent.b_2.E(db, "favourite_events_cache");
        if (!expected18.equals(found18)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("favourite_events_cache(nu.veldezo.event_core.data.model.FavouriteEventsCache).\n Expected:\n", expected18, "\n Found:\n", found18), false);
        }
        // In event_filter, every column other than id is nullable, with sort_desc last as a
        // nullable INTEGER.
        HashMap columns19 = new HashMap(11);
        columns19.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns19.put("query", new Column(0, 1, "query", "TEXT", null, false));
        columns19.put("sport", new Column(0, 1, "sport", "TEXT", null, false));
        columns19.put("date", new Column(0, 1, "date", "TEXT", null, false));
        columns19.put("date_after", new Column(0, 1, "date_after", "TEXT", null, false));
        columns19.put("country", new Column(0, 1, "country", "TEXT", null, false));
        columns19.put("distance", new Column(0, 1, "distance", "TEXT", null, false));
        columns19.put("state", new Column(0, 1, "state", "TEXT", null, false));
        columns19.put("radius", new Column(0, 1, "radius", "TEXT", null, false));
        columns19.put("sort_by", new Column(0, 1, "sort_by", "TEXT", null, false));
        HashSet foreignKeys19 = StringBuilderFactory.putColumnAndCreateSet(columns19, "sort_desc", new Column(0, 1, "sort_desc", "INTEGER", null, false), 0);
        HashSet indices19 = new HashSet(0);
        TableInfo expected19 = new TableInfo("event_filter", columns19, foreignKeys19, indices19);
        TableInfo found19 = com.google.common.util.concurrent.b_2.E(db, "event_filter");
        if (!expected19.equals(found19)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("event_filter(nu.veldezo.event_core.data.model.EventFilter).\n Expected:\n", expected19, "\n Found:\n", found19), false);
        }
        // In article, image_url, btn_text and btn_url are the nullable columns, and featured and
        // sponsored are required INTEGERs.
        HashMap columns20 = new HashMap(11);
        columns20.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns20.put("type", new Column(0, 1, "type", "TEXT", null, true));
        columns20.put("image_url", new Column(0, 1, "image_url", "TEXT", null, false));
        columns20.put("title", new Column(0, 1, "title", "TEXT", null, true));
        columns20.put("subtitle", new Column(0, 1, "subtitle", "TEXT", null, true));
        columns20.put("contents", new Column(0, 1, "contents", "TEXT", null, true));
        columns20.put("btn_text", new Column(0, 1, "btn_text", "TEXT", null, false));
        columns20.put("btn_url", new Column(0, 1, "btn_url", "TEXT", null, false));
        columns20.put("published_from", new Column(0, 1, "published_from", "TEXT", null, true));
        columns20.put("featured", new Column(0, 1, "featured", "INTEGER", null, true));
        HashSet foreignKeys20 = StringBuilderFactory.putColumnAndCreateSet(columns20, "sponsored", new Column(0, 1, "sponsored", "INTEGER", null, true), 0);
        HashSet indices20 = new HashSet(0);
        TableInfo expected20 = new TableInfo("article", columns20, foreignKeys20, indices20);
        TableInfo found20 = com.google.common.util.concurrent.b_2.E(db, "article");
        if (!expected20.equals(found20)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("article(nu.veldezo.event_core.data.model.Article).\n Expected:\n", expected20, "\n Found:\n", found20), false);
        }
        // list_shortcuts_cache holds one required items value per eventId.
        HashMap columns21 = new HashMap(2);
        columns21.put("eventId", new Column(1, 1, "eventId", "INTEGER", null, true));
        HashSet foreignKeys21 = StringBuilderFactory.putColumnAndCreateSet(columns21, "items", new Column(0, 1, "items", "TEXT", null, true), 0);
        HashSet indices21 = new HashSet(0);
        TableInfo expected21 = new TableInfo("list_shortcuts_cache", columns21, foreignKeys21, indices21);
        TableInfo found21 = com.google.common.util.concurrent.b_2.E(db, "list_shortcuts_cache");
        if (!expected21.equals(found21)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("list_shortcuts_cache(nu.veldezo.event_core.data.model.ListShortcutsCache).\n Expected:\n", expected21, "\n Found:\n", found21), false);
        }
        // In shortcuts, description, btn_url and btn_text are optional, while name and subtitle
        // are required.
        HashMap columns22 = new HashMap(6);
        columns22.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns22.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns22.put("subtitle", new Column(0, 1, "subtitle", "TEXT", null, true));
        columns22.put("description", new Column(0, 1, "description", "TEXT", null, false));
        columns22.put("btn_url", new Column(0, 1, "btn_url", "TEXT", null, false));
        HashSet foreignKeys22 = StringBuilderFactory.putColumnAndCreateSet(columns22, "btn_text", new Column(0, 1, "btn_text", "TEXT", null, false), 0);
        HashSet indices22 = new HashSet(0);
        TableInfo expected22 = new TableInfo("shortcuts", columns22, foreignKeys22, indices22);
        TableInfo found22 = com.google.common.util.concurrent.b_2.E(db, "shortcuts");
        if (!expected22.equals(found22)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("shortcuts(nu.veldezo.event_core.data.model.Shortcut).\n Expected:\n", expected22, "\n Found:\n", found22), false);
        }
        // anonymous_settings holds one required settings value per eventId.
        HashMap columns23 = new HashMap(2);
        columns23.put("eventId", new Column(1, 1, "eventId", "INTEGER", null, true));
        HashSet foreignKeys23 = StringBuilderFactory.putColumnAndCreateSet(columns23, "settings", new Column(0, 1, "settings", "TEXT", null, true), 0);
        HashSet indices23 = new HashSet(0);
        TableInfo expected23 = new TableInfo("anonymous_settings", columns23, foreignKeys23, indices23);
        TableInfo found23 = com.google.common.util.concurrent.b_2.E(db, "anonymous_settings");
        if (!expected23.equals(found23)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("anonymous_settings(nu.veldezo.event_core.data.model.AnonymousSettings).\n Expected:\n", expected23, "\n Found:\n", found23), false);
        }
        // gps_live_tracking_session has six columns, all NOT NULL, keyed by id.
        HashMap columns24 = new HashMap(6);
        columns24.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns24.put("participantId", new Column(0, 1, "participantId", "INTEGER", null, true));
        columns24.put("race", new Column(0, 1, "race", "TEXT", null, true));
        columns24.put("lastPassing", new Column(0, 1, "lastPassing", "TEXT", null, true));
        columns24.put("serviceType", new Column(0, 1, "serviceType", "TEXT", null, true));
        HashSet foreignKeys24 = StringBuilderFactory.putColumnAndCreateSet(columns24, "state", new Column(0, 1, "state", "TEXT", null, true), 0);
        HashSet indices24 = new HashSet(0);
        TableInfo expected24 = new TableInfo("gps_live_tracking_session", columns24, foreignKeys24, indices24);
        TableInfo found24 = com.google.common.util.concurrent.b_2.E(db, "gps_live_tracking_session");
        if (!expected24.equals(found24)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("gps_live_tracking_session(nu.veldezo.event_core.data.model.GpsLiveTrackingSession).\n Expected:\n", expected24, "\n Found:\n", found24), false);
        }
        // participant_passings holds one required passings value per participantId.
        HashMap columns25 = new HashMap(2);
        columns25.put("participantId", new Column(1, 1, "participantId", "INTEGER", null, true));
        HashSet foreignKeys25 = StringBuilderFactory.putColumnAndCreateSet(columns25, "passings", new Column(0, 1, "passings", "TEXT", null, true), 0);
        HashSet indices25 = new HashSet(0);
        TableInfo expected25 = new TableInfo("participant_passings", columns25, foreignKeys25, indices25);
        TableInfo found25 = com.google.common.util.concurrent.b_2.E(db, "participant_passings");
        if (!expected25.equals(found25)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("participant_passings(nu.veldezo.event_core.data.model.ParticipantPassings).\n Expected:\n", expected25, "\n Found:\n", found25), false);
        }
        // weather_day is keyed by its TEXT date, and all 12 columns are NOT NULL, with
        // selectedEventId last.
        HashMap columns26 = new HashMap(12);
        columns26.put("date", new Column(1, 1, "date", "TEXT", null, true));
        columns26.put("temperatureMax", new Column(0, 1, "temperatureMax", "REAL", null, true));
        columns26.put("temperatureMin", new Column(0, 1, "temperatureMin", "REAL", null, true));
        columns26.put("conditionCode", new Column(0, 1, "conditionCode", "TEXT", null, true));
        columns26.put("windSpeedAvg", new Column(0, 1, "windSpeedAvg", "REAL", null, true));
        columns26.put("humidity", new Column(0, 1, "humidity", "REAL", null, true));
        columns26.put("precipitationChance", new Column(0, 1, "precipitationChance", "REAL", null, true));
        columns26.put("precipitationAmount", new Column(0, 1, "precipitationAmount", "REAL", null, true));
        columns26.put("maxUvIndex", new Column(0, 1, "maxUvIndex", "INTEGER", null, true));
        columns26.put("windSpeed", new Column(0, 1, "windSpeed", "REAL", null, true));
        columns26.put("lastUpdatedTimestamp", new Column(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        HashSet foreignKeys26 = StringBuilderFactory.putColumnAndCreateSet(columns26, "selectedEventId", new Column(0, 1, "selectedEventId", "INTEGER", null, true), 0);
        HashSet indices26 = new HashSet(0);
        TableInfo expected26 = new TableInfo("weather_day", columns26, foreignKeys26, indices26);
        TableInfo found26 = com.google.common.util.concurrent.b_2.E(db, "weather_day");
        if (!expected26.equals(found26)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("weather_day(nu.veldezo.event_core.data.model.WeatherDay).\n Expected:\n", expected26, "\n Found:\n", found26), false);
        }
        // In weather_hourly, dateTime is the key, and dayDate is an ordinary NOT NULL column that
        // also carries the foreign key.
        HashMap columns27 = new HashMap(10);
        columns27.put("dateTime", new Column(1, 1, "dateTime", "TEXT", null, true));
        columns27.put("dayDate", new Column(0, 1, "dayDate", "TEXT", null, true));
        columns27.put("temperature", new Column(0, 1, "temperature", "REAL", null, true));
        columns27.put("humidity", new Column(0, 1, "humidity", "REAL", null, true));
        columns27.put("windSpeed", new Column(0, 1, "windSpeed", "REAL", null, true));
        columns27.put("precipitationAmount", new Column(0, 1, "precipitationAmount", "REAL", null, true));
        columns27.put("uvIndex", new Column(0, 1, "uvIndex", "INTEGER", null, true));
        columns27.put("conditionCode", new Column(0, 1, "conditionCode", "TEXT", null, true));
        columns27.put("lastUpdatedTimestamp", new Column(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        // The count 1 is for the single ForeignKey added next.
        HashSet foreignKeys27 = StringBuilderFactory.putColumnAndCreateSet(columns27, "selectedEventId", new Column(0, 1, "selectedEventId", "INTEGER", null, true), 1);
        // Points dayDate at weather_day.date with ON DELETE CASCADE and ON UPDATE NO ACTION, using
        // the same argument order as the Close foreign keys.
        foreignKeys27.add(new ForeignKey("weather_day", "CASCADE", "NO ACTION", ParticipantMapper.singletonList("dayDate"), ParticipantMapper.singletonList("date")));
        HashSet indices27 = new HashSet(1);
        // index_weather_hourly_dayDate is the one index expected for this table.
        indices27.add(new Index("index_weather_hourly_dayDate", false, ParticipantMapper.singletonList("dayDate"), ParticipantMapper.singletonList("ASC")));
        TableInfo expected27 = new TableInfo("weather_hourly", columns27, foreignKeys27, indices27);
        TableInfo found27 = com.google.common.util.concurrent.b_2.E(db, "weather_hourly");
        if (!expected27.equals(found27)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("weather_hourly(nu.veldezo.event_core.data.model.WeatherHourly).\n Expected:\n", expected27, "\n Found:\n", found27), false);
        }
        // current_weather has 18 columns, with a TEXT id at position 1. selectedEventId comes last
        // and, unlike in the other weather tables, is nullable.
        HashMap columns28 = new HashMap(18);
        columns28.put("id", new Column(1, 1, "id", "TEXT", null, true));
        columns28.put("conditionCode", new Column(0, 1, "conditionCode", "TEXT", null, true));
        columns28.put("daylight", new Column(0, 1, "daylight", "INTEGER", null, true));
        columns28.put("humidity", new Column(0, 1, "humidity", "REAL", null, true));
        columns28.put("name", new Column(0, 1, "name", "TEXT", null, true));
        columns28.put("precipitationIntensity", new Column(0, 1, "precipitationIntensity", "REAL", null, true));
        columns28.put("pressure", new Column(0, 1, "pressure", "REAL", null, true));
        columns28.put("pressureTrend", new Column(0, 1, "pressureTrend", "TEXT", null, true));
        columns28.put("temperature", new Column(0, 1, "temperature", "REAL", null, true));
        columns28.put("temperatureApparent", new Column(0, 1, "temperatureApparent", "REAL", null, true));
        columns28.put("temperatureDewPoint", new Column(0, 1, "temperatureDewPoint", "REAL", null, true));
        columns28.put("uvIndex", new Column(0, 1, "uvIndex", "INTEGER", null, true));
        columns28.put("visibility", new Column(0, 1, "visibility", "REAL", null, true));
        columns28.put("windDirection", new Column(0, 1, "windDirection", "INTEGER", null, true));
        columns28.put("windGust", new Column(0, 1, "windGust", "REAL", null, true));
        columns28.put("windSpeed", new Column(0, 1, "windSpeed", "REAL", null, true));
        columns28.put("lastUpdatedTimestamp", new Column(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        HashSet foreignKeys28 = StringBuilderFactory.putColumnAndCreateSet(columns28, "selectedEventId", new Column(0, 1, "selectedEventId", "INTEGER", null, false), 0);
        HashSet indices28 = new HashSet(0);
        TableInfo expected28 = new TableInfo("current_weather", columns28, foreignKeys28, indices28);
        TableInfo found28 = com.google.common.util.concurrent.b_2.E(db, "current_weather");
        if (!expected28.equals(found28)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("current_weather(nu.veldezo.event_core.data.model.CurrentWeatherEntity).\n Expected:\n", expected28, "\n Found:\n", found28), false);
        }
        // weather_alerts has an AUTOINCREMENT id at position 1. Besides it, the required columns
        // are description, detailsUrl, severity, source, lastUpdatedTimestamp and selectedEventId.
        HashMap columns29 = new HashMap(15);
        columns29.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        columns29.put("attributionURL", new Column(0, 1, "attributionURL", "TEXT", null, false));
        columns29.put("certainty", new Column(0, 1, "certainty", "TEXT", null, false));
        columns29.put("countryCode", new Column(0, 1, "countryCode", "TEXT", null, false));
        columns29.put("description", new Column(0, 1, "description", "TEXT", null, true));
        columns29.put("detailsUrl", new Column(0, 1, "detailsUrl", "TEXT", null, true));
        columns29.put("eventSource", new Column(0, 1, "eventSource", "TEXT", null, false));
        columns29.put("expireTime", new Column(0, 1, "expireTime", "TEXT", null, false));
        columns29.put("importance", new Column(0, 1, "importance", "TEXT", null, false));
        columns29.put("issuedTime", new Column(0, 1, "issuedTime", "TEXT", null, false));
        columns29.put("severity", new Column(0, 1, "severity", "TEXT", null, true));
        columns29.put("source", new Column(0, 1, "source", "TEXT", null, true));
        columns29.put("urgency", new Column(0, 1, "urgency", "TEXT", null, false));
        columns29.put("lastUpdatedTimestamp", new Column(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        HashSet foreignKeys29 = StringBuilderFactory.putColumnAndCreateSet(columns29, "selectedEventId", new Column(0, 1, "selectedEventId", "INTEGER", null, true), 0);
        HashSet indices29 = new HashSet(0);
        TableInfo expected29 = new TableInfo("weather_alerts", columns29, foreignKeys29, indices29);
        TableInfo found29 = com.google.common.util.concurrent.b_2.E(db, "weather_alerts");
        if (!expected29.equals(found29)) {
            return new ProfileSetupImageFragmentFactory(StringBuilderFactory.concat("weather_alerts(nu.veldezo.event_core.data.model.WeatherAlertEntity).\n Expected:\n", expected29, "\n Found:\n", found29), false);
        }
        // Reached only after all 29 tables have compared equal.
        return new ProfileSetupImageFragmentFactory(null, true);
    }
}
