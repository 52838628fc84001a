/*
 * Reads and writes timetables and their time slots in a Room-backed database. Reads go through
 * loadTimetables, which runs one IN query for the requested uuids and then calls loadTimeSlots
 * once, so all slot lists come from a single second query. findFor adds a first lookup from a chat
 * message to a timetable uuid before it calls loadTimetables. Writes use the adapters that the
 * class builds in its constructor, and each write runs in its own short transaction.
 * updateTimetableFull compares the incoming slots with the stored ones and updates, inserts or
 * deletes each slot to match.
 */
package Id.survey

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import collection.KeyedListMap
import com.bumptech.glide.d_2
import com.bumptech.glide.v
import com.bumptech.glide.f_2
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import converters.Converters
import entity.ReadReceipt
import entity.Timetable
import model.MessageMetadata
import storage.RoomSqlQuery
import storage.RoomSqlQueryFactory
import java.util.ArrayList
import java.util.Date

/**
 * Every write method here calls database.assertNotMainThread before it begins a transaction, so
 * callers must run these methods off the main thread.
 */
class TimetableDao(database: CloseDatabase_Impl) {
  @JvmField val converters: Converters = Converters()
  val database: CloseDatabase = database
  /**
   * Both insert adapters are the same class, told apart only by the last argument; the first takes
   * Timetable rows and the second takes ReadReceipt rows, as their calls below show.
   */
  val timetableInsertAdapter: InsertAdapter = InsertAdapter(this, database, 0)
  val timeSlotInsertAdapter: InsertAdapter = InsertAdapter(this, database, 1)
  val sharedStatement: SharedStatement = SharedStatement(database, 0)
  val deleteAdapter: DeleteAdapter = DeleteAdapter(database, 6)
  val timeSlotDeleteAdapter: DeleteAdapter = DeleteAdapter(database, 7)
  val otherDeleteAdapter: DeleteAdapter = DeleteAdapter(database, 9)
  /**
   * Like the insert adapters, these two differ only in the last argument: one updates Timetable
   * rows and the other updates ReadReceipt rows.
   */
  val timetableUpdateAdapter: TimetableUpdateAdapter = TimetableUpdateAdapter(this, database, 0)
  val timeSlotUpdateAdapter: TimetableUpdateAdapter = TimetableUpdateAdapter(this, database, 1)

