package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The routing of a project as a directed graph: an edge runs from a source to what it feeds.
 * A new edge from a source to a target would form a feedback loop when the target already feeds
 * the source.
 */
public class FeedbackGraph {

    private final Map<Object, Set<Object>> edges = new IdentityHashMap<>();

    public void addVertex(final Object vertex) {
        edges.computeIfAbsent(vertex, v -> new HashSet<>());
    }

    public boolean containsVertex(final Object vertex) {
        return edges.containsKey(vertex);
    }

    public void addEdge(final Object source, final Object target) {
        addVertex(target);
        edges.computeIfAbsent(source, v -> new HashSet<>()).add(target);
    }

    public void removeVertex(final Object vertex) {
        edges.remove(vertex);
        for (final Set<Object> targets : edges.values())
            targets.remove(vertex);
    }

    /**
     * Whether feeding target from source would form a loop.
     */
    public boolean check(final Object source, final Object target) {
        if (source == target)
            return true;
        final Deque<Object> todo = new ArrayDeque<>();
        final Set<Object> seen = new HashSet<>();
        todo.add(target);
        while (!todo.isEmpty()) {
            final Object v = todo.poll();
            if (v == source)
                return true;
            if (seen.add(v)) {
                final Set<Object> next = edges.get(v);
                if (next != null)
                    todo.addAll(next);
            }
        }
        return false;
    }
}
