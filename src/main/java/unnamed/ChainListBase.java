package unnamed;

import java.util.List;

/**
 * A list of device chains, collected afresh each time it is read.
 */
abstract class ChainListBase {

    protected ChainListBase() {
    }

    protected abstract List collectItems();

    public List getItems() {
        return collectItems();
    }
}
