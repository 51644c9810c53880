/*
 * Holds a project, a collection and a ScaleTimeAction until write is called. Then it passes the
 * message writer, project and items to that action's visitTarget.
 */
package unnamed;

import java.util.Collection;

class CollectionDispatchHandler extends com.drarovan.ramona.core.ProductDefinition {
    final Project target;
    final Collection items;
    final ScaleTimeAction handler;

    CollectionDispatchHandler(ScaleTimeAction handler, Project target, Collection items) {
        this.handler = handler;
        this.target = target;
        this.items = items;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer) {
        this.handler.visitTarget(writer, this.target, this.items);
    }
}
