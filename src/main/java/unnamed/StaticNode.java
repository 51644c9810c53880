package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A static node of a document: a node that is there from the start and is never moved.
 */
public abstract class StaticNode extends StaticNodeBase implements Context2, com.drarovan.ramona.core.DataContext {
    protected StaticNode() {
    }
}
