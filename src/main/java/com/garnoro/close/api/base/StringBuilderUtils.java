/*
 * Exposes a value-and-delimiter append on a StringBuilder by forwarding all three arguments
 * unchanged.
 */
package com.garnoro.close.api.base;

import app.dispatch.StringBuilderFactory;

public final class StringBuilderUtils {
    static public String appendDelimited(StringBuilder sb, String value, char delimiter) {
        return StringBuilderFactory.append(sb, value, delimiter);
    }
}
