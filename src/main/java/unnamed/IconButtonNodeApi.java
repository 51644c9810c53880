package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An icon button style seen at each level of the model: the style itself and the type that
 * describes it.
 */
public interface IconButtonNodeApi {

    StyleBase asStyleBase();

    Context2 asValue();

    BaseItem asItem();

    Group asInstance();

    StyleTypeBase getStyleType();

    Device2 getTypeRef();

    unnamed.descriptor.ParameterBase getTypeDescriptor();

    Clip2 getTypeSchema();
}
