package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The fallback source of a selector for each project it was used in.
 */
public class FallbackSourceTable {

    private final Map<Project, FallbackSourceEntry> entries = new WeakHashMap<>();

    public void put(final Project project, final RoutingSource source) {
        entries.put(project, new FallbackSourceEntry(source));
    }

    public Object get(final Project project) {
        return entries.get(project);
    }
}
