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

    private final List<Object[]> connections = new ArrayList<>();

    /** Wires from to to: both are placed (from first), and the connection is kept once. */
    public void connect(Object from, Object to) {
        addObject(from);
        addObject(to);
        for (Object[] c : connections) {
            if (c[0] == from && c[1] == to) {
                return;
            }
        }
        connections.add(new Object[] {from, to});
    }
}
