package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The views a widget facade answers: its content and the content's descriptor, seen at each
 * level of their chains.
 */
public interface FacadeApi {

    FacadeDescriptor getUnconnectedValue();

    Facade getDescriptorBase();

    ContextDescriptor getTextContext();

    Context2 getContext();

    ValueSourceDescriptor getPortFacetValue();

    ValueSource getTrackInput();

    OwnedValueDescriptor getHostValue();

    OwnedValue getOwnerValue();

    ParameterValueDescriptor getTrackValue();

    ParameterValue getParameterInfo();

    Group getGroupValue();

    GroupDescriptor getClipValue();
}
