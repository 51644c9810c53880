/*
 * Product definition that writes the root node of the channel host's node to a message writer.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class ChannelVisitor extends ProductDefinition {
    final ChannelHost source;

    ChannelVisitor(ChannelHost ch) {
        this.source = ch;
    }

    @Override
    protected void write(MessageWriter writer) {
        // Looks up the node at write time, not when the visitor is constructed.
        writer.write(this.source.getNode().getRootNode());
    }
}
