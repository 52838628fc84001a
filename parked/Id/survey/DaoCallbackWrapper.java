package Id.survey;

import collection.KeyedListMap;

import functions.Function1;

import lang.Unit;

/** Forwards a relation map to one of the DAO's relation fetchers, chosen by {@code variant}. */
public final class DaoCallbackWrapper implements Function1 {
    public final int variant;
    public final RelationDao dao;

    public DaoCallbackWrapper(RelationDao dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyedListMap map = (KeyedListMap) obj;
        // Variant 0 calls fetchRelations, and every other value goes to fetchLinkedRelations. Both
        // branches return Unit.
        switch (this.variant) {
            case 0:
                this.dao.fetchRelations(map);
                return Unit.INSTANCE;
            default:
                this.dao.fetchLinkedRelations(map);
                return Unit.INSTANCE;
        }
    }
}
