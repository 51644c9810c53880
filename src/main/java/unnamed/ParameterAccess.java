package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * The accessors of a bounded parameter: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface ParameterAccess
{
    void dispose();

    com.drarovan.ramona.core.Context2 getCore();

    CoreObject getCoreObject();

    DetectorBase getModule();

    TextContext getBaseModule();

    ContextAlt getModuleRef();

    TextContext getModuleHandle();

    BaseHandle getCoreHandle();

    ModuleContext getModuleAccess();

    ParameterInfo getCoreAccess();

    BaseComponent getBase();

    com.drarovan.ramona.core.Group getCoreItem();

    FactoryContext getModuleItem();

    Object clone();
}
