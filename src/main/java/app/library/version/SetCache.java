/*
 * Wraps one HashSet of arbitrary objects and offers a volatile static field for a shared instance.
 */
package app.library.version;

import java.util.HashSet;

public final class SetCache {
    public static volatile SetCache instance;
    /**
     * A HashSet ignores duplicates and is not synchronized.
     */
    public final HashSet<Object> items;

    public SetCache(int kind) {
        // Every kind starts with an empty set.
        switch (kind) {
            case 1:
                this.items = new HashSet<>();
                return;
            default:
                this.items = new HashSet<>();
                return;
        }
    }
}
