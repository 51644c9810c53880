package unnamed;

import java.util.List;

/**
 * Edits of project items that write their arguments into an edit's message.
 */
final class ProjectOperations {

    private ProjectOperations() {
    }

    /**
     * Writes the message of an edit that applies the amount to the items: each item, then the
     * handler the edit runs through, the callback node and the amount. The message is aborted at
     * the first item that belongs to another project; values written before that stay.
     */
    static void apply(final Project project, final com.drarovan.ramona.core.MessageWriter writer, final List items,
                      final Source handler, final TypedNode callback, final double amount) {
        for (final Object item : items) {
            if (item instanceof com.drarovan.ramona.core.Group
                    && ((com.drarovan.ramona.core.Group) item).getProject() != project) {
                writer.abort();
                return;
            }
            writer.write(item);
        }
        writer.write(handler);
        writer.write(callback != null ? callback.getIdentity() : null);
        writer.write(Double.valueOf(amount));
    }
}
