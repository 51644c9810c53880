package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

/**
 * The edit of a multisample container that inserts zones into it; it touches the container and,
 * when the zones come from another container, that one too.
 */
class InsertZonesDefinition extends ProductDefinition {
    final MultisampleContainer container;
    final List zones;

    InsertZonesDefinition(final MultisampleContainer container, final List zones) {
        this.container = container;
        this.zones = zones;
    }

    @Override
    protected void write(final MessageWriter writer) {
        writer.write(container);
        final Object source = MultisampleZoneGroup.commonGroupOf(zones);
        if (source != null && source != container) {
            writer.write(source);
        }
    }
}
