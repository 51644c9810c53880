package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A parameter seen in each of its forms: its descriptor types, and the model object itself.
 */
public interface ParameterForms {

    boolean isEnabled();

    DescriptorType getDescriptorType();

    ModelObject getDescriptor();

    Context2 getReference();

    Track4 getTypeInfo();

    ParameterModelObject getHandle();

    Group getCore();

    Clip2 getOwnerType();
}
