package com.garnoro.close.persistence;

import Id.survey.PurchasedItemCollectionDao;
import androidx.room.InvalidationTracker;
import db.BaseDatabase;

/**
 * The chat module's Room database. Its DAOs hold it as their database; LiveData queries observe
 * its tables through {@link #invalidationTracker}.
 */
public abstract class CloseDatabase extends BaseDatabase {
    /** The tracker Room created for this database in its constructor. */
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();

    /** The DAO of the purchased item collections, their items and the messages' links to them. */
    public abstract PurchasedItemCollectionDao purchasedItemCollectionDao();
}
