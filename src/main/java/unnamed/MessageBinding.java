/*
 * Holds a handler, a project and an item list, and when written passes the writer together with
 * the project and items to the handler's send.
 */
package unnamed;

import java.util.List;

class MessageBinding extends com.drarovan.ramona.core.ProductDefinition {

    final ProjectMessageHandler target;
    final Project project;
    final List items;

    MessageBinding(ProjectMessageHandler target, Project project, List items) {
        super();
        this.target = target;
        this.project = project;
        this.items = items;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer) {
        target.send(writer, project, items);
    }
}
