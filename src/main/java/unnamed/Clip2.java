package unnamed;

/**
 * A named definition: a module, a type or an enum value. It knows the module that holds it, and
 * through that module the registry.
 */
public abstract class Clip2 implements NamedEntry, ModuleElement, PeerColorContext {

    private final String name;
    private Module module;

    protected Clip2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until the definition is added to a module.
     */
    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public ModuleRegistry getRegistry() {
        final Module owner = getModule();
        return owner == null ? null : owner.getRegistry();
    }

    @Override
    public String toString() {
        return name;
    }
}
