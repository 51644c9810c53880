package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

/**
 * A port that a control can be routed from: the port node and its type, seen at each level of
 * their chains.
 */
public interface PortSource
{
    PortNode getPortNode();

    PortInfo getPortInfo();

    NodeBase getNodeBase();

    TextContext getInfo();

    Context2 getCoreObject();

    BwpContext getTypeDescriptor();

    Gig getGig();

    PortType getPortType();
}
