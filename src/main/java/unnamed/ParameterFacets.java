package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;

/**
 * A parameter that works through a delegate parameter and a target, seen as each of the facets
 * of the two.
 */
public interface ParameterFacets {

    TargetBase getTargetBase();

    ParameterBase getDelegateParameter();

    TargetDefinition getTargetDefinition();

    CoreObject getDelegateObject();

    TargetDescriptor getTargetDescriptor();

    ContinuousParameter getDelegateModel();

    Group getDelegateGroup();

    TargetSpec getTargetSpec();
}
