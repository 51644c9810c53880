package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a parameter node: its label and binding, each level of its class chain as its
 * peer, and each level of its type descriptor chain.
 */
public interface ParameterPeer {

    String getLabel();

    DetectorBase getTypedMeta();

    BaseComponent getTypedPeer();

    TextContext getNodeMeta();

    Context2 getNodePeer();

    ContextAlt getIndexMeta();

    AbstractIndexedNode getIndexPeer();

    TextContext getHandleMeta();

    BaseHandle getHandlePeer();

    Track4 getInfoMeta();

    ParameterInfo getInfoPeer();

    Group getGroupPeer();

    BwpContext getGroupMeta();

    Object clone();

    ModulationTarget getBindingObject();
}
