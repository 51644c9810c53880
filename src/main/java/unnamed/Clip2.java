package unnamed;

/**
 * A named definition: a module, a type or an enum value. It knows the module that holds it, and
 * through that module the registry.
 */
public abstract class Clip2 extends TypeDescriptor implements NamedEntry, ModuleElement, PeerColorContext {

    private final String name;
    private Module module;

    protected Clip2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until the definition is added to a module. Object (D62): a panel widget type answers
     * with the panel it shows, a module with itself.
     */
    public Object getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    /** Adds the class to this module as its own class (FloatMainApp's surface); only a module holds classes. */
    protected void setSurface(final ModuleClass surface) {
        ((Module) this).addClass(surface);
    }

    public ModuleRegistry getRegistry() {
        final Object owner = getModule();
        return owner instanceof Module ? ((Module) owner).getRegistry() : null;
    }

    @Override
    public String toString() {
        return name;
    }
}
