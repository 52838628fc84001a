/*
 * List item for a section header identified by an int title; equality and hash depend on the title
 * alone.
 */
package app.event.ui;

import app.dispatch.StringBuilderFactory;

public final class HeaderItem implements ListItem {
    public final int title;

    public HeaderItem(int i) {
        this.title = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        return this.title == ((HeaderItem) obj).title;
    }

    public int hashCode() {
        return Integer.hashCode(this.title);
    }

    public String toString() {
        // Passes the Header(title= prefix, the title and a closing parenthesis to
        // StringBuilderFactory.build for the text.
        return StringBuilderFactory.build(new StringBuilder("Header(title="), this.title, ")");
    }
}
