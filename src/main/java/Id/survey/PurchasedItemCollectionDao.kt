/*
 * Reads and writes purchased-item collections, the items in them, each item's properties, and
 * links from chat messages to collections. Nested reads chain three loaders: collection, then
 * item, then property. Each loader fills lists in a caller-supplied map keyed by parent uuid, and
 * one query may serve many parents. The write adapters are built once in init. Every write opens
 * its own begin, mark-successful and end sequence on the shared database, so multi-row saves run
 * as many short transactions rather than one. The upsert matches given items and properties
 * against stored rows by uuid to choose update, insert or a leftover pass.
 */
package Id.survey

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import collection.KeyedListMap
import com.bumptech.glide.d_2
import com.bumptech.glide.RelationFetch as e_2
import com.bumptech.glide.f_2
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import database.LiveDataQueryResult
import database.RoomSqlQuery
import database.RoomSqlQueryFactory
import entity.ChatMessageCollectionLink
import entity.PurchasedItemCollectionEntity
import entity.PurchasedItemData
import entity.PurchasedItemPropertyData
import relations.ChatMessageWithDetails
import relations.CollectionContent
import app.dispatch.StringBuilderFactory

/**
 * Built from the generated database implementation. Every field below is derived from it in init,
 * so one instance serves all methods without further setup.
 */
class PurchasedItemCollectionDao(__db: CloseDatabase_Impl) {
  /**
   * Shared by every method for queries, transactions and the invalidation tracker used by
   * observeChatMessageLinks.
   */
  val __db: CloseDatabase

  /**
   * Used only by insertCollectionWithItems to write the collection row.
   */
  val __insertAdapterOfPurchasedItemCollectionEntity: InsertAdapter

  /**
   * Used by insertPurchasedItem, which both insertCollectionWithItems and
   * upsertCollectionWithItems call for items they treat as new.
   */
  val __insertAdapterOfPurchasedItemData: InsertAdapter

  /**
   * Used by insertPurchasedItemProperty, the single entry point for new property rows in both
   * collection save paths.
   */
  val __insertAdapterOfPurchasedItemPropertyData: InsertAdapter

  val __insertAdapterOfChatMessageCollectionLink: InsertAdapter

  /**
   * Used by updateCollection.
   */
  val __updateAdapterOfPurchasedItemCollectionEntity: DeleteOrUpdateAdapter

  /**
   * Used by updatePurchasedItem, which upsertCollectionWithItems also calls for stored items
   * absent from the given collection.
   */
  val __updateAdapterOfPurchasedItemData: DeleteOrUpdateAdapter

  /**
   * Used by upsertCollectionWithItems on stored properties that the given item no longer lists.
   */
  val __updateAdapterOfPurchasedItemPropertyData: DeleteOrUpdateAdapter

  /**
   * Used by saveChatLink.
   */
  val __updateAdapterOfChatMessageCollectionLink: DeleteOrUpdateAdapter

  /**
   * Used by upsertCollectionWithItems for the collection row, which it always handles before any
   * item.
   */
  val __upsertionAdapterOfPurchasedItemCollectionEntity: DeleteOrUpdateAdapter

  /**
   * Used by upsertCollectionWithItems only for items whose uuid is already stored under the
   * collection.
   */
  val __upsertionAdapterOfPurchasedItemData: DeleteOrUpdateAdapter

  /**
   * Used by upsertCollectionWithItems only for properties whose uuid is already stored under the
   * item.
   */
  val __upsertionAdapterOfPurchasedItemPropertyData: DeleteOrUpdateAdapter

