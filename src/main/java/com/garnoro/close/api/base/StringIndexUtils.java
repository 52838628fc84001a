/*
 * Forwards a range index lookup, reordering the arguments as start, end, then body.
 */
package com.garnoro.close.api.base;

import util.HashUtils;

public final class StringIndexUtils {
    public static int indexOfRange(String body, int start, int end) {
        return HashUtils.indexOf(start, end, body);
    }
}
