package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

/**
 * The accessors of a value node: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface ValueSpec
{
    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void addCountListener(EventListener listener);

    void removeCountListener(EventListener listener);

    int getCount();

    Object clone();

    EfuContext getHostDesc();

    ParameterInfo getHostSpec();

    Context2 getCoreObject();

    ValueParent getGig();

    ValueParent getBaseNode();

    TextContext getHostRoot();

    SourceAlt getFactoryNode();

    ValueInfo getTypeInfo();

    BwpContext getTypeDescriptor();

    BaseHandle getParentNode();

    TextContext getInfo();

    TypeModel getTypeModel();

    TypeView getTypeView();

    NodeRef getNodeRef();
}
