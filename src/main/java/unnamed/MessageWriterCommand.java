/*
 * Captures a project, item list, source, typed node and amount when it is built, and passes them
 * to ProjectOperations.apply together with the writer supplied at write time.
 */
package unnamed;

import java.util.List;

final class MessageWriterCommand extends com.drarovan.ramona.core.ProductDefinition {

    /**
     * The fields are final, so a command always writes with the inputs it was constructed with.
     */
    final Project project;
    final List items;
    final Source handler;
    final TypedNode callback;
    final double amount;

    MessageWriterCommand(Project project, List items, Source handler, TypedNode callback, double amount) {
        this.project = project;
        this.items = items;
        this.handler = handler;
        this.callback = callback;
        this.amount = amount;
    }

    @Override
    protected void write( final com.drarovan.ramona.core.MessageWriter writer ) {
        ProjectOperations.apply(project, writer, items, handler, callback, amount);
    }
}
