package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A source of a device, timeline or track, and the views of it that its registry and shared
 * context give.
 */
public interface BaseSource {

    DetectorBase detector();

    BaseComponent component();

    TextContext textContext();

    Context2 context2();

    ContextAlt contextAlt();

    SourceAlt sourceAlt();

    TextContext typeContext();

    BaseHandle handle();

    ParameterInfo parameterInfo();

    Group group();

    SchemaBase schemaBase();

    RegistryBase registryBase();
}