  /**
   * Every adapter is created here from the same database before any method can run. The integer
   * arguments are passed through as given and differ per adapter.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPurchasedItemCollectionEntity = InsertAdapter(__db, 2)
    this.__insertAdapterOfPurchasedItemData = InsertAdapter(__db, 3)
    this.__insertAdapterOfPurchasedItemPropertyData = InsertAdapter(__db, 4)
    this.__insertAdapterOfChatMessageCollectionLink = InsertAdapter(__db, 5)
    this.__updateAdapterOfPurchasedItemCollectionEntity = DeleteOrUpdateAdapter(__db, 13)
    this.__updateAdapterOfPurchasedItemData = DeleteOrUpdateAdapter(__db, 14)
    this.__updateAdapterOfPurchasedItemPropertyData = DeleteOrUpdateAdapter(__db, 16)
    this.__updateAdapterOfChatMessageCollectionLink = DeleteOrUpdateAdapter(__db, 18)
    this.__upsertionAdapterOfPurchasedItemCollectionEntity = DeleteOrUpdateAdapter(__db, 22)
    this.__upsertionAdapterOfPurchasedItemData = DeleteOrUpdateAdapter(__db, 2)
    this.__upsertionAdapterOfPurchasedItemPropertyData = DeleteOrUpdateAdapter(__db, 4)
  }

  /**
   * Middle loader of the chain. It receives collection uuids as keys and appends one
   * item-with-properties object per matching item row to each key's list. It queries items,
   * gathers their uuids, calls loadPropertiesIntoMap, and then builds the objects. Called by
   * loadCollectionsIntoMap and getCollectionByUuid.
   */
  public fun loadItemsIntoMap(_map: KeyedListMap<String, ArrayList<ChatMessageWithDetails>>) {
    // With no keys there is nothing to bind, so the method returns before building any SQL.
    if (_map.keys.isEmpty()) {
      return
    }
    // Too many keys for one statement: the map is fetched in smaller batches.
    if (_map.size > 999) {
      e_2.v(_map) { _tmpMap ->
        loadItemsIntoMap(_tmpMap)
      }
      return
    }
    // The column order in this SELECT is what the fixed indices below rely on. Reordering or
    // adding a column here means renumbering them.
    val __stringBuilder = StringBuilderFactory.create("SELECT `uuid`,`purchasedItemCollectionUuid`,`typeCode`,`templateCode`,`sortOrder`,`scanCode`,`humanReadableCode`,`numberOfImages`,`numberOfTicketImages`,`name`,`description`,`currency`,`price`,`tax`,`priceInclTax`,`infoUrl`,`infoButtonText`,`buyMoreUrl`,`buyMoreButtonText`,`receiver`,`receiverState` FROM `purchased_item` WHERE `purchasedItemCollectionUuid` IN (")
    // One placeholder per key: with 3 keys the statement is acquired with 3 arguments, bound at
    // positions 1, 2 and 3.
    val _inputSize: Int = _map.size
    f_2.f(_inputSize, __stringBuilder)
    // Closes the IN list opened at the end of the SQL prefix.
    __stringBuilder.append(")")
    val _sql: String = __stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = RoomSqlQueryFactory.acquire(_argCount, _sql)
    // Statement arguments are 1-based. The index advances once per key in the map's key iteration
    // order, so every key gets its own slot.
    var _argIndex: Int = 1
    for (_item in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The cursor is closed in the finally block on every exit, including the early return below.
    val _cursor: Cursor = d_2.F(__db, _stmt, true)
    try {
      val _itemKeyIndex: Int = g_2.n(_cursor, "purchasedItemCollectionUuid")
      // If the key column cannot be located, no list is touched and the caller's map stays as it
      // was.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indices follow the SELECT order, from uuid at 0 to receiverState at 20, for 21
      // columns in total.
      val _columnIndexOfItemUuid: Int = 0
      val _columnIndexOfItemPurchasedItemCollectionUuid: Int = 1
      val _columnIndexOfItemTypeCode: Int = 2
      val _columnIndexOfItemTemplateCode: Int = 3
      val _columnIndexOfItemSortOrder: Int = 4
      val _columnIndexOfItemScanCode: Int = 5
      val _columnIndexOfItemHumanReadableCode: Int = 6
      val _columnIndexOfItemNumberOfImages: Int = 7
      val _columnIndexOfItemNumberOfTicketImages: Int = 8
      val _columnIndexOfItemName: Int = 9
      val _columnIndexOfItemDescription: Int = 10
      val _columnIndexOfItemCurrency: Int = 11
      val _columnIndexOfItemPrice: Int = 12
      val _columnIndexOfItemTax: Int = 13
      val _columnIndexOfItemPriceInclTax: Int = 14
      val _columnIndexOfItemInfoUrl: Int = 15
      val _columnIndexOfItemInfoButtonText: Int = 16
      val _columnIndexOfItemBuyMoreUrl: Int = 17
      val _columnIndexOfItemBuyMoreButtonText: Int = 18
      val _columnIndexOfItemReceiver: Int = 19
      val _columnIndexOfItemReceiverState: Int = 20
      // Keyed by item uuid. It collects the children for the property query so that all items in
      // this batch share one properties lookup.
      val _mapProperties: KeyedListMap<String, ArrayList<PurchasedItemPropertyData>> =
          KeyedListMap<String, ArrayList<PurchasedItemPropertyData>>(0)
      // First pass only gathers item uuids. Rows with a null uuid get no entry, and a repeated
      // uuid keeps its first list.
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(_columnIndexOfItemUuid)) {
          _tmpKey = null
        } else {
          _tmpKey = _cursor.getString(_columnIndexOfItemUuid)
        }
        if (_tmpKey != null) {
          if (!_mapProperties.containsKey(_tmpKey)) {
            _mapProperties.put(_tmpKey, ArrayList<PurchasedItemPropertyData>())
          }
        }
      }
      // The first pass leaves the cursor after the last row. Moving back to -1 lets the second
      // loop start again at row 0. Without this step, moveToNext would fail at once and no items
      // would be added.
      _cursor.moveToPosition(-1)
      // Property lists must be filled before the second pass, because that pass hands each list to
      // its item by reference.
      loadPropertiesIntoMap(_mapProperties)
      while (_cursor.moveToNext()) {
        val _tmpItemKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpItemKey = null
        } else {
          _tmpItemKey = _cursor.getString(_itemKeyIndex)
        }
        if (_tmpItemKey != null) {
          // Rows whose collection uuid is not a key of the caller's map are skipped.
          val _collection: ArrayList<ChatMessageWithDetails>? = _map[_tmpItemKey]
          if (_collection != null) {
            val _item_1: PurchasedItemData
            val _tmpUuid: String?
            if (_cursor.isNull(_columnIndexOfItemUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_columnIndexOfItemUuid)
            }
            val _tmpPurchasedItemCollectionUuid: String?
            if (_cursor.isNull(_columnIndexOfItemPurchasedItemCollectionUuid)) {
              _tmpPurchasedItemCollectionUuid = null
            } else {
              _tmpPurchasedItemCollectionUuid =
                  _cursor.getString(_columnIndexOfItemPurchasedItemCollectionUuid)
            }
            // The type, template and sort codes and the two image counts are read without an
            // isNull check, unlike the nullable text and price columns.
            val _tmpTypeCode: Long
            _tmpTypeCode = _cursor.getLong(_columnIndexOfItemTypeCode)
            val _tmpTemplateCode: Long
            _tmpTemplateCode = _cursor.getLong(_columnIndexOfItemTemplateCode)
            val _tmpSortOrder: Long
            _tmpSortOrder = _cursor.getLong(_columnIndexOfItemSortOrder)
            val _tmpScanCode: String?
            if (_cursor.isNull(_columnIndexOfItemScanCode)) {
              _tmpScanCode = null
            } else {
              _tmpScanCode = _cursor.getString(_columnIndexOfItemScanCode)
            }
            val _tmpHumanReadableCode: String?
            if (_cursor.isNull(_columnIndexOfItemHumanReadableCode)) {
              _tmpHumanReadableCode = null
            } else {
              _tmpHumanReadableCode = _cursor.getString(_columnIndexOfItemHumanReadableCode)
            }
            val _tmpNumberOfImages: Int
            _tmpNumberOfImages = _cursor.getInt(_columnIndexOfItemNumberOfImages)
            val _tmpNumberOfTicketImages: Int
            _tmpNumberOfTicketImages = _cursor.getInt(_columnIndexOfItemNumberOfTicketImages)
            val _tmpName: String?
            if (_cursor.isNull(_columnIndexOfItemName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_columnIndexOfItemName)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_columnIndexOfItemDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_columnIndexOfItemDescription)
            }
            val _tmpCurrency: String?
            if (_cursor.isNull(_columnIndexOfItemCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_columnIndexOfItemCurrency)
            }
            // Price, tax and price including tax are nullable here. Each is checked with isNull
            // first so a stored NULL stays null in the data object.
            val _tmpPrice: Int?
            if (_cursor.isNull(_columnIndexOfItemPrice)) {
              _tmpPrice = null
            } else {
              _tmpPrice = _cursor.getInt(_columnIndexOfItemPrice)
            }
            val _tmpTax: Int?
            if (_cursor.isNull(_columnIndexOfItemTax)) {
              _tmpTax = null
            } else {
              _tmpTax = _cursor.getInt(_columnIndexOfItemTax)
            }
            val _tmpPriceInclTax: Int?
            if (_cursor.isNull(_columnIndexOfItemPriceInclTax)) {
              _tmpPriceInclTax = null
            } else {
              _tmpPriceInclTax = _cursor.getInt(_columnIndexOfItemPriceInclTax)
            }
            val _tmpInfoUrl: String?
            if (_cursor.isNull(_columnIndexOfItemInfoUrl)) {
              _tmpInfoUrl = null
            } else {
              _tmpInfoUrl = _cursor.getString(_columnIndexOfItemInfoUrl)
            }
            val _tmpInfoButtonText: String?
            if (_cursor.isNull(_columnIndexOfItemInfoButtonText)) {
              _tmpInfoButtonText = null
            } else {
              _tmpInfoButtonText = _cursor.getString(_columnIndexOfItemInfoButtonText)
            }
            val _tmpBuyMoreUrl: String?
            if (_cursor.isNull(_columnIndexOfItemBuyMoreUrl)) {
              _tmpBuyMoreUrl = null
            } else {
              _tmpBuyMoreUrl = _cursor.getString(_columnIndexOfItemBuyMoreUrl)
            }
            val _tmpBuyMoreButtonText: String?
            if (_cursor.isNull(_columnIndexOfItemBuyMoreButtonText)) {
              _tmpBuyMoreButtonText = null
            } else {
              _tmpBuyMoreButtonText = _cursor.getString(_columnIndexOfItemBuyMoreButtonText)
            }
            val _tmpReceiver: String?
            if (_cursor.isNull(_columnIndexOfItemReceiver)) {
              _tmpReceiver = null
            } else {
              _tmpReceiver = _cursor.getString(_columnIndexOfItemReceiver)
            }
            val _tmpReceiverState: String?
            if (_cursor.isNull(_columnIndexOfItemReceiverState)) {
              _tmpReceiverState = null
            } else {
              _tmpReceiverState = _cursor.getString(_columnIndexOfItemReceiverState)
            }
            _item_1 = PurchasedItemData(_tmpUuid, _tmpPurchasedItemCollectionUuid, _tmpTypeCode,
                _tmpTemplateCode, _tmpSortOrder, _tmpScanCode, _tmpHumanReadableCode,
                _tmpNumberOfImages, _tmpNumberOfTicketImages, _tmpName, _tmpDescription,
                _tmpCurrency, _tmpPrice, _tmpTax, _tmpPriceInclTax, _tmpInfoUrl, _tmpInfoButtonText,
                _tmpBuyMoreUrl, _tmpBuyMoreButtonText, _tmpReceiver, _tmpReceiverState)
            // The item uuid is read again to find this item's property list in the map filled by
            // the first pass.
            val _tmpKey_1: String?
            if (_cursor.isNull(_columnIndexOfItemUuid)) {
              _tmpKey_1 = null
            } else {
              _tmpKey_1 = _cursor.getString(_columnIndexOfItemUuid)
            }
            val _properties: ArrayList<PurchasedItemPropertyData>
            if (_tmpKey_1 != null) {
              // The first pass put a list under every non-null uuid read from this cursor, which
              // is what the non-null assertion counts on.
              _properties = _mapProperties[_tmpKey_1]!!
            } else {
              // An item row with a null uuid was never registered, so it gets a fresh empty
              // property list.
              _properties = ArrayList<PurchasedItemPropertyData>()
            }
            val _item_2: ChatMessageWithDetails = ChatMessageWithDetails()
            _item_2.purchasedItem = _item_1
            _item_2.properties = _properties
            // Results are appended to the caller's list, not put in place of it. Loading the same
            // map twice therefore adds each item twice.
            _collection.add(_item_2)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Passes the link to the chat-link update adapter inside one transaction. The success mark is
   * reached only if handle returns, and endTransaction runs from the finally block either way.
   */
  public fun saveChatLink(link: ChatMessageCollectionLink) {
    // Checked before beginTransaction, so a call from the wrong context fails before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfChatMessageCollectionLink.handle(link)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same single-transaction pattern as saveChatLink, using the item update adapter.
   * upsertCollectionWithItems calls this for stored items missing from the given collection.
   */
  public fun updatePurchasedItem(item: PurchasedItemData) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfPurchasedItemData.handle(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same single-transaction pattern, using the collection update adapter.
   */
  public fun updateCollection(collection: PurchasedItemCollectionEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfPurchasedItemCollectionEntity.handle(collection)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes the collection row, then every item and each item's properties, all through plain
   * insert adapters. It makes no check against rows already stored.
   */
  public fun insertCollectionWithItems(purchasedItemCollectionFull: CollectionContent) {
    val _entity: PurchasedItemCollectionEntity = purchasedItemCollectionFull.collection
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The collection row is committed in its own transaction, which ends before any item is
      // written.
      __insertAdapterOfPurchasedItemCollectionEntity.insert(_entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
    // Each item is written before its own properties. Every insert call opens and ends its own
    // transaction, so if a later insert throws, the rows written before it stay written.
    for (_item in purchasedItemCollectionFull.purchasedItems) {
      insertPurchasedItem(_item.purchasedItem)
      for (_entry in _item.properties) {
        insertPurchasedItemProperty(_entry)
      }
    }
  }

  /**
   * Builds and binds the link query but reads no cursor here. The statement is handed, with a
   * table list, to the database's invalidation tracker, and the result is returned to the caller.
   */
  public fun observeChatMessageLinks(chatMessageUuid: String?): LiveDataQueryResult<*> {
    val _sql: String = "SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = ?"
    val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, _sql)
    var _argIndex: Int = 1
    if (chatMessageUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, chatMessageUuid)
    }
    // The table list names all four tables, not only the link table in the SQL, so the result is
    // tied to changes in collections, items and properties as well.
    return __db.invalidationTracker.createLiveData(arrayOf("purchased_item_property",
        "purchased_item", "purchased_item_collection", "chat_message_x_purchased_item_collection"),
        true, PurchasedItemQuery(this,
        _statement, 0))
  }

  /**
   * Top loader of the chain. It receives collection uuids as keys and appends one
   * collection-with-items object per matching collection row, filling items through
   * loadItemsIntoMap and their properties through loadPropertiesIntoMap.
   */
  public fun loadCollectionsIntoMap(_map: KeyedListMap<String, ArrayList<CollectionContent>>) {
    if (_map.keys.isEmpty()) {
      return
    }
    // Too many keys for one statement: the map is fetched in smaller batches.
    if (_map.size > 999) {
      e_2.v(_map) { _tmpMap ->
        loadCollectionsIntoMap(_tmpMap)
      }
      return
    }
    // Only the uuid column is selected, so each collection object built below carries just its
    // uuid.
    val __stringBuilder = StringBuilderFactory.create("SELECT `uuid` FROM `purchased_item_collection` WHERE `uuid` IN (")
    val _inputSize: Int = _map.size
    f_2.f(_inputSize, __stringBuilder)
    __stringBuilder.append(")")
    val _sql: String = __stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = RoomSqlQueryFactory.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = d_2.F(__db, _stmt, true)
    try {
      // With a single selected column, the key index and the uuid column index both point at
      // column 0.
      val _itemKeyIndex: Int = g_2.n(_cursor, "uuid")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfItemUuid: Int = 0
      // Keyed by collection uuid. This map is passed to loadItemsIntoMap, so one item query serves
      // every collection in this batch.
      val _mapItems: KeyedListMap<String, ArrayList<ChatMessageWithDetails>> =
          KeyedListMap<String, ArrayList<ChatMessageWithDetails>>(0)
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(_columnIndexOfItemUuid)) {
          _tmpKey = null
        } else {
          _tmpKey = _cursor.getString(_columnIndexOfItemUuid)
        }
        if (_tmpKey != null) {
          if (!_mapItems.containsKey(_tmpKey)) {
            _mapItems.put(_tmpKey, ArrayList<ChatMessageWithDetails>())
          }
        }
      }
      // Rewinds after the key-gathering pass so that the building pass can read every row again.
      _cursor.moveToPosition(-1)
      // Runs the item query, and through it the property query, before any collection object is
      // built. A batch of collections costs three queries in total, not one per row.
      loadItemsIntoMap(_mapItems)
      while (_cursor.moveToNext()) {
        val _tmpItemKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpItemKey = null
        } else {
          _tmpItemKey = _cursor.getString(_itemKeyIndex)
        }
        if (_tmpItemKey != null) {
          // Collections whose uuid is not a key of the caller's map are skipped.
          val _collection: ArrayList<CollectionContent>? = _map[_tmpItemKey]
          if (_collection != null) {
            val _item_1: PurchasedItemCollectionEntity
            val _tmpUuid: String?
            if (_cursor.isNull(_columnIndexOfItemUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_columnIndexOfItemUuid)
            }
            _item_1 = PurchasedItemCollectionEntity(_tmpUuid)
            val _tmpKey_1: String?
            if (_cursor.isNull(_columnIndexOfItemUuid)) {
              _tmpKey_1 = null
            } else {
              _tmpKey_1 = _cursor.getString(_columnIndexOfItemUuid)
            }
            val _items: ArrayList<ChatMessageWithDetails>
            if (_tmpKey_1 != null) {
              // Guaranteed present for every non-null uuid by the first pass over this same
              // cursor.
              _items = _mapItems[_tmpKey_1]!!
            } else {
              _items = ArrayList<ChatMessageWithDetails>()
            }
            val _item_2: CollectionContent = CollectionContent()
            _item_2.collection = _item_1
            _item_2.purchasedItems = _items
            // Appended, so existing entries in the caller's list are kept.
            _collection.add(_item_2)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Single-row property insert in its own transaction. Both collection save paths call it once per
   * new property.
   */
  public fun insertPurchasedItemProperty(property: PurchasedItemPropertyData) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfPurchasedItemPropertyData.insert(property)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Single-row item insert in its own transaction. Both collection save paths call it once per new
   * item, always before that item's properties.
   */
  public fun insertPurchasedItem(item: PurchasedItemData) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfPurchasedItemData.insert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Brings the stored collection in line with the given one, matching by uuid. Stored items and
   * properties found again are upserted. New ones are inserted. Stored ones that are no longer
   * listed go through the update adapters. For example, with items A and B stored and A and C
   * given, A is upserted, C is inserted, and B is passed to updatePurchasedItem.
   */
  public fun upsertCollectionWithItems(purchasedItemCollectionFull: CollectionContent) {
    val _entity: PurchasedItemCollectionEntity = purchasedItemCollectionFull.collection
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The collection row is handled first, in its own transaction, before any item is read or
      // written.
      __upsertionAdapterOfPurchasedItemCollectionEntity.handle(_entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
    // Stored items are looked up by the given collection's uuid. A null uuid is bound as NULL,
    // which the equality test never matches, so every given item then takes the insert path.
    val _itemsSql: String = "SELECT * FROM purchased_item WHERE purchasedItemCollectionUuid = ?"
    val _itemsStatement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, _itemsSql)
    val _collectionUuid: String? = purchasedItemCollectionFull.collection.uuid
    if (_collectionUuid == null) {
      _itemsStatement.bindNull(1)
    } else {
      _itemsStatement.bindString(1, _collectionUuid)
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    // The read runs inside its own transaction. The try expression's value becomes the stored-item
    // list.
    val _existingItems: List<ChatMessageWithDetails> = try {
      val _cursor: Cursor = d_2.F(__db, _itemsStatement, true)
      try {
        // With SELECT *, columns are located by name rather than by the fixed positions used in
        // the loaders.
        val _columnIndexOfUuid: Int = g_2.o(_cursor, "uuid")
        val _columnIndexOfPurchasedItemCollectionUuid: Int =
            g_2.o(_cursor, "purchasedItemCollectionUuid")
        val _columnIndexOfTypeCode: Int = g_2.o(_cursor, "typeCode")
        val _columnIndexOfTemplateCode: Int = g_2.o(_cursor, "templateCode")
        val _columnIndexOfSortOrder: Int = g_2.o(_cursor, "sortOrder")
        val _columnIndexOfScanCode: Int = g_2.o(_cursor, "scanCode")
        val _columnIndexOfHumanReadableCode: Int = g_2.o(_cursor, "humanReadableCode")
        val _columnIndexOfNumberOfImages: Int = g_2.o(_cursor, "numberOfImages")
        val _columnIndexOfNumberOfTicketImages: Int = g_2.o(_cursor, "numberOfTicketImages")
        val _columnIndexOfName: Int = g_2.o(_cursor, "name")
        val _columnIndexOfDescription: Int = g_2.o(_cursor, "description")
        val _columnIndexOfCurrency: Int = g_2.o(_cursor, "currency")
        val _columnIndexOfPrice: Int = g_2.o(_cursor, "price")
        val _columnIndexOfTax: Int = g_2.o(_cursor, "tax")
        val _columnIndexOfPriceInclTax: Int = g_2.o(_cursor, "priceInclTax")
        val _columnIndexOfInfoUrl: Int = g_2.o(_cursor, "infoUrl")
        val _columnIndexOfInfoButtonText: Int = g_2.o(_cursor, "infoButtonText")
        val _columnIndexOfBuyMoreUrl: Int = g_2.o(_cursor, "buyMoreUrl")
        val _columnIndexOfBuyMoreButtonText: Int = g_2.o(_cursor, "buyMoreButtonText")
        val _columnIndexOfReceiver: Int = g_2.o(_cursor, "receiver")
        val _columnIndexOfReceiverState: Int = g_2.o(_cursor, "receiverState")
        val _mapProperties: KeyedListMap<String, ArrayList<PurchasedItemPropertyData>> =
            KeyedListMap<String, ArrayList<PurchasedItemPropertyData>>(0)
        while (_cursor.moveToNext()) {
          val _tmpKey: String?
          if (_cursor.isNull(_columnIndexOfUuid)) {
            _tmpKey = null
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfUuid)
          }
          if (_tmpKey != null) {
            if (!_mapProperties.containsKey(_tmpKey)) {
              _mapProperties.put(_tmpKey, ArrayList<PurchasedItemPropertyData>())
            }
          }
        }
        _cursor.moveToPosition(-1)
        // Property lists for the stored items are filled before the building pass, in the same way
        // as in loadItemsIntoMap.
        loadPropertiesIntoMap(_mapProperties)
        val _result: ArrayList<ChatMessageWithDetails> =
            ArrayList<ChatMessageWithDetails>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _tmpUuid: String? =
              if (_cursor.isNull(_columnIndexOfUuid)) null else _cursor.getString(_columnIndexOfUuid)
          val _tmpPurchasedItemCollectionUuid: String? =
              if (_cursor.isNull(_columnIndexOfPurchasedItemCollectionUuid)) null
              else _cursor.getString(_columnIndexOfPurchasedItemCollectionUuid)
          val _tmpTypeCode: Long = _cursor.getLong(_columnIndexOfTypeCode)
          val _tmpTemplateCode: Long = _cursor.getLong(_columnIndexOfTemplateCode)
          val _tmpSortOrder: Long = _cursor.getLong(_columnIndexOfSortOrder)
          val _tmpScanCode: String? =
              if (_cursor.isNull(_columnIndexOfScanCode)) null else _cursor.getString(_columnIndexOfScanCode)
          val _tmpHumanReadableCode: String? =
              if (_cursor.isNull(_columnIndexOfHumanReadableCode)) null
              else _cursor.getString(_columnIndexOfHumanReadableCode)
          val _tmpNumberOfImages: Int = _cursor.getInt(_columnIndexOfNumberOfImages)
          val _tmpNumberOfTicketImages: Int = _cursor.getInt(_columnIndexOfNumberOfTicketImages)
          val _tmpName: String? =
              if (_cursor.isNull(_columnIndexOfName)) null else _cursor.getString(_columnIndexOfName)
          val _tmpDescription: String? =
              if (_cursor.isNull(_columnIndexOfDescription)) null
              else _cursor.getString(_columnIndexOfDescription)
          val _tmpCurrency: String? =
              if (_cursor.isNull(_columnIndexOfCurrency)) null else _cursor.getString(_columnIndexOfCurrency)
          val _tmpPrice: Int? =
              if (_cursor.isNull(_columnIndexOfPrice)) null else _cursor.getInt(_columnIndexOfPrice)
          val _tmpTax: Int? =
              if (_cursor.isNull(_columnIndexOfTax)) null else _cursor.getInt(_columnIndexOfTax)
          val _tmpPriceInclTax: Int? =
              if (_cursor.isNull(_columnIndexOfPriceInclTax)) null
              else _cursor.getInt(_columnIndexOfPriceInclTax)
          val _tmpInfoUrl: String? =
              if (_cursor.isNull(_columnIndexOfInfoUrl)) null else _cursor.getString(_columnIndexOfInfoUrl)
          val _tmpInfoButtonText: String? =
              if (_cursor.isNull(_columnIndexOfInfoButtonText)) null
              else _cursor.getString(_columnIndexOfInfoButtonText)
          val _tmpBuyMoreUrl: String? =
              if (_cursor.isNull(_columnIndexOfBuyMoreUrl)) null
              else _cursor.getString(_columnIndexOfBuyMoreUrl)
          val _tmpBuyMoreButtonText: String? =
              if (_cursor.isNull(_columnIndexOfBuyMoreButtonText)) null
              else _cursor.getString(_columnIndexOfBuyMoreButtonText)
          val _tmpReceiver: String? =
              if (_cursor.isNull(_columnIndexOfReceiver)) null else _cursor.getString(_columnIndexOfReceiver)
          val _tmpReceiverState: String? =
              if (_cursor.isNull(_columnIndexOfReceiverState)) null
              else _cursor.getString(_columnIndexOfReceiverState)
          val _purchasedItem: PurchasedItemData = PurchasedItemData(_tmpUuid,
              _tmpPurchasedItemCollectionUuid, _tmpTypeCode, _tmpTemplateCode, _tmpSortOrder,
              _tmpScanCode, _tmpHumanReadableCode, _tmpNumberOfImages, _tmpNumberOfTicketImages,
              _tmpName, _tmpDescription, _tmpCurrency, _tmpPrice, _tmpTax, _tmpPriceInclTax,
              _tmpInfoUrl, _tmpInfoButtonText, _tmpBuyMoreUrl, _tmpBuyMoreButtonText, _tmpReceiver,
              _tmpReceiverState)
          val _tmpKey_1: String? =
              if (_cursor.isNull(_columnIndexOfUuid)) null else _cursor.getString(_columnIndexOfUuid)
          val _properties: ArrayList<PurchasedItemPropertyData>
          if (_tmpKey_1 != null) {
            _properties = _mapProperties[_tmpKey_1]!!
          } else {
            _properties = ArrayList<PurchasedItemPropertyData>()
          }
          val _itemWithProperties: ChatMessageWithDetails = ChatMessageWithDetails()
          _itemWithProperties.purchasedItem = _purchasedItem
          _itemWithProperties.properties = _properties
          _result.add(_itemWithProperties)
        }
        // Marked successful only after every row has been built. An exception while reading ends
        // the transaction without the mark.
        __db.setTransactionSuccessful()
        _result
      } finally {
        _cursor.close()
        // The statement is released after the cursor closes, on success or failure.
        _itemsStatement.release()
      }
    } finally {
      __db.endTransaction()
    }
    // Keyed by item uuid. If two stored items share a uuid, the later one in the list wins.
    val _existingItemsMap = _existingItems.associateBy { it.purchasedItem.uuid }
    // A mutable copy so that matched uuids can be removed. Whatever remains after the loop is
    // exactly the stored items that the given collection no longer lists.
    val _existingItemsMutableMap = _existingItemsMap.toMutableMap()
    for (_item in purchasedItemCollectionFull.purchasedItems) {
      val _purchasedItem: PurchasedItemData = _item.purchasedItem
      val _key = _purchasedItem.uuid
      // Two given items with the same uuid split: the first is upserted and removes the key, so
      // the second then takes the insert path.
      val _existingItem: Boolean = _existingItemsMutableMap.containsKey(_key)
      if (_existingItem) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
          // The stored item is upserted in its own transaction before its properties are compared.
          __upsertionAdapterOfPurchasedItemData.handle(_purchasedItem)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
        // Properties are fetched fresh from the table for this one item, rather than taken from
        // the stored-item list built above.
        val _propertiesSql: String = "SELECT * FROM purchased_item_property WHERE purchasedItemUuid = ?"
        val _propertiesStatement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, _propertiesSql)
        val _itemUuid: String? = _item.purchasedItem.uuid
        if (_itemUuid == null) {
          _propertiesStatement.bindNull(1)
        } else {
          _propertiesStatement.bindString(1, _itemUuid)
        }
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        // A separate transaction for this read. It ends before any property write below begins.
        val _propertiesList: List<PurchasedItemPropertyData> = try {
          val _propertiesCursor: Cursor = d_2.F(__db, _propertiesStatement, false)
          try {
            val _columnIndexOfUuid: Int = g_2.o(_propertiesCursor, "uuid")
            val _columnIndexOfPurchasedItemUuid: Int = g_2.o(_propertiesCursor, "purchasedItemUuid")
            val _columnIndexOfGroupCode: Int = g_2.o(_propertiesCursor, "groupCode")
            val _columnIndexOfGroupSortOrder: Int = g_2.o(_propertiesCursor, "groupSortOrder")
            val _columnIndexOfGroupName: Int = g_2.o(_propertiesCursor, "groupName")
            val _columnIndexOfKeyCode: Int = g_2.o(_propertiesCursor, "keyCode")
            val _columnIndexOfKeySortOrder: Int = g_2.o(_propertiesCursor, "keySortOrder")
            val _columnIndexOfKeyName: Int = g_2.o(_propertiesCursor, "keyName")
            val _columnIndexOfValue: Int = g_2.o(_propertiesCursor, "value")
            val _result: ArrayList<PurchasedItemPropertyData> =
                ArrayList<PurchasedItemPropertyData>(_propertiesCursor.getCount())
            while (_propertiesCursor.moveToNext()) {
              val _tmpUuid: String? =
                  if (_propertiesCursor.isNull(_columnIndexOfUuid)) null
                  else _propertiesCursor.getString(_columnIndexOfUuid)
              val _tmpPurchasedItemUuid: String? =
                  if (_propertiesCursor.isNull(_columnIndexOfPurchasedItemUuid)) null
                  else _propertiesCursor.getString(_columnIndexOfPurchasedItemUuid)
              val _tmpGroupCode: Int = _propertiesCursor.getInt(_columnIndexOfGroupCode)
              val _tmpGroupSortOrder: Int = _propertiesCursor.getInt(_columnIndexOfGroupSortOrder)
              val _tmpGroupName: String? =
                  if (_propertiesCursor.isNull(_columnIndexOfGroupName)) null
                  else _propertiesCursor.getString(_columnIndexOfGroupName)
              val _tmpKeyCode: Int = _propertiesCursor.getInt(_columnIndexOfKeyCode)
              val _tmpKeySortOrder: Int = _propertiesCursor.getInt(_columnIndexOfKeySortOrder)
              val _tmpKeyName: String? =
                  if (_propertiesCursor.isNull(_columnIndexOfKeyName)) null
                  else _propertiesCursor.getString(_columnIndexOfKeyName)
              val _tmpValue: String? =
                  if (_propertiesCursor.isNull(_columnIndexOfValue)) null
                  else _propertiesCursor.getString(_columnIndexOfValue)
              _result.add(PurchasedItemPropertyData(_tmpUuid, _tmpPurchasedItemUuid, _tmpGroupCode,
                  _tmpGroupSortOrder, _tmpGroupName, _tmpKeyCode, _tmpKeySortOrder, _tmpKeyName,
                  _tmpValue))
            }
            __db.setTransactionSuccessful()
            _result
          } finally {
            _propertiesCursor.close()
            _propertiesStatement.release()
          }
        } finally {
          __db.endTransaction()
        }
        // Stored properties keyed by property uuid. Removing the matched ones leaves the stored
        // properties that the given item dropped. For example, with p1 and p2 stored and p1 and p3
        // given, p1 is upserted, p3 is inserted, and p2 is left over.
        val _propertiesMap = _propertiesList.associateBy { it.uuid }
        val _propertiesMutableMap = _propertiesMap.toMutableMap()
        for (_entry in _item.properties) {
          val _existingProp: Boolean = _propertiesMutableMap.containsKey(_entry.uuid)
          if (_existingProp) {
            __db.assertNotSuspendingTransaction()
            __db.beginTransaction()
            try {
              __upsertionAdapterOfPurchasedItemPropertyData.handle(_entry)
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
            // Removed once handled, so this property does not reach the leftover loop.
            _propertiesMutableMap.remove(_entry.uuid)
          } else {
            // Not stored under this item, so it goes through the plain insert path.
            insertPurchasedItemProperty(_entry)
          }
        }
        // Properties that are stored but missing from the given item
        if (!_propertiesMutableMap.isEmpty()) {
          for (_entry_1 in _propertiesMutableMap.values) {
            __db.assertNotSuspendingTransaction()
            __db.beginTransaction()
            try {
              // Each leftover stored property is passed unchanged to the property update adapter,
              // one transaction per row.
              __updateAdapterOfPurchasedItemPropertyData.handle(_entry_1)
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          }
        }
        // Removing the matched uuid keeps this item out of the leftover pass at the end.
        _existingItemsMutableMap.remove(_key)
      } else {
        // No stored item has this uuid, so the item and then each of its properties are inserted
        // as new rows.
        insertPurchasedItem(_item.purchasedItem)
        for (_entry_2 in _item.properties) {
          insertPurchasedItemProperty(_entry_2)
        }
      }
    }
    // Items that are stored but missing from the given collection
    if (!_existingItemsMutableMap.isEmpty()) {
      for (_item_1 in _existingItemsMutableMap.values) {
        // Each leftover stored item is passed unchanged to updatePurchasedItem in its own
        // transaction. Its properties are not visited here.
        updatePurchasedItem(_item_1.purchasedItem)
      }
    }
  }

  /**
   * Returns the collection with the given uuid, its items and their properties, or null when no
   * row matches. A null uuid is bound as NULL and so matches nothing.
   */
  public fun getCollectionByUuid(uuid: String?): CollectionContent? {
    val _sql: String = "SELECT * FROM purchased_item_collection WHERE uuid = ?"
    val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, _sql)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    __db.assertNotSuspendingTransaction()
    // The collection query and the nested item and property queries all run between this single
    // begin and end.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = d_2.F(__db, _statement, true)
      try {
        // Located by name because the query selects every column.
        val _columnIndexOfUuid: Int = g_2.o(_cursor, "uuid")
        val _mapItems: KeyedListMap<String, ArrayList<ChatMessageWithDetails>> =
            KeyedListMap<String, ArrayList<ChatMessageWithDetails>>(0)
        while (_cursor.moveToNext()) {
          val _tmpKey: String?
          if (_cursor.isNull(_columnIndexOfUuid)) {
            _tmpKey = null
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfUuid)
          }
          if (_tmpKey != null) {
            if (!_mapItems.containsKey(_tmpKey)) {
              _mapItems.put(_tmpKey, ArrayList<ChatMessageWithDetails>())
            }
          }
        }
        _cursor.moveToPosition(-1)
        // Fills item lists, and through them property lists, for every collection uuid this cursor
        // returned, before the result is built.
        loadItemsIntoMap(_mapItems)
        val _result: CollectionContent?
        if (_cursor.moveToFirst()) {
          val _entity: PurchasedItemCollectionEntity
          val _tmpUuid: String?
          if (_cursor.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
          }
          _entity = PurchasedItemCollectionEntity(_tmpUuid)
          val _tmpKey_1: String?
          if (_cursor.isNull(_columnIndexOfUuid)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _cursor.getString(_columnIndexOfUuid)
          }
          val _items: ArrayList<ChatMessageWithDetails>
          if (_tmpKey_1 != null) {
            _items = _mapItems[_tmpKey_1]!!
          } else {
            _items = ArrayList<ChatMessageWithDetails>()
          }
          val _item: CollectionContent = CollectionContent()
          _item.collection = _entity
          _item.purchasedItems = _items
          _result = _item
        } else {
          _result = null
        }
        // Marked successful only once the result is built, just before returning it.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Released after the cursor closes, whether the method returns or throws.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Leaf of the loader chain. It receives item uuids as keys and appends matching properties to
   * each key's list. With no nested loader to call, one pass over the cursor is enough.
   */
  public fun loadPropertiesIntoMap(_map: KeyedListMap<String, ArrayList<PurchasedItemPropertyData>>) {
    // An empty key set returns at once without querying.
    if (_map.keys.isEmpty()) {
      return
    }
    // Too many keys for one statement: the map is fetched in smaller batches.
    if (_map.size > 999) {
      e_2.v(_map) { _tmpMap ->
        loadPropertiesIntoMap(_tmpMap)
      }
      return
    }
    // The fixed indices below follow this column order, from uuid at 0 to value at 8.
    val __stringBuilder = StringBuilderFactory.create("SELECT `uuid`,`purchasedItemUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value` FROM `purchased_item_property` WHERE `purchasedItemUuid` IN (")
    val _inputSize: Int = _map.size
    f_2.f(_inputSize, __stringBuilder)
    __stringBuilder.append(")")
    val _sql: String = __stringBuilder.toString()
    // One bound argument per key. For example, 2 item uuids give a 2-argument statement bound at
    // positions 1 and 2.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = RoomSqlQueryFactory.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = d_2.F(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = g_2.n(_cursor, "purchasedItemUuid")
      // If the key column cannot be located, no property list is touched.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfItemUuid: Int = 0
      val _columnIndexOfItemPurchasedItemUuid: Int = 1
      val _columnIndexOfItemGroupCode: Int = 2
      val _columnIndexOfItemGroupSortOrder: Int = 3
      val _columnIndexOfItemGroupName: Int = 4
      val _columnIndexOfItemKeyCode: Int = 5
      val _columnIndexOfItemKeySortOrder: Int = 6
      val _columnIndexOfItemKeyName: Int = 7
      val _columnIndexOfItemValue: Int = 8
      while (_cursor.moveToNext()) {
        val _tmpItemKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpItemKey = null
        } else {
          _tmpItemKey = _cursor.getString(_itemKeyIndex)
        }
        if (_tmpItemKey != null) {
          // Property rows whose item uuid is not a key of the map are skipped.
          val _collection: ArrayList<PurchasedItemPropertyData>? = _map[_tmpItemKey]
          if (_collection != null) {
            val _item_1: PurchasedItemPropertyData
            val _tmpUuid: String?
            if (_cursor.isNull(_columnIndexOfItemUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_columnIndexOfItemUuid)
            }
            val _tmpPurchasedItemUuid: String?
            if (_cursor.isNull(_columnIndexOfItemPurchasedItemUuid)) {
              _tmpPurchasedItemUuid = null
            } else {
              _tmpPurchasedItemUuid = _cursor.getString(_columnIndexOfItemPurchasedItemUuid)
            }
            // Group and key codes and their sort orders are read as plain ints without an isNull
            // check. Names and value stay nullable.
            val _tmpGroupCode: Int
            _tmpGroupCode = _cursor.getInt(_columnIndexOfItemGroupCode)
            val _tmpGroupSortOrder: Int
            _tmpGroupSortOrder = _cursor.getInt(_columnIndexOfItemGroupSortOrder)
            val _tmpGroupName: String?
            if (_cursor.isNull(_columnIndexOfItemGroupName)) {
              _tmpGroupName = null
            } else {
              _tmpGroupName = _cursor.getString(_columnIndexOfItemGroupName)
            }
            val _tmpKeyCode: Int
            _tmpKeyCode = _cursor.getInt(_columnIndexOfItemKeyCode)
            val _tmpKeySortOrder: Int
            _tmpKeySortOrder = _cursor.getInt(_columnIndexOfItemKeySortOrder)
            val _tmpKeyName: String?
            if (_cursor.isNull(_columnIndexOfItemKeyName)) {
              _tmpKeyName = null
            } else {
              _tmpKeyName = _cursor.getString(_columnIndexOfItemKeyName)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_columnIndexOfItemValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_columnIndexOfItemValue)
            }
            _item_1 = PurchasedItemPropertyData(_tmpUuid, _tmpPurchasedItemUuid, _tmpGroupCode,
                _tmpGroupSortOrder, _tmpGroupName, _tmpKeyCode, _tmpKeySortOrder, _tmpKeyName,
                _tmpValue)
            // Appended in cursor order to the list for this item uuid. Loading the same map twice
            // duplicates entries.
            _collection.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns the first link row for the chat message, or null when there is none. A null uuid is
   * bound as NULL and so finds nothing.
   */
  public fun getChatLinkByMessageUuid(chatMessageUuid: String?): ChatMessageCollectionLink? {
    val _sql: String = "SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = ?"
    val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, _sql)
    var _argIndex: Int = 1
    if (chatMessageUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, chatMessageUuid)
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = d_2.F(__db, _statement, false)
      try {
        val _columnIndexOfChatMessageUuid: Int = g_2.o(_cursor,
            "chatMessageUuid")
        val _columnIndexOfPurchasedItemCollectionUuid: Int =
            g_2.o(_cursor, "purchasedItemCollectionUuid")
        val _result: ChatMessageCollectionLink?
        if (_cursor.moveToFirst()) {
          val _tmpChatMessageUuid: String?
          if (_cursor.isNull(_columnIndexOfChatMessageUuid)) {
            _tmpChatMessageUuid = null
          } else {
            _tmpChatMessageUuid = _cursor.getString(_columnIndexOfChatMessageUuid)
          }
          val _tmpPurchasedItemCollectionUuid: String?
          if (_cursor.isNull(_columnIndexOfPurchasedItemCollectionUuid)) {
            _tmpPurchasedItemCollectionUuid = null
          } else {
            _tmpPurchasedItemCollectionUuid =
                _cursor.getString(_columnIndexOfPurchasedItemCollectionUuid)
          }
          _result = ChatMessageCollectionLink(_tmpChatMessageUuid, _tmpPurchasedItemCollectionUuid)
        } else {
          _result = null
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Released after the cursor closes, whether the method returns or throws.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns every link row for the collection. The list is empty, never null, when no row matches
   * or the uuid is null.
   */
  public fun getChatLinksByCollectionUuid(collectionUuid: String?): ArrayList<ChatMessageCollectionLink> {
    val _sql: String = "SELECT * FROM chat_message_x_purchased_item_collection WHERE purchasedItemCollectionUuid = ?"
    val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, _sql)
    var _argIndex: Int = 1
    if (collectionUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, collectionUuid)
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = d_2.F(__db, _statement, false)
      try {
        val _columnIndexOfChatMessageUuid: Int = g_2.o(_cursor,
            "chatMessageUuid")
        val _columnIndexOfPurchasedItemCollectionUuid: Int =
            g_2.o(_cursor, "purchasedItemCollectionUuid")
        // Sized to the cursor's row count up front, since one link is added per row.
        val _result: ArrayList<ChatMessageCollectionLink> =
            ArrayList<ChatMessageCollectionLink>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ChatMessageCollectionLink
          val _tmpChatMessageUuid: String?
          if (_cursor.isNull(_columnIndexOfChatMessageUuid)) {
            _tmpChatMessageUuid = null
          } else {
            _tmpChatMessageUuid = _cursor.getString(_columnIndexOfChatMessageUuid)
          }
          val _tmpPurchasedItemCollectionUuid: String?
          if (_cursor.isNull(_columnIndexOfPurchasedItemCollectionUuid)) {
            _tmpPurchasedItemCollectionUuid = null
          } else {
            _tmpPurchasedItemCollectionUuid =
                _cursor.getString(_columnIndexOfPurchasedItemCollectionUuid)
          }
          _item = ChatMessageCollectionLink(_tmpChatMessageUuid, _tmpPurchasedItemCollectionUuid)
          _result.add(_item)
        }
        // Marked successful only after every row has been added. A failure while reading ends the
        // transaction without the mark.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }
}
