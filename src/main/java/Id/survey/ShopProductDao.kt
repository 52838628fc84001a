/*
 * Reads and writes shop products and their properties through the database passed in at
 * construction. On the read side, fillShopProducts loads product rows for the uuid keys of a
 * caller's map, gathers their uuids into a second map, has fillPropertiesByProductUuid fill that
 * map from shop_product_property, and then adds one ShopProductFull per product row to the
 * caller's list for its uuid. On the write side, insert stores the product and then each property
 * in its own transaction, while update writes the product, reads the stored properties back and
 * syncs them by uuid. All methods share the one database and the adapters built in init.
 */
package Id.survey

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import collections.KeySetView
import collections.KeyedListMap
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.bumptech.glide.v
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import entity.ShopProduct
import entity.ShopProductPropertyData
import model.ShopProductFull
import room.LiveDataQueryResult
import room.RoomSqlQuery
import room.RoomSqlQueryFactory
import app.dispatch.StringBuilderFactory

class ShopProductDao(db: CloseDatabase_Impl) {
    /**
     * Turns the stored paymentOptions text into the list that fillShopProducts passes to each
     * ShopProduct.
     */
    val paymentOptionsConverter: MultiTypeHandler = MultiTypeHandler(10)
    /**
     * Every query, transaction and adapter in this class runs against this one database.
     */
    val database: CloseDatabase
    /**
     * Writes the product row in insertShopProductFull.
     */
    val productInsertAdapter: EntityInsertionAdapter
    /**
     * Writes single properties in insertProperty, which both the insert and the update paths use.
     */
    val propertyInsertAdapter: MultiInsertAdapter
    val propertyReplaceAdapter: MultiInsertAdapter
    val productDeleteAdapter: EntityUpdateAdapter
    /**
     * In upsertShopProductFull, removes stored properties whose uuid no longer appears in the
     * incoming list.
     */
    val propertyDeleteAdapter: EntityUpdateAdapter
    val productReplaceAdapter: EntityUpdateAdapter
    /**
     * Writes the product row in upsertShopProductFull.
     */
    val productUpdateAdapter: EntityDeleteAdapter
    /**
     * In upsertShopProductFull, writes incoming properties whose uuid is already stored.
     */
    val propertyUpdateAdapter: EntityUpdateAdapter

    /** The database, and the converter of the stored payment options, under the names the product sync reads. */
    val db: CloseDatabase get() = database
    val typeConverters: MultiTypeHandler get() = paymentOptionsConverter

    /** Links chat messages to the products they offer (`chat_message_x_shop_product`). */
    val insertionAdapterOfChatMessageShopProduct: MultiInsertAdapter get() = propertyReplaceAdapter

    /** Fills each list in [map] with the properties of the product whose uuid is its key. */
    fun fetchRelatedImages(map: androidx.collection.ArrayMap<String, ArrayList<ShopProductPropertyData>>) =
        fillPropertiesByProductUuid(KeyedListMap<String?, ArrayList<ShopProductPropertyData>>(0).also { keyed -> map.forEach { (k, v) -> keyed.put(k, v) } })

    /** Stores a new product with its properties. */
    fun insert(shopProductFull: ShopProductFull) = insertShopProductFull(shopProductFull)

    /** Stores a changed product with its properties. */
    fun update(shopProductFull: ShopProductFull) = upsertShopProductFull(shopProductFull)

    /**
     * Every adapter is bound to the same database, so their writes join whatever transaction is
     * open on it.
     */
    init {
        database = db
        productInsertAdapter = EntityInsertionAdapter(this, db, 12)
        propertyInsertAdapter = MultiInsertAdapter(db, 11)
        propertyReplaceAdapter = MultiInsertAdapter(db, 12)
        productDeleteAdapter = EntityUpdateAdapter(db, 0)
        propertyDeleteAdapter = EntityUpdateAdapter(db, 1)
        productReplaceAdapter = EntityUpdateAdapter(db, 3)
        productUpdateAdapter = EntityDeleteAdapter(this, db, 1)
        propertyUpdateAdapter = EntityUpdateAdapter(db, 5)
    }

