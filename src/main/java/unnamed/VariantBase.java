package unnamed;

import com.drarovan.ramona.core.Registry;

/**
 * A variant of a project's content: it has an id, a display name, can be switched on and off, and
 * registers in a registry of the project.
 */
public abstract class VariantBase {

    protected String displayName;
    private String id;
    private boolean enabled = true;
    private boolean initialized;

    protected VariantBase() {
    }

    protected void finishInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getId() {
        return id;
    }

    protected void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The registry of project that this variant registers in. */
    protected abstract Registry getRegistry(Project project);
}
