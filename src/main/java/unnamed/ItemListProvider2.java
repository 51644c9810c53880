/*
 * Interface for a list source that also returns its items as a List.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider2 extends ListSource {
    List getItems();
}
