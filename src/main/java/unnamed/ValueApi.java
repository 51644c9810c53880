package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.IntRef;

/**
 * The accessors of an int parameter: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface ValueApi
{
    void dispose();

    NestedChainDisplaySettings getRefHolder();

    DeviceSelectionBase getRootView();

    IntRef getValueRef();

    TextContext getRefType();

    Context2 getCoreRef();

    Group getGroupRef();

    TextContext getTypeRef();

    Object clone();
}
