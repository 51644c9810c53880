package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A type of data that native code hands over in a buffer: its layout (the native type name and the size of
 * one element), a label, and whether values are handed over as vectors. Types are registered by name.
 */
public abstract class NativeDataType {
    private static final Map<String, NativeDataType> registered = new HashMap<>();

    private boolean vectorized;
    private String name;
    private int size;
    private boolean ready;
    private String label;

    protected void initializeType(final boolean vectorized) {
        this.vectorized = vectorized;
    }

    protected void setLayout(final String name, final int size, final boolean ready) {
        this.name = name;
        this.size = size;
        this.ready = ready;
    }

    protected void setLabel(final String label) {
        this.label = label;
    }

    /** Makes the type known under its name; the first type registered under a name keeps it. */
    protected void registerName() {
        synchronized (registered) {
            registered.putIfAbsent(name, this);
        }
    }

    /** The type registered under this type's name, or null. */
    public NativeDataType getNode() {
        synchronized (registered) {
            return registered.get(name);
        }
    }
}
