package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The processing order of a project: which objects feed which. A feedback loop is a cycle.
 */
public class DependencyGraph {

    private final Map<Object, Set<Object>> edges = new LinkedHashMap<>();

    public void addVertex(Object vertex) {
        edges.computeIfAbsent(vertex, v -> new HashSet<>());
    }

    /**
     * Records that source feeds target.
     */
    public void addEdge(Object source, Object target) {
        addVertex(target);
        edges.computeIfAbsent(source, v -> new HashSet<>()).add(target);
    }

    public boolean containsVertex(Object vertex) {
        return edges.containsKey(vertex);
    }

    /**
     * True when some object feeds itself through a chain of edges.
     */
    public boolean hasFeedbackLoops() {
        final Map<Object, Integer> state = new HashMap<>();
        for (Object vertex : edges.keySet()) {
            if (!state.containsKey(vertex) && reachesCycle(vertex, state)) {
                return true;
            }
        }
        return false;
    }

    /** Depth-first search without recursion; state 1 is on the path, 2 is done. */
    private boolean reachesCycle(Object start, Map<Object, Integer> state) {
        final List<Object> path = new ArrayList<>();
        final List<java.util.Iterator<Object>> iterators = new ArrayList<>();
        state.put(start, 1);
        path.add(start);
        iterators.add(edges.get(start).iterator());
        while (!path.isEmpty()) {
            final java.util.Iterator<Object> it = iterators.get(iterators.size() - 1);
            if (it.hasNext()) {
                final Object next = it.next();
                final Integer s = state.get(next);
                if (s == null) {
                    state.put(next, 1);
                    path.add(next);
                    iterators.add(edges.getOrDefault(next, new HashSet<>()).iterator());
                } else if (s == 1) {
                    return true;
                }
            } else {
                state.put(path.remove(path.size() - 1), 2);
                iterators.remove(iterators.size() - 1);
            }
        }
        return false;
    }
}
