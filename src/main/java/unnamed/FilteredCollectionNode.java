/*
 * Writes the target value of each collected editor, failing the whole write when any editor does
 * not belong to the owning project.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Collection;

final class FilteredCollectionNode extends ProductDefinition {

    final Collection items;
    final Project owner;

    FilteredCollectionNode(final Collection items, final Project owner) {
        this.items = items;
        this.owner = owner;
    }

    @Override
    protected void write(final MessageWriter writer) {
        for (final Object item : items) {
            final ClipEditorBase editor = (ClipEditorBase) item;

            // Values written before the failing item are not taken back; fail is called once and
            // writing stops.
            if (!editor.belongsTo(owner)) {
                writer.fail();
                return;
            }

            writer.write(editor.getTarget().getValue());
        }
    }
}