    /**
     * Takes one placeholder per uuid, so the statement's argument count equals the list size; an
     * empty list gives zero arguments.
     */
    fun observeShopProductsByChatMessageUuids(chatMessageUuids: List<String?>): LiveDataQueryResult {
        val _stringBuilder: StringBuilder = StringBuilderFactory.create("SELECT * FROM  chat_message_x_shop_product  WHERE chatMessageUuid in (");
        val _inputSize: Int = chatMessageUuids.size;
        f_2.f(_inputSize, _stringBuilder);
        val _sql: String = _stringBuilder.append(")").toString();
        val _argCount: Int = _inputSize + 0;
        val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(_argCount, _sql);
        // Bind positions are 1-based, so uuids ["a", "b"] are bound at 1 and 2.
        var _argIndex: Int = 1;
        for (_item in chatMessageUuids) {
            // A null uuid is bound as NULL, and under SQL IN no row compares equal to NULL, so it
            // selects nothing.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex += 1;
        }
        // The result is tied to all three listed tables, so a change in products or properties,
        // not only in the link table, invalidates it.
        return database.invalidationTracker.createLiveData(arrayOf<String>("shop_product_property", "shop_product", "chat_message_x_shop_product"), true, DatabaseCallable(this, _statement, 0));
    }

    /**
     * Appends a ShopProductFull to the list of every key that matches a product uuid; keys with no
     * stored product keep their lists unchanged.
     */
    fun fillShopProducts(_map: KeyedListMap<String?, ArrayList<ShopProductFull>>) {
        val _mapKeySet: MutableSet<String?> = _map.keys
        val _mapKeys = (_mapKeySet as KeySetView).backingMap
        // An empty key set returns before any SQL is built, so no statement with an empty IN list
        // is ever acquired.
        if (_mapKeys.isEmpty()) {
            return
        }

        // Large key sets are handed to the batching helper, which calls back with smaller maps
        if (_map.count > 999) {
            v(_map) { _tmpMap ->
                fillShopProducts(_tmpMap as KeyedListMap<String?, ArrayList<ShopProductFull>>)
            }
            return
        }

        // The column order here fixes the indexes 0 to 14 read below; column 0 is uuid, which both
        // passes over the cursor use as the product key.
        val _stringBuilder: StringBuilder = StringBuilderFactory.create("SELECT `uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions` FROM `shop_product` WHERE `uuid` IN (")
        val _inputSize: Int = _mapKeys.count
        f_2.f(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        // One argument per key: for keys {"a", "b", "c"} the statement takes three arguments,
        // bound at 1, 2 and 3 by the loop.
        val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(_inputSize, _sql)
        var _argIndex: Int = 1

        for (_item in _mapKeySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }

            _argIndex++
        }

        val _cursor: Cursor = d_2.F(database, _statement, true)

        try {
            val _itemKeyIndex: Int = g_2.n(_cursor, "uuid")
            // Returning here leaves every list in the map untouched; the finally block still
            // closes the cursor.
            if (_itemKeyIndex == -1) {
                return
            }

            // Holds one property list per distinct product uuid found; it is filled by a single
            // batched query, not one query per product.
            val _collectionPropertiesByShopProductUuid = KeyedListMap<String?, ArrayList<ShopProductPropertyData>>(0)

            // First pass: only collects uuids. The containsKey check keeps one list per uuid, so a
            // uuid seen twice does not get its list replaced.
            while (_cursor.moveToNext()) {
                var _tmpKey: String? = null
                if (!_cursor.isNull(0)) {
                    _tmpKey = _cursor.getString(0)
                }

                if (_tmpKey != null && !_collectionPropertiesByShopProductUuid.containsKey(_tmpKey)) {
                    _collectionPropertiesByShopProductUuid.put(_tmpKey, ArrayList())
                }
            }

            // Rewinds the cursor to before the first row, so the second pass sees every row again;
            // without it that loop would read nothing.
            _cursor.moveToPosition(-1)
            fillPropertiesByProductUuid(_collectionPropertiesByShopProductUuid)

            // Second pass: builds the objects now that every property list is loaded.
            while (_cursor.moveToNext()) {
                val _tmpKey: String?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }

                if (_tmpKey != null) {
                    // Rows whose uuid is not a key of the caller's map are skipped.
                    val _tmpRelation = _map.get(_tmpKey)
                    if (_tmpRelation != null) {
                        val _tmpUuid: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
                        val _tmpTypeCode: Long = _cursor.getLong(1)
                        val _tmpTemplateCode: Long = _cursor.getLong(2)
                        val _tmpNumberOfImages: Int = _cursor.getInt(3)
                        val _tmpName: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                        val _tmpDescription: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                        val _tmpMinimumQuantity: Int = _cursor.getInt(6)
                        val _tmpMaximumQuantity: Int = _cursor.getInt(7)
                        val _tmpStartQuantity: Int = _cursor.getInt(8)
                        val _tmpBuyButtonText: String? = if (_cursor.isNull(9)) null else _cursor.getString(9)
                        val _tmpCurrency: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        val _tmpPrice: Int? = if (_cursor.isNull(11)) null else _cursor.getInt(11)
                        val _tmpTax: Int? = if (_cursor.isNull(12)) null else _cursor.getInt(12)
                        val _tmpPriceInclTax: Int? = if (_cursor.isNull(13)) null else _cursor.getInt(13)
                        val _tmpPaymentOptions: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)

                        // Nullable price, tax and priceInclTax keep a NULL column as null rather
                        // than 0, while the quantity and code columns read NULL as 0.
                        val _tmpProduct: ShopProduct = ShopProduct(
                            _tmpUuid, _tmpTypeCode, _tmpTemplateCode, _tmpNumberOfImages, _tmpName, _tmpDescription, _tmpMinimumQuantity, _tmpMaximumQuantity, _tmpStartQuantity, _tmpBuyButtonText, _tmpCurrency, _tmpPrice, _tmpTax, _tmpPriceInclTax, paymentOptionsConverter.parseList(_tmpPaymentOptions)
                        )
                        val _tmpPropertiesKey: String?
                        if (_cursor.isNull(0)) {
                            _tmpPropertiesKey = null
                        } else {
                            _tmpPropertiesKey = _cursor.getString(0)
                        }

                        val _tmpProperties: ArrayList<ShopProductPropertyData>
                        // The first pass added a list for every non-null uuid in column 0 of this
                        // same cursor, so this lookup finds one; a product with no properties gets
                        // an empty list.
                        if (_tmpPropertiesKey != null) {
                            _tmpProperties = _collectionPropertiesByShopProductUuid.get(_tmpPropertiesKey)!!
                        } else {
                            _tmpProperties = ArrayList()
                        }

                        // The properties list is the same instance held in the lookup map, so two
                        // rows with one uuid would share it.
                        val _item_1: ShopProductFull = ShopProductFull()
                        _item_1.product = _tmpProduct
                        _item_1.propertiesList = _tmpProperties
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * The product transaction commits before any property is written, so if a property insert
     * throws, the product stays stored without the remaining properties.
     */
    fun insertShopProductFull(shopProductFull: ShopProductFull) {
        val shopProduct: ShopProduct = shopProductFull.product
        val abstractRoomDatabase = database
        abstractRoomDatabase.assertNotMainThread()
        abstractRoomDatabase.beginTransaction()
        try {
            productInsertAdapter.insert(shopProduct)
            abstractRoomDatabase.setTransactionSuccessful()
        } finally {
            abstractRoomDatabase.endTransaction()
        }
        // Each property goes through insertProperty and so gets its own transaction.
        val it = shopProductFull.propertiesList.iterator()
        while (it.hasNext()) {
            val shopProductPropertyData: ShopProductPropertyData = it.next()
            insertProperty(shopProductPropertyData)
        }
    }

    /**
     * Same key handling as fillShopProducts: empty keys return at once, and each key is bound at
     * its 1-based position in the IN list.
     */
    fun fillPropertiesByProductUuid(_map: KeyedListMap<String?, ArrayList<ShopProductPropertyData>>) {
        val _mapKeySet: MutableSet<String?> = _map.keys
        val _mapKeys = (_mapKeySet as KeySetView).backingMap
        if (_mapKeys.isEmpty()) {
            return
        }

        // Large key sets are handed to the batching helper, which calls back with smaller maps
        if (_map.count > 999) {
            v(_map) { _tmpMap ->
                fillPropertiesByProductUuid(_tmpMap as KeyedListMap<String?, ArrayList<ShopProductPropertyData>>)
            }
            return
        }

        // Column indexes 0 to 8 used below follow this select order.
        val _stringBuilder: StringBuilder = StringBuilderFactory.create("SELECT `uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value` FROM `shop_product_property` WHERE `shopProductUuid` IN (")
        val _inputSize: Int = _mapKeys.count
        f_2.f(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(_inputSize, _sql)
        var _argIndex: Int = 1

        for (_item in _mapKeySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }

            _argIndex++
        }

        val _cursor: Cursor = d_2.F(database, _statement, false)

        try {
            // If the lookup gives -1, the method returns and no list is filled.
            val _itemKeyIndex: Int = g_2.n(_cursor, "shopProductUuid")
            if (_itemKeyIndex == -1) {
                return
            }

            while (_cursor.moveToNext()) {
                var _tmpKey: String? = null
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }

                // Rows are grouped by shopProductUuid; a row whose product uuid has no list in the
                // map is dropped.
                if (_tmpKey != null) {
                    val _tmpRelation = _map.get(_tmpKey)
                    if (_tmpRelation != null) {
                        var _tmpUuid: String? = null
                        if (!_cursor.isNull(0)) {
                            _tmpUuid = _cursor.getString(0)
                        }

                        val _tmpShopProductUuid: String?
                        if (_cursor.isNull(1)) {
                            _tmpShopProductUuid = null
                        } else {
                            _tmpShopProductUuid = _cursor.getString(1)
                        }

                        val _tmpGroupCode: Int = _cursor.getInt(2)
                        val _tmpGroupSortOrder: Int = _cursor.getInt(3)
                        val _tmpGroupName: String?
                        if (_cursor.isNull(4)) {
                            _tmpGroupName = null
                        } else {
                            _tmpGroupName = _cursor.getString(4)
                        }

                        val _tmpKeyCode: Int = _cursor.getInt(5)
                        val _tmpKeySortOrder: Int = _cursor.getInt(6)
                        val _tmpKeyName: String?
                        if (_cursor.isNull(7)) {
                            _tmpKeyName = null
                        } else {
                            _tmpKeyName = _cursor.getString(7)
                        }

                        var _tmpValue: String? = null
                        if (!_cursor.isNull(8)) {
                            _tmpValue = _cursor.getString(8)
                        }

                        // Properties are appended in cursor order, which this query leaves
                        // unspecified because it has no ORDER BY.
                        _tmpRelation.add(
                            ShopProductPropertyData(
                                _tmpUuid, _tmpShopProductUuid, _tmpGroupCode, _tmpGroupSortOrder, _tmpGroupName, _tmpKeyCode, _tmpKeySortOrder, _tmpKeyName, _tmpValue
                            )
                        )
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Wraps a single property write in its own transaction, so each call commits on its own.
     */
    fun insertProperty(property: ShopProductPropertyData) {
        val abstractRoomDatabase = database
        abstractRoomDatabase.assertNotMainThread()
        abstractRoomDatabase.beginTransaction()
        try {
            propertyInsertAdapter.insert(property)
            abstractRoomDatabase.setTransactionSuccessful()
        } finally {
            abstractRoomDatabase.endTransaction()
        }
    }

    /**
     * Syncs the stored properties to the incoming list by uuid. For stored {a, b, c} and incoming
     * {a, d}: a is updated, d is inserted, and b and c are deleted.
     */
    fun upsertShopProductFull(shopProductFull: ShopProductFull) {
        val shopProduct: ShopProduct = shopProductFull.product
        val abstractRoomDatabase = database
        abstractRoomDatabase.assertNotMainThread()
        abstractRoomDatabase.beginTransaction()
        try {
            // The product write commits in its own transaction before the properties are read or
            // changed.
            productUpdateAdapter.handle(shopProduct)
            abstractRoomDatabase.setTransactionSuccessful()
        } finally {
            abstractRoomDatabase.endTransaction()
        }
        // Loads every property currently stored for this product, to compare against the incoming
        // list.
        val roomSql: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM shop_product_property WHERE shopProductUuid = ?")
        val shopProductUuid = shopProductFull.product.uuid
        // With a null product uuid the parameter is NULL, which `=` never matches, so no stored
        // property is found and every incoming one is inserted.
        if (shopProductUuid == null) {
            roomSql.bindNull(1)
        } else {
            roomSql.bindString(1, shopProductUuid)
        }
        abstractRoomDatabase.assertNotMainThread()
        abstractRoomDatabase.beginTransaction()
        val arrayList: ArrayList<ShopProductPropertyData>
        try {
            val query: Cursor = d_2.F(abstractRoomDatabase, roomSql, false)
            try {
                val columnIndexOrThrow = g_2.o(query, "uuid")
                val columnIndexOrThrow2 = g_2.o(query, "shopProductUuid")
                val columnIndexOrThrow3 = g_2.o(query, "groupCode")
                val columnIndexOrThrow4 = g_2.o(query, "groupSortOrder")
                val columnIndexOrThrow5 = g_2.o(query, "groupName")
                val columnIndexOrThrow6 = g_2.o(query, "keyCode")
                val columnIndexOrThrow7 = g_2.o(query, "keySortOrder")
                val columnIndexOrThrow8 = g_2.o(query, "keyName")
                val columnIndexOrThrow9 = g_2.o(query, "value")
                // Sized to the row count, since every row becomes one entry.
                arrayList = ArrayList(query.count)
                while (query.moveToNext()) {
                    val uuid = if (query.isNull(columnIndexOrThrow)) null else query.getString(columnIndexOrThrow)
                    val propertyShopProductUuid = if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2)
                    val groupCode = query.getInt(columnIndexOrThrow3)
                    val groupSortOrder = query.getInt(columnIndexOrThrow4)
                    val groupName = if (query.isNull(columnIndexOrThrow5)) null else query.getString(columnIndexOrThrow5)
                    val keyCode = query.getInt(columnIndexOrThrow6)
                    val keySortOrder = query.getInt(columnIndexOrThrow7)
                    val keyName = if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8)
                    arrayList.add(ShopProductPropertyData(uuid, propertyShopProductUuid, groupCode, groupSortOrder, groupName, keyCode, keySortOrder, keyName, if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9)))
                }
                // Marked successful only after all rows are read; an exception while reading skips
                // this, and the outer finally ends the transaction without it.
                abstractRoomDatabase.setTransactionSuccessful()
            } finally {
                query.close()
                // The statement is released only after the cursor is closed.
                roomSql.release()
            }
        } finally {
            abstractRoomDatabase.endTransaction()
        }
        // Stored properties by uuid; whatever is left after the loop no longer exists in the product
        val existingProperties = arrayList.associateBy { it.uuid }.toMutableMap()
        val it2 = shopProductFull.propertiesList.iterator()
        while (it2.hasNext()) {
            val property: ShopProductPropertyData = it2.next()
            // After an update the uuid is removed, so a second incoming property with the same
            // uuid no longer matches and is inserted instead.
            if (existingProperties.containsKey(property.uuid)) {
                val abstractRoomDatabase2 = database
                abstractRoomDatabase2.assertNotMainThread()
                abstractRoomDatabase2.beginTransaction()
                try {
                    propertyUpdateAdapter.handle(property)
                    abstractRoomDatabase2.setTransactionSuccessful()
                } finally {
                    abstractRoomDatabase2.endTransaction()
                }
                // Removing matched uuids leaves only the stored properties that are absent from
                // the incoming list.
                existingProperties.remove(property.uuid)
            } else {
                insertProperty(property)
            }
        }
        // When every stored property was matched, nothing is deleted.
        if (existingProperties.isEmpty()) {
            return
        }
        // Each leftover property is deleted in its own transaction, after all updates and inserts
        // have committed.
        for (shopProductPropertyData2 in existingProperties.values) {
            val abstractRoomDatabase3 = database
            abstractRoomDatabase3.assertNotMainThread()
            abstractRoomDatabase3.beginTransaction()
            try {
                propertyDeleteAdapter.handle(shopProductPropertyData2)
                abstractRoomDatabase3.setTransactionSuccessful()
            } finally {
                abstractRoomDatabase3.endTransaction()
            }
        }
    }
}
