/*
 * Builds, once when the class loads, an array indexed by ArticleType ordinal in which GENERAL
 * holds 1, FEATURED holds 2 and any other constant holds 0.
 */
package app.data.db2;

import nu.veldezo.event_core.data.model.ArticleType;

public abstract class ArticleTypeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ArticleType;

    static {
        int[] cos = new int[ArticleType.values().length];
        try {
            // A constant absent from ArticleType at run time throws NoSuchFieldError; catching it
            // skips only that entry.
            cos[ArticleType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            cos[ArticleType.FEATURED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ArticleType = cos;
    }
}
