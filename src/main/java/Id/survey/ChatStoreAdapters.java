/*
 * Holds the database and three adapters created once in the constructor: an insertion adapter and
 * two EntityUpdateAdapter instances that are set up with different kind values.
 */
package Id.survey;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

public final class ChatStoreAdapters {
    public final CloseDatabase database;
    public final MultiInsertAdapter insertionAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final EntityUpdateAdapter deleteAdapter;

    public ChatStoreAdapters(CloseDatabase_Impl database) {
        this.database = database;
        insertionAdapter = new MultiInsertAdapter(database, 1);
        updateAdapter = new EntityUpdateAdapter(database, 8);
        deleteAdapter = new EntityUpdateAdapter(database, 11);
    }
}
