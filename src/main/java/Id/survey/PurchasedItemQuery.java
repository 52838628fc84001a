/*
 * Turns rows that link a chat message to a purchased-item collection into ChatMessageWithItems
 * objects. Each call runs the bound query inside a transaction and makes two passes over the
 * cursor. The first pass gathers every distinct non-null collection uuid as a key with an empty
 * list and hands that map to dao.loadCollectionsIntoMap. The second pass builds a link per row and
 * attaches the list stored under its uuid. Kind 0 returns only the first row's object or null, and
 * other kinds return a list of all rows. The query stays bound across calls and is released in
 * finalize.
 */
package Id.survey;

import android.database.Cursor;

import collection.KeyedListMap;
import db.BaseDatabase;
import db.RoomSqlQuery;
import entity.ChatMessageCollectionLink;
import relation.ChatMessageWithItems;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchasedItemQuery implements Callable {
    // 0 loads a single row, any other value loads all rows.
    public final int kind;
    /**
     * Supplies the database and the collection loader that fills the lists in the map.
     */
    public final PurchasedItemCollectionDao dao;
    /**
     * Bound before construction and reused by every call; only finalize releases it.
     */
    public final RoomSqlQuery query;

    public PurchasedItemQuery(PurchasedItemCollectionDao dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    PurchasedItemCollectionDao dao = this.dao;
                    // The transaction spans both cursor passes and the loader call, so the rows
                    // and the collections are read under one transaction.
                    BaseDatabase database = dao.get__db();
                    database.beginTransaction();
                    Object result;
                    try {
                        Cursor cursor = com.bumptech.glide.d_2.F(database, query, true);
                        try {
                            int chatMessageUuidIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                    "chatMessageUuid");
                            int collectionUuidIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                    "purchasedItemCollectionUuid");
                            // Only one key is added per distinct uuid, so rows sharing a uuid add
                            // no second entry.
                            KeyedListMap collectionsByUuid = new KeyedListMap(0);
                            while (true) {
                                boolean moveToNext = cursor.moveToNext();
                                // result is reset on each pass of the loop, so it is null once the
                                // loop ends. That null is what the method returns when the cursor
                                // has no rows.
                                result = null;
                                if (!moveToNext) {
                                    break;
                                }
                                if (!cursor.isNull(collectionUuidIndex)) {
                                    result = cursor.getString(collectionUuidIndex);
                                }
                                if (result != null && !collectionsByUuid.containsKey(result)) {
                                    collectionsByUuid.put(result, new ArrayList<>());
                                }
                            }
                            // Rewinds the cursor after the first pass, so the second pass starts
                            // again at row 0.
                            cursor.moveToPosition(-1);
                            // The loader receives the map with only keys and empty lists, and the
                            // second pass then reads whatever lists the map holds under those
                            // keys.
                            dao.loadCollectionsIntoMap(collectionsByUuid);
                            // Kind 0 builds an object from the first row only.
                            if (cursor.moveToFirst()) {
                                String chatMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null
                                        : cursor.getString(chatMessageUuidIndex);
                                String collectionUuid = cursor.isNull(collectionUuidIndex) ? null
                                        : cursor.getString(collectionUuidIndex);
                                ChatMessageCollectionLink link = new ChatMessageCollectionLink(chatMessageUuid,
                                        collectionUuid);
                                if (!cursor.isNull(collectionUuidIndex)) {
                                    result = cursor.getString(collectionUuidIndex);
                                }
                                // A null uuid gets a fresh empty list. A non-null uuid gets the
                                // list from the map, which is the same list object for every row
                                // with that uuid.
                                ArrayList collections = result != null ? (ArrayList) collectionsByUuid.get(result)
                                        : new ArrayList<>();
                                ChatMessageWithItems withItems = new ChatMessageWithItems();
                                result = withItems;
                                withItems.link = link;
                                withItems.collections = collections;
                            }
                            // This is reached only after the result is built, so an exception in
                            // either pass leaves endTransaction to run without success.
                            database.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        database.endTransaction();
                    }
                    return result;
                }
            // Builds one ChatMessageWithItems per row in cursor order, from the same two-pass
            // scheme as kind 0.
            default:
                {
                    PurchasedItemCollectionDao dao = this.dao;
                    BaseDatabase database = dao.get__db();
                    database.beginTransaction();
                    ArrayList list;
                    try {
                        Cursor cursor = com.bumptech.glide.d_2.F(database, query, true);
                        try {
                            int chatMessageUuidIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                    "chatMessageUuid");
                            int collectionUuidIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                    "purchasedItemCollectionUuid");
                            KeyedListMap collectionsByUuid = new KeyedListMap(0);
                            while (true) {
                                boolean moveToNext = cursor.moveToNext();
                                String key = null;
                                if (!moveToNext) {
                                    break;
                                }
                                if (!cursor.isNull(collectionUuidIndex)) {
                                    key = cursor.getString(collectionUuidIndex);
                                }
                                if (key != null && !collectionsByUuid.containsKey(key)) {
                                    collectionsByUuid.put(key, new ArrayList<>());
                                }
                            }
                            cursor.moveToPosition(-1);
                            dao.loadCollectionsIntoMap(collectionsByUuid);
                            // The list is sized to the row count, since every row adds exactly one
                            // element.
                            list = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String chatMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null
                                        : cursor.getString(chatMessageUuidIndex);
                                String collectionUuid = cursor.isNull(collectionUuidIndex) ? null
                                        : cursor.getString(collectionUuidIndex);
                                ChatMessageCollectionLink link = new ChatMessageCollectionLink(chatMessageUuid,
                                        collectionUuid);
                                String key;
                                if (cursor.isNull(collectionUuidIndex)) {
                                    key = null;
                                } else {
                                    key = cursor.getString(collectionUuidIndex);
                                }
                                // For rows (m1, c1), (m2, c1) and (m3, NULL), the map holds only
                                // c1. m1 and m2 then share the list stored under c1, and m3 gets
                                // its own empty list.
                                ArrayList collections = key != null ? (ArrayList) collectionsByUuid.get(key)
                                        : new ArrayList<>();
                                ChatMessageWithItems withItems = new ChatMessageWithItems();
                                withItems.link = link;
                                withItems.collections = collections;
                                list.add(withItems);
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        database.endTransaction();
                    }
                    // An empty cursor gives an empty list, not null.
                    return list;
                }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
