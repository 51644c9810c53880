package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A source of a device, timeline or track, and the views of it that its registry and shared
 * context give. A source that no registry holds (the strips of a mixer have one) gives none.
 */
public interface BaseSource {

    default DetectorBase detector() {
        return null;
    }

    default BaseComponent component() {
        return null;
    }

    default TextContext textContext() {
        return null;
    }

    default Context2 context2() {
        return null;
    }

    default ContextAlt contextAlt() {
        return null;
    }

    default SourceAlt sourceAlt() {
        return null;
    }

    default TextContext typeContext() {
        return null;
    }

    default BaseHandle handle() {
        return null;
    }

    default ParameterInfo parameterInfo() {
        return null;
    }

    default Group group() {
        return null;
    }

    default SchemaBase schemaBase() {
        return null;
    }

    default RegistryBase registryBase() {
        return null;
    }
}
