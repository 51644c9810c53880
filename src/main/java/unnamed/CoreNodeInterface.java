package unnamed;

import com.drarovan.ramona.core.CoreElement;
import com.drarovan.ramona.core.CoreObject;

/**
 * The accessors of a core node: each level of its class chain as the node, and each level of its
 * type descriptor chain.
 */
public interface CoreNodeInterface {

    DetectorBase asView();

    BaseComponent asNode();

    TextContext asSpec();

    CoreElement asCoreView();

    ContextAlt asBase();

    SourceAlt asSource();

    TextContext asDescriptor();

    BaseHandle asReference();

    InfoContext asInfo();

    ParameterInfo asHandle();

    CoreObject asCoreObject();

    PropertyContext asProperty();

    Object clone();
}
