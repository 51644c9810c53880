package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays a device graph out in layers: it records the objects and connections it visits, the layer
 * each object is placed on, and the next free column of each layer.
 */
public class LayerVisitor {
    private final List<Object> objects = new ArrayList<>();
    private final List<Object[]> edges = new ArrayList<>();
    private final Map<Object, Integer> layers = new HashMap<>();
    private final Map<Integer, Integer> columns = new HashMap<>();

    public void visitObject(Object object) {
        if (!objects.contains(object))
            objects.add(object);
    }

    public void visitEdge(Object source, Object target) {
        edges.add(new Object[] {source, target});
    }

    /** Whether the object has a place in the layout. */
    public boolean containsVertex(Object object) {
        return layers.containsKey(object);
    }

    /** The layer of the object, 0 for an object not placed yet. */
    public int indexOf(Object object) {
        final Integer layer = layers.get(object);
        return layer != null ? layer : 0;
    }

    /** The layer of the object; with create, an object not placed yet is put on layer 0. */
    public int layerOf(BaseObject object, boolean create) {
        if (create && !layers.containsKey(object))
            place(object, 0, columnOf(0));
        return indexOf(object);
    }

    /** Takes the next free column of the layer. */
    public int columnOf(int layer) {
        final int column = columns.getOrDefault(layer, 0);
        columns.put(layer, column + 1);
        return column;
    }

    /** Puts the object on the layer. */
    public void place(Object object, int layer, int column) {
        visitObject(object);
        layers.put(object, layer);
    }

    public List<Object> getObjects() {
        return Collections.unmodifiableList(objects);
    }

    public List<Object[]> getEdges() {
        return Collections.unmodifiableList(edges);
    }
}
