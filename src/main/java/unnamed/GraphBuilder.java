package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the objects of a signal graph out in processing order.
 */
public class GraphBuilder {

    private final List<Object> objects = new ArrayList<>();

    /** Appends the object unless it is placed already. */
    public void addObject(Object object) {
        if (!objects.contains(object)) {
            objects.add(object);
        }
    }

    /** The position of the object in processing order, or -1. */
    public int indexOf(Object object) {
        return objects.indexOf(object);
    }

    public int size() {
        return objects.size();
    }
}
