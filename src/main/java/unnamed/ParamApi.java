package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a boolean setting: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface ParamApi
{
    void dispose();

    ParentNode getParentNode();

    Descriptor getDescriptor();

    ViewBase getParameterView();

    TextContext getRefType();

    Context2 getCoreRef();

    CellWidget getRefDescriptor();

    CoreParameter getCoreView();

    PeerBounds getTypeDescriptor();

    CoreParameter getViewRef();

    PeerInput getValueType();

    InputView getInputView();

    NodeType getNodeType();

    NodeRef getNodeRef();

    Group getGroupRef();

    TextContext getTypeRef();

    Object clone();

    void validateState() throws InvariantFailedException;
}
