/*
 * Interface for any source that hands out its items as a raw, untyped List.
 */
package app.event.ui;

import java.util.List;

public interface ItemListSource {
    List getItems();
}
