package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result of a routing rebuild: the items whose routing was collected, the project they belong
 * to and the context the rules were applied in.
 */
public class ResultImpl extends ResultBase {
    private final RoutingContext context;
    private final Project project;
    private final List<RoutableItem> items;

    ResultImpl(final RoutingContext context, final Project project, final List<RoutableItem> items) {
        super("routing_result", 0);
        this.context = context;
        this.project = project;
        this.items = new ArrayList<>(items);
    }

    public RoutingContext getContext() {
        return context;
    }

    public Project getProject() {
        return project;
    }

    public List<RoutableItem> getItems() {
        return Collections.unmodifiableList(items);
    }
}
