package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of templates: a template sets up its members, then finishes its creation.
 */
public abstract class TemplateBase extends Group {
    protected TemplateBase() {
    }

    /** Sets up the members of the template. */
    protected void initializeMembers() {
    }

    /** Finishes the creation once the members are set up. */
    protected void postInitialize() {
        finishCreation();
    }
}
