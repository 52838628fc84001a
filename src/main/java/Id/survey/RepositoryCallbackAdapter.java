/*
 * Adapts PurchasedItemCollectionDao loaders to the single-argument function interface. It casts
 * the argument to a KeyedListMap, then calls loadItemsIntoMap for kind 0, loadPropertiesIntoMap
 * for kind 1 and loadCollectionsIntoMap for any other value. The result is always
 * UnitValue.INSTANCE.
 */
package Id.survey;

import collection.KeyedListMap;
import function.SingleArgFunction;
import lang.UnitValue;

public final class RepositoryCallbackAdapter implements SingleArgFunction {
    // Selects which loader of the DAO this callback forwards to.
    public final int kind;
    public final PurchasedItemCollectionDao dao;

    public RepositoryCallbackAdapter(PurchasedItemCollectionDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object mutableMap) {
        int kind = this.kind;
        // An argument that is not a KeyedListMap fails here before any loader is called.
        KeyedListMap map = (KeyedListMap) mutableMap;
        switch (kind) {
            case 0:
                dao.loadItemsIntoMap(map);
                return UnitValue.INSTANCE;
            case 1:
                dao.loadPropertiesIntoMap(map);
                return UnitValue.INSTANCE;
            default:
                dao.loadCollectionsIntoMap(map);
                return UnitValue.INSTANCE;
        }
    }
}
