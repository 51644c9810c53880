package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Node;

/**
 * The accessors of a node: its owner and definition, and the node it creates as each level of
 * its class chain.
 */
public interface Nodeable
{
    NodeOwner getOwner();

    Node getNode();

    TextContext getTextContext();

    Context2 getContext2();

    Group getGroup();

    BwpContext getBwpContext();

    Object clone();
}
