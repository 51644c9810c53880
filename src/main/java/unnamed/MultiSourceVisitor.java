/*
 * Message definition that writes, in the collection's iteration order, the node of each source's
 * container. It keeps the collection passed in, so the nodes are read when write runs, not at
 * construction.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Collection;

/**
 * Writes the node of the container of each supplied source.
 */
class MultiSourceVisitor extends ProductDefinition {
    
    final Collection sources;
    final SourceOwner owner;
    
    MultiSourceVisitor(SourceOwner owner, Collection sources) {
        super();
        this.owner = owner;
        this.sources = sources;
    }
    
    @Override
    protected void write(MessageWriter out) {
        // Every element must be a LaneSource, because the raw collection is cast here.
        for (LaneSource src : (Collection<LaneSource>) sources) {
            out.write(src.getContainer().getNode());
        }
    }
}
