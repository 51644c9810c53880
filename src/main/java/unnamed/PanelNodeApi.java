package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A panel style seen at each level of the model: the style itself and the type that describes it.
 */
public interface PanelNodeApi {

    PanelNodeBase asPanelValue();

    Context2 asValue();

    BaseItem asItem();

    Group asInstance();

    TypeBase getTypeBase();

    Device2 getTypeRef();

    unnamed.descriptor.ParameterBase getTypeDescriptor();

    Clip2 getTypeSchema();
}