  // Fills each list in the map with the timetable (and its time slots) whose uuid is the key.
  fun loadTimetables(map: KeyedListMap<String, ArrayList<MessageMetadata>>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one statement: load them in chunks.
    if (map.size > 999) {
      v(map, ChunkLoader(this, 1))
      return
    }
    // The statement is acquired with exactly one argument per key, so the SQL text and the bound
    // values must stay in step: keys {"a","b"} give two arguments, with "a" bound at 1 and "b" at
    // 2.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt` FROM `timetable` WHERE `uuid` IN (")
    val _inputSize: Int = map.size
    f_2.f(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = RoomSqlQueryFactory.acquire(_argCount, _sql)
    // SQLite parameter indexes are 1-based, so binding starts at 1 and follows the iteration order
    // of map.keys.
    var _argIndex: Int = 1
    for (_item: String? in map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = d_2.F(database, _stmt, true)
    try {
      val _itemKeyIndex: Int = g_2.n(_cursor, "uuid")
      // On -1 the method returns without adding anything to any list, and the finally block still
      // closes the cursor.
      if (_itemKeyIndex == -1) {
        return
      }
      // The first pass only gathers the uuids of the returned timetables, so that their slots can
      // be fetched in one batch and not with one query per row.
      val _collectionTimeSlots: KeyedListMap<String, ArrayList<ReadReceipt>> = KeyedListMap(0)
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(0)) {
          _tmpKey = null
        } else {
          _tmpKey = _cursor.getString(0)
        }
        if (_tmpKey != null) {
          // The containsKey check keeps duplicate uuids from replacing a list that is already
          // present with a new empty one.
          if (!_collectionTimeSlots.containsKey(_tmpKey)) {
            _collectionTimeSlots.put(_tmpKey, ArrayList())
          }
        }
      }
      // The cursor is rewound to just before the first row so that the second pass visits every
      // row again after the slot lists are filled.
      _cursor.moveToPosition(-1)
      loadTimeSlots(_collectionTimeSlots)
      // Rows whose uuid is not a key in map are skipped, so only the requested lists grow.
      while (_cursor.moveToNext()) {
        val _tmpParentKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpParentKey = null
        } else {
          _tmpParentKey = _cursor.getString(_itemKeyIndex)
        }
        if (_tmpParentKey != null) {
          val _tmpRelation: ArrayList<MessageMetadata>? = map.get(_tmpParentKey)
          if (_tmpRelation != null) {
            val _tmpUuid: String?
            if (_cursor.isNull(0)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(0)
            }
            val _tmpBeginTimeColor: String?
            if (_cursor.isNull(1)) {
              _tmpBeginTimeColor = null
            } else {
              _tmpBeginTimeColor = _cursor.getString(1)
            }
            val _tmpEndTimeColor: String?
            if (_cursor.isNull(2)) {
              _tmpEndTimeColor = null
            } else {
              _tmpEndTimeColor = _cursor.getString(2)
            }
            val _tmpNameColor: String?
            if (_cursor.isNull(3)) {
              _tmpNameColor = null
            } else {
              _tmpNameColor = _cursor.getString(3)
            }
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(4)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(4)
            }
            val _tmpSeparatorColor: String?
            if (_cursor.isNull(5)) {
              _tmpSeparatorColor = null
            } else {
              _tmpSeparatorColor = _cursor.getString(5)
            }
            val _tmpArrowColor: String?
            if (_cursor.isNull(6)) {
              _tmpArrowColor = null
            } else {
              _tmpArrowColor = _cursor.getString(6)
            }
            val _tmpCountdownTimeColor: String?
            if (_cursor.isNull(7)) {
              _tmpCountdownTimeColor = null
            } else {
              _tmpCountdownTimeColor = _cursor.getString(7)
            }
            val _tmpCountdownNameColor: String?
            if (_cursor.isNull(8)) {
              _tmpCountdownNameColor = null
            } else {
              _tmpCountdownNameColor = _cursor.getString(8)
            }
            val _tmpDisplayEndTimes: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(9)
            // Booleans are stored as integers, and any nonzero value counts as true, so 2 reads as
            // true and 0 as false.
            _tmpDisplayEndTimes = _tmp != 0
            val _tmpDisplayDates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(10)
            _tmpDisplayDates = _tmp_1 != 0
            val _tmpHideWidgetAt: Date?
            val _tmp_2: Long?
            if (_cursor.isNull(11)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(11)
            }
            _tmpHideWidgetAt = Converters.toDate(_tmp_2)
            val _tmpTimetable: Timetable =
                Timetable(_tmpUuid,_tmpBeginTimeColor,_tmpEndTimeColor,_tmpNameColor,_tmpBackgroundColor,_tmpSeparatorColor,_tmpArrowColor,_tmpCountdownTimeColor,_tmpCountdownNameColor,_tmpDisplayEndTimes,_tmpDisplayDates,_tmpHideWidgetAt)
            val _tmpKey_1: String?
            if (_cursor.isNull(0)) {
              _tmpKey_1 = null
            } else {
              _tmpKey_1 = _cursor.getString(0)
            }
            val _tmpTimeSlots: ArrayList<ReadReceipt>? = if (_tmpKey_1 != null) {
              _collectionTimeSlots.get(_tmpKey_1)
            } else {
              ArrayList()
            }
            val _item_1: MessageMetadata = MessageMetadata()
            _item_1.timetable = _tmpTimetable
            // The !! holds because the first pass put a list under every non-null uuid in this
            // cursor. If the same uuid comes back on two rows, both MessageMetadata objects share
            // one slot list.
            _item_1.timeSlots = _tmpTimeSlots!!
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * The timetable is committed in its own transaction before any slot is written, and each slot
   * then gets a separate transaction. If a slot insert throws, the timetable and the slots already
   * inserted stay stored.
   */
  fun insertTimetableFull(timetableFull: MessageMetadata) {
    val _timetable: Timetable = timetableFull.timetable
    database.assertNotMainThread()
    database.beginTransaction()
    try {
      timetableInsertAdapter.insert(_timetable)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
    for (timeSlot: ReadReceipt in timetableFull.timeSlots) {
      insertTimeSlot(timeSlot)
    }
  }

  /** Fills each list in [map] with the time slots of the timetable whose uuid is its key. */
  fun fetchShows(map: androidx.collection.ArrayMap<String, ArrayList<ReadReceipt>>) =
    loadTimeSlots(KeyedListMap<String, ArrayList<ReadReceipt>>(0).also { it.putAll(map as Map<String, ArrayList<ReadReceipt>>) })

  /** Links chat messages to the timetables they show. */
  val chatMessageXTimetableInsertionAdapter: MultiInsertAdapter = MultiInsertAdapter(database, 0)

  /** The timetable that the message [chatMessageUuid] shows, with its time slots; null when none is stored. Blocks. */
  fun findFor(chatMessageUuid: String): MessageMetadata? {
    // Only the first matching row is read. When there is no row, or its timetableUuid is null, the
    // elvis returns null, and use closes the cursor in either case.
    val uuid = database.query("SELECT timetableUuid FROM chat_message_x_timetable WHERE chatMessageUuid = ?", arrayOf<Any?>(chatMessageUuid))
      .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null } ?: return null
    // The single-key map is filled by loadTimetables. firstOrNull gives null when the link exists
    // but no timetable row with that uuid is stored.
    val map = KeyedListMap<String, ArrayList<MessageMetadata>>(0).also { it.put(uuid, ArrayList()) }
    loadTimetables(map)
    return map[uuid]?.firstOrNull()
  }

  // Fills each list in the map with the time slots whose timetableUuid is the key.
  fun loadTimeSlots(map: KeyedListMap<String, ArrayList<ReadReceipt>>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one statement: load them in chunks.
    if (map.size > 999) {
      v(map, ChunkLoader(this, 0))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // There is no ORDER BY, so slots are appended in the order the database returns them and
    // sortOrder is only read, not applied.
    _stringBuilder.append("SELECT `uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder` FROM `timetable_time_slot` WHERE `timetableUuid` IN (")
    val _inputSize: Int = map.size
    f_2.f(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = RoomSqlQueryFactory.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item: String? in map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = d_2.F(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = g_2.n(_cursor, "timetableUuid")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes rely on the column order of the SELECT above, so adding or reordering
      // columns there means changing them too.
      val _cursorIndexOfUuid: Int = 0
      val _cursorIndexOfTimetableUuid: Int = 1
      val _cursorIndexOfBeginTime: Int = 2
      val _cursorIndexOfEndTime: Int = 3
      val _cursorIndexOfName: Int = 4
      val _cursorIndexOfDescription: Int = 5
      val _cursorIndexOfCountdownTo: Int = 6
      val _cursorIndexOfSortOrder: Int = 7
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex)
        }
        // A row with a null timetableUuid, or one that is not a requested key, is dropped and not
        // attached anywhere.
        if (_tmpKey != null) {
          val _tmpRelation: ArrayList<ReadReceipt>? = map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: ReadReceipt
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpTimetableUuid: String?
            if (_cursor.isNull(_cursorIndexOfTimetableUuid)) {
              _tmpTimetableUuid = null
            } else {
              _tmpTimetableUuid = _cursor.getString(_cursorIndexOfTimetableUuid)
            }
            val _tmpBeginTime: Date?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfBeginTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBeginTime)
            }
            _tmpBeginTime = Converters.toDate(_tmp)
            val _tmpEndTime: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime)
            }
            _tmpEndTime = Converters.toDate(_tmp_1)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCountdownTo: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCountdownTo)
            _tmpCountdownTo = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item_1 =
                ReadReceipt(_tmpUuid,_tmpTimetableUuid,_tmpBeginTime,_tmpEndTime,_tmpName,_tmpDescription,_tmpCountdownTo,_tmpSortOrder)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Each slot gets its own transaction, so inserting several slots is never atomic as a group.
   */
  fun insertTimeSlot(timeSlot: ReadReceipt) {
    database.assertNotMainThread()
    database.beginTransaction()
    try {
      timeSlotInsertAdapter.insert(timeSlot)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun updateTimetableFull(timetableFull: MessageMetadata) {
    val _timetable: Timetable = timetableFull.timetable
    database.assertNotMainThread()
    database.beginTransaction()
    try {
      // The timetable update is committed before the stored slots are read, so if a later slot
      // step throws, the new timetable values stay.
      timetableUpdateAdapter.handle(_timetable)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
    val _updatedTimetable: Timetable = timetableFull.timetable
    // All columns are selected here, which is why the indexes below are looked up by name rather
    // than fixed as in loadTimeSlots.
    val _statement: RoomSqlQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM timetable_time_slot WHERE timetableUuid = ?")
    val _timetableUuid: String? = _updatedTimetable.uuid
    // A null uuid is bound as NULL, and in SQL that never equals timetableUuid, so no stored slots
    // come back and every incoming slot is inserted.
    if (_timetableUuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _timetableUuid)
    }
    database.assertNotMainThread()
    database.beginTransaction()
    val _storedTimeSlots: ArrayList<ReadReceipt> = try {
      val _cursor: Cursor = d_2.F(database, _statement, false)
      try {
        val _cursorIndexOfUuid: Int = g_2.o(_cursor, "uuid")
        val _cursorIndexOfTimetableUuid: Int = g_2.o(_cursor, "timetableUuid")
        val _cursorIndexOfBeginTime: Int = g_2.o(_cursor, "beginTime")
        val _cursorIndexOfEndTime: Int = g_2.o(_cursor, "endTime")
        val _cursorIndexOfName: Int = g_2.o(_cursor, "name")
        val _cursorIndexOfDescription: Int = g_2.o(_cursor, "description")
        val _cursorIndexOfCountdownTo: Int = g_2.o(_cursor, "countdownTo")
        val _cursorIndexOfSortOrder: Int = g_2.o(_cursor, "sortOrder")
        val _result: ArrayList<ReadReceipt> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _tmpUuid: String? = if (_cursor.isNull(_cursorIndexOfUuid)) null else _cursor.getString(_cursorIndexOfUuid)
          val _tmpTimetableUuid: String? = if (_cursor.isNull(_cursorIndexOfTimetableUuid)) null else _cursor.getString(_cursorIndexOfTimetableUuid)
          val _tmpBeginTime: Date? = Converters.toDate(if (_cursor.isNull(_cursorIndexOfBeginTime)) null else _cursor.getLong(_cursorIndexOfBeginTime))
          val _tmpEndTime: Date? = Converters.toDate(if (_cursor.isNull(_cursorIndexOfEndTime)) null else _cursor.getLong(_cursorIndexOfEndTime))
          val _tmpName: String? = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
          val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
          val _tmpCountdownTo: Boolean = _cursor.getInt(_cursorIndexOfCountdownTo) != 0
          val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
          _result.add(ReadReceipt(_tmpUuid,_tmpTimetableUuid,_tmpBeginTime,_tmpEndTime,_tmpName,_tmpDescription,_tmpCountdownTo,_tmpSortOrder))
        }
        // Success is marked only after every row has been read, and the finally blocks close the
        // cursor and release the statement even when reading throws.
        database.setTransactionSuccessful()
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      database.endTransaction()
    }
    // The stored slots are keyed by uuid so that each incoming slot can be matched to a stored
    // one. A null uuid can be a key, because the key type is String?.
    val _remainingTimeSlots: MutableMap<String?, ReadReceipt> = _storedTimeSlots.associateBy { it.uuid }.toMutableMap()
    for (timeSlot: ReadReceipt in timetableFull.timeSlots) {
      // For example, with stored {s1,s2} and incoming {s1,s3}, s1 is updated, s3 is inserted and
      // s2 is left in the map to be deleted.
      if (_remainingTimeSlots.containsKey(timeSlot.uuid)) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
          timeSlotUpdateAdapter.handle(timeSlot)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        // Removing the matched uuid means a second incoming slot with the same uuid no longer
        // finds it, and that slot goes to insertTimeSlot.
        _remainingTimeSlots.remove(timeSlot.uuid)
        continue
      }
      insertTimeSlot(timeSlot)
    }
    // Stored time slots that are no longer part of the timetable are deleted.
    if (!_remainingTimeSlots.isEmpty()) {
      // What is left in the map are stored slots that no incoming slot matched, and each is
      // deleted in a separate transaction.
      for (timeSlot: ReadReceipt in _remainingTimeSlots.values) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
          timeSlotDeleteAdapter.handle(timeSlot)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    }
  }
}
