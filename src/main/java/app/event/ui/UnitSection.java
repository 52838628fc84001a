/*
 * List item for a settings section that holds a preferences key, an int title and a raw list of
 * items.
 */
package app.event.ui;

import java.util.List;

import hashing.HashUtils;

public final class
UnitSection implements ListItem {
    public final List items;
    public final String prefsKey;
    public final int title;

    public UnitSection(String str, int i, List list) {
        this.prefsKey = str;
        this.title = i;
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitSection)) {
            return false;
        }
        UnitSection unit = (UnitSection) obj;
        // All three fields must match; a null prefsKey or items throws NullPointerException here,
        // and items compare by the list's own equals.
        return this.prefsKey.equals(unit.prefsKey) && this.title == unit.title && this.items.equals(unit.items);
    }

    public final int hashCode() {
        // Uses the same three fields as equals, so a field added to one must be added to the
        // other; items' hash is added to the HashUtils.combine result.
        return this.items.hashCode() + HashUtils.combine(this.title, this.prefsKey.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Unit(prefsKey=" + this.prefsKey + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
