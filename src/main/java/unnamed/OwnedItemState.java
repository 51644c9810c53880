package unnamed;

import java.util.List;

/**
 * The state of an owned item entry: the items it holds, in order.
 */
public interface OwnedItemState {

    List getItems();
}
