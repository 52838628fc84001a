/*
 * Adapts a ShopProductDao loader to the single-argument function interface. It casts the argument
 * to a KeyedListMap, calls the loader chosen by kind (0 for properties by product uuid, any other
 * value for shop products) and returns UnitValue.INSTANCE.
 */
package Id.survey;

import collection.KeyedListMap;
import function.SingleArgFunction;
import lang.UnitValue;

public final class ListenerCallbackAdapter implements SingleArgFunction {
    // Selects which loader of the DAO this callback forwards to.
    public final int kind;
    public final ShopProductDao dao;

    public ListenerCallbackAdapter(ShopProductDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object mutableMap) {
        int kind = this.kind;
        // An argument of any other type fails here with a ClassCastException before any loader
        // runs.
        KeyedListMap map = (KeyedListMap) mutableMap;
        switch (kind) {
            case 0:
                dao.fillPropertiesByProductUuid(map);
                return UnitValue.INSTANCE;
            default:
                dao.fillShopProducts(map);
                return UnitValue.INSTANCE;
        }
    }
}
