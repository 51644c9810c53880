package unnamed;

import com.drarovan.ramona.core.ProjectContext;

/**
 * A core object seen in each of its forms: through the shared Kernel type or as its wrapped core
 * handle.
 */
public interface CoreObjectForms {

    BaseComponent getBaseComponent();

    TextContext getTextContext();

    com.drarovan.ramona.core.Context2 getCoreContext();

    SourceAlt getSourceAlt();

    BaseHandle getBaseHandle();

    unnamed.facet.HostContext getHostContext();

    ParameterInfo getParameterInfo();

    com.drarovan.ramona.core.Group getGroup();

    ProjectContext getProjectContext();
}
