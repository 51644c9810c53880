package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The graph of the connections between the devices and ports of a chain. As a layer visitor it
 * takes the objects and connections a device graph visits as its vertices and connections.
 */
public class ConnectionGraph extends LayerVisitor {
    private final Map edges = new LinkedHashMap();
    private final Map layers = new HashMap();
    private boolean locked;

    /** Adds the object as a vertex. */
    public void addNode(final Object node) {
        assert Asserts.check(!locked);
        if (!edges.containsKey(node)) {
            edges.put(node, new ArrayList());
        }
    }

    public boolean containsVertex(final Object node) {
        return edges.containsKey(node);
    }

    /** Connects the source to the target, adding both as vertices. */
    public void connect(final Object source, final Object target) {
        addNode(source);
        addNode(target);
        ((List) edges.get(source)).add(target);
    }

    public void addConnection(final Object source, final Object target) {
        connect(source, target);
    }

    /** The vertices, in the order they were added. */
    public Iterator iterator() {
        return edges.keySet().iterator();
    }

    /** No vertex or connection may be added any more. */
    public void lockWrites() {
        locked = true;
    }

    /** True when every connection leads to a vertex of the graph. */
    public boolean validateBindings() {
        for (final Iterator i = edges.values().iterator(); i.hasNext();) {
            for (final Iterator j = ((List) i.next()).iterator(); j.hasNext();) {
                if (!edges.containsKey(j.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Orders the vertices into layers: each vertex comes one layer after the farthest vertex
     * connected to it. A cycle cannot be layered.
     */
    public void reconnect(final List items)
        throws GraphException
    {
        layers.clear();
        for (final Iterator i = edges.keySet().iterator(); i.hasNext();) {
            layer(i.next(), new HashSet());
        }
        if (items != null) {
            items.clear();
            items.addAll(edges.keySet());
            items.sort((a, b) -> Integer.compare(getLayer(a), getLayer(b)));
        }
    }

    private int layer(final Object node, final Set path)
        throws GraphException
    {
        final Integer known = (Integer) layers.get(node);
        if (known != null) {
            return known.intValue();
        }
        if (!path.add(node)) {
            throw new GraphException("The connections form a cycle through " + node);
        }
        int result = 0;
        for (final Iterator i = edges.entrySet().iterator(); i.hasNext();) {
            final Map.Entry entry = (Map.Entry) i.next();
            if (((List) entry.getValue()).contains(node)) {
                result = Math.max(result, layer(entry.getKey(), path) + 1);
            }
        }
        path.remove(node);
        layers.put(node, Integer.valueOf(result));
        return result;
    }

    /** The layer of the vertex as the last layering found it, or 0. */
    public int getLayer(final Object node) {
        final Integer layer = (Integer) layers.get(node);
        return layer == null ? 0 : layer.intValue();
    }

    /** Layers the graph for the observer, which draws it. */
    public void assignLayers(final Object observer) {
        try {
            reconnect(null);
        }
        catch (final GraphException exc) {
            Asserts.LOG.warn("Could not lay out the graph", exc);
        }
    }

    @Override
    public void visitObject(final Object object) {
        super.visitObject(object);
        addNode(object);
    }

    @Override
    public void visitEdge(final Object source, final Object target) {
        super.visitEdge(source, target);
        connect(source, target);
    }
}
