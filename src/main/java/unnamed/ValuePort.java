package unnamed;

/**
 * A value port of a module: its name, whether it is an input, the type name of its values and
 * whether it carries an index into a list. It describes itself once initialized.
 */
public abstract class ValuePort {
    private String name;
    private boolean input;
    private boolean initialized;

    protected ValuePort() {
    }

    /** Completes the setup; direction and slot must be set before. */
    protected void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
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
