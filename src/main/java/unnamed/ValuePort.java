package unnamed;

/**
 * A value port of a module: its name, whether it is an input, the type name of its values and
 * whether it carries an index into a list. It describes itself once initialized. A port type
 * hands it out as the group it creates.
 */
public abstract class ValuePort extends com.drarovan.ramona.core.Group {
    private String name;
    private boolean input;
    private boolean initialized;

    protected ValuePort() {
    }

    /** Completes the setup; direction and slot must be set before. */
    @Override
    protected void initialize() {
        super.initialize();
        initialized = true;
    }

    /** The port's description, or null until it is initialized. */
    public String getDescriptor() {
        return initialized ? describe() : null;
    }

    protected String describe() {
        return (input ? "Input " : "Output ") + getTypeName() + (name != null ? " " + name : "");
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(final boolean input) {
        this.input = input;
    }

    /** The port itself, as the modules hold it. */
    public ValuePort toHandle() {
        return this;
    }

    /** The type of the values, as the module's program names it (e.g. "i32"). */
    public abstract String getTypeName();

    /** Whether a value chooses an entry of a list by its index; plain values do not. */
    public boolean isIndexed() {
        return false;
    }
}
