package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the values that bindings resolve, in the order they are added.
 */
public class ResolveCollector {

    private final List values = new ArrayList();

    public void add(Object value) {
        values.add(value);
    }

    public List getValues() {
        return Collections.unmodifiableList(values);
    }
}
