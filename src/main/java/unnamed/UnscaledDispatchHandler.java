package unnamed;

import java.util.Collection;

/**
 * The edit of an unscaled time move: like CollectionDispatchHandler, it passes the target and
 * items to the handler's visitTarget once it is given a writer.
 */
class UnscaledDispatchHandler extends com.drarovan.ramona.core.ProductDefinition {
    final Project target;
    final Collection items;
    final ScaleTimeAction handler;

    UnscaledDispatchHandler(ScaleTimeAction handler, Project target, Collection items) {
        this.handler = handler;
        this.target = target;
        this.items = items;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer) {
        this.handler.visitTarget(writer, this.target, this.items);
    }
}
