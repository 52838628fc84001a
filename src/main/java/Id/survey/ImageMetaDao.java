/*
 * Stores and reads image metadata rows in the image_meta table. getImageContent and getImageMeta
 * both return the first row matching an ImageKey, turned back into an ImageContent, or null.
 * insertImageMeta writes one ImageContent through writeHandler inside a transaction. Keys and
 * dates pass through static Converters methods in both directions, so the stored key text and
 * timestamp forms are set by Converters alone.
 */
package Id.survey;

import android.database.Cursor;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import converters.Converters;
import db.BaseDatabase;
import db.RoomSqlQueries;
import db.RoomSqlQuery;
import entity.ImageContent;
import image.ImageKey;

import java.util.Date;
import java.util.TreeMap;

public final class ImageMetaDao {
    /**
     * An instance is kept, but every conversion in this class calls static Converters methods.
     */
    public final Converters converters = new Converters();
    public final CloseDatabase database;
    public final EntityInsertAdapter insertAdapter;
    /**
     * This is the handler insertImageMeta writes through; secondWriteHandler is built the same way
     * with kind 1.
     */
    public final EntityUpdateHandler writeHandler;
    public final EntityUpdateHandler secondWriteHandler;

    public ImageMetaDao(CloseDatabase_Impl database) {
        this.database = database;
        insertAdapter = new EntityInsertAdapter(this, database, 0);
        writeHandler = new EntityUpdateHandler(this, database, 0);
        secondWriteHandler = new EntityUpdateHandler(this, database, 1);
    }

    /** The metadata of the image [imageKey] (for a queued photo, where its file waits); null when none is stored. */
    public final ImageContent getImageContent(ImageKey imageKey) {
        return getImageMeta(imageKey);
    }

    /**
     * The key is turned into text by the same converter used when rows are written, so a lookup
     * matches only text produced that way.
     */
    public final ImageContent getImageMeta(ImageKey imageKey) {
        TreeMap queryPool = RoomSqlQuery.queryPool;
        RoomSqlQuery query = RoomSqlQueries.acquire(1, "SELECT * FROM image_meta where imageKey = ?");
        String key = Converters.imageKeyToString(imageKey);
        // If the converter returns null, the bound NULL makes imageKey = ? match no row under SQL
        // comparison rules, so the method returns null.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        BaseDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = com.bumptech.glide.d_2.F(db, query, false);
        ImageContent imageMeta;
        try {
            int imageKeyIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "imageKey");
            int widthIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "width");
            int heightIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "height");
            int formatIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "format");
            int imagePathIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "imagePath");
            int updatedAtIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "updatedAt");
            // Only the first matching row is read, and no match leaves the result null.
            boolean moveToFirst = cursor.moveToFirst();
            Long noTimestamp = null;
            imageMeta = null;
            if (moveToFirst) {
                // The key is decoded from the stored row rather than reusing the argument.
                ImageKey storedKey = Converters.stringToImageKey(
                        cursor.isNull(imageKeyIndex) ? null : cursor.getString(imageKeyIndex));
                long width = cursor.getLong(widthIndex);
                long height = cursor.getLong(heightIndex);
                String format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                // A NULL updatedAt passes null to timestampToDate, while width and height are read
                // with getLong without a null check.
                Date updatedAt = Converters.timestampToDate(
                        !cursor.isNull(updatedAtIndex) ? Long.valueOf(cursor.getLong(updatedAtIndex)) : noTimestamp);
                imageMeta = new ImageContent(storedKey, width, height, format, imagePath, updatedAt);
            }
        } finally {
            // Both clean-up steps run in finally, even when reading or converting a column throws.
            cursor.close();
            query.release();
        }
        return imageMeta;
    }

    /**
     * setTransactionSuccessful runs only when handle returns normally, and endTransaction runs in
     * every case.
     */
    public final void insertImageMeta(ImageContent imageMeta) {
        BaseDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            writeHandler.handle(imageMeta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
