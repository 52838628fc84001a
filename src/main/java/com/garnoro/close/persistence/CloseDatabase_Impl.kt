package com.garnoro.close.persistence

import A0.a1_2
import I2.j_2
import J2.i_2
import J2.r_2
import Id.survey.PurchasedItemCollectionDao
import app.data.db.DatabaseSchemaDelegate

/**
 * The generated implementation of [CloseDatabase] that its DAOs are built with: the 30 chat tables,
 * created and validated by the schema delegate's Close branch. It needs no type converters and has
 * no auto-migrations.
 */
class CloseDatabase_Impl : CloseDatabase() {
    /**
     * The open callback pairs config with the schema delegate and the schema's identity hash; the
     * configured factory builds the SQLite helper over it.
     */
    override fun f(config: i_2): N2.a_2 {
        val openCallback = j_2(config, DatabaseSchemaDelegate(this), "0c127df7f7d1dff8c0fccbfc19a91c9b", "")
        return config.c.u(a1_2(config.a, config.b, openCallback))
    }

    override fun e(): r_2 = r_2(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0),
        "app_user", "chat", "chat_message", "chat_message_x_purchased_item_collection",
        "chat_message_x_shop_product", "chat_message_x_timetable", "chat_storage", "event_type_translation",
        "geofence_entity", "image_meta", "invitation", "local_chat_state", "photo_filter",
        "preloaded_chat_message", "public_image", "publisher", "purchased_item_collection", "purchased_item",
        "purchased_item_property", "queue_item", "shop_product", "shop_product_property", "show", "survey",
        "survey_answer", "survey_question", "survey_question_option", "timetable", "timetable_time_slot", "user")

    override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun j(): Map<*, *> = HashMap<Class<*>, Any>()

    override fun i(): Set<*> = HashSet<Any>()

    private val _purchasedItemCollectionDao: PurchasedItemCollectionDao by lazy { PurchasedItemCollectionDao(this) }

    override fun purchasedItemCollectionDao(): PurchasedItemCollectionDao = _purchasedItemCollectionDao
}
