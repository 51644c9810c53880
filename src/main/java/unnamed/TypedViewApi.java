package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a typed view: each level of its class chain as the view, and each level of
 * its type descriptor chain.
 */
public interface TypedViewApi {

    EnabledType getEnabledType();

    AbstractView getShownView();

    TextContext getRefType();

    Context2 getCoreRef();

    FlagType getFlagType();

    FlagRef getFlagRef();

    CellWidget getRefDescriptor();

    WidgetCore getCoreView();

    PeerBounds getTypeDescriptor();

    EditorBounds getViewRef();

    PeerInput getValueType();

    InputView getInputView();

    NodeType getNodeType();

    NodeRef getNodeRef();

    Group getGroupRef();

    TextContext getTypeRef();

    Object clone();
}
