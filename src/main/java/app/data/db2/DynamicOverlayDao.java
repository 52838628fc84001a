/*
 * Keeps a RoomDatabase and a MultiInsertAdapter built from it with the number 13; it has no
 * converter or delete statement.
 */
package app.data.db2;

import Id.survey.MultiInsertAdapter;
import J2.RoomDatabase;

public final class DynamicOverlayDao {
    public final MultiInsertAdapter __insertAdapterOfDynamicOverlay;
    public final RoomDatabase __db;

    public DynamicOverlayDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfDynamicOverlay = new MultiInsertAdapter(roomDatabase, 13);
    }
}
