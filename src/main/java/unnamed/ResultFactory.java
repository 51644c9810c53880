package unnamed;

import java.util.List;

/**
 * Makes the results that routing notifiers apply once their deferred rebuild has run.
 */
public final class ResultFactory {
    private static final ResultFactory INSTANCE = new ResultFactory();

    private ResultFactory() {
    }

    public static ResultFactory getInstance() {
        return INSTANCE;
    }

    /** The result of a rebuild: the items collected for the project, in the routing context. */
    public ResultBase create(final RoutingContext context, final Project project, final List<RoutableItem> items) {
        return new ResultImpl(context, project, items);
    }
}
