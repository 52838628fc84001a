/*
 * Singleton tag whose equality depends only on type, with a constant hash and the text
 * Subscription.
 */
package app.event.ui;

import billing.BitmapUtils;

public final class SubscriptionTag extends BitmapUtils {
    public static final SubscriptionTag INSTANCE = new SubscriptionTag();

    public boolean equals(Object obj) {
        // Any SubscriptionTag equals any other, which keeps the constant hash in line with equals.
        return this == obj || (obj instanceof SubscriptionTag);
    }

    public int hashCode() {
        return 31670617;
    }

    public String toString() {
        return "Subscription";
    }
}
