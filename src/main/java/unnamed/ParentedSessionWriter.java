/*
 * Product definition that writes the session's identifier only when no parent editor is set; with
 * a parent it writes nothing.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

final class ParentedSessionWriter extends ProductDefinition {
    ParentedSessionWriter(ClipEditorBase parent, Track3 session) {
        this.parent = parent;
        this.session = session;
    }

    @Override
    protected void write(MessageWriter writer) {
        if (this.parent == null) {
            writer.add(this.session.getIdentifier());
        }

    }

    final ClipEditorBase parent;
    final Track3 session;
}
