/*
 * Singleton tag whose equality depends only on type, with a constant hash and the text Product.
 */
package app.event.ui;

import billing.BitmapUtils;

public final class ProductTag extends BitmapUtils {
    public static final ProductTag INSTANCE = new ProductTag();

    public boolean equals(Object obj) {
        // Any ProductTag equals any other, which keeps the constant hash in line with equals.
        return this == obj || (obj instanceof ProductTag);
    }

    public int hashCode() {
        return -1964527821;
    }

    public String toString() {
        return "Product";
    }
}
