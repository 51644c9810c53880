package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.DataContext;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.Group;

/**
 * Base of the static nodes of a document: a node and its type, each seen under the roles it
 * plays.
 */
public abstract class StaticNodeParent extends com.drarovan.ramona.core.Gig {
    protected StaticNodeParent() {
    }

    public abstract DataContext getDataNode();

    public abstract EventProperties getEventProperties();

    public abstract StaticTypeInfo getTypeInfo();

    public abstract EventTypeInfo getEventTypes();

    public abstract StaticNodeParent getFactoryNode();

    public abstract TextContext getInfo();

    public abstract Context2 getCoreObject();

    public abstract BwpContext getTypeDescriptor();

    public abstract StaticNodeParent getDescriptor();

    public abstract Gig getGig();
}
