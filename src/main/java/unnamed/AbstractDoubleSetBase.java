package unnamed;

import java.util.AbstractCollection;

/**
 * Base of double collections: contains unboxes and asks containsValue.
 */
public abstract class AbstractDoubleSetBase extends AbstractCollection implements DoubleValueSetBase {

    @Override
    public boolean contains(Object o) {
        return o instanceof Double && containsValue((Double) o);
    }
}
