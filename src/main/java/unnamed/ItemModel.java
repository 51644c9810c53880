package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The model of an item that a panel item type or a clip entry builds its view from, with the
 * filter that finds the item among the items of its lane.
 */
public abstract class ItemModel extends Group implements Context2 {

    protected ItemFilter filter;

    protected ItemModel() {
    }

    public ItemFilter getFilter() {
        return filter;
    }
}
