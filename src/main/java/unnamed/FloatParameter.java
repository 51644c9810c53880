package unnamed;

/**
 * Describes a float property of a model type: name, id, declaring type, default (null for
 * none), flags and the bounds of its values (null for none).
 */
public class FloatParameter {

    private final String name;
    private final int id;
    private final Object declaringType;
    private final Float defaultValue;
    private final int flags;
    private final Float min;
    private final Float max;

    public FloatParameter(final String name, final int id, final Object declaringType, final Float defaultValue,
            final int flags, final Float min, final Float max) {
        this.name = name;
        this.id = id;
        this.declaringType = declaringType;
        this.defaultValue = defaultValue;
        this.flags = flags;
        this.min = min;
        this.max = max;
    }

    @Override
    public String toString() {
        return name + "#" + id + (defaultValue == null ? "" : " = " + defaultValue) + " [" + min + ", " + max + "] ("
            + flags + ", " + declaringType + ")";
    }
}
