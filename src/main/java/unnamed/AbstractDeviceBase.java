/*
 * Each accessor this base overrides gives a fixed answer: some return the shared
 * TypeRegistry.INSTANCE singleton, and the rest return this object viewed as a SharedContext. It
 * holds no state, so every call yields the same singleton or the same instance. For that reason
 * clone hands back this instance rather than a copy.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDeviceBase extends SourceAlt implements BaseSource {


    protected AbstractDeviceBase() {
    }

    protected final void finishInit() {
    }

    public SharedContext sharedContext() {
        // The cast to SharedContext needs the concrete subclass to implement it; otherwise this
        // throws ClassCastException before the registry sees the object.
        return (SharedContext) TypeRegistry.INSTANCE.cast((Context2) (SharedContext) this);
    }

    public TypeRegistry registry() {
        return TypeRegistry.INSTANCE;
    }

    @Override
    public DetectorBase detector() {
        return registry();
    }

    @Override
    public BaseComponent component() {
        return sharedContext();
    }

    @Override
    public TextContext textContext() {
        return registry();
    }

    @Override
    public Context2 context2() {
        return sharedContext();
    }

    @Override
    public ContextAlt contextAlt() {
        return registry();
    }

    @Override
    public SourceAlt sourceAlt() {
        return sharedContext();
    }

    @Override
    public TextContext typeContext() {
        return registry();
    }

    @Override
    public BaseHandle handle() {
        return sharedContext();
    }

    @Override
    public RegistryBase registryBase() {
        return registry();
    }

    @Override
    public ParameterInfo parameterInfo() {
        return sharedContext();
    }

    @Override
    public Group group() {
        return sharedContext();
    }

    @Override
    public SchemaBase schemaBase() {
        return registry();
    }

    @Override
    public Object clone() {
        return sharedContext();
    }
}
